/*
 * Holds a card deposit's result: id, payment link, parameters and error.
 */
package online.landanor.app.data.remote.model.fiat

data class CardDeposit(
        val id: String?,
        val paymentLink: String?,
        val paymentParams: PaymentParams,
        val errorMessage: String?
)
