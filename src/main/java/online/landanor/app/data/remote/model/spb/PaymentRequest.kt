/*
 * Carries just one value: the sbp_payment_url string, with no defaults.
 */
package online.landanor.app.data.remote.model.spb

data class PaymentRequest(
    val sbp_payment_url: String
)
