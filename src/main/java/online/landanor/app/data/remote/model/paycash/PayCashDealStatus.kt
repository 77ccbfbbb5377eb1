/*
 * Deal status enum keyed by backend status strings with display resources; helpers map a status
 * string or blockchain action name to an entry.
 */
package online.landanor.app.data.remote.model.paycash

import androidx.annotation.StringRes
import online.landanor.app.R
import online.landanor.app.data.eos.tasks.BlockChainTaskType

enum class PayCashDealStatus(
    val status: String,
    @StringRes val statusResId: Int
) {
    IN_PROGRESS(
        "proceed",
        R.string.in_progress
    ),
    /**
     * DISPUTE stores -1 instead of a resource, so its label must come from getStatusResId, which
     * picks by deal type.
     */
    DISPUTE(
        "dispute",
        -1
    ),
    CANCELLED(
        "cancelled",
        R.string.cancelled
    ),
    FINISHED(
        "completed",
        R.string.finished
    );

    /**
     * Any deal type other than BUY gets the sell-side dispute text.
     */
    fun getStatusResId(type: PayCashDealType) = if (this != DISPUTE) {
        statusResId
    } else if(type == PayCashDealType.BUY) {
        R.string.dispute_buy
    } else {
        R.string.dispute_sell
    }

    companion object {
        /**
         * Unknown status strings fall back to IN_PROGRESS, whose backend string is "proceed".
         */
        fun getValueOf(status: String) = PayCashDealStatus.values()
            .firstOrNull { it.status == status }
            ?: IN_PROGRESS

        /**
         * Buy and sell variants of an action map to the same status; any other action returns
         * null.
         */
        fun getStatusFromAction(action: String): PayCashDealStatus? {
            return when {
                action == BlockChainTaskType.CANCEL_BUY_DEAL.value ||
                        action == BlockChainTaskType.CANCEL_SELL_DEAL.value -> {
                    CANCELLED
                }
                action == BlockChainTaskType.COMPLETE_BUY_DEAL.value ||
                        action == BlockChainTaskType.COMPLETE_SELL_DEAL.value -> {
                    FINISHED
                }
                action == BlockChainTaskType.DISPUTE_BUY_DEAL.value ||
                        action == BlockChainTaskType.DISPUTE_SELL_DEAL.value -> {
                    DISPUTE
                }
                else -> null
            }
        }
    }
}
