/*
 * Judges a health list, where only the second entry's status and block age decide isOk.
 */
package online.landanor.app.data.remote.model.pool

import online.landanor.app.util.DatePattern

data class HealthResponse(
    val health: List<Health>,
) {
    fun isOk(): Boolean {
        // Fewer than two entries, or a second status other than OK, give false.
        return if ((health.size > 1) && health[1].status == "OK") {
            val block_time = health[1].serviceData?.blockTime
            if (block_time != null) {
                // An unparsable time becomes 0, so the 60-second age test fails and isOk returns
                // false.
                val blockTime = DatePattern.TRANSACTION_BACKEND.getMillisFromString(block_time) ?: 0L
                if ((System.currentTimeMillis() - blockTime) > 60_000) {
                    return false
                }
            }
            true
        } else {
            false
        }
    }
}
