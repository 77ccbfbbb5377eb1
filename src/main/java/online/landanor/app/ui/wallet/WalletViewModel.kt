/*
 * Loads, prices and publishes the current wallet account's state through LiveData for the wallet
 * screens, and forwards blockchain actions (transfers, staking, RAM, token open and close, key
 * changes, inheritance) to injected managers. initAccount is the entry point: it publishes the
 * account and cached tokens, then starts a history sync and doBalance, which fetches balances,
 * prices them through the swap manager, sums an investment total and posts the sorted tokens. Both
 * read the account from currentEosAccount, so that value must be set before either runs. One-shot
 * outcomes reach the UI through SingleLiveEvent fields or through callbacks passed to each method.
 */
package online.landanor.app.ui.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.landanor.app.R
import online.landanor.app.business.manager.ActionsHistoryManager
import online.landanor.app.business.manager.BlockChainTaskManager
import online.landanor.app.business.manager.ChatManager
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.InheritanceManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.StableCoinManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.business.manager.WalletManager
import online.landanor.app.business.manager.ZeroRiskManager
import online.landanor.app.data.Constants
import online.landanor.app.data.db.model.EosTransaction
import online.landanor.app.data.remote.api.GraphqlAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.AccountInfo
import online.landanor.app.data.remote.model.wallet.account.AccountKeyInfo
import online.landanor.app.data.remote.model.wallet.account.BuyRamInfo
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.account.RamInfoResponse
import online.landanor.app.data.remote.model.wallet.account.SelfDelegatedResources
import online.landanor.app.data.remote.model.wallet.history.HistoryUpdateStatus
import online.landanor.app.data.remote.model.wallet.history.TransactionsFilterModel
import online.landanor.app.data.remote.model.wallet.token.AddTokenForAdapter
import online.landanor.app.data.remote.model.wallet.token.Deposit
import online.landanor.app.data.remote.model.wallet.token.DepositInfo
import online.landanor.app.data.remote.model.wallet.token.Inheritance
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toShareQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.ui.base.BaseViewModel
import online.landanor.app.ui.base.utils.SingleLiveEvent
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import online.landanor.app.util.toDoubleOrZero
import org.koin.java.KoinJavaComponent.inject

class WalletViewModel : BaseViewModel() {
    private val userManager by inject<UserManager>(UserManager::class.java)
    private val zeroRiskManager by inject<ZeroRiskManager>(ZeroRiskManager::class.java)
    private val fiatManager by inject<FiatManager>(FiatManager::class.java)
    /**
     * Public, like inheritanceManager and actionsHistoryManager, so screens that share this
     * ViewModel can reach the same manager instances.
     */
    val walletManager by inject<WalletManager>(WalletManager::class.java)
    private val swapManager by inject<SwapManager>(SwapManager::class.java)
    val inheritanceManager by inject<InheritanceManager>(InheritanceManager::class.java)
    private val securityRepository by inject<SecurityRepository>(SecurityRepository::class.java)
    private val taskManager by inject<BlockChainTaskManager>(BlockChainTaskManager::class.java)
    private val settingsManager by inject<SettingsManager>(SettingsManager::class.java)
    private val chatManager by inject<ChatManager>(ChatManager::class.java)
    private val stableCoinManager by inject<StableCoinManager>(StableCoinManager::class.java)
    val actionsHistoryManager by inject<ActionsHistoryManager>(ActionsHistoryManager::class.java)

    val accounts = MutableLiveData(mutableListOf<EosAccount>())
    val currentEosAccount = MutableLiveData<EosAccount?>()
    val tokens = MutableLiveData<MutableList<Token>>()
    val historyUpdateStatus = MutableLiveData(HistoryUpdateStatus.UPDATED_REFRESH)
    val tokensLoadFailedEvent = SingleLiveEvent<Boolean>()
    val tokensLoadingEvent = SingleLiveEvent<Boolean>()
    val inheritanceUpdateEvent = SingleLiveEvent<Boolean>()
    val reverseInheritance = MutableLiveData<MutableList<Inheritance>>()
    val accountInfo = MutableLiveData<AccountInfo>()
    val stakeInfo = MutableLiveData<ArrayList<SelfDelegatedResources>>()
    val depositInfo = MutableLiveData<DepositInfo>()
    val useFreeTrx = MutableLiveData<Boolean>()
    val authData = MutableLiveData<JsonObject?>()
    /**
     * Starts from the value cached in the repository for the account in initAccount, then is
     * overwritten by each doBalance run that gets past a successful pool load.
     */
    var investmentsAmount = 0.0

    private val host by inject<HostManager>(HostManager::class.java)

    /**
     * Holds the running balance refresh so that a new doBalance call cancels the previous one, and
     * only the newest run posts tokens.
     */
    private var doBalanceJob: Job? = null

