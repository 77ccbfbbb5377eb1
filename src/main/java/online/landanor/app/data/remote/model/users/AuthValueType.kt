/*
 * Maps stored auth type strings to constants, and parsing falls back to PIN_CODE.
 */
package online.landanor.app.data.remote.model.users

enum class AuthValueType(val value : String) {
    PIN_CODE("pin_code"),
    PASSWORD("password");
    
    companion object {
    
        /**
         * Uses an exact, case-sensitive match on value: "password" gives PASSWORD, but "Password"
         * or "sms" gives PIN_CODE.
         */
        fun getValueOf(value: String): AuthValueType {
            return entries
                .firstOrNull { it.value == value } ?: PIN_CODE
        }
    
    }
}
