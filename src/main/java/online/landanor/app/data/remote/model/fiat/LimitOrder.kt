/*
 * Holds one limit order with its amounts, rate and fill progress, built from a stored
 * LimitOrderEntity by createFromEntity. Initial amounts stay as the entity's strings, while the
 * filled amounts and the rate are derived as doubles.
 */
package online.landanor.app.data.remote.model.fiat

import online.landanor.app.data.db.model.LimitOrderEntity

data class LimitOrder(
    val orderId: String,
    val created: Long,
    val status: String,
    val amountSendInitial: String,
    val amountSend: Double = 0.0,
    val tokenSend: String,
    val amountReceived: Double = 0.0,
    val amountReceiveInitial: String,
    val tokenReceived: String,
    val exchangeRate: Double,
    val poolId: String,
) {
    /**
     * Percent of the initial receive amount already received. For example, 50 received of "200"
     * gives 25.0. An initial amount of "0" gives NaN or Infinity, and non-numeric text throws
     * NumberFormatException.
     */
    val progress: Double
        get() {
            return amountReceived / amountReceiveInitial.toDouble() * 100
        }

    companion object {
        fun createFromEntity(entity: LimitOrderEntity): LimitOrder {
            // Rate is receive over send, taken from the entity's initial amounts.
            val rate = entity.amountReceiveInitial.toDouble() / entity.amountSendInitial.toDouble()

            // Initial minus the entity's current amount. For example, "200" minus "150" gives
            // 50.0.
            val filledUSDT =
                entity.amountReceiveInitial.toDouble() - entity.amountReceive.toDouble()
            // The same subtraction on the send side, stored as amountSend.
            val filledBTC = entity.amountSendInitial.toDouble() - entity.amountSend.toDouble()

            return LimitOrder(
                orderId = entity.id.toString(),
                created = entity.createdAt,
                status = entity.status,
                tokenSend = entity.tokenSend,
                amountSendInitial = entity.amountSendInitial,
                amountSend = filledBTC,
                amountReceiveInitial = entity.amountReceiveInitial,
                tokenReceived = entity.tokenReceive,
                amountReceived = filledUSDT,
                exchangeRate = rate,
                poolId = entity.poolId
            )
        }
    }
}