    /**
     * Mirrors the repository's free-transaction flag into this ViewModel's own LiveData so screens
     * observe it here.
     */
    private val freeTrxObserver = Observer<Boolean?> {
        useFreeTrx.value = it
    }

    init {
        initAccount()
        securityRepository.initFreeTrx()
        // observeForever has no lifecycle owner, so onCleared must remove this observer or the
        // repository keeps the ViewModel reachable.
        securityRepository.useFreeTrx.observeForever(freeTrxObserver)
    }

    override fun onCleared() {
        securityRepository.useFreeTrx.removeObserver(freeTrxObserver)
        super.onCleared()
    }

    /**
     * Runs on the main dispatcher because it assigns LiveData through value, which must happen on
     * the main thread; setCurrentAccount and removeUser call it from an IO coroutine and rely on
     * this relaunch.
     */
    fun initAccount() {
        viewModelScope.launch(Dispatchers.Main) {
            val users = userManager.getUsers()
            val currentEosAccount = userManager.currentUser

            accounts.value = users

            if (currentEosAccount != null) {
                depositInfo.value = DepositInfo(currentEosAccount.username)
                // Swap and action-history databases are reopened per username, so data from the
                // previous account is not read after a switch.
                actionsHistoryManager.reopenDatabase(currentEosAccount.username)
                // Card info comes first from the fiat manager's in-memory map and falls back to
                // the repository only when that gives null.
                fiatManager.activeCardInfo = fiatManager.userCards[currentEosAccount.username]?.activeCardInfo
                fiatManager.allCardTypes = securityRepository.getCardTypes()
                if (fiatManager.activeCardInfo == null)
                    fiatManager.activeCardInfo = securityRepository.getActiveCard(currentEosAccount.username)
                investmentsAmount = securityRepository.getInvestmentBalance(currentEosAccount.username).toDoubleOrZero()

                swapManager.reopenDatabase(currentEosAccount.username)
                chatManager.closeDatabase()
                // Must be set before updateHistory and doBalance below, since both read the
                // username from this LiveData and do nothing when it is null.
                this@WalletViewModel.currentEosAccount.value = currentEosAccount
                // Cached tokens are shown at once; doBalance then replaces them with fresh
                // balances in the background.
                val savedTokens = securityRepository.getUserTokens(currentEosAccount.username)
                if (savedTokens != null) this@WalletViewModel.tokens.value = savedTokens.toMutableList()
                else this@WalletViewModel.tokens.value = ArrayList()
                updateHistory()
                this@WalletViewModel.doBalance(false)
                inheritanceManager.checkInheritanceSetup(currentEosAccount.username, this@WalletViewModel.tokens.value ?: ArrayList())
            } else {
                this@WalletViewModel.currentEosAccount.value = null
            }
        }
    }

    /**
     * With lateUpdate true, it checks once, then after four seconds runs a second check without
     * lateUpdate, so at most two checks happen per call.
     */
    fun getMyInheritance(lateUpdate: Boolean = false) {
        currentEosAccount.value?.username?.let {
            viewModelScope.launch {
                inheritanceManager.checkInheritanceSetup(it, tokens.value ?: ArrayList(), true)
                inheritanceUpdateEvent.postValue(true)
                if (lateUpdate) {
                    delay(4000)
                    getMyInheritance(false)
                }
            }
        }
    }

