/*
 * String codes for fiat order states, plus a check that groups the states that count as paid.
 */
package online.landanor.app.data.remote.model.fiat

object OrderStatus {
    const val CREATED = "CREATED"
    const val FROZEN = "FROZEN"
    const val PAID = "PAID"
    const val CANCELLED = "CANCELLED"
    const val MONEY_RECEIVED = "MONEY_RECEIVED"
    const val FAILED = "FAILED"
    const val EXPIRED = "EXPIRED"
    const val SENT = "SENT"
    const val SENDING = "SENDING"
    const val SUCCESS = "SUCCESS"
    const val REFUNDED = "REFUNDED"

    /**
     * Matching is exact and case-sensitive. CREATED, CANCELLED, FAILED, EXPIRED and REFUNDED
     * return false, as does any unknown string.
     */
    fun isOrderPaid(status: String): Boolean {
        return status == SUCCESS || status == MONEY_RECEIVED || status == SENT || status == SENDING || status == PAID || status == FROZEN
    }
}
