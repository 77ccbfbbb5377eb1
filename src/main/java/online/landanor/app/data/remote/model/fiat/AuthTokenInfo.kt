/*
 * Pairs a site_name with its jwt string inside an AuthResponse token list.
 */
package online.landanor.app.data.remote.model.fiat

data class AuthTokenInfo(
    val site_name: String,
    val jwt: String
)
