/*
 * Maps blockchain task request names, taken from BlockChainTaskType values, onto the transaction
 * kinds this API distinguishes. The four deal completion and cancellation names all fold into one
 * end-of-deal kind.
 */
package online.landanor.app.data.remote.model.freeTrx

import online.landanor.app.data.eos.tasks.BlockChainTaskType

enum class PayCashAPITransactionType {
    P2P_CREATE_BUY_ORDER,
    P2P_CREATE_SELL_ORDER,
    P2P_CREATE_BUY_DEAL,
    P2P_CREATE_SELL_DEAL,
    P2P_END_DEAL,
    P2P_BALANCE_WITHDRAW;

    companion object {
        /**
         * Matches requestName by exact string equality against each task's value. An unmatched
         * name throws a plain Exception with no message, so callers must catch it.
         */
        @Throws(kotlin.Exception::class)
        fun getTransactionType(requestName: String): PayCashAPITransactionType {
            return when (requestName) {
                BlockChainTaskType.CREATE_BUY_ORDER.value -> {
                    P2P_CREATE_BUY_ORDER
                }
                BlockChainTaskType.CREATE_SELL_ORDER.value -> {
                    P2P_CREATE_SELL_ORDER
                }
                BlockChainTaskType.ACCEPT_BUY_ORDER.value -> {
                    P2P_CREATE_BUY_DEAL
                }
                BlockChainTaskType.ACCEPT_SELL_ORDER.value -> {
                    P2P_CREATE_SELL_DEAL
                }
                // Completing or cancelling either side of a deal gives the same P2P_END_DEAL.
                BlockChainTaskType.COMPLETE_BUY_DEAL.value, BlockChainTaskType.COMPLETE_SELL_DEAL.value,
                    BlockChainTaskType.CANCEL_BUY_DEAL.value, BlockChainTaskType.CANCEL_SELL_DEAL.value -> {
                        P2P_END_DEAL
                    }
                else -> {
                    throw kotlin.Exception()
                }
            }
        }
    }
}
