/*
 * Keeps app-wide settings and token lists that come from blockchain tables and remote services,
 * and mirrors each list into SecurityRepository so it can be read back later. The list getters
 * refill an empty in-memory list from that cached copy. The load methods replace both the
 * in-memory and the cached copy, but only when a request succeeds. updateSettingsData starts the
 * background refresh: pay-cash info, limit orders, blacklist and timestamp run at once, and tokens
 * and swap data run ten seconds later. Network and disk work runs on Dispatchers.IO through
 * withContext.
 */
package online.landanor.app.business.manager

import android.os.Handler

import com.google.gson.Gson
import com.google.gson.JsonParser

import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import online.landanor.app.BuildConfig
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.api.FiatExchangeRateService
import online.landanor.app.data.remote.api.PayCashAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.users.AvailableTokenResponse
import online.landanor.app.data.remote.model.users.BuildResponse
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.Currency
import online.landanor.app.data.remote.model.wallet.token.CryptoCashToken
import online.landanor.app.data.remote.model.wallet.token.IssueInfo
import online.landanor.app.data.remote.model.wallet.token.IssuedTokensInfoResponse
import online.landanor.app.data.remote.model.wallet.token.P2PTokensResponse
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.remote.model.wallet.token.TransferableCashTokenResponse
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.readRaw
import online.landanor.app.extension.fromJson
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.LocaleManager
import online.landanor.app.util.Logger
import online.landanor.app.util.QueryHelper
import online.landanor.app.util.TimestampKeeper

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

/** The highest build number: a marker that always opens the update gate. */
private val NEED_APP_UPDATE = Int.MAX_VALUE.toString()

/**
 * Collaborators come from Koin through `by inject`, so each one is resolved on its first access,
 * not when the object is built.
 */
class SettingsManager {
    internal val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
    private val taskManager: BlockChainTaskManager by inject(BlockChainTaskManager::class.java)
    private val payCashManager: PayCashManager by inject(PayCashManager::class.java)
    private val exchangeRateService: FiatExchangeRateService by inject(FiatExchangeRateService::class.java)
    private val swapManager: SwapManager by inject(SwapManager::class.java)
    private val settingsManager: SettingsManager by inject(SettingsManager::class.java)
    internal val hostManager: HostManager by inject(HostManager::class.java)
    // This is a getter and not a stored value, so every table query asks hostManager for the
    // current settings contract name.
    private val contract get() = hostManager.getContractName(Contract.APP_SETTINGS)

    var isZeroRiskActive = false
    var isExchangeInAppActive = false
    var isSwapActive = false
    var isVirtualCardActive = false
    var blockChainURL = "https://bloks.io/transaction/%s"
    var blockChainHost = "bloks.io"
    var supportUrl = "https://t.me/example_support_bot"

    var blackListUsers: List<String> = mutableListOf()
    // loadTransferableCashTokens replaces this list with the rows from the PAYCASH swap table and
    // saves them to the repository.
    var p2pTokens = mutableListOf<CryptoCashToken>()
    // An empty list counts as not loaded, so it is reread from the repository cache. If the cache
    // is also empty, every later access asks the cache again.
    var cashTokens = mutableListOf<CryptoCashToken>()
        get() {
            if (field.isEmpty()) {
                field = securityRepository.getLastCryrtocahes()
            }
            return field
        }
    // This getter uses the same empty-means-reload rule as cashTokens, backed by the cached issue
    // info.
    var issueInfo = mutableListOf<IssueInfo>()
        get() {
            if (field.isEmpty()) {
                field = securityRepository.getLastIssueInfo()
            }
            return field
        }

    // A null cache becomes a new empty list, so callers never get null from this getter.
    var availableTokens: ArrayList<Token> = arrayListOf()
        get() {
            if (field.isEmpty()) {
                field = securityRepository.getLastAvailableTokens() ?: arrayListOf()
            }
            return field
        }

    // True once more than five minutes have passed since the app was last in the foreground
    fun shouldRestartApp(): Boolean {
        // A stored foreground time of zero or less means no time was ever recorded, so the result
        // is false however long ago that was.
        return securityRepository.getLastForegroundTime() > 0 && System.currentTimeMillis() - securityRepository.getLastForegroundTime() > 300000L
    }

    // Returns the quantity of the first issue entry whose income token matches symbol. Reading
    // issueInfo may load it from the cache first. With no match, including an empty list, the
    // result falls back to 100.0.
    fun getMinIssueAmount(symbol: String): Double {
        issueInfo.forEach {
            if (it.income.quantity.toToken() == symbol) {
                return it.income.quantity.toQuantity().toDouble()
            }
        }
        return 100.0
    }

    // Gives "USDBX" only when some issue entry's income token is USDBX, and otherwise gives
    // "USDT".
    fun getUsdcashIssueSymbol(): String {
        issueInfo.forEach {
            if (it.income.quantity.toToken() == "USDBX") {
                return "USDBX"
            }
        }
        return "USDT"
    }

