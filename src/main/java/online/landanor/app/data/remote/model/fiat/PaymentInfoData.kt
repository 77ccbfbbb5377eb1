/*
 * Carries the single QrPayment held in a payment info payload.
 */
package online.landanor.app.data.remote.model.fiat

data class PaymentInfoData(
    val qrPayment: QrPayment
)
