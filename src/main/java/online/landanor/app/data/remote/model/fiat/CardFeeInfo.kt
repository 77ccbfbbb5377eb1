/*
 * Groups a card's maintenance information with its set of fees.
 */
package online.landanor.app.data.remote.model.fiat

data class CardFeeInfo(
        val maintenance: MaintenanceInfo,
        val fee: Fees
)
