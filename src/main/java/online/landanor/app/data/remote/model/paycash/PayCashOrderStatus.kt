/*
 * Enum of order availability; each constant is paired with its wire string.
 */
package online.landanor.app.data.remote.model.paycash

enum class PayCashOrderStatus(val status: String) {
    AVAILABLE("available"),
    UNAVAILABLE("unavailable");

    companion object {
        // Unknown status strings fall back to AVAILABLE
        fun getValueOf(status: String): PayCashOrderStatus {
            // The match is exact and case-sensitive, so "Unavailable" also yields AVAILABLE.
            return values().find { it.status == status } ?: AVAILABLE
        }
    }
}
