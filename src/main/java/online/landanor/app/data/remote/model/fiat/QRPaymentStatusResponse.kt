/*
 * Response model that carries only QR payment status data and has no error list.
 */
package online.landanor.app.data.remote.model.fiat

data class QRPaymentStatusResponse(
    val data: QRPaymentStatusData
) {

}
