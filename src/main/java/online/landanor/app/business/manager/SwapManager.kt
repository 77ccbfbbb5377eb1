/*
 * Keeps an in-memory copy of the swap contract's pools and limit orders and uses it to estimate
 * swaps, find exchange paths and price tokens in USDCASH, besides sending pool transactions.
 * getPools() reads the raw pools table; getPools(walletViewModel, …) then filters those rows into
 * whiteListPools and fills each kept pool's precalculatedInfo, which the graph searches and swap
 * estimators need, since they dereference it with !!. loadAllLimitOrders matches order rows
 * against the same pool objects, so it only sorts orders into the forward and backward maps once
 * the pool read and the precalculation have run. Price lookups walk paths over the token graph
 * built from whitelisted pools and run calculateReverseSwapInfo along each path, caching results
 * in calculatedPricesInUSD.
 */
package online.landanor.app.business.manager

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashSet
import java.util.Stack
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization

import online.landanor.app.R
import online.landanor.app.data.db.LimitOrdersDatabase
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.model.fiat.LimitOrder
import online.landanor.app.data.remote.model.pool.Pool
import online.landanor.app.data.remote.model.pool.PoolsResponse
import online.landanor.app.data.remote.model.pool.PrecalculatedInfo
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.pool.StatsResponse
import online.landanor.app.data.remote.model.pool.Volume
import online.landanor.app.data.remote.model.pool.VolumeResponse
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.LimitOrderInfo
import online.landanor.app.data.remote.model.wallet.token.LimitOrdersResponse
import online.landanor.app.data.remote.model.wallet.token.Order
import online.landanor.app.data.remote.model.wallet.token.OrderResponse
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.addDotToUsernameToScopeIfNeeded
import online.landanor.app.extension.commission
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.isLiquidToken
import online.landanor.app.extension.isMLNKToken
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.Logger
import online.landanor.app.util.QueryHelper
import online.landanor.app.util.getResourceString

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

/**
 * All data sits in plain mutable fields and maps, filled by the suspend loaders and read by the
 * synchronous calculators, so a calculator sees whatever the last successful load left behind.
 */
class SwapManager {

    /**
     * Resolved lazily through Koin; getContractName turns a Contract value into the on-chain
     * account name used in every table query, action and token comparison below.
     */
    internal val hostManager: HostManager by inject(HostManager::class.java)

    /**
     * Stays null until reopenDatabase first runs; each call replaces it with a database built for
     * the given username.
     */
    internal var database: LimitOrdersDatabase? = null

    //map of token symbol and price in USD
    var calculatedPricesInUSD: HashMap<String, BigDecimal> = HashMap()
    /**
     * Written only by getTokenPriceInUsdCash when it computes the MLNK price, so it holds the last
     * computed MLNK price and stays zero before that.
     */
    var malinkaPrice: BigDecimal = BigDecimal.ZERO

    /*
     * Dependencies
     */
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
    /**
     * Performs every table read (getTableRows) and transaction send (sendTask) in this class.
     */
    internal val taskManager: BlockChainTaskManager by inject(BlockChainTaskManager::class.java)

    /*
    * Data
    * */
    private var pools = listOf<Pool>()
    /**
     * The filtered pools whose precalculatedInfo has been filled; it is the default pool list for
     * the graph searches, exchangeable-token lookup and USD pricing.
     */
    private var whiteListPools = listOf<Pool>()
    /**
     * Rows of the volumes table, read by getMinLimitOrderAmount and replaced only by a successful
     * loadLimitOrdersVolume.
     */
    private var limitOrderLimits = listOf<Volume>()

    /**
     * Pool id to orders whose buy token is the pool's token1 and sell token its token2, so they
     * sell token2; the estimators use them when the user receives token2.
     */
    private val forwardLimitOrders = HashMap<Int, ArrayList<LimitOrderInfo>>()
    /**
     * Pool id to orders whose sell token is the pool's token1; the estimators use them when the
     * user receives token1.
     */
    private val backwardLimitOrders = HashMap<Int, ArrayList<LimitOrderInfo>>()

    /**
     * Reset to zero whenever reopenDatabase switches the database to another user.
     */
    var limitOrdersBalance: Double = 0.0
    var userLimitOrdersDisableUpdate: HashMap<String, Boolean> = HashMap()

    /*
     * This works like a graph structure, with an arraylist of nodes we will
     * be mapping out our neighboring nodes - other nodes that can be reached
     * using the edges a particular node takes.
     *  */
    class Node<T> {

        // The token symbol for the graph built by buildPoolGraph.
        val value: T
        // Node does not override equals, so the set compares nodes by identity; two Node objects
        // with the same value would count as different neighbours, which is why getNodeFromValue
        // reuses one node per symbol.
        private val neighborSet: MutableSet<Node<T>>

        // Search state kept on the node itself; buildPoolGraph makes fresh nodes for every search,
        // so flags left set by one search never reach the next.
        var isVisited = false
        var parent: Node<T>? = null

        // Starts with no neighbours; edges are added only through connect.
        constructor(value: T) {
            this.value = value
            neighborSet = HashSet()
        }

        // Adds an undirected edge by inserting each node into the other's set; a second pool for
        // the same pair changes nothing because the sets ignore duplicates.
        fun connect(node: Node<T>) {
            if (this === node) return //Can't connect to itself
            neighborSet.add(node)
            node.neighborSet.add(this)
        }

        // A read-only view backed by the live set, so edges added later still show through it.
        fun getNeighbors(): Set<Node<T>> {
            return Collections.unmodifiableSet(this@Node.neighborSet)
        }

    }

    /**
     * Closes the current database before injecting the next, so two users' databases are never
     * open through this field; the new one is created with the username as its Koin parameter.
     */
    fun reopenDatabase(username: String) {
        limitOrdersBalance = 0.0
        database?.close()
        database = inject<LimitOrdersDatabase>(LimitOrdersDatabase::class.java) { parametersOf(username) }.value
    }

    /**
     * Looks through the raw pools (not the whitelist) for a pool whose code equals the given token
     * and returns its two symbols as "A - B"; null when no pool matches or the pools table has not
     * been read yet.
     */
    fun getLiquidTokenDescription(token: String): String? {
        pools.forEach { pool ->
            if (pool.code == token) {
                return "${pool.token1.quantity.toToken()} - ${pool.token2.quantity.toToken()}"
            }
        }
        return null
    }

    /**
     * Values minAmount of the given token in MLNK at the whitelisted pool's spot reserve ratio,
     * without fees or slippage; returns 0.0 when either token is unknown to the wallet or no
     * whitelisted pool joins them by symbol and contract.
     */
    fun getIssueMlnkTokenPrice(minAmount: Double, walletViewModel: WalletViewModel, symbol: String): Double {
        val token = walletViewModel.searchTokenInAllAvailableTokens(symbol) ?: return 0.0
        val mlnkToken = walletViewModel.searchTokenInAllAvailableTokens("MLNK") ?: return 0.0

        val tokensPool = findTokensPool(token, mlnkToken, whiteListPools) ?: return 0.0

        // findTokensPool only returns pools whose precalculatedInfo is set, because symbols are
        // compared against it, so the !! holds for any pool it finds.
        val decimal = tokensPool.precalculatedInfo!!
        // Each side is picked by symbol on its own, so the ratio is right whichever side of the
        // pool holds MLNK.
        val q1 = if (decimal.token1Symbol == token.symbol) decimal.token1Quantity else decimal.token2Quantity
        val q2 = if (decimal.token2Symbol == mlnkToken.symbol) decimal.token2Quantity else decimal.token1Quantity
        // With 200 of the token and 50 MLNK in the pool and minAmount 10, this gives 50 / 200 * 10
        // = 2.5.
        val priceOnCharge = q2.toDouble() / q1.toDouble() * minAmount

        // Rounds up to eight decimals, so 2.123456781 becomes 2.12345679 and the charge never ends
        // up below the computed price.
        return ceil(priceOnCharge * 100000000.0) / 100000000.0
    }


