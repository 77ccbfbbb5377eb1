/*
 * Keeps a per-account local store of Hyperion action history in step with a remote history API,
 * and answers transaction, message and search queries from that store. reopenDatabase must run
 * first to bind the store to an account. syncActionWithBlockChainJob then pages actions in
 * ascending global-sequence order, starting just past the highest stored sequence, inserting each
 * page and publishing progress through two LiveData fields. Each insert classifies the action and
 * records the other party as a user interaction. The search methods reuse the same paging but stop
 * once the sought action shows up, and most read methods return empty or null results when
 * something fails.
 */
package online.landanor.app.business.manager

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import online.landanor.app.data.db.HyperionActionsDatabase
import online.landanor.app.data.db.model.ActionData
import online.landanor.app.data.db.model.ActionType
import online.landanor.app.data.db.model.EosTransaction
import online.landanor.app.data.db.model.HyperionActionEntity
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.history.TransactionsFilterModel
import online.landanor.app.extension.toDecimal
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.Logger

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class ActionsHistoryManager {
    private val interactionManager: InteractionManager by KoinJavaComponent.inject(InteractionManager::class.java)
    private val hostManager: HostManager by KoinJavaComponent.inject(HostManager::class.java)
    private val favoritesManager: FavoritesManager by KoinJavaComponent.inject(FavoritesManager::class.java)

    /**
     * Set to false when the field is created and again when a sync starts; set to the sync's
     * result when the job ends, true only after paging has caught up.
     */
    val syncActionsEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds the stored row count after each non-empty page and is reset to null once the sync job
     * finishes, whether it succeeded or not.
     */
    val syncTransactionsCount: MutableLiveData<Int?> = MutableLiveData(null)

    /**
     * Stays null until reopenDatabase runs; most readers fall back to 0 or an empty list while it
     * is null.
     */
    private var databaseHyperion: HyperionActionsDatabase? = null

    /**
     * Account the open store belongs to; insertHyperionActionsIfNeeded drops any batch whose
     * username differs from it.
     */
    private var databaseUsername: String? = null

    /**
     * The sync loop checks this job between pages, so cancelling it stops paging after the request
     * in flight returns.
     */
    private var syncJob: Job? = null

    /**
     * Page size for every history request; a page shorter than this means the end of the history
     * has been reached.
     */
    private val TRANSACTION_LIMIT = 100

    /**
     * Closes the previous store before resolving a new one, with the username passed as a Koin
     * parameter, so each account gets its own database instance.
     */
    fun reopenDatabase(username: String) {
        closeDatabase()
        // The delegate resolves lazily, and the read on the assignment below is what creates the
        // instance.
        val database: HyperionActionsDatabase by KoinJavaComponent.inject(
            HyperionActionsDatabase::class.java
        ) {
            parametersOf(username)
        }
        databaseUsername = username
        databaseHyperion = database
    }

    private fun closeDatabase() {
        databaseHyperion?.close()
        databaseHyperion = null
    }

    fun cancelSyncActionsJob() {
        syncJob?.cancel()
    }

    /**
     * Runs at most one sync at a time: a call made while a job is active returns without doing
     * anything.
     */
    fun syncActionWithBlockChainJob(username: String) {
        if (syncJob?.isActive == true)
            return
        syncActionsEvent.postValue(false)
        syncJob?.cancel()
        syncJob =
            GlobalScope.launch(Dispatchers.IO) {
                val success = syncHyperionActions(username)
                // The count is cleared before the result is posted, so an observer that sees the
                // result no longer sees a stale progress count.
                syncTransactionsCount.postValue(null)
                syncActionsEvent.postValue(success)
            }
    }


    private suspend fun syncHyperionActions(username: String): Boolean {
        return try {
            // Resolves to 0 both when the store is empty and when no store is open, and both cases
            // take the first-action branch below.
            val maxSequence = databaseHyperion?.actionsDao()?.getMaxGlobalSequence() ?: 0
            // A client is built on every call for the currently selected Hyperion host, so a host
            // change takes effect at the next sync.
            val hyperionHistory: BlockchainAPI by KoinJavaComponent.inject(
                BlockchainAPI::class.java
            ) { parametersOf(hostManager.selectedHyperion) }

            // With nothing stored, one first action is fetched and saved so that the loop has a
            // sequence to continue from; if the account has no actions the sync reports false.
            if (maxSequence == 0L) {
                val firstAction = hyperionHistory.getFirstHyperionActionsHistory(
                    username
                ).body()!!.actions!!.firstOrNull() ?: return false
                // Stops without inserting when the job reference is gone or the job has been
                // cancelled, so a cancelled sync writes nothing more.
                syncJob ?: return false
                if (syncJob?.isActive == false) return false
                insertHyperionActionsIfNeeded(
                    username, listOf(
                        firstAction
                    )
                )
            }
            while (true) {
                AnalyticsHelper.sendEvent("ApiGetTransactionHistory")
                // The maximum is read again after every insert, so each page starts just past the
                // last stored action; for example, a stored maximum of 500 gives the range
                // "501-9007199254740991".
                val sequenceNumber =
                    (databaseHyperion?.actionsDao()?.getMaxGlobalSequence() ?: 0) + 1
                // Range from the next unsynced global sequence up to the max safe integer
                val range = sequenceNumber.toString() + "-9007199254740991"

                // A missing body or actions list throws here, and the catch below turns that into
                // a false result.
                val hyperionTransactions = hyperionHistory.getHyperionActionsHistory(
                    account = username,
                    range = range,
                    limit = TRANSACTION_LIMIT,
                    sort = "asc"
                ).body()!!.actions!!
                syncJob ?: return false
                if (syncJob?.isActive == false) return false
                insertHyperionActionsIfNeeded(username, hyperionTransactions)

                if (hyperionTransactions.isNotEmpty()) {
                    val transactionsCount = getTransactionsCount()
                    syncTransactionsCount.postValue(transactionsCount)
                }
                // A full page of 100 loops for another request; a page of 37 ends the sync as
                // caught up.
                if (hyperionTransactions.size < TRANSACTION_LIMIT) break
            }
            true
        } catch (t: Exception) {
            Logger.e(t.toString())
            false
        }
    }


    /**
     * Mutates each entity in place and then stores it, only when username matches the account the
     * open store belongs to.
     */
    fun insertHyperionActionsIfNeeded(username: String, actionList: List<HyperionActionEntity>) {
        if (username == databaseUsername) {
            actionList.forEach { hyperionAction ->
                if (hyperionAction.act.data?.from != null && hyperionAction.act.data?.to != null) {
                    interactionManager.addUserInteraction(
                        username = if (hyperionAction.act.data!!.from == username) hyperionAction.act.data!!.to!! else hyperionAction.act.data!!.from!!
                    )
                }
                // Transfers get the transaction type and a symbol taken from their data, and
                // send-message actions get the chat type; any other action keeps the actionType it
                // arrived with.
                if (hyperionAction.isTransaction()) {
                    hyperionAction.actionType = ActionType.TRANSACTION.value
                    hyperionAction.symbol = hyperionAction.act.data?.getSymbol()
                } else if (hyperionAction.act.name == BlockChainTaskType.SEND_MESSAGE.value) {
                    hyperionAction.actionType = ActionType.CHAT_MESSAGE.value
                }
                databaseHyperion!!.actionsDao().insert(actionEntity = hyperionAction)
            }
        }
    }


    /**
     * Reads one page of stored transactions on the IO dispatcher, filtered by symbol and contract.
     */
    suspend fun getTransactions(
        username: String?,
        symbol: String,
        contract: String,
        offset: Int,
        limit: Int
    ): List<EosTransaction> = withContext(Dispatchers.IO) {
        return@withContext getTransactionsFromHyperionDatabase(symbol, contract, offset, limit)
    }


    /**
     * Resolves the zero-risk contract name on every call and passes it to the query along with the
     * paging values; the result is empty when no store is open or the query fails.
     */
    suspend fun getZeroRiskTransactions(
        symbol: String,
        contract: String,
        offset: Int,
        limit: Int
    ) = withContext(Dispatchers.IO) {
        return@withContext try {
            val zeroRiskContract =
                hostManager.getContractName(Contract.ZERO_RISK)
            databaseHyperion?.actionsDao()?.getZeroRiskTransactions(
                symbol,
                contract,
                offset,
                limit,
                zeroRiskContract
            )?.map { it.toTransaction() }
                ?: emptyList()
        } catch (exception: Exception) {
            Logger.d(exception.toString())
            emptyList()
        }
    }


    /**
     * True only when the query returns at least one row; a missing store becomes an empty list
     * through orEmpty, and a failure gives false.
     */
    suspend fun hasOngoingTransactions(username: String, symbol: String, contract: String) = withContext(Dispatchers.IO) {
        return@withContext try {
            !(databaseHyperion?.actionsDao()?.hasOngoingTransactions(username, contract, symbol).orEmpty().isEmpty())
        } catch (exception: Exception) {
            false
        }
    }

    suspend fun getZeroRiskTokenHistory() = withContext(Dispatchers.IO) {
        return@withContext try {
            val zeroRiskContract =
                hostManager.getContractName(Contract.ZERO_RISK)
           // Only token names in this fixed list are returned, in the order the query yields them.
           val filters = arrayListOf("USDBX", "RUBLES", "RMBC", "MLNK")
           return@withContext databaseHyperion?.actionsDao()?.getZeroRiskTokens(
                zeroRiskContract
           ).orEmpty().filter { filters.contains(it) }
        } catch (exception: Exception) {
            Logger.d(exception.toString())
            emptyList()
        }
    }


    /**
     * Counts every stored row, not only transfers, and gives 0 when no store is open or the query
     * fails.
     */
    private suspend fun getTransactionsCount(): Int {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                return@withContext databaseHyperion?.actionsDao()?.getRowCount() ?: 0
            } catch (exception: Exception) {
                0
            }
        }
    }


    suspend fun getMessages(): List<ActionData> = withContext(Dispatchers.IO) {
        return@withContext getMessagesFromHyperionDatabase()
    }

    /**
     * Scans the user's chat actions and turns each ephemeral key into its compressed EOSIO K1
     * public key form, returning the data of the first action whose key equals messageId. Actions
     * without an ephemeral key are skipped. This method does not switch dispatcher, so it runs on
     * the caller's dispatcher.
     */
    suspend fun searchMessage(messageId: String?, username: String): ActionData? {
        try {
            databaseHyperion?.actionsDao()
                ?.getChatActions(ActionType.CHAT_MESSAGE.value, username)?.forEach { data ->
                    val ephemKey = data.act.data?.ephemKey ?: return@forEach
                    if (messageId == KeyUtil.toEosioK1PublicKey(
                            KeyUtil.getCompressedPublicKey(
                                ephemKey
                            )
                        )
                    ) return data.act.data
                }

        } catch (exception: Exception) {
            return null
        }
        return null
    }

    /**
     * Reads on the calling thread with no error handling, and gives 0 when no store is open.
     */
    fun getMessagesCount(): Int {
        return databaseHyperion?.actionsDao()?.getMessagesCount() ?: 0
    }

    /**
     * Does nothing when no store is open.
     */
    fun confirmMessageExport(messageKey: String) {
        return databaseHyperion?.actionsDao()?.confirmMessageExport(messageKey) ?: Unit
    }

    /**
     * Copies each action's timestamp onto its data object. An action with no data throws inside
     * the try, so the whole result becomes an empty list.
     */
    private fun getMessagesFromHyperionDatabase(): List<ActionData> {
        return try {
            databaseHyperion?.actionsDao()
                ?.getMessages()
                ?.map { action ->
                    val messageData = action.act.data!!
                    messageData.timestamp = action.timestamp
                    return@map messageData
                }
                ?: emptyList()
        } catch (exception: Exception) {
            emptyList()
        }
    }


    private fun getTransactionsFromHyperionDatabase(
        symbol: String,
        contract: String,
        offset: Int,
        limit: Int
    ): MutableList<EosTransaction> {
        return try {
            databaseHyperion?.actionsDao()
                ?.getTransactions(symbol, contract, offset, limit)
                ?.map { it.toTransaction() }?.toMutableList()
                ?: mutableListOf()
        } catch (exception: Exception) {
            Logger.d(exception.toString())
            mutableListOf()
        }
    }


    /**
     * Returns only the data part of the action found by the search, or null when nothing matches.
     */
    suspend fun searchTransaction(
        username: String,
        transactionId: String?,
        actionName: String? = null,
        memo: String? = null
    ): ActionData? = withContext(Dispatchers.IO) {
        return@withContext searchTransactionHyperion(
            username,
            transactionId,
            actionName,
            memo
        )?.act?.data
    }


    /**
     * Fetches and saves new pages past the highest stored sequence until a page holds an action
     * with the given transaction id and memo, or a short page ends the history. Only the pages
     * fetched here are searched, not actions already stored. A null memo matches only actions
     * whose memo is null or that have no data. The result is null when nothing matches or a
     * request fails.
     */
    suspend fun searchTransactionsHyperion(username: String, transactionId: String?, memo: String? = null) : List<HyperionActionEntity>? {
        return try {
            AnalyticsHelper.sendEvent("ApiSearchTransaction")
            val hyperionHistory: BlockchainAPI by KoinJavaComponent.inject(
                BlockchainAPI::class.java
            ) { parametersOf(hostManager.selectedHyperion) }
            var maxSequence = databaseHyperion?.actionsDao()?.getMaxGlobalSequence() ?: 0
            var sequenceNumber = maxSequence + 1
            var range = sequenceNumber.toString() + "-9007199254740991"
            var newActions = fetchAndSaveHyperionActions(hyperionHistory, username, range)

            // Keeps fetching while the latest page has no match and is full; the maximum is read
            // again each time because the previous page has just been stored.
            while (newActions.filter { it.trxId == transactionId && it.act.data?.memo == memo }.isEmpty() && newActions.size >= TRANSACTION_LIMIT) {
                maxSequence = databaseHyperion?.actionsDao()?.getMaxGlobalSequence() ?: 0
                sequenceNumber = maxSequence + 1
                range = sequenceNumber.toString() + "-9007199254740991"
                newActions = fetchAndSaveHyperionActions(hyperionHistory, username, range)
            }

            return newActions.filter { it.trxId == transactionId && it.act.data?.memo == memo }.takeIf { it.isNotEmpty() }
        } catch (exception: Exception) {
            ErrorLogHelper.logException(exception)
            null
        }
    }

    /**
     * Uses the same paging as searchTransactionsHyperion, but the match rule depends on the
     * arguments: memo takes precedence over actionName, and with neither given only the
     * transaction id is compared.
     */
    private suspend fun searchTransactionHyperion(
        username: String,
        transactionId: String?,
        actionName: String? = null,
        memo: String? = null
    ): HyperionActionEntity? {
        return try {
            AnalyticsHelper.sendEvent("ApiSearchTransaction")
            val hyperionHistory: BlockchainAPI by KoinJavaComponent.inject(
                BlockchainAPI::class.java
            ) { parametersOf(hostManager.selectedHyperion) }
            var maxSequence = databaseHyperion?.actionsDao()?.getMaxGlobalSequence() ?: 0
            var sequenceNumber = maxSequence + 1
            var range = sequenceNumber.toString() + "-9007199254740991"
            var newActions = fetchAndSaveHyperionActions(hyperionHistory, username, range)

            while (newActions.none {
                    if (memo != null)
                        it.trxId == transactionId && it.act.data?.memo == memo
                    else if (actionName != null)
                        it.trxId == transactionId && it.act.name == actionName
                    else
                        it.trxId == transactionId
                } && newActions.size >= TRANSACTION_LIMIT) {
                maxSequence = databaseHyperion?.actionsDao()?.getMaxGlobalSequence() ?: 0
                sequenceNumber = maxSequence + 1
                range = sequenceNumber.toString() + "-9007199254740991"
                newActions = fetchAndSaveHyperionActions(hyperionHistory, username, range)
            }

            return when {
                memo != null -> newActions.find { it.trxId == transactionId && it.act.data?.memo == memo }
                actionName != null -> newActions.find { it.trxId == transactionId && it.act.name == actionName }
                else -> newActions.find { it.trxId == transactionId }
            }
        } catch (exception: Exception) {
            ErrorLogHelper.logException(exception)
            null
        }
    }


    /**
     * Loads every stored transaction for the symbol and contract, then filters in memory by
     * direction, counterpart, absolute amount and an inclusive date range, and finally sorts. A
     * transactionType of 1 keeps outgoing transactions and 2 keeps incoming ones. A
     * transactionSort of 1 reverses the query order, 2 sorts by ascending absolute amount and 3 by
     * descending absolute amount. There is no catch here, so failures reach the caller.
     */
    suspend fun getFilteredTransactions(
        filterParams: TransactionsFilterModel,
        username: String,
        symbol: String,
        contract: String
    ): List<EosTransaction> = withContext(Dispatchers.IO) {
        val result = mutableListOf<EosTransaction>()
        var filteredList =
            databaseHyperion?.actionsDao()?.getAllTransactions(symbol, contract)
                ?.map { it.toTransaction() }
                ?: emptyList()
        when (filterParams.transactionType) {
            1 -> filteredList = filteredList.filter { it.isOutgoing(username) }
            2 -> filteredList = filteredList.filter { !it.isOutgoing(username) }
            else -> {}
        }
        val favorites = mutableListOf<String>()
        if (!filterParams.query.isNullOrBlank()) {
            // This local list shadows the manager field of the same name; a favorite's account is
            // collected when its display name contains the query, ignoring case.
            val favoritesManager = favoritesManager.getFavorites()
            favoritesManager.forEach { favorite ->
                if (favorite.name.contains(filterParams.query!!, true))
                    favorites.add(favorite.eosAccount)
            }
        }
        if (!filterParams.query.isNullOrBlank()) {
            filteredList = filteredList.filter { transaction ->
                if (transaction.from == username)
                    // The counterpart is checked: the recipient when the user sent the
                    // transaction, otherwise the sender.
                    isUserFound(transaction.to, filterParams.query.toString(), favorites)
                else
                    isUserFound(transaction.from, filterParams.query.toString(), favorites)
            }
        }

        if (filterParams.amountMin != null) {
            filteredList =
                filteredList.filter { transaction ->
                    val amount = transaction.amount.toDecimal().abs()
                    // The sign is dropped before comparing, so with amountMin 5 a transaction of
                    // -7.5 passes, because 7.5 is at least 5.
                    amount >= filterParams.amountMin.toString().toBigDecimal()
                }
        }
        if (filterParams.amountMax != null) {
            filteredList =
                filteredList.filter { transaction ->
                    val amount = transaction.amount.toDecimal().abs()
                    amount <= filterParams.amountMax.toString().toBigDecimal()
                }
        }
        result.addAll(
            filteredList.filter { transaction ->
                transaction.timestamp >= filterParams.dateMin && transaction.timestamp <= filterParams.dateMax
            }
        )
        when (filterParams.transactionSort) {
            1 -> {
                result.reverse()
            }
            2 -> {
                if (result.size > 1) {
                    result.sortBy { it.amount.toDecimal().abs() }
                }
            }
            3 -> {
                if (result.size > 1) {
                    result.sortByDescending { it.amount.toDecimal().abs() }
                }
            }
        }
        return@withContext result
    }


    /**
     * The account name is matched by case-sensitive substring, while favorites are matched by
     * exact account name.
     */
    private fun isUserFound(usernameToCheck: String, query: String, favorites: List<String>): Boolean {
        return usernameToCheck.contains(query) || favorites.contains(usernameToCheck)
    }


    /**
     * Fetches one ascending page for the range and stores it; the returned entities already carry
     * the action type and symbol set during insertion.
     */
    private suspend fun fetchAndSaveHyperionActions(
        hyperionHistory: BlockchainAPI,
        username: String,
        range: String
    ): List<HyperionActionEntity> {
        val hyperionTransactions = hyperionHistory.getHyperionActionsHistory(
            account = username,
            range = range,
            limit = TRANSACTION_LIMIT,
            sort = "asc"
        ).body()!!.actions!!

        insertHyperionActionsIfNeeded(username, hyperionTransactions)
        return hyperionTransactions
    }
}
