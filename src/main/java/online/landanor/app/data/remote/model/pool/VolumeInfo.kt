/*
 * Pairs a quantity with a contract, both held as strings.
 */
package online.landanor.app.data.remote.model.pool

data class VolumeInfo(
    val quantity: String,
    val contract: String
)