    /**
     * forceUpdate is passed on to the swap manager's price lookups and to
     * precalculatePricesForMainTokens.
     */
    fun doBalance(forceUpdate: Boolean = false) {
        doBalanceJob?.cancel()
        doBalanceJob = viewModelScope.launch(Dispatchers.IO) {
            // The username is read inside the coroutine, so a refresh started before an account
            // switch finishes with whichever account is current when it begins.
            val username = currentEosAccount.value?.username ?: return@launch

            val tokensResponse = walletManager.getTokens(username)
            if (tokensResponse.isSuccess) {
                tokensResponse.getOrThrow().let { response ->
                    var availableTokens = excludeShitTokens(response.tokens)
                        .sortedByDescending { it.amount.toDoubleOrZero() }.toMutableList()

                    // Nothing loaded yet: wait and restart the balance update
                    if (availableTokens.isEmpty()) {
                        // ensureActive after the delay stops here if a newer doBalance already
                        // replaced this job while it waited.
                        delay(2000)
                        ensureActive()
                        // This call cancels doBalanceJob, which is the job running this code, and
                        // starts a fresh one; the cancelled run keeps going until a cancellation
                        // check, at the latest the ensureActive before posting tokens, so only the
                        // new run publishes.
                        doBalance()
                    }

                    // Prices from the last saved snapshot give a provisional USD ordering before
                    // the live pools are loaded.
                    securityRepository.getLastPrices()?.let {
                        availableTokens.forEach { token ->
                            token.tokenPrice = swapManager.getTokenPriceFromCache(token.symbol, it)
                        }
                        availableTokens = availableTokens.sortedByDescending { token -> token.amountInUsd() }.toMutableList()
                    }
                    // Everything after this, including saving and posting tokens, needs a
                    // successful pool load; on failure this run posts nothing except the
                    // loading-finished event.
                    val requestResult = swapManager.getPools(this@WalletViewModel, true)
                    if (requestResult is RequestResult.Success<*>) {
                        swapManager.loadAllLimitOrders()
                        // Overwrites the cached prices with live USD prices from the freshly
                        // loaded pools.
                        availableTokens.forEach { token ->
                            token.tokenPrice = swapManager.getTokenPriceInUsdCash(this@WalletViewModel, token.symbol, forceUpdate)
                        }

                        val mlnkToken = availableTokens.firstOrNull { it.symbol == "MLNK" }
                        // The MLNK price comes from the held token if there is one, otherwise from
                        // the swap cache, otherwise 0.0, which makes fiat deposits count for
                        // nothing.
                        val mlnkPrice = mlnkToken?.tokenPrice ?: swapManager.getTokenPriceInUsdCash(this@WalletViewModel, "MLNK") ?: 0.0
                        var investAmount = 0.0
                        // Investment total, part one: USD value of each liquid token with a
                        // positive amount; tokens whose amountInUsd is null are skipped.
                        availableTokens.filter { it.isLiquidToken && it.amount.toDoubleOrZero() > 0.0 }.forEach { token ->
                            val decimal = token.amountInUsd()
                            if (decimal != null) {
                                investAmount += decimal.toDouble()
                            }
                        }

                        // Sums the MLNK quantity across all fiat deposits; an error response
                        // counts as 0.0. For example deposits of 30 and 20 MLNK give 50.
                        val depositsMlnkAmount = when (val fiatDeposits = stableCoinManager.getDeposits(username)) {
                            is RequestResult.Success -> {
                                var amount = 0.0
                                fiatDeposits.data.forEach { deposit ->
                                    amount += deposit.mlnk_in.toQuantity().toDouble()
                                }
                                amount
                            }
                            is RequestResult.Error -> 0.0
                        }

                        // Null or false in the map means the user has not been found without
                        // investments yet, so statistics are queried.
                        if (zeroRiskManager.userDisableZeroRiskInvestments[username] != true) {
                            var hasInvestments = false
                            val statistics = zeroRiskManager.getUserStatistics(username)
                            statistics?.forEach { stats ->
                                if (stats.amount.toDoubleOrZero() > 0.0) {
                                    hasInvestments = true
                                    // Statistics name tokens by code, so the token is looked up in
                                    // held, cash, available and p2p lists; if none match, that
                                    // entry adds nothing.
                                    val token = searchTokenInAllAvailableTokens(stats.token.code)
                                    if (token != null) {
                                        var tokenPrice = token.priceInUSD()
                                        // compareTo ignores scale, so the fallback price is used
                                        // when priceInUSD() returns a zero of any scale.
                                        if (tokenPrice.compareTo(BigDecimal.ZERO) == 0) {
                                            tokenPrice = swapManager.getTokenPriceInUsdCash(this@WalletViewModel, token.symbol) ?: BigDecimal.ZERO
                                        }
                                        // For example 12.5 units at a price of 2 add 25.0 to the
                                        // total.
                                        investAmount += (tokenPrice.toDouble() * stats.amount.toDoubleOrZero())
                                    }
                                }
                            }
                            // Users without zero-risk investments are not queried again
                            zeroRiskManager.userDisableZeroRiskInvestments[username] = !hasInvestments
                        }

                        // For example 50 deposited MLNK at a price of 0.2 adds 10.0.
                        investAmount += (mlnkPrice.toDouble() * depositsMlnkAmount)

                        securityRepository.saveInvestmentBalance(username, investAmount.stripTrailingZeros(2)!!)
                        investmentsAmount = investAmount

                        // The prices saved here are what the next run reads through getLastPrices
                        // for its provisional ordering.
                        securityRepository.saveLastPrices(swapManager.calculatedPricesInUSD)
                        val sortedTokens = availableTokens.sortedByDescending { it.amountInUsd() }
                        securityRepository.saveUserTokens(username, sortedTokens)
                        // Throws if this run was cancelled, so a superseded run never posts stale
                        // tokens over a newer one.
                        ensureActive()
                        tokens.postValue(sortedTokens.toMutableList())
                        // The wallet manager gets the list in its pre-final order, while the UI
                        // and repository get the copy sorted by current USD value.
                        walletManager.tokens = availableTokens
                        swapManager.precalculatePricesForMainTokens(this@WalletViewModel, forceUpdate)
                    }
                }
            }
            // A failed token request shows a network error, and the load-failed event fires only
            // when there is nothing to show, not even cached tokens.
            if (tokensResponse.exceptionOrNull() != null) {
                globalErrorMessage.postValue(getResourceString(R.string.error_network))
                if (tokens.value.isNullOrEmpty()) {
                    tokensLoadFailedEvent.postValue(true)
                }
            }
            // Sent on every path that reaches the end of the coroutine, success or failure, so a
            // loading indicator is always cleared.
            tokensLoadingEvent.postValue(false)
        }
    }