    // Parses the bundled currencies resource once, on first access. Later reads reuse the same
    // list.
    val currencies: ArrayList<Currency> by lazy {
        val jsonText = ContextKeeper.appContext.readRaw(R.raw.currencies).toString()
        jsonText.fromJson()
    }

    fun getSelectedCurrency(): Currency? {
        // The name comparison ignores case. When no currency matches the stored selection, the
        // result is null.
        return currencies.firstOrNull { it.name.equals(securityRepository.getSelectedCurrency(), true) }
    }

    // The cached JSON is used unless it is empty or forceUpdate is set. A failed fetch returns
    // null and leaves the old cache in place. A cached string that is not a JSON object makes the
    // parse throw to the caller.
    suspend fun getExchangeRates(forceUpdate: Boolean = false): HashMap<String, Double>? = withContext(Dispatchers.IO) {
        var rates = securityRepository.getLastExchangeRate()
        if (rates.isEmpty() || forceUpdate) {
            try {
                rates = exchangeRateService.getExchangeRatesForCurrency("usd").toString()
                securityRepository.saveLastExchangeRate(rates)
            } catch (ex: Exception) {
                return@withContext null
            }
        }
        val jsonRates = JsonParser().parse(rates).asJsonObject
        // Only the "usd" object is turned into the map. If that key is missing, the result is
        // null.
        return@withContext (jsonRates.get("usd") ?: return@withContext null).fromJson()
    }

    suspend fun loadBlackList() {
        withContext(Dispatchers.IO) {
            // runCatching swallows any failure, so blackListUsers keeps its previous value when
            // the request or the parsing fails.
            runCatching {
                AnalyticsHelper.sendEvent("ApiCheckWalletName")
                val payCashApi: PayCashAPI by inject(PayCashAPI::class.java)
                val query = QueryHelper.buildQuery(QueryHelper.Queries.getBlacklist)
                val blackListResponse = payCashApi.getBlackList(query)
                blackListUsers = blackListResponse.data.data.usernames
                securityRepository.saveBlackList(blackListUsers)
            }
        }
    }

    // On success this replaces the in-memory list and the cached list and returns true. Any other
    // result keeps the old list and returns false, and that value is passed to
    // prepareExchangeableTokens.
    suspend fun loadListAndOthersTokens(): Boolean = withContext(Dispatchers.IO) {
        AnalyticsHelper.sendEvent("ApiInitListTokens")
        val listTokensRes = taskManager.getTableRows<AvailableTokenResponse>(QueryHelper.tableQuery(AppSettingsTableName.TOKEN.tableName, contract))

        when(listTokensRes) {
            is RequestResult.Success -> {
                availableTokens = listTokensRes.data.rows
                securityRepository.setLastAvailableTokens(listTokensRes.data.rows)
                true
            }
            else -> false
        }
    }

    // Handler() with no arguments binds to the calling thread's Looper, so this must be called
    // from a thread that has one. The steps inside the first coroutine run in order, each one
    // finishing before the next starts.
    fun updateSettingsData() {
        GlobalScope.launch(Dispatchers.IO) {
            settingsManager.updatePayCashDataIfNeeded()
            swapManager.loadLimitOrdersVolume()
            settingsManager.apply {
                // A stored blacklist is used as is. The network is asked only when nothing is
                // stored.
                val savedBlackList = this@SettingsManager.securityRepository.getSavedBlackList()
                if (savedBlackList != null) {
                    blackListUsers = savedBlackList
                } else {
                    loadBlackList()
                }

                getTimestamp()
            }
        }
        // Token and swap loading starts 10000 ms after this call, in a separate coroutine from the
        // first batch.
        Handler().postDelayed(
            {
                GlobalScope.launch(Dispatchers.IO) {
                    settingsManager.apply {
                        val listLoaded = loadListAndOthersTokens()

                        swapManager.run {
                            loadBlockChainSwapTokensData()
                            // The swap steps run in this order. prepareExchangeableTokens is told
                            // whether the token list loaded just now.
                            prepareExchangeableTokens(listLoaded)
                            loadBlockChainSwapSellTokensData()
                            loadBlockChainSwapBuyTokensData()
                            filterTokenForBuyOrSell()
                        }
                    }
                }
            }, 10000)
    }

