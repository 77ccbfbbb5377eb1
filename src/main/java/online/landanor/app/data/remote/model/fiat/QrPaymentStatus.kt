/*
 * Holds the maintenance information that makes up the QR payment system status.
 */
package online.landanor.app.data.remote.model.fiat

data class QrPaymentStatus(
    val maintenance: MaintenanceInfo
)
