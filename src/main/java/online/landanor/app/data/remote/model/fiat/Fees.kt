/*
 * Groups fee values: four are strings, and both amount limits are nullable doubles.
 */
package online.landanor.app.data.remote.model.fiat

data class Fees(
    val fixedFee: String,
    val rate: String,
    val issuerFixedFee: String,
    val issuerRate: String,
    val minimalAmount: Double?,
    val maximalAmount: Double?
)