    /**
     * Returns the input minus filtered tokens, in input order. Three rules apply only to tokens on
     * an OTHER contract: a symbol starting with "LQ", a symbol matching a cash token, or a symbol
     * in Constants.TOKEN_CHECK_TO_SHITCOIN. The fourth drops any token whose contract resolves to
     * one fixed contract name, whatever its contract type. For example "LQX" on an OTHER contract
     * is dropped, while the same symbol on another contract is kept.
     */
    private fun excludeShitTokens(input: List<Token>): List<Token> {
        val shitList = mutableListOf<Token>()
        // Built once per call, so each token is checked against the current cash token symbols.
        val alwaysShitTokens = settingsManager.cashTokens.map { it.symbol }
        input.forEach {
            if (it.symbol.startsWith("LQ") && it.contract is Contract.OTHER)
                return@forEach
            if (alwaysShitTokens.contains(it.symbol) && it.contract is Contract.OTHER)
                return@forEach

            if (Constants.TOKEN_CHECK_TO_SHITCOIN.contains(it.symbol) && it.contract is Contract.OTHER)
                return@forEach
            if (host.getContractName(it.contract) == "kmp3wkgqfyqx")
                return@forEach

            shitList.add(it)
        }
        return shitList
    }

    /**
     * Polls the action history once a second until the transaction appears, then refreshes
     * balances once; it has no retry limit and stops only when viewModelScope is cancelled.
     */
    fun updateBalanceAfterTransactionComplete(transactionId: String) {
        viewModelScope.launch {
            val username = userManager.getUsername() ?: return@launch
            delay(1000L)
            val action = actionsHistoryManager.searchTransaction(username, transactionId)
            if (action != null) {
                doBalance()
            } else {
                // Each retry is a new coroutine in viewModelScope, not a loop inside this one.
                updateBalanceAfterTransactionComplete(transactionId)
            }
        }
    }

    /**
     * True when the symbol is either a cash token or one of the settings' available tokens;
     * contract is not compared.
     */
    fun isWhiteListToken(symbol: String): Boolean {
        val token = settingsManager.cashTokens.firstOrNull { it.symbol == symbol }
        return if (token == null) {
            settingsManager.availableTokens.firstOrNull { it.symbol == symbol } != null
        } else {
            true
        }
    }

    fun getHistory(symbol: String, contract: Contract, offset: Int, limit: Int, onResult: (List<EosTransaction>) -> Unit) {
        viewModelScope.launch {
            val contractName = host.getContractName(contract)
            val username = currentEosAccount.value?.username ?: return@launch
            val transactions = actionsHistoryManager.getTransactions(username, symbol, contractName, offset, limit)
            onResult(transactions)
        }
    }

    /**
     * A sync already in progress, meaning a status whose isUpdated is false, blocks a second one;
     * this class never sets the status back to an updated value.
     */
    fun updateHistory(showRefresh: Boolean = true) {
        if (historyUpdateStatus.value?.isUpdated == false) {
            return
        }
        currentEosAccount.value?.username?.let {
            // showRefresh only selects which updating status is shown, so the UI can tell a user
            // pull-to-refresh from a periodic sync.
            historyUpdateStatus.value = if (showRefresh) HistoryUpdateStatus.UPDATING_REFRESH
            else HistoryUpdateStatus.UPDATING_PERIODICALLY
            actionsHistoryManager.syncActionWithBlockChainJob(it)
        }
    }

    /**
     * A blacklisted name produces null, the same result the caller sees when the account is not
     * found.
     */
    fun getAccount(username: String, onResult: (AccountInfo?) -> Unit) {
        viewModelScope.launch {
            if (securityRepository.isUserInBlackList(username)) {
                onResult(null)
            } else {
                onResult(walletManager.getAccount(username))
            }
        }
    }

    fun getAccountIgnoreBlackList(username: String, onResult: (AccountInfo?) -> Unit) {
        viewModelScope.launch {
            onResult(walletManager.getAccount(username))
        }
    }

    /**
     * Needs authData to be set first; without it the method returns with neither callback invoked.
     */
    fun webAuth(callbackUrl: String, onResult: () -> Unit, onError: () -> Unit) {
        viewModelScope.launch {
            // The API is resolved from Koin on each call rather than held as a field.
            val graphqlApiLazy = inject<GraphqlAPI>(GraphqlAPI::class.java)
            val data = authData.value ?: return@launch
            // runCatching turns any exception from the request into a failed Result, so exactly
            // one of onResult or onError runs.
            val result = runCatching { graphqlApiLazy.value.sendWalletAuth(callbackUrl, data) }
            if (result.isSuccess) {
                result.getOrThrow().let {
                    onResult()
                }
            }
            if (result.exceptionOrNull() != null) {
                onError()
            }
        }
    }