    /**
     * True when the token appears in at least one raw pool where both sides are known to the
     * wallet, neither is a cash certificate and both reserves are above zero.
     */
    fun isTokenSwapExchangeable(walletViewModel: WalletViewModel, tokenSymbol: String): Boolean {
        return pools
            .mapNotNull { pool ->
                val token1 = walletViewModel.searchTokenInAllAvailableTokens(pool.token1.quantity.toToken())
                val token2 = walletViewModel.searchTokenInAllAvailableTokens(pool.token2.quantity.toToken())
                if (token1 != null && token2 != null && !token1.isCashCertificate && !token2.isCashCertificate) {
                    if ((pool.token1.quantity.toQuantity().toDouble() > 0)
                        && (pool.token2.quantity.toQuantity().toDouble() > 0)
                    ) {
                        pool
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            .any { pool ->
                pool.token1.quantity.toToken() == tokenSymbol || pool.token2.quantity.toToken() == tokenSymbol
            }
    }

//############################################### EOS API #############################################################//

    private suspend fun getPools(): RequestResult<PoolsResponse> = withContext(Dispatchers.IO) {
        // Reads the pools table on the IO dispatcher; any exception is turned into a network error
        // result instead of being thrown.
        return@withContext try {
            AnalyticsHelper.sendEvent("ApiGetPools")
            val swapContractName = hostManager.getContractName(Contract.SWAP)
            val query = QueryHelper.tableQuery("pools", swapContractName)
            val response = taskManager.getTableRows<PoolsResponse>(query)
            if (response is RequestResult.Success) {
                // The cached raw list is replaced only on success, so a failed read keeps the
                // previous pools.
                pools = response.data.rows
            }
            return@withContext response
        } catch (e: Exception) {
            RequestResult.Error(getResourceString(R.string.error_network))
        }
    }

    // The swap data SettingsManager.updateSettingsData preloads: the pools table, then the limit
    // orders of both sides of the pools (one read of the limorders table fills both sides).
    // Exchangeable tokens and each pool's buy and sell tokens are worked out from these per call
    // (getExchangeableTokens, loadAllLimitOrders), so the two steps between keep nothing.
    suspend fun loadBlockChainSwapTokensData() {
        // Only the raw table is read here; the whitelist and its precalculated reserves come from
        // getPools(walletViewModel, …).
        getPools()
    }

    fun prepareExchangeableTokens(listLoaded: Boolean) {}

    /**
     * force = true makes loadAllLimitOrders read the orders table even when orders are already
     * cached.
     */
    suspend fun loadBlockChainSwapSellTokensData() = loadAllLimitOrders(force = true)

    /**
     * Without force, loadAllLimitOrders returns at once when either order map already holds
     * entries.
     */
    suspend fun loadBlockChainSwapBuyTokensData() = loadAllLimitOrders()

    fun filterTokenForBuyOrSell() {}

    // load whitelist of pools
    suspend fun getPools(
        walletViewModel: WalletViewModel,
        excludeEmptyPools: Boolean
    ): RequestResult<List<Pool>> =
        withContext(Dispatchers.IO) {
            // The unfiltered read also refreshes pools, and the filtered list keeps the same Pool
            // objects, so precalculatedInfo set below can also be seen through pools.
            val result = getPools()
            if (result is RequestResult.Success) {
                val poolsList = result.data.rows
                    .mapNotNull { pool ->
                        val token1 = walletViewModel.searchTokenInAllAvailableTokens(pool.token1.quantity.toToken())
                        val token2 = walletViewModel.searchTokenInAllAvailableTokens(pool.token2.quantity.toToken())

                        // A token the wallet cannot find gives null here, and null == false is
                        // false, so pools with an unknown side never count as base pools.
                        val isBaseToken = token1?.isLiquidToken == false && token2?.isLiquidToken == false
                        // Unknown tokens are not treated as banned; a pool counts as spam when a
                        // known side is banned or either side's contract is one of the two listed
                        // accounts.
                        val isSpam = token1?.isBannedToken == true ||
                                token2?.isBannedToken == true ||
                                pool.token1.contract == "kmp3wkgqfyqx" || pool.token2.contract == "kmp3wkgqfyqx" ||
                                pool.token1.contract == "tmr3gcgcyoll" || pool.token2.contract == "tmr3gcgcyoll"

                        // excludeEmptyPools keeps only non-spam pools of two known non-liquid
                        // tokens with positive reserves; otherwise every non-spam pool is kept,
                        // including liquid-token pools and empty ones.
                        if (excludeEmptyPools) {
                            if (isBaseToken && !isSpam && (pool.token1.quantity.toQuantity().toDouble() > 0) && (pool.token2.quantity.toQuantity().toDouble() > 0)) {
                                pool
                            } else {
                                null
                            }
                        } else {
                            if (!isSpam) {
                                pool
                            } else {
                                null
                            }
                        }
                    }

                for (pool in poolsList) {
                    // Only the part before the first space is parsed, and it is divided by 100
                    // below, so a leading 0.3 becomes a fee fraction of 0.003.
                    val pool_fee = pool.pool_fee.split(" ").first().toFloat()
                    val platform_fee = pool.platform_fee.split(" ").first().toFloat()

                    val reserve1 = BigDecimal(pool.token1.quantity.toQuantity())
                    val reserve2 = BigDecimal(pool.token2.quantity.toQuantity())

                    // Stores both fees as fractions, symbols, reserves, contracts and the constant
                    // product reserve1 * reserve2 that the swap estimators use as k.
                    pool.precalculatedInfo = PrecalculatedInfo(
                        (pool_fee / 100).toBigDecimal(),
                        (platform_fee / 100).toBigDecimal(),
                        pool.token1.quantity.toToken(),
                        pool.token2.quantity.toToken(),
                        pool.token1.quantity.toQuantity().toBigDecimal(),
                        pool.token2.quantity.toQuantity().toBigDecimal(),
                        pool.token1.contract,
                        pool.token2.contract,
                        reserve1 * reserve2,
                    )
                }
                // Replaced only on success; on failure the previous whitelist stays.
                whiteListPools = poolsList
                RequestResult.Success(whiteListPools)
            } else {
                RequestResult.Error(getResourceString(R.string.error_network))
            }
        }


    /**
     * Reads the stat table scoped to the given token; getPriceInDepositTokenForLiquidToken uses
     * its supply. Exceptions become a network error result.
     */
    suspend fun getStats(token: String): RequestResult<StatsResponse> = withContext(Dispatchers.IO) {
        return@withContext try {
            AnalyticsHelper.sendEvent("ApiGetStats")
            val swapContractName = hostManager.getContractName(Contract.SWAP)
            val query = QueryHelper.tableQuery("stat", swapContractName, token)
            val response = taskManager.getTableRows<StatsResponse>(query)
            return@withContext response
        } catch (e: Exception) {
            RequestResult.Error(getResourceString(R.string.error_network))
        }
    }

    suspend fun createSwapTransaction(
        quantity: String,
        minQuantity: String?,
        swapPath: String,
        contract: Contract,
        isNeedOpenWalletForReceiveToken: Boolean,
        receiveToken: Token,
        account: EosAccount
    ): RequestResult<String> {
        // Switches to the IO dispatcher and forwards the same values, in a different argument
        // order, to the overload that builds and sends the transaction.
        return withContext(Dispatchers.IO) {
            createSwapTransaction(
                isNeedOpenWalletForReceiveToken,
                receiveToken,
                account,
                swapPath,
                minQuantity,
                quantity,
                contract
            )
        }
    }

    /**
     * Collects both symbols of every pool, keeps the ones that have a matching Token in the given
     * list (matched by symbol only), and returns each such token once.
     */
    fun getExchangeableTokens(
        tokens: List<Token>,
        pools: List<Pool> = whiteListPools
    ): ArrayList<Token> {
        // Symbols with no matching Token are dropped silently, so an empty list comes back when no
        // pool token is in tokens.
        val result = ArrayList<Token>()

        val tokensWhichExchangeable = HashSet<String>()
        pools.forEach { pool ->
            tokensWhichExchangeable.add(pool.token1.quantity.toToken())
            tokensWhichExchangeable.add(pool.token2.quantity.toToken())
        }

        tokensWhichExchangeable.forEach {
            val token = tokens.find { token -> token.symbol == it }
            if (token != null) {
                result.add(token)
            }
        }
        if (result.size > 1) {
            // The HashSet gives no stable order, so the result is sorted with
            // TokenAmountDescendingComparator whenever it has more than one entry.
            result.sortWith(TokenAmountDescendingComparator())
        }

        return result
    }

    // token -> every token which exchangeable with this token. Generally these are allowed pools
    suspend fun searchConnectedTokensInPool(
        token: String,
        pools: List<Pool> = whiteListPools
    ): List<String> =
        withContext(Dispatchers.Default) {
            // Depth-first search with an explicit stack over a fresh graph; the result is every
            // symbol reachable from token through any chain of pools, without token itself.
            val result = ArrayList<String>()
            val nodes = buildPoolGraph(pools)
            val queue = Stack<Node<String>>()

            // A token that is in no pool gets a new isolated node from getNodeFromValue, so the
            // search ends at once with an empty list.
            queue.push(getNodeFromValue(token, nodes))
            while (queue.isNotEmpty()) {
                val v = queue.pop()
                // A node can be pushed several times before it is popped, so this check makes sure
                // each symbol is added to the result once.
                if (!v.isVisited) {
                    v.isVisited = true
                    if (v.value != token) result.add(v.value)
                }
                for (neighbour in v.getNeighbors()) {
                    if (!neighbour.isVisited) {
                        queue.push(neighbour)
                    }
                }
            }

            result
        }

    fun getTokenPriceFromCache(
        symbol: String,
        prices: HashMap<String, BigDecimal>
    ): BigDecimal? {
        // Null means the symbol has not been priced into the given map.
        return prices[symbol]
    }

    // fills the price cache for the main tokens
    suspend fun precalculatePricesForMainTokens(
        walletViewModel: WalletViewModel,
        forceUpdate: Boolean = false
    ) {
        // Each symbol is priced in turn, since every call awaits before the next starts; with
        // forceUpdate even cached prices are computed again and rewritten in
        // calculatedPricesInUSD.
        val mainTokens =
            listOf(
                "MLNK",
                "PIZZA",
                "RUBCASH",
                "RUBLES",
                "LIRULED",
                "LIRUMOW",
                "USDCASH",
                "UAHCASH",
                "LIUAIEV",
                "EOS",
                "EURCASH",
                "USDT",
                "RMBCASH",
                "LIRUCEK",
                "TPT",
                "IQ"
            )
        mainTokens.forEach { tokenSymbol ->
            getTokenPriceInUsdCash(walletViewModel, tokenSymbol, forceUpdate)
        }
    }

    /**
     * Prices one unit first; a zero result, which comes back when no path gave a successful cost
     * (for example when one unit is below a minimum exchange amount checked in
     * calculateReverseSwapInfo), is retried with 100 units.
     */
    suspend fun checkGetSimpleTokenPrice(
        walletViewModel: WalletViewModel,
        symbol: String
    ): BigDecimal {
        var price = getSimpleTokenPrice(walletViewModel, symbol)
        if (price != BigDecimal.ZERO) return price

        // With 100 units the inner result is 1 / cost of 100 USDCASH, so multiplying by 100 gives
        // the price per token again: a cost of 40 tokens gives 0.025 * 100 = 2.5.
        price = getSimpleTokenPrice(walletViewModel, symbol, 100.toBigDecimal())
        price *= 100.toBigDecimal()

        return price
    }

    suspend fun getTokenPriceInUsdCash(
        walletViewModel: WalletViewModel,
        symbol: String,
        forceUpdate: Boolean = false
    ): BigDecimal {
        // The cached price is returned unless forceUpdate asks for a recomputation.
        val fromCache = calculatedPricesInUSD[symbol]
        if (fromCache != null && !forceUpdate) return fromCache
        if (!symbol.startsWith("LQ")) {
            // Non-whitelisted plain tokens get zero, and that zero is not cached.
            if (!walletViewModel.isWhiteListToken(symbol)) return BigDecimal.ZERO
            val price = checkGetSimpleTokenPrice(walletViewModel, symbol)
            if (symbol == "MLNK") {
                malinkaPrice = price
            }
            // Zero prices from checkGetSimpleTokenPrice are cached as well, so they are returned
            // again until forceUpdate.
            calculatedPricesInUSD[symbol] = price
            return price
        }

        // liquid tokens are priced through the deposit token of their pool
        val priceLiquidTokenPair =
            getPriceInDepositTokenForLiquidToken(symbol) ?: return BigDecimal.ZERO

        // A failure while pricing the deposit token returns zero without caching anything.
        val priceDepositToken = try {
            checkGetSimpleTokenPrice(walletViewModel, priceLiquidTokenPair.first)
        } catch (e: Exception) {
            return BigDecimal.ZERO
        }
        return try {
            // The liquid token is worth its deposit-token amount times the deposit token's price:
            // a pair ("EOS", 0.5) with EOS at 2 gives 1.0.
            val price =
                BigDecimal((priceDepositToken.toDouble() * priceLiquidTokenPair.second).toString())
            calculatedPricesInUSD[symbol] = price
            price
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }


    /**
     * Finds how much of the token must be spent to receive `amount` USDCASH, taking the cheapest
     * of all paths, and returns one over that cost as the token's USDCASH price; USDCASH itself is
     * always 1.
     */
    private suspend fun getSimpleTokenPrice(
        walletViewModel: WalletViewModel,
        symbol: String,
        amount: BigDecimal = BigDecimal.ONE
    ): BigDecimal {
        val bannedTokens = listOf("USDCASH")
        val allTokens = walletViewModel.searchTokenInAllAvailableTokens(symbol)

        if (symbol in bannedTokens) return BigDecimal.ONE

        var bestPrice = BigDecimal.ZERO
        val pools = whiteListPools
        // searchAllPath counts nodes including the start, so a limit of 4 allows paths of up to
        // four tokens, that is three pools.
        val paths =
            searchExtraPath(symbol, "USDCASH", pools, 4) // search all possible paths with depth 4
        // No path to USDCASH means zero, which makes checkGetSimpleTokenPrice retry with 100
        // units.
        if (paths.isEmpty()) return bestPrice

        var minAmountToPay: BigDecimal? = null
        for (path in paths) {
            val tokenList = path.map {
                // The return inside the inline map leaves getSimpleTokenPrice itself: once any
                // path holds a token the wallet cannot find, the remaining paths are skipped and
                // the price found so far is returned.
                walletViewModel.searchTokenInAllAvailableTokens(it) ?: return bestPrice
            }
            if (tokenList.size >= 2) {
                // Gives the amount of the first token on the path needed to receive `amount` of
                // the last one, USDCASH.
                val price = calculateReverseSwapInfo(tokenList, amount, whiteListPools)
                if (price is RequestResult.Success) {
                    // Keeps the smallest cost over all paths that succeed; failing paths leave it
                    // unchanged.
                    if (minAmountToPay == null || price.data < minAmountToPay) {
                        minAmountToPay = price.data
                    }
                }
                if (minAmountToPay != null) {
                    //search decimals for this token for round this number
                    val decimal = allTokens?.precision ?: 0
                    val roundedBestPrice =
                        minAmountToPay.toDouble().formatWithPrecision(decimal).toDouble()
                    // Recomputed from the running minimum after each path, so the final value
                    // comes from the cheapest path; after rounding to the token's precision, a
                    // cost of 0.5 gives 2.
                    bestPrice = BigDecimal((1 / roundedBestPrice).toString())
                }
            }
        }
        return bestPrice
    }


    /**
     * Walks the path from its end: starting from the amount to receive of the last token, each hop
     * works out how much of the token before it is needed, so the final value is the amount of the
     * first token to spend.
     */
    private fun calculateReverseSwapInfo(
        path: List<Token>,
        amountReceive: BigDecimal,
        whiteListPools: List<Pool>
    ): RequestResult<BigDecimal> {
        var lastResultTemp: BigDecimal? = amountReceive

        // A reversed view; for path A, B, C it yields C, B, A, so the first hop asks how much B
        // buys the target C and the second how much A buys that B.
        val localPath = path.asReversed()
        for (segment in 1 until path.size) {
            val currentToken = localPath[segment]
            val previewToken = localPath[segment - 1]
            val calcInfo =
                calculateReverseSwapInfo(currentToken, previewToken, lastResultTemp!!, whiteListPools)
            if (calcInfo is RequestResult.Success<BigDecimal>) {
                lastResultTemp = calcInfo.data
            }
            // Any hop that fails ends the whole calculation with that hop's error.
            if (calcInfo is RequestResult.Error) {
                return calcInfo
            }
        }
        return RequestResult.Success(lastResultTemp!!)
    }

    //get pairs:
    // (1) - deposit token,
    // (2) - price of the liquid token in the deposit token
    private suspend fun getPriceInDepositTokenForLiquidToken(
        symbol: String,
        amount: Double = 1.0
    ): Pair<String, Double>? {
        // The liquid token is matched through the whitelisted pool whose code equals its symbol;
        // no such pool means no price.
        val tokensPool =
            whiteListPools.firstOrNull { it.code == symbol } ?: return null

        // Pools that hold liquid tokens themselves are not priced, so pricing never recurses into
        // another liquid token.
        if (tokensPool.token1.isLiquidToken() ||
            tokensPool.token2.isLiquidToken()
        ) return null

        val tokenStaticsResult = getStats(symbol)
        val statInfo = if (tokenStaticsResult is RequestResult.Success) {
            tokenStaticsResult.data.rows
        } else {
            return null
        }

        // A stat table with no rows gives no supply to divide by, so null is returned.
        if (statInfo.isEmpty()) return null

        // The share of the pool's supply that `amount` liquid tokens represent: with supply 1000
        // and amount 1 this is 0.001.
        val percentAmount = amount / statInfo[0].supply.toQuantity().toDouble()

        val firstPartAmount =
            tokensPool.token1.quantity.toQuantity().toDouble() * percentAmount
        // With 5000 MLNK and 200 EOS in the pool and that share of 0.001, the parts are 5 MLNK and
        // 0.2 EOS.
        val secondPartAmount =
            tokensPool.token2.quantity.toQuantity().toDouble() * percentAmount

        // The side that is not MLNK is doubled so it stands for both halves of the share, so the
        // example gives ("EOS", 0.4); when token1 is not MLNK, token1 is the deposit side even if
        // neither side is MLNK.
        return if (tokensPool.token1.isMLNKToken()) {
            Pair(
                tokensPool.token2.quantity.toToken(),
                secondPartAmount * 2
            )
        } else {
            Pair(
                tokensPool.token1.quantity.toToken(),
                firstPartAmount * 2
            )
        }
    }


    /**
     * Breadth-first search over whole paths, so the first path that reaches endToken uses the
     * fewest pools; an empty list means endToken cannot be reached, and endToken equal to
     * startToken gives just that one symbol.
     */
    fun searchExchangePath(
        startToken: String,
        endToken: String,
        pools: List<Pool>
    ): List<String> {
        val nodes = buildPoolGraph(pools)
        val rootNode = getNodeFromValue(startToken, nodes)
        val listQ = ArrayDeque<ArrayList<Node<String>>>()
        val resultPath = ArrayList<String>()

        val startList = ArrayList<Node<String>>()
        startList.add(rootNode)
        listQ.add(startList)

        while (!listQ.isEmpty()) {
            val path = listQ.remove()
            val last = path[path.size - 1]
            // Nodes are marked when dequeued, not when queued, so a node can sit in several queued
            // paths; the first of them dequeued is still a shortest one.
            last.isVisited = true
            if (last.value == endToken) {
                for (step in path) {
                    resultPath.add(step.value)
                }
                return resultPath
            }
            for (i in last.getNeighbors()) {
                if (!i.isVisited) {
                    // Each extension copies the path so that sibling paths in the queue stay
                    // independent.
                    val searchPath = ArrayList(path)
                    searchPath.add(i)
                    listQ.add(searchPath)
                }
            }
        }
        return resultPath
    }

    /**
     * Lists every simple path from startToken to endToken with depth-first backtracking;
     * depthLimit 0 means no limit, and the order of paths follows HashSet iteration, so it is not
     * stable.
     */
    suspend fun searchExtraPath(
        startToken: String,
        endToken: String,
        pools: List<Pool>,
        depthLimit: Int = 0
    ): List<List<String>> =
        withContext(Dispatchers.Default) {
            val nodes = buildPoolGraph(pools)
            val rootNode = getNodeFromValue(startToken, nodes)
            val mResultPath = ArrayList<List<String>>()
            val localPathList = ArrayList<Node<String>>()

            localPathList.add(rootNode)
            searchAllPath(rootNode, endToken, localPathList, mResultPath, depthLimit)

            mResultPath
        }

    private fun searchAllPath(
        startNode: Node<String>,
        finalSymbol: String,
        localPathList: MutableList<Node<String>>,
        result: ArrayList<List<String>>,
        maxSize: Int = 0
    ) {
        // A path holding more nodes than maxSize is dropped; a maxSize of 0 or below disables the
        // limit.
        if (maxSize > 0 && localPathList.size > maxSize) return // too deep, return

        // A path stops at its first arrival at the target, and its symbols are copied because
        // localPathList is changed again as the search backtracks.
        if (startNode.value == finalSymbol) {
            val local = ArrayList<String>(localPathList.size)
            for (c in localPathList) {
                local.add(c.value)
            }
            result.add(local)
            return
        }

        // Marking the node keeps the current path from passing through it twice.
        startNode.isVisited = true
        for (i in startNode.getNeighbors()) {
            if (!i.isVisited) {
                localPathList.add(i)
                searchAllPath(i, finalSymbol, localPathList, result, maxSize)
                // The node was just appended and is visited, so it appears only once in the path
                // and this removes the last element.
                localPathList.remove(i)
            }
        }
        // Unmarking on the way back lets other paths go through this node, which is what makes the
        // search return every path and not just one.
        startNode.isVisited = false
    }


    suspend fun withDrawLiquidToken(
        quantity: String,
        account: EosAccount,
        tokenToOpen1: Token? = null,
        tokenToOpen2: Token? = null
    ): RequestResult<String> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, passes this manager along, and casts the result to
        // RequestResult<String>.
        withDrawLiquidToken(quantity, tokenToOpen1, tokenToOpen2, account, this@SwapManager) as RequestResult<String>
    }


    suspend fun createPool(
        tokenFrom: Token,
        tokenTo: Token,
        quantity1: String,
        quantity2: String,
        account: EosAccount
    ): RequestResult<String> = withContext(Dispatchers.IO) {
        return@withContext try {
            val contract1 = hostManager.getContractName(tokenFrom.contract)
            val contract2 = hostManager.getContractName(tokenTo.contract)

            // The contract's action data: creator plus each token as "precision,SYMBOL" with its
            // resolved contract name.
            val data =
                "{\n" +
                        "                            \"creator\": \"${account.username}\",\n" +
                        "                            \"token1\": {\"sym\":\"${tokenFrom.precision},${tokenFrom.symbol}\",\"contract\":\"$contract1\"},\n" +
                        "                            \"token2\": {\"sym\":\"${tokenTo.precision},${tokenTo.symbol}\",\"contract\":\"${contract2}\"}                 \n" +
                        "                        }"

            val action = Action(
                hostManager.getContractName(Contract.SWAP),
                BlockChainTaskType.CREATE_POOL.value,
                listOf(
                    Authorization(
                        account.username,
                        account.keyType.keyName
                    )
                ),
                data
            )

            // A false first value means the send failed; its second value is returned as the error
            // text.
            val pair = taskManager.sendTask(arrayListOf(action), account.privateKey)
            if (!pair.first) {
                return@withContext RequestResult.Error(pair.second!!)
            }

            // wait until the created pool appears in the pools table
            val waitTime = 3000L
            var pool: Pool? = null
            val maxAttempts = 10
            // 0..maxAttempts is inclusive, so the table is read up to 11 times with 3 s before
            // each read, about 33 s at most, and the loop stops at the first read that shows a
            // pool with both symbols.
            for (attempt in 0..maxAttempts) {
                delay(waitTime)
                // A failed read makes this cast throw, and the catch below turns that into a
                // network error, as it does for pool!! when no pool showed up in time.
                val poolsResult = getPools() as RequestResult.Success<PoolsResponse>
                // findPool matches raw quantity symbols, so it works on fresh rows that have no
                // precalculatedInfo.
                pool = findPool(tokenFrom.symbol, tokenTo.symbol, poolsResult.data.rows)
                if (pool != null) break
            }

            // The first liquidity is added to the new pool using its id and code as the pool
            // number and the token whose balance to open.
            addPoolLiquid(
                quantity1,
                quantity2,
                tokenFrom,
                tokenTo,
                pool!!.id.toString(),
                pool.code,
                account
            )

        } catch (e: Exception) {
            RequestResult.Error(getResourceString(R.string.error_network))
        }
    }

    suspend fun addPoolLiquid(
        quantity1: String,
        quantity2: String,
        token1: Token,
        token2: Token,
        poolNumber: String,
        createBalanceToken: String?,
        account: EosAccount
    ): RequestResult<String> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher and forwards the same values, in a different argument order,
        // to the overload that builds and sends the liquidity action.
        addPoolLiquid(token1, token2, createBalanceToken, account, quantity1, poolNumber, quantity2)
    }

    /**
     * Calculates how much of the 'from' token has to be spent to receive the given amount of the 'to' token.
     * Mechanism for calculation like in the calculateSwapInfo
     */
    fun calculateReverseSwapInfo(
        fromToken: Token,
        toToken: Token,
        amountToReceive: BigDecimal,
        pools: List<Pool>
    ): RequestResult<BigDecimal> {
        // The pool is chosen by symbol only, and only among pools that carry precalculatedInfo.
        val tokensPool = findTokensPool(
            fromToken.symbol,
            toToken.symbol,
            pools
        )

        if (tokensPool != null) {
            // Below the target token's minimum exchange amount, no cost is computed.
            if (amountToReceive.toDouble() < toToken.getMinExchangeAmount()) {
                return RequestResult.Error(getResourceString(R.string.error_swap_deal_quantity))
            }

            val decimal = tokensPool.precalculatedInfo!!
            val totalFee = decimal.platformFee + decimal.poolFee

            //bank accounts
            val symbol1 = decimal.token1Symbol
            val symbol2 = decimal.token2Symbol

            // The reserves are oriented for this swap: the first is the side paid in, the second
            // the side received, whichever of the pool's two sides each one is.
            var convertedFirstTokenAccount = if (symbol1 == fromToken.symbol) {
                //Buy From -> To
                decimal.token1Quantity
            } else {
                decimal.token2Quantity
            }
            var convertedSecondTokenAccount = if (symbol2 == toToken.symbol) {
                decimal.token2Quantity
            } else {
                decimal.token1Quantity
            }

            // Try hacked k=x*y
            var hackedK = BigDecimal.ZERO
            // The constant product k = x * y of the oriented reserves; it is recomputed after
            // every simulated pool trade.
            var hackedSpendK = convertedFirstTokenAccount * convertedSecondTokenAccount

            // Guards the division below; an empty 'from' reserve cannot give a price.
            if (convertedFirstTokenAccount <= BigDecimal.ZERO) {
                return RequestResult.Error(getResourceString(R.string.pool_not_enought_money))
            }

            // Current price in the pool
            var currentPrice = convertedSecondTokenAccount / convertedFirstTokenAccount

            var amountLeft: BigDecimal = amountToReceive
            // Forward orders sell token2, so they apply when token2 is received; otherwise the
            // backward orders, which sell token1, apply.
            val orders =
                if (symbol2 == toToken.symbol) forwardLimitOrders[tokensPool.id] else backwardLimitOrders[tokensPool.id]
            if (orders != null && orders.isNotEmpty()) {
                // The pool alone could not pay out this amount, so no estimate is made.
                if (convertedSecondTokenAccount <= amountToReceive) {
                    return RequestResult.Error(getResourceString(R.string.pool_not_enought_money))
                }
                // Check min buy by amount to receive
                val minBuyFrom = reverseAmountExchangeCalculation(
                    poolFeeInfo = decimal,
                    poolK = hackedSpendK,
                    fromTokenAmount = convertedFirstTokenAccount,
                    toTokenAmount = convertedSecondTokenAccount,
                    amountReceive = amountToReceive,
                    fromTokenPrecision = fromToken.precision,
                    toTokenPrecision = toToken.precision,
                )
                if (minBuyFrom.toDouble() < fromToken.getMinExchangeAmount()) {
                    return RequestResult.Error(getResourceString(R.string.error_swap_deal_quantity))
                }

                for (order in orders) {
                    // An order priced below the pool is reached by first trading along the pool
                    // until the pool price falls to the order price; with x = 100, y = 400 (price
                    // 4) and order price 1, sqrt(40000 / 1) - 100 = 100 'from' tokens are needed.
                    if (order.price < currentPrice) {
                        val amountToAddToAccount = sqrt(
                            1.0 / order.price.toDouble() * convertedFirstTokenAccount.toDouble() *
                                    convertedSecondTokenAccount.toDouble()
                        ) - convertedFirstTokenAccount.toDouble()
                        val amountToBuyFrom = amountToAddToAccount.toString().toBigDecimal()

                        // When moving the pool price already costs as much as the pool-only route,
                        // or needs no input, the pool-only cost is returned as the answer.
                        if (amountToBuyFrom >= minBuyFrom || amountToAddToAccount <= 0) {
                            return RequestResult.Success(minBuyFrom)
                        }

                        val userReceive: BigDecimal =
                            amountToBuyFrom.subtract(
                                commission(
                                    quantity = amountToBuyFrom,
                                    poolFee = decimal.platformFee,
                                    companyFee = decimal.poolFee,
                                    precision = fromToken.precision
                                )
                            )

                        // Only the amount left after commission reaches the pool reserve.
                        convertedFirstTokenAccount += userReceive

                        // The new 'to' reserve is k divided by the grown 'from' reserve, rounded
                        // up at the 'to' precision so the simulated payout is never too high.
                        currentPrice =
                            hackedSpendK.divide(convertedFirstTokenAccount, RoundingMode.HALF_EVEN)
                                .setScale(toToken.precision, RoundingMode.UP)

                        val receive = convertedSecondTokenAccount - currentPrice

                        convertedSecondTokenAccount = currentPrice
                        hackedK += amountToBuyFrom
                        // What the pool move pays out counts against the target amount, while the
                        // gross input goes into the total to pay.
                        amountLeft -= receive
                        hackedSpendK = convertedFirstTokenAccount * convertedSecondTokenAccount
                        // From here on the current price is this order's price, which the next
                        // order's price is compared with.
                        currentPrice = order.price
                    }
                    // limit order can fully covered left amount
                    if (order.sellTokenAmount >= amountLeft) {
                        val estimatedAmountToPay =
                            amountLeft.toDouble() / order.sellTokenAmount.toDouble()
                        val amountToReceive =
                            (order.buyTokenAmount.toDouble() * estimatedAmountToPay).toString()
                        val result =
                            BigDecimal(amountToReceive) / BigDecimal.ONE.subtract(totalFee)
                        val formattedResult = result.setScale(fromToken.precision, RoundingMode.UP)

                        return RequestResult.Success(
                            hackedK + formattedResult
                        )
                    } else {
                        // buy order.sellTokenAmount by order price
                        // save required amount to buy by this order
                        hackedK += order.buyTokenAmount.divide(
                            BigDecimal.ONE.subtract(totalFee),
                            RoundingMode.HALF_EVEN
                        ).setScale(fromToken.precision, RoundingMode.UP)
                        amountLeft -= order.sellTokenAmount
                    }
                }
            } else {
                // With no orders the whole amount is bought from the pool.
                amountLeft = amountToReceive
            }
            // The rest is priced against the reserves and k as the order loop left them, which may
            // differ from the table values.
            if (amountLeft > BigDecimal.ZERO) {
                // if we have amount in auto market and amount to buy in liquidity pool
                // check expected price to buy amountLeft by liquidity pool
                if (convertedSecondTokenAccount <= amountLeft) {
                    return RequestResult.Error(getResourceString(R.string.pool_not_enought_money))
                }

                val receive = reverseAmountExchangeCalculation(
                    poolFeeInfo = decimal,
                    poolK = hackedSpendK,
                    fromTokenAmount = convertedFirstTokenAccount,
                    toTokenAmount = convertedSecondTokenAccount,
                    amountReceive = amountLeft,
                    fromTokenPrecision = fromToken.precision,
                    toTokenPrecision = toToken.precision,
                )
                hackedK += receive
                // The total cost must still reach the 'from' token's minimum exchange amount.
                if (hackedK.toDouble() < fromToken.getMinExchangeAmount()) {
                    return RequestResult.Error(getResourceString(R.string.error_swap_deal_quantity))
                }
            }
            return RequestResult.Success(hackedK)
        } else
            return RequestResult.Error(getResourceString(R.string.pool_not_enought_money))
    }

    /**
     * Mechanism for calculation amount to receive.
     **/
    fun amountExchangeCalculation(
        poolFeeInfo: PrecalculatedInfo,
        poolK: BigDecimal,
        fromTokenAmount: BigDecimal,
        toTokenAmount: BigDecimal,
        amountToExchange: BigDecimal,
        fromTokenPrecision: Int,
        toTokenPrecision: Int,
    ): BigDecimal {
        // The net input after commission, the fee part that the commission extension works out at
        // the 'from' precision.
        val userPayment: BigDecimal =
            amountToExchange.subtract(
                commission(
                    quantity = amountToExchange,
                    poolFee = poolFeeInfo.poolFee,
                    companyFee = poolFeeInfo.platformFee,
                    precision = fromTokenPrecision
                )
            )

        // The 'from' reserve after the net input is added.
        val firstTokenBank = fromTokenAmount.add(userPayment)

        // Division keeps poolK's scale with HALF_EVEN rounding, then rounding up at the 'to'
        // precision leaves a larger reserve and so a smaller payout.
        var convertedSecondTokenDifference =
            poolK.divide(firstTokenBank, RoundingMode.HALF_EVEN)

        convertedSecondTokenDifference = convertedSecondTokenDifference
            .setScale(toTokenPrecision, RoundingMode.UP)
        // With k = 40000, reserves 100 and 400 and a net input of 25, the new 'to' reserve is
        // 40000 / 125 = 320, so 80 is received.
        val amountToBuy =
            toTokenAmount.subtract(convertedSecondTokenDifference)

        return amountToBuy
    }

    //Change SELL to BUY action to calculate expected price need to spend
    private fun reverseAmountExchangeCalculation(
        poolFeeInfo: PrecalculatedInfo,
        poolK: BigDecimal,
        fromTokenAmount: BigDecimal,
        toTokenAmount: BigDecimal,
        amountReceive: BigDecimal,
        fromTokenPrecision: Int,
        toTokenPrecision: Int,
    ): BigDecimal {
        // smallest step for the precision of the 'from' token
        val estimateResult = 1.0 / 10.0.pow(fromTokenPrecision)
        // Parsing through the Double's string gives the smallest unit of the precision, 0.0001 for
        // precision 4 and 1.0 for precision 0.
        val precisionEPS = estimateResult.toString().toBigDecimal()

        // A closed-form first estimate that can miss by a few smallest units because of the
        // rounding in the forward calculation.
        var amountToBuyFrom = reverseAmountExchangeCalc(
            poolFeeInfo = poolFeeInfo,
            poolK = poolK,
            fromTokenAmount = fromTokenAmount,
            toTokenAmount = toTokenAmount,
            amountReceive = amountReceive,
            fromTokenPrecision = fromTokenPrecision,
            toTokenPrecision = toTokenPrecision
        )

        var amountToReceive = this.amountExchangeCalculation(
            poolFeeInfo = poolFeeInfo,
            poolK = poolK,
            fromTokenAmount = fromTokenAmount,
            toTokenAmount = toTokenAmount,
            amountToExchange = amountToBuyFrom,
            fromTokenPrecision = fromTokenPrecision,
            toTokenPrecision = toTokenPrecision
        )

        // Steps up one smallest unit at a time until the forward calculation, commission rounding
        // included, delivers at least the requested amount; an estimate that is already enough is
        // returned as it is.
        while (amountToReceive < amountReceive) {
            amountToBuyFrom = amountToBuyFrom.add(precisionEPS)
            amountToReceive = this.amountExchangeCalculation(
                poolFeeInfo = poolFeeInfo,
                poolK = poolK,
                fromTokenAmount = fromTokenAmount,
                toTokenAmount = toTokenAmount,
                amountToExchange = amountToBuyFrom,
                fromTokenPrecision = fromTokenPrecision,
                toTokenPrecision = toTokenPrecision
            )
        }
        return amountToBuyFrom
    }

    private fun reverseAmountExchangeCalc(
        poolFeeInfo: PrecalculatedInfo,
        poolK: BigDecimal,
        fromTokenAmount: BigDecimal,
        toTokenAmount: BigDecimal,
        amountReceive: BigDecimal,
        fromTokenPrecision: Int,
        toTokenPrecision: Int
    ): BigDecimal {
        // how much our tokens left in the pool after exchange
        var bankTokensLeft = toTokenAmount.subtract(amountReceive)

        // how much our 'from' tokens we should have here
        var amountShouldHave = poolK.divide(bankTokensLeft, RoundingMode.HALF_EVEN)
        // With k = 40000, 'to' reserve 400 and 80 to receive, 320 is left, so the pool must hold
        // 125 'from' tokens, rounded up at the 'from' precision.
        amountShouldHave = amountShouldHave.setScale(fromTokenPrecision, RoundingMode.UP)

        // The net input still needed, 25 in that example.
        var amountToBuyFrom = amountShouldHave - fromTokenAmount

        // the pool fee and the company fee are taken from the paid amount
        val s = poolFeeInfo.poolFee + poolFeeInfo.platformFee
        // Grossing up for fees turns 25 into 25 / 0.997 at a total fee of 0.003; the division
        // keeps this value's scale with HALF_EVEN before the upward rounding below.
        amountToBuyFrom /= (BigDecimal.ONE - s)
        amountToBuyFrom = amountToBuyFrom.setScale(fromTokenPrecision, RoundingMode.UP)

        return amountToBuyFrom
    }

    /**
     * Estimates how much of toToken `amount` of fromToken buys: limit orders priced better than
     * the pool are filled first, the pool price is moved between them, and whatever input is left
     * goes through the pool. withMinAmountCheck toggles both minimum checks, and any exception is
     * logged and reported as the pool-not-enough error.
     */
    fun calculateSwapInfo(
        fromToken: Token,
        toToken: Token,
        amount: BigDecimal,
        pools: List<Pool>,
        withMinAmountCheck: Boolean = true
    ): RequestResult<BigDecimal> {
        var amountToSpendLeft = amount

        try {
            if (withMinAmountCheck && amount.toDouble() < fromToken.getMinExchangeAmount()) {
                return RequestResult.Error(getResourceString(R.string.error_swap_deal_quantity))
            }

            val tokensPool = findTokensPool(
                fromToken.symbol,
                toToken.symbol,
                pools
            )

            if (tokensPool != null) {
                val decimal = tokensPool.precalculatedInfo!!

                //bank accounts
                val symbol1 = decimal.token1Symbol
                val symbol2 = decimal.token2Symbol

                var convertedFirstTokenAccount = if (symbol1 == fromToken.symbol) {
                    //Buy From -> To
                    decimal.token1Quantity
                } else {
                    decimal.token2Quantity
                }
                var convertedSecondTokenAccount = if (symbol2 == toToken.symbol) {
                    decimal.token2Quantity
                } else {
                    decimal.token1Quantity
                }

                // Try hacked k=x*y
                var hackedK = BigDecimal.ZERO
                var hackedSpendK = convertedFirstTokenAccount * convertedSecondTokenAccount

                // Current price in the pool
                var currentPrice =
                    convertedSecondTokenAccount / convertedFirstTokenAccount

                val orders =
                    if (symbol2 == toToken.symbol) forwardLimitOrders[tokensPool.id] else backwardLimitOrders[tokensPool.id]
                if (orders != null && orders.isNotEmpty()) {
                    for (order in orders) {

                        // Same price move as in calculateReverseSwapInfo: the input needed to
                        // bring the pool price down to this order's price under x * y = k.
                        if (order.price < currentPrice) {
                            val amountToAddToAccount =
                                sqrt(
                                    1.0 / order.price.toDouble() * convertedFirstTokenAccount.toDouble() *
                                            convertedSecondTokenAccount.toDouble()
                                ) - convertedFirstTokenAccount.toDouble()


                            //min amount to spend by order price
                            val minAmountToSpend: BigDecimal = amountToAddToAccount.toString().toBigDecimal()

                            // When reaching the order's price would use up the rest of the input,
                            // or needs none, the order loop ends and all the remaining input goes
                            // through the pool below.
                            if (minAmountToSpend >= amountToSpendLeft || amountToAddToAccount <= 0) {
                                break
                            }

                            // The input spent on moving the pool price is taken from what is left
                            // before the order is considered.
                            amountToSpendLeft =
                                amountToSpendLeft.subtract(minAmountToSpend)
                            val userReceive: BigDecimal =
                                minAmountToSpend.subtract(
                                    commission(
                                        quantity = minAmountToSpend,
                                        poolFee = decimal.poolFee,
                                        companyFee = decimal.platformFee,
                                        precision = fromToken.precision
                                    )
                                )

                            convertedFirstTokenAccount += userReceive

                            currentPrice = hackedSpendK.divide(
                                convertedFirstTokenAccount,
                                RoundingMode.HALF_EVEN
                            )
                                .setScale(toToken.precision, RoundingMode.UP)


                            val receive = convertedSecondTokenAccount - currentPrice

                            convertedSecondTokenAccount = currentPrice
                            // The payout of that pool move is added to the amount received.
                            hackedK += receive
                            hackedSpendK =
                                convertedFirstTokenAccount * convertedSecondTokenAccount
                            currentPrice = order.price
                        }
                        // limit order can fully covered left amount
                        if (order.buyTokenAmount >= amountToSpendLeft) {
                            val estimatedAmountToPay =
                                amountToSpendLeft.toDouble().div(order.buyTokenAmount.toDouble())
                            val amountToReceive =
                                (order.sellTokenAmount.toDouble() * estimatedAmountToPay).toString()
                            val calculatedAmountForReceive =
                                amountToReceive.toBigDecimal() - commission(
                                    amountToReceive.toBigDecimal(),
                                    decimal.platformFee,
                                    decimal.poolFee,
                                    toToken.precision
                                )

                            return RequestResult.Success(
                                hackedK + calculatedAmountForReceive
                            )
                        } else {
                            // The whole order is filled: its sell amount less commission is
                            // received and its buy amount is spent.
                            val q =
                                order.sellTokenAmount - commission(
                                    quantity = order.sellTokenAmount,
                                    poolFee = decimal.platformFee,
                                    companyFee = decimal.poolFee,
                                    precision = toToken.precision
                                )

                            hackedK += q
                            amountToSpendLeft -= order.buyTokenAmount
                        }
                    }
                }

                // if we have amount in auto market and amount to buy in liquidity pool
                if (amountToSpendLeft > BigDecimal.ZERO) {
                    // The rest of the input is traded against the reserves and k as the order loop
                    // left them.
                    hackedK += amountExchangeCalculation(
                        poolFeeInfo = decimal,
                        poolK = hackedSpendK,
                        fromTokenAmount = convertedFirstTokenAccount,
                        toTokenAmount = convertedSecondTokenAccount,
                        amountToExchange = amountToSpendLeft,
                        fromTokenPrecision = fromToken.precision,
                        toTokenPrecision = toToken.precision,
                    )
                }
                if (withMinAmountCheck && hackedK.toDouble() < toToken.getMinExchangeAmount()) {
                    return RequestResult.Error(getResourceString(R.string.error_swap_deal_quantity))
                }
                return RequestResult.Success(hackedK)
            }

        } catch (e: Exception) {
            Logger.e(e.toString())
        }
        // Reached when no pool joins the symbols or when an exception was caught.
        return RequestResult.Error(getResourceString(R.string.pool_not_enought_money))
    }

    /**
     * Matches a pool by symbol and resolved contract name in either orientation; a pool without
     * precalculatedInfo has its symbols compared against null and does not match.
     */
    fun findExactTokensPool(token1: Token, token2: Token, pools: List<Pool>): Pool? {
        for (pool in pools) {
            if (isTokenEquals(
                    token1,
                    pool.precalculatedInfo?.token1Symbol,
                    pool.precalculatedInfo?.token1Contract
                ) &&
                isTokenEquals(
                    token2,
                    pool.precalculatedInfo?.token2Symbol,
                    pool.precalculatedInfo?.token2Contract
                )
                ||
                isTokenEquals(
                    token2,
                    pool.precalculatedInfo?.token1Symbol,
                    pool.precalculatedInfo?.token1Contract
                ) &&
                isTokenEquals(
                    token1,
                    pool.precalculatedInfo?.token2Symbol,
                    pool.precalculatedInfo?.token2Contract
                )
            ) {
                return pool
            }
        }
        return null
    }

    private fun commission(quantity: BigDecimal, poolFee: BigDecimal, companyFee: BigDecimal, precision: Int) =
        quantity.commission(poolFee, companyFee, precision)

    /**
     * isSameToken below does the same check but compares the symbol first, so there
     * getContractName runs only when the symbols already match.
     */
    private fun isTokenEquals(token: Token, tokenSymbol: String?, tokenContact: String?): Boolean {
        return hostManager.getContractName(token.contract) == tokenContact &&
                token.symbol == tokenSymbol
    }

    /**
     * Same orientation-free match as findExactTokensPool, with the symbol compared before the
     * contract name.
     */
    private fun findTokensPool(token1: Token, token2: Token, pools: List<Pool>): Pool? {
        for (pool in pools) {
            if (isSameToken(
                    token1,
                    pool.precalculatedInfo?.token1Symbol,
                    pool.precalculatedInfo?.token1Contract
                ) &&
                isSameToken(
                    token2,
                    pool.precalculatedInfo?.token2Symbol,
                    pool.precalculatedInfo?.token2Contract
                )
                ||
                isSameToken(
                    token1,
                    pool.precalculatedInfo?.token2Symbol,
                    pool.precalculatedInfo?.token2Contract
                ) &&
                isSameToken(
                    token2,
                    pool.precalculatedInfo?.token1Symbol,
                    pool.precalculatedInfo?.token1Contract
                )
            ) {
                return pool
            }
        }
        return null
    }

    private fun isSameToken(token: Token, tokenSymbol: String?, tokenContact: String?): Boolean {
        return token.symbol == tokenSymbol &&
                hostManager.getContractName(token.contract) == tokenContact
    }


    /**
     * Compares the symbols of the raw quantity strings, so it also works on pools whose
     * precalculatedInfo has not been filled; the first match in list order wins.
     */
    fun findPool(token1: String, token2: String, pools: List<Pool>): Pool? {
        for (pool in pools) {
            val firsPoolSymbol = pool.token1.quantity.toToken()
            val secondPoolSymbol = pool.token2.quantity.toToken()
            if (firsPoolSymbol == token1 && secondPoolSymbol == token2) {
                return pool
            }
            if (secondPoolSymbol == token1 && firsPoolSymbol == token2) {
                return pool
            }
        }
        return null
    }

    /**
     * Symbols only, taken from precalculatedInfo; pools without it never match, and when two pools
     * share the same symbols under different contracts the first one in the list wins.
     */
    fun findTokensPool(token1: String, token2: String, pools: List<Pool>): Pool? {
        for (pool in pools) {
            val firsPoolSymbol = pool.precalculatedInfo?.token1Symbol
            val secondPoolSymbol = pool.precalculatedInfo?.token2Symbol
            if (firsPoolSymbol == token1 && secondPoolSymbol == token2) {
                return pool
            }
            if (secondPoolSymbol == token1 && firsPoolSymbol == token2) {
                return pool
            }
        }
        return null
    }

    /**
     * One node per symbol and one edge per pool; every pool must carry precalculatedInfo, so only
     * pools filtered through getPools(walletViewModel, …) are valid input. The graph is built
     * fresh on each call, so no visited flags are left over.
     */
    private fun buildPoolGraph(pools: List<Pool>): ArrayList<Node<String>> {
        val tokensGraph =
            ArrayList<Node<String>>()
        for (pool in pools) {
            val n1 = getNodeFromValue(pool.precalculatedInfo!!.token1Symbol, tokensGraph)
            val n2 = getNodeFromValue(pool.precalculatedInfo!!.token2Symbol, tokensGraph)
            n1.connect(n2)
        }

        return tokensGraph
    }

    /**
     * A linear scan over the nodes; an unknown value gets a new node added to the list, so looking
     * up a token in no pool still returns a node, one with no neighbours.
     */
    private fun getNodeFromValue(value: String, nodes: ArrayList<Node<String>>): Node<String> {
        for (node in nodes) {
            if (value == node.value) {
                return node
            }
        }
        val newNode = Node(
            value
        )
        nodes.add(newNode)
        return newNode
    }


    /*ORDERS#####################################################################################*/
    suspend fun loadLimitOrders(
        walletViewModel: WalletViewModel,
        forceUpdate: Boolean = false
    ): RequestResult<ArrayList<LimitOrder>> {
        // Runs LoadLimitOrdersRequest on the IO dispatcher with this manager and the forceUpdate
        // flag.
        return withContext(Dispatchers.IO) {
            LoadLimitOrdersRequest(walletViewModel, this@SwapManager, forceUpdate).load()
        }
    }

    /**
     * Purpose: Get all active orders for user
     */
    internal suspend fun getUserLimitOrders(username: String): List<Order> =
        withContext(Dispatchers.IO) {
            val result = mutableListOf<Order>()

            // Uses the table's second index (i64) with the lower and upper bound both set to the
            // adjusted username, so only that account's orders are returned, at most 10000 of
            // them.
            val getMyLimitOrders = "{\n" +
                    "                                \"json\": \"true\",\n" +
                    "                                \"code\": \"${hostManager.getContractName(Contract.SWAP)}\",\n" +
                    "                                \"scope\": \"${hostManager.getContractName(Contract.SWAP)}\",\n" +
                    "                                \"table\": \"limorders\",\n" +
                    "                                \"lower_bound\": \"${username.addDotToUsernameToScopeIfNeeded()}\",\n" +
                    "                                \"upper_bound\": \"${username.addDotToUsernameToScopeIfNeeded()}\",       \n" +
                    "                                \"limit\": 10000,\n" +
                    "                                \"key_type\": \"i64\",\n" +
                    "                                \"index_position\": \"2\",\n" +
                    "                                \"encode_type\": \"dec\"\n" +
                    "                                }"

            when (val data = taskManager.getTableRows<OrderResponse>(getMyLimitOrders)) {
                is RequestResult.Success -> {
                    result.addAll(data.data.rows)
                }
                else -> {
                    // A failed read throws instead of returning an empty list, so callers must
                    // catch it; an empty list means the read succeeded and the user has no orders.
                    throw RuntimeException()
                }
            }

            result
        }

    /**
     * Purpose: Get orders to calculate market depths info
     */
    suspend fun loadAllLimitOrders(force: Boolean = false) {
        withContext(Dispatchers.IO) {
            // Orders are loaded once per settings refresh (force); while either map holds entries,
            // other calls return without reading the chain again.
            if (!force && (forwardLimitOrders.isNotEmpty() || backwardLimitOrders.isNotEmpty())) return@withContext

            //Load other orders
            val getLimitOrdersForHandling =
                "{\n" +
                        "                                \"json\": \"true\",\n" +
                        "                                \"code\": \"${hostManager.getContractName(Contract.SWAP)}\",\n" +
                        "                                \"scope\": \"${hostManager.getContractName(Contract.SWAP)}\",\n" +
                        "                                \"table\": \"limorders\",\n" +
                        "                                \"limit\": 1000,\n" +
                        "                                \"encode_type\": \"dec\"\n" +
                        "                        }"
            // An unbounded read of the limorders table that returns at most the first 1000 rows.
            val getLimitOrdersResult =
                taskManager.getTableRows<LimitOrdersResponse>(getLimitOrdersForHandling)

            // Both maps are cleared only after a successful read, so a failed read keeps the
            // previous orders.
            if (getLimitOrdersResult is RequestResult.Success) {
                forwardLimitOrders.clear()
                backwardLimitOrders.clear()
                for (order in getLimitOrdersResult.data.rows) {
                    // Orders whose pool id is not among the raw pools are skipped.
                    val pool = pools.find { it.id == order.pool_id } ?: continue

                    // An order buying token1 counts as forward only when it also sells token2;
                    // pools without precalculatedInfo never match either branch.
                    if (pool.precalculatedInfo?.token1Symbol == order.buy_token.quantity.toToken()) {
                        if (pool.precalculatedInfo?.token2Symbol != order.sell_token.quantity.toToken()) continue
                        if (forwardLimitOrders.containsKey(order.pool_id)) {
                            forwardLimitOrders[order.pool_id]?.add(order.toLimitOrderInfo())
                        } else {
                            forwardLimitOrders[order.pool_id] =
                                ArrayList(listOf(order.toLimitOrderInfo()))
                        }
                    } else if (pool.precalculatedInfo?.token1Symbol == order.sell_token.quantity.toToken()) {
                        if (backwardLimitOrders.containsKey(order.pool_id)) {
                            backwardLimitOrders[order.pool_id]?.add(order.toLimitOrderInfo())
                        } else {
                            backwardLimitOrders[order.pool_id] =
                                ArrayList(listOf(order.toLimitOrderInfo()))
                        }
                    }
                }

                // The lists are sorted with PriceDescendingComparator1 and
                // PriceDescendingComparator2, and the swap estimators walk them in that order; any
                // exception during sorting is dropped, which can leave some lists unsorted.
                runCatching {
                    for (k in forwardLimitOrders.keys) {
                        val order = forwardLimitOrders[k]!!
                        if (order.size > 1) order.sortWith(PriceDescendingComparator1())
                    }
                    for (k in backwardLimitOrders.keys) {
                        val order = backwardLimitOrders[k]!!
                        if (order.size > 1) order.sortWith(PriceDescendingComparator2())
                    }
                }
            }
        }
    }

    suspend fun cancelLimitOrder(
        account: EosAccount,
        poolId: String,
        orderId: String,
        symbol: String,
        created: Long
    ): RequestResult<String> {
        // Runs on the IO dispatcher and forwards the same values, in a different argument order,
        // to the overload that sends the cancel action.
        return withContext(Dispatchers.IO) {
            cancelLimitOrder(created, symbol, poolId, orderId, account)
        }
    }

    suspend fun loadLimitOrdersVolume() {
        withContext(Dispatchers.IO) {
            try {
                // getting minimal lots info
                val minLots =
                    "{\n" +
                            "                                \"json\": \"true\",\n" +
                            "                                \"code\": \"${hostManager.getContractName(Contract.SWAP)}\",\n" +
                            "                                \"scope\": \"${hostManager.getContractName(Contract.SWAP)}\",\n" +
                            "                                \"table\": \"volumes\",\n" +
                            "                                \"table_key\": \"\",\n" +
                            "                                \"lower_bound\": \"\",\n" +
                            "                                \"upper_bound\": \"\",\n" +
                            "                                \"limit\": 1000,\n" +
                            "                                \"key_type\": \"\",\n" +
                            "                                \"index_position\": \"\",\n" +
                            "                                \"encode_type\": \"dec\",\n" +
                            "                                \"reverse\": false,\n" +
                            "                                \"show_payer\": false\n" +
                            "                        }"

                // Reads up to 1000 rows of the volumes table, which hold the minimum lot per
                // token.
                val volumes = taskManager.getTableRows<VolumeResponse>(minLots)
                if (volumes is RequestResult.Success) {
                    // Only a successful read replaces the limits; failures and exceptions keep the
                    // previous list, and exceptions are logged.
                    limitOrderLimits = volumes.data.rows
                }
            } catch (e: Exception) {
                Logger.e(e.toString())
            }
        }
    }

    /**
     * Returns the minimum lot for the token, matched by resolved contract name and symbol; null
     * for a null token, for no matching row, or when the quantity does not parse as a Double.
     */
    fun getMinLimitOrderAmount(token: Token?): Double? {
        if (token == null) return null
        val contractName = hostManager.getContractName(token.contract)
        for (volume in limitOrderLimits) {
            if (volume.volume.contract == contractName && volume.volume.quantity.toToken() == token.symbol) {
                return volume.volume.quantity.toQuantity().toDoubleOrNull()
            }
        }
        return null
    }

}
