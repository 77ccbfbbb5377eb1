/*
 * Describes one QR payment's status, failure reason and remaining seconds, all stored as strings.
 */
package online.landanor.app.data.remote.model.fiat

data class QrPayment(
    val status: String,
    val failReason: String,
    val secondsRemaining: String
)
