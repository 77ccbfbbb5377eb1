/*
 * Holds the payment parameters returned for a card emission.
 */
package online.landanor.app.data.remote.model.fiat

data class CardEmission(
        val paymentParams: PaymentParams
)
