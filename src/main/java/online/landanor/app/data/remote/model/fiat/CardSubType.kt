/*
 * Subtype codes that CardHistory compares against to pick a detail label.
 */
package online.landanor.app.data.remote.model.fiat

object CardSubType {
    const val REFUND = "REFUND"
    const val CASH_WITHDRAWAL = "CASH_WITHDRAWAL"
}
