/*
 * Carries only the payment_id of the payment to be approved.
 */
package online.landanor.app.data.remote.model.spb

data class ApprovePaymentRequest(
    val payment_id: String
)
