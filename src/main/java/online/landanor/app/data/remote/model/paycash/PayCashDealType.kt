/*
 * Maps each order side to the blockchain task names used to create, cancel, accept, pause and
 * resume its orders, and links it to its order table and its opposite side.
 */
package online.landanor.app.data.remote.model.paycash

import online.landanor.app.data.eos.tasks.BlockChainTaskType

enum class PayCashDealType(
    val createRequestName: String,
    val cancelRequestName: String,
    val acceptRequestName: String,
    val pauseRequestName: String,
    val resumeRequestName: String
) {
    BUY(
        BlockChainTaskType.CREATE_BUY_ORDER.value,
        BlockChainTaskType.CANCEL_BUY_ORDER.value,
        BlockChainTaskType.ACCEPT_BUY_ORDER.value,
        BlockChainTaskType.PAUSE_BUY_ORDER.value,
        BlockChainTaskType.RESUME_BUY_ORDER.value
    ),
    SELL(
        BlockChainTaskType.CREATE_SELL_ORDER.value,
        BlockChainTaskType.CANCEL_SELL_ORDER.value,
        BlockChainTaskType.ACCEPT_SELL_ORDER.value,
        BlockChainTaskType.PAUSE_SELL_ORDER.value,
        BlockChainTaskType.RESUME_SELL_ORDER.value
    );

    fun getTableName(): PayCashTableName {
        return when (this) {
            BUY -> PayCashTableName.BUY_ORD
            SELL -> PayCashTableName.SELL_ORD
        }
    }

    /**
     * Flips the side, so BUY gives SELL and SELL gives BUY; applying it twice returns the starting
     * side.
     */
    fun getReverseType(): PayCashDealType {
        return when (this) {
            BUY -> SELL
            SELL -> BUY
        }
    }

    companion object {
        /**
         * Matches the exact, case-sensitive constant name; any other name, such as "buy", falls
         * back to BUY instead of throwing.
         */
        fun getValueOf(name: String): PayCashDealType {
            return values().find { it.name == name } ?: BUY
        }
    }
}
