/*
 * Pairs a list of errors with the QR payment history data of one response.
 */
package online.landanor.app.data.remote.model.fiat

data class QRPaymentHistoryResponse(
    val errors: ArrayList<ErrorModel>,
    val data: QRPaymentData
    ) {
}
