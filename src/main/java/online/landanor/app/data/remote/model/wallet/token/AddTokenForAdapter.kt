/*
 * Pairs a Token with a mutable hasToken flag that callers can flip in place.
 */
package online.landanor.app.data.remote.model.wallet.token

data class AddTokenForAdapter(var hasToken: Boolean, val token: Token)
