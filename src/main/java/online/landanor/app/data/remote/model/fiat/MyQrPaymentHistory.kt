/*
 * Wraps the list of QR payment items in a payment history.
 */
package online.landanor.app.data.remote.model.fiat

data class MyQrPaymentHistory(
    val items: ArrayList<QrPaymentItem>
)
