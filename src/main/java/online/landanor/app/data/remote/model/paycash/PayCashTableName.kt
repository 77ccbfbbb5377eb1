/*
 * Two order tables, each mapped to the blockchain task names for completing, disputing and
 * cancelling a deal on that side. getType turns SELL_ORD into SELL and BUY_ORD into BUY, and its
 * when covers both entries without an else.
 */
package online.landanor.app.data.remote.model.paycash

import online.landanor.app.data.eos.tasks.BlockChainTaskType

enum class PayCashTableName(val completeRequestName: String, val disputeRequestName: String, val cancelRequestName: String) {
    SELL_ORD(BlockChainTaskType.COMPLETE_SELL_DEAL.value, BlockChainTaskType.DISPUTE_SELL_DEAL.value, BlockChainTaskType.CANCEL_SELL_DEAL.value),
    BUY_ORD(BlockChainTaskType.COMPLETE_BUY_DEAL.value, BlockChainTaskType.DISPUTE_BUY_DEAL.value, BlockChainTaskType.CANCEL_BUY_DEAL.value);

    fun getType(): PayCashDealType {
        return when (this) {
            BUY_ORD -> PayCashDealType.BUY
            SELL_ORD -> PayCashDealType.SELL
        }
    }
}
