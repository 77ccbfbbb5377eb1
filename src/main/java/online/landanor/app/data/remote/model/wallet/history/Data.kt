/*
 * Payload of an Act in which every field is nullable; only lqtoken is mutable and defaults to
 * null.
 */
package online.landanor.app.data.remote.model.wallet.history

import java.io.Serializable

data class Data(
    val from: String?,
    val to: String?,
    val amount: String?,
    val symbol: String?,
    val memo: String?,
    val token1: TokenData?,
    val token2: TokenData?,
    val actionType: String?,
    var lqtoken: String? = null
) : Serializable
