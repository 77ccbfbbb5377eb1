/*
 * Wraps the QR payment system status carried inside QRPaymentStatusResponse.
 */
package online.landanor.app.data.remote.model.fiat

data class QRPaymentStatusData(
    val qrPaymentsSystemStatus : QrPaymentStatus
)
