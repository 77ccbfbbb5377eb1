/*
 * A view model for the swap screen that loads the list of liquidity pools through SwapManager and
 * turns user input into swap, pool, liquidity and limit-order transactions, reporting each outcome
 * through LiveData or callbacks. The pools LiveData is the state everything else shares: loadPools
 * fills it, and the path searches, the swap calculations, makeExchange and createLimitOrder read
 * it with a non-null assertion. Those methods therefore throw if they run before a list has been
 * posted. Multi-hop amounts are found by chaining one calculation per pair of neighbouring tokens
 * in a path, feeding each result into the next hop.
 */
package online.landanor.app.ui.swap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.business.manager.WalletManager
import online.landanor.app.data.remote.model.pool.Pool
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.pool.Stat
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.removeFormat
import online.landanor.app.extension.toToken
import online.landanor.app.ui.base.BaseViewModel
import online.landanor.app.ui.base.utils.SingleLiveEvent
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.getResourceString
import org.koin.java.KoinJavaComponent

class SwapViewModel : BaseViewModel() {
    private val swapManager: SwapManager by KoinJavaComponent.inject(SwapManager::class.java)
    private val settingsManager: SettingsManager by KoinJavaComponent.inject(SettingsManager::class.java)
    private val walletManager: WalletManager by KoinJavaComponent.inject(WalletManager::class.java)

    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * Pool list shared by most methods below; it stays null until loadPools succeeds.
     */
    val pools = MutableLiveData<List<Pool>>()
    val stat = MutableLiveData<Stat>()
    val connectedTokens = MutableLiveData<List<String>>()
    val successMessage = SingleLiveEvent<String>()

    /**
     * Returns the first pool side whose quantity symbol matches, checking token1 before token2 in
     * each pool; it returns null when no pool matches or the pools are not loaded yet.
     */
    fun searchTokenInPools(symbol: String): Token? {
        return pools.value?.let { items ->
            for (pool in items) {
                if (pool.token1.quantity.toToken() == symbol) {
                    return@let pool.token1.toToken()
                }
                if (pool.token2.quantity.toToken() == symbol) {
                    return@let pool.token2.toToken()
                }
            }
            null
        }
    }

