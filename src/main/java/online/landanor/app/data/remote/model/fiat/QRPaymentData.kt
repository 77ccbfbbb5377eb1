/*
 * Wraps the QR payment history carried in QRPaymentHistoryResponse's data field.
 */
package online.landanor.app.data.remote.model.fiat

data class QRPaymentData(
    val myQrPaymentHistory : MyQrPaymentHistory
)
