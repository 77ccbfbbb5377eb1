/*
 * Hyperion action payload in which to and quantity are non-null and quantity and symbol are
 * mutable.
 */
package online.landanor.app.data.remote.model.wallet.history

data class DataHyperion(
    val from: String?,
    val to: String,
    var quantity: String,
    var symbol: String?,
    val memo: String?,
    val actionType: String?
)