    // Reads three tables in turn, and each success updates both memory and cache on its own. A
    // failure in the first two reads is ignored, so the Boolean reports only the third read, the
    // swap table of the PAYCASH contract.
    suspend fun loadTransferableCashTokens(): Boolean = withContext(Dispatchers.IO) {
        AnalyticsHelper.sendEvent("ApiInitCashTokens")
        val contactCash = hostManager.getContractName(Contract.CASH)
        val cachesRes = taskManager.getTableRows<TransferableCashTokenResponse>(QueryHelper.tableQuery(AppSettingsTableName.PACKAGES.tableName, contactCash))
        if (cachesRes is RequestResult.Success) {
            val loadedCashTokens = cachesRes.data.rows.map { it.toCryptoCashToken() }.toMutableList()
            cashTokens = loadedCashTokens
            securityRepository.setLastCryrtocahes(loadedCashTokens)
        }

        val issuesRes = taskManager.getTableRows<IssuedTokensInfoResponse>(QueryHelper.tableQuery(AppSettingsTableName.SWAP1.tableName, contactCash))
        if (issuesRes is RequestResult.Success) {
            issueInfo = issuesRes.data.rows.toMutableList()
            securityRepository.setLastIssueInfo(issueInfo)
        }

        val swapRes = taskManager.getTableRows<P2PTokensResponse>(QueryHelper.tableQuery(AppSettingsTableName.SWAP.tableName, hostManager.getContractName(Contract.PAYCASH)))
        when(swapRes) {
            is RequestResult.Success -> {
                p2pTokens = swapRes.data.rows.map { it.toCryptoCashToken() }.toMutableList()
                securityRepository.setLastP2pTokens(p2pTokens)
                true
            }
            else -> false
        }
    }

    suspend fun getTimestamp() {
        withContext(Dispatchers.IO) {
            AnalyticsHelper.sendEvent("ApiGetInfo")
            try {
                // The API is built for the currently selected node, so this reads the head block
                // from that node.
                val blockchainApi: BlockchainAPI by inject(BlockchainAPI::class.java) { parametersOf(hostManager.selectedNode) }
                val blockChainInfo = blockchainApi.getInfo().body()
                val blockTimestamp = blockChainInfo?.headBlockTime
                val utcTimeZone = TimeZone.getTimeZone("UTC")
                // If the body or headBlockTime is null, the current UTC time is used instead. Any
                // exception is logged and TimestampKeeper is left unchanged.
                val timestamp = blockTimestamp?.let { DatePattern.TRANSACTION_BACKEND.getMillisFromString(it) }
                    ?: DateFormatter.getCurrentTimeInMillis(utcTimeZone)
                TimestampKeeper.initWith(timestamp)
            } catch (ex: Exception) {
                Logger.e(ex.toString())
            }
        }
    }

    suspend fun parseBuildInfo(response: BuildResponse?) = withContext(Dispatchers.IO) {
        // The parser's result is the default return value. The checks below can only override it.
        val minBuild = BuildInfoParser(response, this@SettingsManager).parse(this)
        try {
            // Row 0 holds build data and row 1 holds an "exclude" list of languages. A null
            // response, fewer than two rows or a missing key throws, which is logged, and minBuild
            // is returned.
            val rows = response!!.rows.map { JsonParser.parseString(it.minBuild).asJsonObject }
            val buildData = rows[0]
            if (rows[1].getAsJsonArray("exclude")?.any { it.asString == LocaleManager.getLanguage(ContextKeeper.appContext) } == true) {
                return@withContext "exclude_cause"
            }
            // Example: with VERSION_CODE 120, version 125 and urgently true, the result is
            // NEED_APP_UPDATE. If urgently is false, minBuild is returned.
            if (BuildConfig.VERSION_CODE < buildData["version"].asInt && buildData["urgently"].asBoolean) return@withContext NEED_APP_UPDATE
        } catch (ex: Exception) {
            Logger.e(ex.toString())
        }
        minBuild
    }

    // A failure is logged as an event and returned inside the Result, so callers never see the
    // exception thrown.
    suspend fun updatePayCashDataIfNeeded(): Result<Boolean> = withContext(Dispatchers.IO) {
        val result = runCatching {
            updatePayCashData()
        }

        result.onFailure {
            ErrorLogHelper.logErrorEvent("P2PInfoException")
        }
    }

    private suspend fun updatePayCashData(): Boolean = withContext(Dispatchers.IO) {
        val payCashApi: PayCashAPI by inject(PayCashAPI::class.java)

        // The language is lowercased to match the file name, so "EN" becomes "en". isProd picks
        // the release_ or test_ file on the selected host's CDN.
        val currentLang = LocaleManager.getLanguage(ContextKeeper.appContext).lowercase()
        val url = if (securityRepository.isProd()) {
            LocalHost.url("https://cdn.${hostManager.selectedHost}/paycash-cdn/release_p2p_meta_info_$currentLang.json")
        } else {
            LocalHost.url("https://cdn.${hostManager.selectedHost}/paycash-cdn/test_p2p_meta_info_$currentLang.json")
        }
        val response = payCashApi.getP2pInfo(url)

        // An exception from the request or from updateInfo propagates to
        // updatePayCashDataIfNeeded, which catches it.
        payCashManager.updateInfo(response.data)
        true
    }

    // Holds the on-chain table names given to tableQuery. In the code here, TOKEN is read under
    // APP_SETTINGS, PACKAGES and SWAP1 under CASH, and SWAP under PAYCASH.
    enum class AppSettingsTableName(val tableName: String) {
        DATA("data"), TOKEN("token"), BUILD("build"), SWAP("swap"), SWAP1("swap1"), CASH("cash"), PACKAGES(
            "packages"
        )
    }
}