    /**
     * Builds the add-token list in a fixed order. First come the first available token of each of
     * EOSIO_TOKEN, USDBX, RUBLES, RMBC and URALS, then every cash token, USDT, all LIST and SWAP
     * tokens, then held cash certificates and liquid tokens, then held OTHER tokens followed by
     * available OTHER tokens not already held. Only that last group is checked against symbols
     * already added.
     */
    fun getAvailableTokens(): MutableList<AddTokenForAdapter> {
        val currentTokens = tokens.value ?: ArrayList()
        val list = mutableListOf<AddTokenForAdapter>()

        // EOS
        settingsManager.availableTokens
            .firstOrNull { it.contract == Contract.EOSIO_TOKEN }
            ?.let {
                generateTokenForAdapter(currentTokens, list, it)
            }
        settingsManager.availableTokens
            .firstOrNull { it.contract == Contract.USDBX }
            ?.let {
                generateTokenForAdapter(currentTokens, list, it)
            }
        settingsManager.availableTokens
            .firstOrNull { it.contract == Contract.RUBLES }
            ?.let {
                generateTokenForAdapter(currentTokens, list, it)
            }
        settingsManager.availableTokens
            .firstOrNull { it.contract == Contract.RMBC }
            ?.let {
                generateTokenForAdapter(currentTokens, list, it)
            }
        settingsManager.availableTokens
            .firstOrNull { it.contract == Contract.URALS }
            ?.let {
                generateTokenForAdapter(currentTokens, list, it)
            }
        settingsManager.cashTokens.forEach {
            // Cash tokens from settings are turned into Token objects with precision 5, an empty
            // amount and the CASH contract so they can be matched against held tokens.
            generateTokenForAdapter(currentTokens, list, Token(it.symbol, 5, "", Contract.CASH))
        }

        settingsManager.availableTokens
            .firstOrNull { it.contract == Contract.USDT }
            ?.let {
                generateTokenForAdapter(currentTokens, list, it)
            }

        settingsManager.availableTokens
            .filter { it.contract == Contract.LIST }
            .forEach { token ->
                generateTokenForAdapter(currentTokens, list, token)
            }

        settingsManager.availableTokens
            .filter { it.contract == Contract.SWAP }
            .forEach { token ->
                generateTokenForAdapter(currentTokens, list, token)
            }

        tokens.value?.filter { it.isCashCertificate }?.forEach { token ->
            generateTokenForAdapter(currentTokens, list, token)
        }

        tokens.value?.filter { it.isLiquidToken }?.forEach { token ->
            generateTokenForAdapter(currentTokens, list, token)
        }

        // Held OTHER tokens are listed first, then available OTHER tokens whose symbol is not
        // held, so a held token is not listed twice by symbol.
        val availableTokensExport = settingsManager.availableTokens.filter { it.contract is Contract.OTHER }
        val currentTokensExport = tokens.value?.filter { it.contract is Contract.OTHER } ?: emptyList()
        currentTokensExport.forEach { token ->
            generateTokenForAdapter(currentTokens, list, token)
        }
        availableTokensExport.forEach { token ->
            if (currentTokensExport.none { it.symbol == token.symbol }) {
                generateTokenForAdapter(currentTokens, list, token)
            }
        }

        return list
    }

    /**
     * Marks a token as initially open when the account holds one with the same symbol and
     * contract, unless the user has hidden that symbol.
     */
    private fun generateTokenForAdapter(
        currentTokens: List<Token>,
        list: MutableList<AddTokenForAdapter>,
        it: Token
    ) {
        val accountName = currentEosAccount.value?.username ?: ""
        var isOpenInitial =
            currentTokens.firstOrNull { token -> token.symbol == it.symbol && token.contract == it.contract } != null
        if (isOpenInitial && securityRepository.isTokenHidden(accountName, it.symbol)) {
            isOpenInitial = false
        }
        list.add(AddTokenForAdapter(isOpenInitial, it))
    }

    /**
     * Picks a funding token other than excludedToken, by priority: any CASH token, then MLNK,
     * USDBX, RMBC, RUBLES, any LIST token, and URALS last; null when tokens is null or nothing
     * matches.
     */
    fun searchOpenBalanceSystemToken(excludedToken: String?): Token? =
        tokens.value?.firstOrNull { it.contract is Contract.CASH && it.symbol != excludedToken }
            ?: tokens.value?.firstOrNull { it.symbol == "MLNK" && it.symbol != excludedToken }
            ?: tokens.value?.firstOrNull { it.symbol == "USDBX" && it.symbol != excludedToken }
            ?: tokens.value?.firstOrNull { it.symbol == "RMBC" && it.symbol != excludedToken }
            ?: tokens.value?.firstOrNull { it.symbol == "RUBLES" && it.symbol != excludedToken }
            ?: tokens.value?.firstOrNull { it.contract is Contract.LIST && it.symbol != excludedToken }
            ?: tokens.value?.firstOrNull { it.symbol == "URALS" && it.symbol != excludedToken }

