/*
 * Holds the one QR payment object nested in a payment response's data.
 */
package online.landanor.app.data.remote.model.fiat

data class CreatePaymentData (
    val createQrPayment: CreateQrPayment
)