    /**
     * Runs on the IO dispatcher, so it publishes with postValue. Limit orders are loaded only
     * after a successful pool fetch, and errors go to the base class's globalErrorMessage.
     */
    fun loadPools(walletViewModel: WalletViewModel, excludeEmptyPools: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = swapManager.getPools(walletViewModel, excludeEmptyPools)
            when (result) {
                is RequestResult.Success -> {
                    pools.postValue(result.data)
                    swapManager.loadAllLimitOrders()
                }
                is RequestResult.Error -> {
                    globalErrorMessage.postValue(result.error)
                }
            }
        }
    }

    /**
     * Keeps only the tokens that are neither cash certificates nor liquid tokens.
     */
    fun excludeCertificatesAndLiquidTokens(tokens: List<Token>) = tokens.filter {
        !it.isCashCertificate && !it.isLiquidToken
    }

    /**
     * Runs on viewModelScope's default dispatcher, so LiveData is set directly. Only the first
     * stats row is kept, and a null or empty row list leaves the previous stat unchanged.
     */
    fun getStats(selectedToken: String) {
        viewModelScope.launch {
            val result = swapManager.getStats(selectedToken)
            when (result) {
                is RequestResult.Error -> globalErrorMessage.value = result.error
                is RequestResult.Success -> {
                    if (!result.data.rows.isNullOrEmpty()) {
                        stat.value = result.data.rows!![0]
                    }
                }
            }
        }
    }

    /**
     * Requires pools to be loaded, or the assertion throws inside the coroutine.
     */
    fun getOppositeTokens(token: String) {
        viewModelScope.launch {
            connectedTokens.postValue(
                swapManager.searchConnectedTokensInPool(token, pools.value!!)
            )
        }
    }

    fun makeExchange(
        account: EosAccount,
        quantity: String,
        minQuantity: String,
        path: List<Token>,
        isNeedOpenWalletForReceiveToken: Boolean,
        onFinish: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            // Both events carry the first and last symbols of the route, or null for an empty
            // path.
            AnalyticsHelper.sendEvent(
                "ApiCreateSwapTransaction",
                path.firstOrNull()?.symbol,
                path.lastOrNull()?.symbol
            )
            AnalyticsHelper.sendEvent(
                "SwapMakeExchange",
                path.firstOrNull()?.symbol,
                path.lastOrNull()?.symbol
            )
            val poolIds = ArrayList<String>()
            // One step for each neighbouring pair: for path [A, B, C] the steps are A-B and B-C. A
            // path with fewer than two tokens gives an empty range, and pairs with no pool are
            // skipped silently.
            for (step in 0..(path.size - 2)) {
                val pool = swapManager.findTokensPool(
                    path[step].symbol,
                    path[step + 1].symbol,
                    pools.value!!
                )
                if (pool != null) {
                    poolIds += pool.id.toString()
                }
            }
            // Reaching here means no pool was found for any step, so the first and last path
            // elements below are never read for an empty path.
            if (poolIds.isEmpty()) {
                onError(getResourceString(R.string.error_network))
                return@launch
            }
            // Pool ids of the route, joined with "-"
            val ids = StringBuilder()
            // For ids 12 and 7 the loop yields "12-7-", and trimming the last character leaves
            // "12-7".
            if (poolIds.size == 1) {
                ids.append(poolIds[0])
            } else {
                poolIds.forEach {
                    ids.append(it).append("-")
                }
                ids.setLength(ids.length - 1)
            }

            val result = swapManager.createSwapTransaction(
                quantity = quantity.toDouble().formatWithPrecision(path.first().precision) + " " + path.first().symbol,
                minQuantity = when {
                    minQuantity.isNotBlank() -> minQuantity.toDouble().formatWithPrecision(path.last().precision)
                    else -> null
                },
                swapPath = ids.toString(),
                contract = path[0].contract,
                isNeedOpenWalletForReceiveToken = isNeedOpenWalletForReceiveToken,
                receiveToken = path.last(),
                account = account
            )

            when (result) {
                is RequestResult.Error -> onError(result.error)
                is RequestResult.Success -> onFinish(result.data)
            }
        }
    }

    /**
     * Forwards the optional tokens unchanged to the manager and routes the result to exactly one
     * of the two callbacks.
     */
    fun withDrawLiquidToken(
        account: EosAccount,
        quantity: String,
        tokenToOpen1: Token? = null,
        tokenToOpen2: Token? = null,
        onFinish: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            val result = swapManager.withDrawLiquidToken(
                quantity, account,
                tokenToOpen1, tokenToOpen2
            )
            when (result) {
                is RequestResult.Error -> onError(result.error)
                is RequestResult.Success -> onFinish(result.data)
            }
        }
    }

    fun createPool(
        token1: Token, token2: Token, quantity1: String, quantity2: String,
        account: EosAccount, onFinish: (String) -> Unit, onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            AnalyticsHelper.sendEvent("DefiSwapCreatePool", token1.symbol, token2.symbol)
            // Each quantity becomes an amount formatted to that token's precision, a space, and
            // the token's symbol.
            val quantityInTokenSymbol1 =
                quantity1.toDouble().formatWithPrecision(token1.precision) + " " + token1.symbol
            val quantityInTokenSymbol2 =
                quantity2.toDouble().formatWithPrecision(token2.precision) + " " + token2.symbol
            val result = swapManager.createPool(
                token1, token2, quantityInTokenSymbol1, quantityInTokenSymbol2, account
            )

            when (result) {
                is RequestResult.Error -> onError(result.error)
                is RequestResult.Success -> onFinish(result.data)
            }
        }
    }

    fun addPoolLiquid(
        account: EosAccount, token1: Token, token2: Token, amount1: String, amount2: String,
        poolNumber: String, createBalanceToken: String?, onFinish: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            AnalyticsHelper.sendEvent("DefiSwapAddLiquid", token1.symbol, token2.symbol)
            // Unlike createPool, the amounts are passed through as given, without precision
            // formatting.
            val result = swapManager.addPoolLiquid(
                quantity1 = amount1,
                quantity2 = amount2,
                token1 = token1,
                token2 = token2,
                poolNumber = poolNumber,
                createBalanceToken = createBalanceToken,
                account = account
            )
            when (result) {
                is RequestResult.Error -> onError(result.error)
                is RequestResult.Success -> onFinish(result.data)
            }
        }
    }

    /**
     * Throws if pools are not loaded; searchExtraPath takes an explicit pool list instead of the
     * shared one.
     */
    fun searchExchangePath(fromToken: String, toToken: String) =
        swapManager.searchExchangePath(fromToken, toToken, pools.value!!)

    suspend fun searchExtraPath(
        fromToken: String, toToken: String,
        pools: List<Pool>
    ) = swapManager.searchExtraPath(fromToken, toToken, pools)

    /**
     * Unlike the other lookups, this one returns null rather than throwing when pools are not
     * loaded.
     */
    fun searchExactPool(fromToken: Token, toToken: Token): Pool? =
        pools.value?.let {
            swapManager.findExactTokensPool(fromToken, toToken, it)
        }

    fun calculateSwapInfo(
        path: List<Token>,
        amount: BigDecimal,
        withMinAmountCheck: Boolean = true
    ): RequestResult<BigDecimal> {
        // The output of each hop becomes the input of the next. A path with one token returns the
        // amount unchanged.
        var tmpAmount = amount
        for (i in 0..(path.size - 2)) {
            var result = swapManager.calculateSwapInfo(
                fromToken = path[i],
                toToken = path[i + 1],
                amount = tmpAmount,
                pools.value!!,
                withMinAmountCheck
            )
            if (result is RequestResult.Success) {
                // Truncates toward zero to the receiving token's precision, so 3.14159 with
                // precision 2 becomes 3.14 before the next hop.
                tmpAmount = result.data.setScale(path[i + 1].precision, RoundingMode.DOWN)
            }
            if (result is RequestResult.Error) {
                // The first failing hop ends the chain and its error is returned as is.
                return result
            }
        }
        return RequestResult.Success(tmpAmount)
    }

    fun calculateReverseSwapInfo(
        path: List<Token>, amountReceive: BigDecimal
    ): RequestResult<BigDecimal> {
        var tmpAmount = amountReceive
        // Walks from the received token back to the sent one. For [A, B, C], the reversed view is
        // [C, B, A], so step 1 asks what B amount yields the target in C, and step 2 asks what A
        // amount yields that B amount. Unlike the forward calculation, no precision truncation is
        // applied.
        val reversePath = path.asReversed()

        for (i in 1..(path.size - 1)) {
            var result = swapManager.calculateReverseSwapInfo(
                fromToken = reversePath[i],
                toToken = reversePath[i - 1],
                amountToReceive = tmpAmount,
                pools.value!!
            )
            if (result is RequestResult.Success) {
                tmpAmount = result.data
            }
            if (result is RequestResult.Error) {
                return result
            }
        }
        return RequestResult.Success(tmpAmount)
    }

    fun createLimitOrder(
        account: EosAccount,
        amountSend: String,
        amountReceive: String,
        tokenSend: Token,
        tokenReceive: Token,
        onResult: (Boolean, String?) -> Unit
    ) {
        viewModelScope.launch {
            // Formatting marks are removed before parsing, so a formatted send amount still
            // parses.
            val sendingAmount =
                amountSend.removeFormat().toDouble().formatWithPrecision(tokenSend.precision)

            // Only a direct pool between the two tokens is used; a limit order never routes
            // through several pools.
            val pool = swapManager.findTokensPool(
                token1 = tokenSend.symbol,
                token2 = tokenReceive.symbol,
                pools = pools.value!!
            )
            if (pool == null) {
                onResult(false, getResourceString(R.string.error_network))
                return@launch
            }
            // Receive amount as an integer in the token's smallest units
            val receivingAmount = amountReceive.toDouble().formatWithPrecision(tokenReceive.precision).replace(".", "").trimStart('0')

            // The memo has the form limitorder,<receive units>,<pool id>, for example
            // limitorder,5,12.
            val memo =
                "limitorder,$receivingAmount,${pool?.id.toString()}"

            // The order is placed by transferring the send amount to the swap contract account
            // resolved by HostManager, with the memo attached.
            walletManager.sendTransaction(
                contract = tokenSend.contract,
                toAccount = HostManager.getContractName(Contract.SWAP),
                amountString = sendingAmount,
                memo = memo,
                coinName = tokenSend.symbol,
                account = account,
                arrayListOf(),
                false
            ).onSuccess {
                // After a successful transfer, this account's entry in the manager's limit-order
                // flag map, keyed by username, is set to false. The callback then receives the
                // pair's boolean and message.
                swapManager.userLimitOrdersDisableUpdate[account.username] = false
                onResult(it.first, it.second)
            }.onFailure {
                // Any failure is reported as the generic network error, and the exception itself
                // is not passed on.
                onResult(false, getResourceString(R.string.error_network))
            }
        }
    }
}
