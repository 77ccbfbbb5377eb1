/*
 * Same shape as Act, but carries a DataHyperion payload and is not Serializable.
 */
package online.landanor.app.data.remote.model.wallet.history

data class ActHyperion(
    val account: String,
    val name: String,
    val data: DataHyperion?
)
