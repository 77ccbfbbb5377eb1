/*
 * Serializable pair of contract and asset strings, either of which may be null.
 */
package online.landanor.app.data.remote.model.wallet.history

import java.io.Serializable

data class TokenData(val Contract: String?,
                     val asset: String?) : Serializable