    /**
     * Looks in held tokens first, then cash tokens (built with CASH contract and precision 5),
     * then available tokens, then p2p tokens. A p2p token is returned only when its contract name
     * resolves to a Contract.
     */
    fun searchTokenInAllAvailableTokens(symbol: String): Token? =
        tokens.value?.firstOrNull { it.symbol == symbol }
            ?: settingsManager.cashTokens.firstOrNull { it.symbol == symbol }?.let { Token(it.symbol, 5, "", Contract.CASH) }
            ?: settingsManager.availableTokens.firstOrNull { it.symbol == symbol }
            ?: settingsManager.p2pTokens.firstOrNull { it.symbol == symbol }?.let { token ->
                host.getContractByNameOrFindInconsistent(token.contract)?.let { contract ->
                    Token(token.symbol, token.precision, "", contract)
                }
            }

    fun getAccountInfo() {
        currentEosAccount.value?.username?.let {
            viewModelScope.launch {
                // A null account from the manager leaves the previous accountInfo in place instead
                // of clearing it.
                walletManager.getAccount(it)?.let {
                    accountInfo.value = it
                }
            }
        }
    }

    fun getStakeInfo() {
        currentEosAccount.value?.username?.let {
            viewModelScope.launch {
                val stakeFlow = walletManager.getStakeInfo(it)
                // postValue is used because the value may be set from a non-main thread.
                stakeInfo.postValue(stakeFlow)
            }
        }
    }

    /**
     * Overload for a recipient given as an account name. A successful Result passes its Boolean
     * and message pair through; a failure is logged and reported as false with the network error
     * string.
     */
    fun sendTransaction(
        contract: Contract,
        toAccount: String,
        amountString: String,
        memo: String,
        coinName: String,
        account: EosAccount,
        tokenToOpen: java.util.ArrayList<Token> = ArrayList(),
        forceUseFreeTrx: Boolean = false,
        onResult: (Boolean, String?) -> Unit
    ) {
        viewModelScope.launch {
            val result = walletManager.sendTransaction(contract, toAccount, amountString, memo, coinName, account, tokenToOpen, forceUseFreeTrx)
            if (result.isSuccess) {
                result.getOrThrow().let {
                    onResult(it.first, it.second)
                }
            }
            val exception = result.exceptionOrNull()
            if (exception != null) {
                ErrorLogHelper.logException(exception)
                onResult(false, getResourceString(R.string.error_network))
            }
        }
    }

    /**
     * Same flow as the overload above, but the recipient is given as a Contract instead of an
     * account name.
     */
    fun sendTransaction(
        contract: Contract,
        toAccountContract: Contract,
        amountString: String,
        memo: String,
        coinName: String,
        account: EosAccount,
        tokenToOpen: java.util.ArrayList<Token> = ArrayList(),
        forceUseFreeTrx: Boolean = false,
        onResult: (Boolean, String?) -> Unit
    ) {
        viewModelScope.launch {
            val result = walletManager.sendTransaction(contract, toAccountContract, amountString, memo, coinName, account, tokenToOpen, forceUseFreeTrx)
            if (result.isSuccess) {
                result.getOrThrow().let {
                    onResult(it.first, it.second)
                }
            }
            val exception = result.exceptionOrNull()
            if (exception != null) {
                ErrorLogHelper.logException(exception)
                onResult(false, getResourceString(R.string.error_network))
            }
        }
    }

    /**
     * Returns without calling onResult when the inheritance has no owner; only tokens with a
     * positive amount are passed on, while deposits are passed unchanged.
     */
    fun filterTokensAndExecuteInheritance(inheritance: Inheritance, account: EosAccount, onResult: (RequestResult<String>) -> Unit) {
        val inheritanceOwnerUsername = inheritance.inheritance.ownerUsername ?: return

        viewModelScope.launch {
            val tokensToInherit = inheritance.tokens.filter { it.amount.toDoubleOrZero() > 0.0 }
            onResult(executeInheritance(account, inheritanceOwnerUsername, tokensToInherit, inheritance.deposits))
        }
    }

    /**
     * Moves the inheritance action onto the IO dispatcher and returns its RequestResult to the
     * caller's context.
     */
    internal suspend fun executeInheritance(account: EosAccount, initiator: String, tokens: List<Token>, deposits: List<Deposit>): RequestResult<String> {
        return withContext(Dispatchers.IO) {
            executeInheritanceAction(deposits, tokens, account, initiator)
        }
    }

