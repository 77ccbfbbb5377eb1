/*
 * Lists the error messages that get special handling, such as low quota or low resources, and
 * finds the matching constant for a received message.
 */
package online.landanor.app.data.remote.model.freeTrx

enum class SpecialHandleError(val errorMessage: String) {
    LOW_QUOTA("low_quota"),
    LOW_RESOURCES_BUT_HAS_QUOTA("low_resources_but_has_quota"),
    LOW_QUOTA_AND_RESOURCES("low_quota_and_resources"),
    EOS_CPU_ERROR("EOS_CPU_NET_ERROR");

    companion object {
        /**
         * Returns the constant whose message equals the input exactly, case included; any other
         * message gives null.
         */
        fun getValueOf(errorMessage: CharSequence): SpecialHandleError? {
            for (err in values()) {
                if (err.errorMessage == errorMessage) {
                    return err
                }
            }
            return null
        }
    }
}
