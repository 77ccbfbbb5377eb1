/*
 * String status codes sent by the backend. CardTransaction checks only some of them, and the rest
 * fall into its success branch.
 */
package online.landanor.app.data.remote.model.fiat

object CardTransactionStatus {
    const val POSTED = "POSTED"
    const val REFUNDED = "REFUNDED"
    const val CANCELLED = "CANCELLED"
    const val NOT_POSTED = "NOT_POSTED"
    const val PAYMENT_FAILED = "PAYMENT_FAILED"
    const val FAILED = "FAILED"
    const val SUCCESSFUL = "SUCCESSFUL"
    const val IN_PROCESS = "IN_PROCESS"
}