    /**
     * Builds, for the current user, the assets they stand to inherit from each owner, and posts
     * them once after all inheritances are processed. Entries without an owner or allowedToShare,
     * or with neither tokens nor deposits on the inheritance contract, are skipped. Nothing is
     * posted if the inheritance request fails or returns null.
     */
    fun getReverseInheritance() {
        currentEosAccount.value?.username?.let { username ->
            val inheritanceList = ArrayList<Inheritance>()
            viewModelScope.launch(Dispatchers.IO) {
                val inheritances = inheritanceManager.inheritances(username)
                if (inheritances.isSuccess) {
                    inheritances.getOrThrow()?.let { list ->
                        list.forEach { inheritance ->
                            val ownerUsername = inheritance.ownerUsername ?: return@forEach
                            val allowedToShare = inheritance.allowedToShare ?: return@forEach
                            val result = ArrayList<Deposit>()
                            // The owner's balances are fetched per inheritance, so one owner
                            // appearing in several inheritances is queried several times.
                            val tokensResponse = walletManager.getTokens(ownerUsername)
                            if (tokensResponse.isSuccess) {
                                // Deposit shares are computed only when the inheritance targets
                                // the contract name that Contract.CASH resolves to.
                                tokensResponse.getOrThrow().let { response ->
                                    if (inheritance.smartContract == host.getContractName(Contract.CASH)) {
                                        when (val deposits = stableCoinManager.getDeposits(ownerUsername)) {
                                            is RequestResult.Success -> {
                                                deposits.data.forEach { deposit ->
                                                    if (inheritance.inheritors.isNotEmpty()) {
                                                        val tokenDouble = deposit.token_in.toQuantity().toDouble()
                                                        // MLNK per deposited token, used to convert a token
                                                        // share back into MLNK. For example mlnk_in 50 over
                                                        // token_in 100 gives 0.5.
                                                        val mlnkDouble = deposit.mlnk_in.toQuantity().toDouble() / tokenDouble

                                                        // Inheritors after the first get whole lots of their share, the first one gets the rest
                                                        var depositPartMax = tokenDouble
                                                        // Walks inheritors from the last down to index 1,
                                                        // giving each a whole number of minLot units of its
                                                        // share; index 0 gets what remains. For example with
                                                        // token_in 95, minLot 10 and shares giving 0.3 and
                                                        // 0.25: 95*0.3/10=2.85 becomes 2, so 20;
                                                        // 95*0.25/10=2.375 becomes 2, so 20; index 0 gets
                                                        // 95-40=55.
                                                        if (inheritance.inheritors.size > 1) {
                                                            for (i in inheritance.inheritors.size - 1 downTo 1) {
                                                                val inheritor = inheritance.inheritors[i]

                                                                val perc = inheritance.inheritors[i].share.toShareQuantity()
                                                                val amountFromTokenPart = (tokenDouble * perc / deposit.minLot).toInt() * deposit.minLot
                                                                // A share that no longer fits in what remains is set
                                                                // to 0 instead of taking a partial amount.
                                                                if (amountFromTokenPart <= depositPartMax) {
                                                                    inheritor.depositValue = amountFromTokenPart.toDouble()
                                                                    depositPartMax -= amountFromTokenPart
                                                                } else {
                                                                    inheritor.depositValue = 0.0
                                                                }
                                                            }
                                                        }
                                                        inheritance.inheritors[0].depositValue = depositPartMax

                                                        // Only the current user's part is kept; if the user
                                                        // is not among the inheritors, the deposit is left
                                                        // out.
                                                        val depositValue = inheritance.inheritors.firstOrNull { it.inheritor == username }?.depositValue ?: 0.0
                                                        val mlnkValue = depositValue * mlnkDouble
                                                        if (depositValue > 0.0) {
                                                            // Rewrites the fetched deposit in place, keeping the
                                                            // token name after the amount. For example a share
                                                            // of 20 at ratio 0.5 gives 20.0 tokens and 10.0
                                                            // MLNK.
                                                            deposit.token_in = depositValue.toString() + " ${deposit.token_in.toToken()}"
                                                            deposit.mlnk_in = mlnkValue.toString() + " ${deposit.mlnk_in.toToken()}"
                                                            result.add(deposit)
                                                        }
                                                    }
                                                }
                                            }
                                            is RequestResult.Error -> { }
                                        }
                                    }

                                    // Keeps the owner's tokens on this inheritance's contract
                                    // whose amount string is not exactly "0".
                                    val myTokens = response.tokens.filter {
                                        host.getContractName(it.contract) == inheritance.smartContract && it.amount != "0"
                                    }
                                    if (myTokens.isEmpty() && result.isEmpty()) return@forEach

                                    myTokens.forEach {
                                        // Scales each token by the inheritance share as a
                                        // percentage. For example amount 10 with share 40 becomes
                                        // "4.0".
                                        it.amount = (it.amount.toDoubleOrZero() * (inheritance.share.toDouble() / 100)).toString()
                                        it.tokenPrice = swapManager.getTokenPriceInUsdCash(this@WalletViewModel, it.symbol)
                                    }
                                    addInheritanceToList(Inheritance(inheritance, java.util.ArrayList(myTokens), result, allowedToShare), inheritanceList)
                                }
                            }
                        }
                    }
                    // Posted from the IO dispatcher, hence postValue; the list is built once per
                    // call and filled inside the coroutine.
                    reverseInheritance.postValue(inheritanceList)
                }
            }
        }
    }

