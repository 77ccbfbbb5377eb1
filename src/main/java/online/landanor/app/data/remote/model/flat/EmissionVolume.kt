/*
 * Keeps amount and fee as strings rather than parsed numbers.
 */
package online.landanor.app.data.remote.model.flat

data class EmissionVolume(
    val amount: String,
    val fee: String,
)
