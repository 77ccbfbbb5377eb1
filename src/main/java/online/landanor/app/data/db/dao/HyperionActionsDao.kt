/*
 * Declares the queries over stored HyperionActionEntity rows, which are told apart by an
 * actionType string. They cover chat messages per dialog partner, deals per contract, and
 * transactions per symbol and contract, with offset and limit paging. They also cover confirming a
 * message export and reading the highest stored global sequence.
 */
package online.landanor.app.data.db.dao

import online.landanor.app.data.db.model.ActionType
import online.landanor.app.data.db.model.HyperionActionEntity

interface HyperionActionsDao {

    fun insert(actionEntity: HyperionActionEntity)

    /**
     * Each actionType parameter defaults to an ActionType constant's value: CHAT_MESSAGE for the
     * chat and message methods, DEAL for getDeals, TRANSACTION for the transaction methods.
     * Callers therefore usually pass only the other filters.
     */
    fun getChatActions(actionType: String = ActionType.CHAT_MESSAGE.value, dialogWith: String): List<HyperionActionEntity>

    fun getRowCount(): Int

    fun getMessages(actionType: String = ActionType.CHAT_MESSAGE.value): List<HyperionActionEntity>

    fun getMessagesCount(actionType: String = ActionType.CHAT_MESSAGE.value): Int

    fun confirmMessageExport(messageKey: String)

    fun getDeals(contract: String, actionType: String = ActionType.DEAL.value): List<HyperionActionEntity>

    fun getAllTransactions(symbol: String, contract: String, actionType: String = ActionType.TRANSACTION.value): List<HyperionActionEntity>

    /**
     * offset and limit page through the results, and the zero-risk methods additionally filter on
     * the zeroRiskContract they are given.
     */
    fun getZeroRiskTransactions(symbol: String, contract: String, offset: Int, limit: Int, zeroRiskContract: String, actionType: String = ActionType.TRANSACTION.value): List<HyperionActionEntity>

    fun getZeroRiskTokens(zeroRiskContract: String, actionType: String = ActionType.TRANSACTION.value): List<String>

    fun hasOngoingTransactions(username: String, contract: String, symbol: String, actionType: String = ActionType.TRANSACTION.value): List<String>

    fun getTransactions(symbol: String, contract: String, offset: Int, limit: Int, actionType: String = ActionType.TRANSACTION.value): List<HyperionActionEntity>

    /**
     * The return type is nullable, so callers must handle a null result.
     */
    fun getMaxGlobalSequence(): Long?

}