    /**
     * Entries with the same owner and the same isReady state are merged by appending tokens and
     * deposits, so each owner shows at most one entry per readiness state.
     */
    private fun addInheritanceToList(inheritance: Inheritance, list: MutableList<Inheritance>) {
        val existingInheritance = list.find { it.inheritance.ownerUsername == inheritance.inheritance.ownerUsername && it.isReady == inheritance.isReady }
        if (existingInheritance != null) {
            existingInheritance.tokens.addAll(inheritance.tokens)
            existingInheritance.deposits.addAll(inheritance.deposits)
        } else {
            list.add(inheritance)
        }
    }

    /**
     * Maps the RequestResult to one of the two callbacks; isTransfer is passed through to the
     * manager.
     */
    fun stakeResource(toAccount: String, cpuQuantity: String, netQuantity: String, isTransfer: Boolean, account: EosAccount, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            val result = walletManager.stakeResource(toAccount, cpuQuantity, netQuantity, account, isTransfer)
            when (result) {
                is RequestResult.Success -> onSuccess(result.data)
                is RequestResult.Error -> onError(result.error)
            }
        }
    }

    fun unstakeResource(toAccount: String, cpuQuantity: String, netQuantity: String, account: EosAccount, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            val result = walletManager.unstakeResource(toAccount, cpuQuantity, netQuantity, account)
            when (result) {
                is RequestResult.Success -> onSuccess(result.data)
                is RequestResult.Error -> onError(result.error)
            }
        }
    }

    fun refund(account: EosAccount, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            val result = walletManager.refund(account)
            when (result) {
                is RequestResult.Success -> onSuccess(result.data)
                is RequestResult.Error -> onError(result.error)
            }
        }
    }

    /**
     * The manager's String result, nullable, goes straight to onResult; openToken and closeToken
     * below follow the same pattern.
     */
    fun sellRam(quantity: String, account: EosAccount, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            onResult(walletManager.sellRam(quantity, account))
        }
    }

    fun openToken(token: Token, account: EosAccount, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            onResult(walletManager.openToken(token, account))
        }
    }

    fun closeToken(token: Token, account: EosAccount, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            onResult(walletManager.closeToken(token, account))
        }
    }

    /**
     * The user change runs on IO, then initAccount relaunches on the main dispatcher to republish
     * everything for the new account.
     */
    fun setCurrentAccount(account: EosAccount) {
        viewModelScope.launch(Dispatchers.IO) {
            userManager.changeCurrentUser(account)
            initAccount()
        }
    }

    /**
     * Re-initialises after removal so that currentEosAccount and accounts reflect whichever user
     * the manager now reports as current, or null.
     */
    fun removeUser(account: EosAccount) {
        viewModelScope.launch(Dispatchers.IO) {
            userManager.removeUser(account)
            initAccount()
        }
    }

    /**
     * Writes to the repository only; the new value reaches useFreeTrx here through
     * freeTrxObserver.
     */
    fun useFreeTrx(use: Boolean) {
        securityRepository.useFreeTrx(use)
    }

    suspend fun getRamPriceInfo(): Result<BuyRamInfo> = taskManager.getRam()

    suspend fun getMemorySellPrice(): RequestResult<RamInfoResponse> = walletManager.getRamPrice()

    fun getFilteredTransactions(symbol: String, contract: Contract, filteredParams: TransactionsFilterModel, onResult: (transactions: List<EosTransaction>) -> Unit) {
        viewModelScope.launch {
            val contractName = host.getContractName(contract)
            val username = currentEosAccount.value?.username ?: return@launch
            val list = actionsHistoryManager.getFilteredTransactions(filteredParams, username, symbol, contractName)
            onResult(list)
        }
    }

    /**
     * Delivers the MLNK balance string, or null when any level of the response is missing; no
     * callback runs without a current account.
     */
    fun getAvaiableMalinka(onResult: (String?) -> Unit) {
        currentEosAccount.value?.username?.let { username ->
            viewModelScope.launch {
                onResult(walletManager.getAvailableMalinka(username)?.data?.eosAccount?.mlnkBalance)
            }
        }
    }

    /**
     * Unlike sendTransaction, a failure is not logged; it is reported as false with the network
     * error string.
     */
    fun changeKey(account: EosAccount, newAccounts: List<AccountKeyInfo>, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            val result = walletManager.changeKey(account, newAccounts)
            if (result.isSuccess) {
                result.getOrThrow().let {
                    onResult(it.first, it.second)
                }
            }
            if (result.exceptionOrNull() != null) {
                onResult(false, getResourceString(R.string.error_network))
            }
        }
    }
}
