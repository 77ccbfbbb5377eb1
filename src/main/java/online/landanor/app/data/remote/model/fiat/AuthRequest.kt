/*
 * Authentication request body carrying the auds list, eos_account and exp as strings.
 */
package online.landanor.app.data.remote.model.fiat

data class AuthRequest(
    val auds: ArrayList<String>,
    val eos_account: String,
    val exp: String,
)
