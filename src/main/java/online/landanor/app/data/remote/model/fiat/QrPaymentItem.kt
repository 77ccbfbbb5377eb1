/*
 * A single QR payment's id, merchant, status, two amounts, currency and creation time, all stored
 * as strings.
 */
package online.landanor.app.data.remote.model.fiat

data class QrPaymentItem(
    val id: String,
    val merchantName: String,
    val status: String,
    val amount: String,
    val paymentAmount: String,
    val currencyName: String,
    val createdAt: String
)
