/*
 * Pairs two Fees values, replenishment and emission, with no logic of its own.
 */
package online.landanor.app.data.remote.model.fiat

data class FeesData(
    val replenishment: Fees,
    val emission: Fees
)
