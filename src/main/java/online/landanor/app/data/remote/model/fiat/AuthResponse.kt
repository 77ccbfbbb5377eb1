/*
 * Authentication reply holding a list of AuthTokenInfo entries, each pairing a site with a token.
 */
package online.landanor.app.data.remote.model.fiat

data class AuthResponse(
    val tokens: ArrayList<AuthTokenInfo>
)
