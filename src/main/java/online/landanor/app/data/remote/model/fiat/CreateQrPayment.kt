/*
 * Details of a created QR payment; only id may be null, and every other field is required.
 */
package online.landanor.app.data.remote.model.fiat

data class CreateQrPayment (
    val id: String?,
    val merchantName: String,
    val amount: String,
    val paymentAmount: String,
    val currencyName: String,
    val receiver: String,
    val memo: String,
    val secondsRemaining: Int
)
