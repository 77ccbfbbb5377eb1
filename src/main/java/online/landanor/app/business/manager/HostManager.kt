/*
 * Works out the blockchain contract account names and service base URLs for the current
 * environment, and picks the blockchain node and API server the app talks to. Contract lookups
 * choose the prod or preprod table through securityRepository.isProd(). Most host builders put
 * selectedHost after a fixed prefix and pass the result through LocalHost.url. loadNode queries
 * every hard-coded node in parallel, keeps the one with the newest configVersion and the lowest
 * latency, and stores it in selectedNode. checkLoadServerApi first tries the saved server and
 * otherwise races every entry in availableServers, saving the returned node list and updating
 * selectedHost.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.api.PayCashAPI
import online.landanor.app.data.remote.model.users.BuildResponse
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.toJson
import online.landanor.app.util.QueryHelper
import org.json.JSONObject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class HostManager {

    /**
     * Resolved lazily through Koin on first access, so the environment is read from it at each
     * call rather than fixed when the object is built.
     */
    val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
    /**
     * Отсюда берутся ноды для получения настроечного файла
     */
    val hardCodedNodes = arrayListOf(
        "https://eos.service-one.example",
        "https://eos.service-two.example",
        "https://eos-0.service-three.example",
        "https://eos-1.service-three.example",
        "https://eos-2.service-three.example"
    )

    /**
     * Domain suffix that the host builders append after prefixes such as "api.mobile.";
     * checkLoadServerApi overwrites it with the chosen server's URL.
     */
    var selectedHost: String = "service-one.example"
    /**
     * Replaced by loadNode with the winning node URL, which has already been passed through
     * LocalHost.url.
     */
    var selectedNode: String = LocalHost.url("https://eos.service-one.example")
    var selectedHyperion: String = LocalHost.url("https://hyperion.service-one.example")

    /**
     * Maps a server name to the host suffix for that server; while it is empty, the racing step of
     * checkLoadServerApi picks nothing.
     */
    var availableServers: HashMap<String, String> = hashMapOf()

    /**
     * Lookups use firstOrNull, so if a Contract or a name appeared twice, the first pair in list
     * order would win.
     */
    val prodContracts: ArrayList<Pair<Contract, String>> = arrayListOf(
        Contract.EOSIO to "eosio",
        Contract.EOSIO_TOKEN to "eosio.token",
        Contract.LIST to "token.list",
        Contract.CASH to "token.pcash",
        Contract.CHAT to "mechatmechat",
        Contract.PAYCASH to "p2p.pcash",
        Contract.FREE_CPU to "freetx.pcash",
        Contract.APP_SETTINGS to "eidjk2adsmmu",
        Contract.SWAP to "swap.pcash",
        Contract.URALS to "uralsuralsru",
        Contract.USDT to "tethertether",
        Contract.RUBLES to "rublesrubles",
        Contract.RMBC to "renminbi",
        Contract.ZERO_RISK to "zr.pcash",
        Contract.USDBX to "usdbx",
    )

    /**
     * Has the same Contract keys as prodContracts with different account names;
     * getContractByNameOrFindInconsistent reads both tables at once.
     */
    val preprodContracts: ArrayList<Pair<Contract, String>> = arrayListOf(
        Contract.EOSIO to "eosio",
        Contract.EOSIO_TOKEN to "eosio.token",
        Contract.LIST to "jqpua4jqkqwz",
        Contract.CASH to "cashescashes",
        Contract.CHAT to "mechatmechat",
        Contract.PAYCASH to "rpspakdrh3eb",
        Contract.FREE_CPU to "yp2acwnqldng",
        Contract.APP_SETTINGS to "i4vkf1c32lkp",
        Contract.SWAP to "testnewswap1",
        Contract.URALS to "testuralsurl",
        Contract.USDT to "aabw2r.pcash",
        Contract.RUBLES to "testrublesrb",
        Contract.RMBC to "testrenminbi",
        Contract.ZERO_RISK to "tstzerorisk1",
        Contract.USDBX to "testusdbxusd",
    )

    /**
     * Contract.OTHER carries its own name; any other contract missing from the active table falls
     * back to "eosio.token".
     */
    fun getContractName(contract: Contract): String {
        return if (contract is Contract.OTHER) {
            contract.contractName
        } else {
            val contracts = if (securityRepository.isProd()) prodContracts else preprodContracts
            contracts.firstOrNull { it.first == contract }?.second ?: "eosio.token"
        }
    }

    /**
     * Never returns null: an unknown name is wrapped, so "foo" gives Contract.OTHER("foo") in
     * either environment.
     */
    fun getContractByName(contractName: String): Contract {
        val contracts = if (securityRepository.isProd()) prodContracts else preprodContracts
        return contracts.firstOrNull { it.second == contractName }?.first ?: Contract.OTHER(contractName)
    }

    /**
     * Возвращает null, если имя принадлежит контракту LIST, CASH или SWAP другого окружения
     */
    fun getContractByNameOrFindInconsistent(contractName: String): Contract? {
        // Collects the name used by each environment; a missing entry becomes null, which only
        // means that contains() cannot match it.
        val listContracts = listOf(
            prodContracts.firstOrNull { it.first is Contract.LIST }?.second,
            preprodContracts.firstOrNull { it.first is Contract.LIST }?.second,
        )
        val cashContracts = listOf(
            prodContracts.firstOrNull { it.first is Contract.CASH }?.second,
            preprodContracts.firstOrNull { it.first is Contract.CASH }?.second,
        )
        val swapContracts = listOf(
            prodContracts.firstOrNull { it.first is Contract.SWAP }?.second,
            preprodContracts.firstOrNull { it.first is Contract.SWAP }?.second,
        )

        val listContract = getContractName(Contract.LIST)
        val cashContract = getContractName(Contract.CASH)
        val swapContract = getContractName(Contract.SWAP)

        // Example: in prod, passing the preprod LIST name gives a listContract that differs from
        // the input while listContracts contains it, so the method returns null; passing the prod
        // LIST name returns Contract.LIST.
        val inconsistentList = (listContract != contractName) && listContracts.contains(contractName)
        val inconsistentCash = (cashContract != contractName) && cashContracts.contains(contractName)
        val inconsistentSwap = (swapContract != contractName) && swapContracts.contains(contractName)

        return if (inconsistentList || inconsistentCash || inconsistentSwap) {
            null
        } else {
            getContractByName(contractName)
        }
    }

    /**
     * Only PROD gets a websocket URL; TEST and DEV return null.
     */
    fun webSocketHost(): String? {
        val env = securityRepository.environment
        return if (env == PROD) {
            LocalHost.url("wss://api.mobile.${selectedHost}")
        } else {
            null
        }
    }

    /**
     * Resolves its own SecurityRepository from Koin and returns a fixed URL per environment,
     * without selectedHost or LocalHost.url; any environment other than PROD or TEST gets the dev
     * URL.
     */
    fun filesAuds(): String {
        val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
        return if (securityRepository.environment == PROD) {
            "https://api.service-five.example"
        } else if (securityRepository.environment == TEST) {
            "https://api.test.service-five.example"
        } else {
            "https://api.dev.service-five.example"
        }
    }

    /**
     * Makes the same three-way choice as filesAuds, for the exchange service.
     */
    fun exmitterAuds(): String {
        val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
        return if (securityRepository.environment == PROD) {
            "https://exchange.service-four.example"
        } else if (securityRepository.environment == TEST) {
            "https://exchange.test.service-four.example"
        } else {
            "https://exchange.dev.service-four.example"
        }
    }

    /**
     * The only host builder that ignores the environment; it always follows selectedHost.
     */
    fun filesHost(): String {
        return LocalHost.url("https://api.files.${selectedHost}")
    }

    /**
     * DEV gets a fixed URL, while every other environment, TEST included, is built from
     * selectedHost; the builders below follow the same pattern.
     */
    fun exmitterHost(): String {
        return LocalHost.url(if (securityRepository.environment == DEV) {
            "https://exchange.dev.service-four.example"
        } else {
            "https://api.exchange.${selectedHost}"
        })
    }

    fun payCashSwapHost(): String {
        return LocalHost.url(if (securityRepository.environment == DEV) {
            "https://api.dev.service-five.example"
        } else {
            "https://api.malinka.${selectedHost}"
        })
    }

    fun payCashHost(): String {
        return LocalHost.url(if (securityRepository.environment == DEV) {
            "https://api.test.service-three.example"
        } else {
            "https://api.mobile.${selectedHost}"
        })
    }

    fun authHost(): String {
        return LocalHost.url(if (securityRepository.environment == DEV) {
            "https://auth.test.service-three.example/"
        } else {
            "https://api.auth.${selectedHost}"
        })
    }

    fun listFamilyHost(): String {
        return LocalHost.url(if (securityRepository.environment == DEV) {
            "https://api.test.service-six.example"
        } else {
            "https://api.estate.${selectedHost}"
        })
    }

    /**
     * Example: contract "eosio.token" and symbol "ABC" give
     * cdn.<selectedHost>/assets-cdn/tokens/eosio.token/ABC.png before LocalHost.url is applied.
     */
    fun getTokenIconTemplate(contract: String, tokenSymbol: String): String {
        val baseUrl = "https://cdn.${this.selectedHost}/assets-cdn/tokens/%s/%s.png"
        return LocalHost.url(String.format(baseUrl, contract, tokenSymbol))
    }

    companion object {
        const val DEV = "DEV"
        const val PROD = "PROD"
        const val TEST = "TEST"

        /**
         * Lets callers without an instance reach the Koin-registered HostManager, so the result
         * depends on that instance's state.
         */
        fun getContractName(contract: Contract): String {
            val hostManager : HostManager by inject(HostManager::class.java)
            return hostManager.getContractName(contract)
        }
    }

    /**
     * One successful probe: the node URL, the decoded BUILD table and the round-trip time in
     * milliseconds.
     */
    data class NodeResult(
        val nodeUrl: String,
        val settingsResponse: BuildResponse,
        val latencyMs: Long
    )

    /**
     * Метод проходит по нодам и определяет лучшую ноду с последней конфигурацией
     * */
    suspend fun loadNode(): BuildResponse? {
        /**
         * awaitAll waits for every probe, and checkNodeHealth caps each probe at 5 seconds; failed
         * probes are dropped, and if none succeed the result is null and selectedNode stays as it
         * was.
         */
        return withContext(Dispatchers.IO) {
            // Параллельно проверяем все ноды
            val results = hardCodedNodes.map { node ->
                async {
                    checkNodeHealth(LocalHost.url(node))
                }
            }.awaitAll().filterNotNull()

            // Выбираем лучшую ноду: сначала по configVersion (выше = лучше), потом по задержке (ниже = лучше)
            val bestNode = results.minWithOrNull(
                compareByDescending<NodeResult> {
                    val settings = it.settingsResponse.rows.firstOrNull()
                    // Only the minBuild of the first row is read; a node with no rows or with a
                    // minBuild that is no JSON object ranks as configVersion 0.
                    val jsonSettings = runCatching { JSONObject(settings?.minBuild) }.getOrElse { JSONObject() }
                    // Example: A with version 3 at 200 ms, B with version 3 at 120 ms and C with
                    // version 2 at 50 ms; the descending version order puts A and B first, and
                    // thenBy latency picks B.
                    if (
                        jsonSettings.has("settings") &&
                        jsonSettings.getJSONObject("settings").has("configVersion")
                    ) {
                        jsonSettings.getJSONObject("settings").getInt("configVersion")
                    } else {
                        0
                    }
                }.thenBy { it.latencyMs }
            )

            // This is the only place where selectedNode is written.
            bestNode?.let {
                // Сохраняем выбранную ноду
                selectedNode = it.nodeUrl
                it.settingsResponse
            }
        }
    }

    /**
     * Проверяет ноду на доступность и получает иноформацию о конфигурации
     */
    private suspend fun checkNodeHealth(node: String): NodeResult? {
        // A timeout, a thrown exception, an unsuccessful response or an unparsable body all give
        // null, so the caller only sees nodes that answered usefully.
        return withTimeoutOrNull(5000.toDuration(DurationUnit.MILLISECONDS)) {
            try {
                // A BlockchainAPI is built per node through a Koin parameter, so each probe goes
                // to its own base URL.
                val blockchainAPI : BlockchainAPI by inject(BlockchainAPI::class.java) { parametersOf(node) }
                // The start time is taken after the API is resolved, so the latency covers only
                // the request and its decoding.
                val startTime = System.currentTimeMillis()

                // Делаем запрос для проверки ноды
                val response = blockchainAPI.getTableRows(
                    QueryHelper.tableQuery(
                        SettingsManager.AppSettingsTableName.BUILD.tableName,
                        getContractName(Contract.APP_SETTINGS)
                    )
                )

                if (response.isSuccessful) {
                    // The body is serialised back to JSON and then parsed as BuildResponse; a null
                    // body or a null parse falls through to the null at the end.
                    val data: String? = response.body()?.toJson()
                    data?.let {
                        val type = object : TypeToken<BuildResponse>() {}.type
                        Gson().fromJson<BuildResponse>(it, type)?.let { settingsResponse ->
                            val latency = System.currentTimeMillis() - startTime
                            // The labelled return leaves the timeout block with the result and
                            // skips the null that follows.
                            return@withTimeoutOrNull NodeResult(node, settingsResponse, latency)
                        }
                    }
                }
                null
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Returns true if the saved server answers, Unit if the race picks a server, and null
     * otherwise.
     */
    suspend fun checkLoadServerApi(): Any? {
        return withContext(Dispatchers.IO) {
            // One client serves every request; 5-second timeouts, no redirects and no retries make
            // an unreachable server fail quickly.
            val okHttpClient = OkHttpClient.Builder().apply {
                connectTimeout(5, TimeUnit.SECONDS)
                writeTimeout(5, TimeUnit.SECONDS)
                readTimeout(5, TimeUnit.SECONDS)
                followRedirects(false)
                retryOnConnectionFailure(false)
            }.build()

            // Any exception in this block, including a null url or a null selectedServerUrl hit by
            // !!, is swallowed, and control falls through to the race below.
            if (securityRepository.selectedServerName != null) {
                try {
                    val retrofit = Retrofit.Builder()
                        .baseUrl(LocalHost.url("https://api.mobile.".plus(securityRepository.selectedServerUrl)))
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(Gson()))
                        .client(okHttpClient)
                        .build()

                    val service = retrofit.create(PayCashAPI::class.java)
                    val mainQueryBody = QueryHelper.buildQuery(QueryHelper.Queries.getEOSNodes)
                    val mainResponse = service.getNode(mainQueryBody)

                    if (mainResponse.isSuccessful) {
                        val nodes: List<String>? = mainResponse.body()?.data?.eosNodes?.nodes
                            ?.map { it.url!! }

                        // nodes may be null when the response lacks them, and it is saved as it
                        // is.
                        securityRepository.saveNodes(nodes)
                        selectedHost = securityRepository.selectedServerUrl!!
                        return@withContext true
                    }
                } catch (ignore: Exception) {
                    // ignore
                }
            }

            // coroutineScope does not return until its launched children have finished or been
            // cancelled.
            val fastestServer = coroutineScope {
                if (availableServers.isEmpty()) {
                    return@coroutineScope null
                }

                // Создаём результативный Deferred
                val resultDeferred = CompletableDeferred<Pair<String, Long>>()

                // Every server is queried at the same time; a CompletableDeferred completes only
                // once, so the first successful response decides the result and later complete
                // calls have no effect.
                availableServers.keys.forEach { serverName ->
                    launch {
                        try {
                            val retrofit = Retrofit.Builder()
                                .baseUrl(LocalHost.url("https://api.mobile.".plus(availableServers[serverName])))
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create(Gson()))
                                .client(okHttpClient)
                                .build()

                            val service = retrofit.create(PayCashAPI::class.java)

                            val startTime = System.currentTimeMillis()

                            val mainQueryBody = QueryHelper.buildQuery(QueryHelper.Queries.getEOSNodes)
                            val mainResponse = service.getNode(mainQueryBody)

                            if (mainResponse.isSuccessful) {
                                val nodes: List<String>? = mainResponse.body()?.data?.eosNodes?.nodes
                                    ?.map { it.url!! }

                                securityRepository.saveNodes(nodes)

                                // The latency is only carried with the first response; it is not
                                // compared with the other servers.
                                val latency =
                                    System.currentTimeMillis() - startTime
                                resultDeferred.complete(Pair(serverName, latency))
                            }

                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }

                val result = try {
                    // Waits at most 5000 ms for the first success and gives null if none arrives.
                    withTimeoutOrNull(5000) {
                        resultDeferred.await()
                    }
                } catch (e: Exception) {
                    null
                }

                // Cancels the requests still running, so coroutineScope can return without waiting
                // for slower servers.
                coroutineContext.cancelChildren()
                result
            }

            // Stores both the name and the URL of the winner, so the next call tries it first
            // through the saved-server path above.
            fastestServer?.let {
                securityRepository.selectedServerName = it.first
                securityRepository.selectedServerUrl = availableServers[it.first]
                selectedHost = securityRepository.selectedServerUrl!!
                Unit
            }
        }
    }

}
