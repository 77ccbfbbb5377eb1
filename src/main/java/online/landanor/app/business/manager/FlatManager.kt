/*
 * Keeps an in-memory list of cities and sends apartment operations (buy, tokenization and
 * emission) to the blockchain as single actions, each signed through the injected task manager
 * with the account's private key. Apartment details come from a GraphQL query. getRealApartmentId
 * reads the contract's proposals table through a blockchain API bound to the host manager's
 * selected node. All network work is moved to the IO dispatcher, and the methods report outcomes
 * in different shapes: Result, a success Pair, RequestResult, or a nullable row.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import online.landanor.app.R
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.api.GraphqlAPI
import online.landanor.app.data.remote.model.flat.ApartmentResponse
import online.landanor.app.data.remote.model.flat.City
import online.landanor.app.data.remote.model.flat.RealApartment
import online.landanor.app.data.remote.model.flat.RealApartmentResponse
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

class FlatManager {
    private val taskManager: BlockChainTaskManager by inject(BlockChainTaskManager::class.java)
    private val hostManager: HostManager by inject(HostManager::class.java)

    /**
     * Stays empty until setCities is called, so lookups before that return null.
     */
    private val cities = arrayListOf<City>()

    /**
     * Replaces the whole list rather than merging, keeping the order and any duplicates of the
     * given list.
     */
    fun setCities(newCities: ArrayList<City>) {
        this.cities.clear()
        this.cities.addAll(newCities)
    }

    /**
     * Matches on the city's token symbol. When several cities share a symbol, the earliest one
     * wins.
     */
    fun getCityByTokenName(symbol: String): City? {
        return cities.firstOrNull { it.token.symbol == symbol }
    }

    suspend fun getApartmentById(id: Int): Result<ApartmentResponse> {
        return withContext(Dispatchers.IO) {
            // Any exception from resolving the API or from the request is captured as a failed
            // Result instead of being thrown.
            runCatching {
                val api = inject<GraphqlAPI>(GraphqlAPI::class.java).value
                // A JSON body whose query field holds the GraphQL text, with escaped newlines. The
                // integer id is interpolated unquoted into the apartment argument.
                val queryBody = "{\"query\":\"query {\\n  apartment(id : $id) {\\n id, status, number, \\n emissionVolume { amount, fee }, place {\\n  lat, lon, address, city {\\n  name, country { name }\\n }\\n  }\\n}\\n}\"}"
                api.getApartmentInfo(queryBody)
            }
        }
    }

    /**
     * Returns sendTask's pair unchanged, where the first value is the success flag and the second
     * is the accompanying message.
     */
    suspend fun buyFlat(contract: Contract, id: Int, symbol: String, account: EosAccount): Pair<Boolean, String?> {
        return withContext(Dispatchers.IO) {
            val data = """{
                            "id": "$id",                           
                            "token": "$symbol"
                        }"""
            // Targets the contract account resolved by hostManager and is authorized by the user's
            // name with the permission named by the key type.
            val action =
                    Action(
                            hostManager.getContractName(contract),
                            BlockChainTaskType.BUY_FLAT.value,
                            listOf(Authorization(account.username, account.keyType.keyName)),
                            data
                    )

            return@withContext taskManager.sendTask(arrayListOf(action), account.privateKey)
        }
    }

    suspend fun tokenizeFlat(contract: Contract, id: Int, symbol: String, account: EosAccount): RequestResult<String> {
        return withContext(Dispatchers.IO) {
            val data = """{
                            "id": "$id",
                            "approver": "${account.username}",
                            "symbol": "${Precision.LIST.value},$symbol"
                        }"""
            val action =
                    Action(
                            hostManager.getContractName(contract),
                            BlockChainTaskType.ACCEPT_TOKENIZATION.value,
                            listOf(Authorization(account.username, account.keyType.keyName)),
                            data
                    )

            val result = taskManager.sendTask(arrayListOf(action), account.privateKey)
            // Both branches force-unwrap the message, so a null second value from sendTask raises
            // an exception rather than producing a RequestResult.
            return@withContext if (result.first) RequestResult.Success(result.second!!) else RequestResult.Error(result.second!!)
        }
    }

    suspend fun emissionFlat(contract: Contract, toAccount: String, id: Int, quantity: String, memo: String, account: EosAccount): RequestResult<String> {
        return withContext(Dispatchers.IO) {
            val data = """{
                            "id": "$id",
                            "to": ${Gson().toJson(toAccount)},
                            "quantity": ${Gson().toJson(quantity)},
                            "memo": ${Gson().toJson(memo)}
                        }"""
            val action =
                    Action(
                            hostManager.getContractName(contract),
                            BlockChainTaskType.EMISSION.value,
                            listOf(Authorization(account.username, account.keyType.keyName)),
                            data
                    )

            val result = taskManager.sendTask(arrayListOf(action), account.privateKey)
            return@withContext if (result.first) RequestResult.Success(result.second!!) else RequestResult.Error(result.second!!)
        }
    }

    /**
     * Returns the first matching proposal row. It returns null both when the lookup fails and when
     * no row exists.
     */
    suspend fun getRealApartmentId(blockchainAptId: Int, symbol: String, contract: String): RealApartment? {
        return withContext(Dispatchers.IO) {
            // Setting lower and upper bound to the same id with limit 1 asks for at most the one
            // row with that key within the symbol's scope.
            val body = """{
                            "json": true,
                            "code": "$contract",
                            "scope": "$symbol",
                            "lower_bound": "$blockchainAptId",
                            "upper_bound": "$blockchainAptId",
                            "table": "proposals",
                            "limit": "1"
                        }"""
            val manager = taskManager
            // Up to three attempts against the selected node; the last error is returned if none succeeds
            val result: RequestResult<RealApartmentResponse> = withContext(Dispatchers.IO) {
                var error: RequestResult<RealApartmentResponse>? = null
                for (attempt in 0 until 3) {
                    try {
                        // The API is resolved on every attempt, passing the node selected at that
                        // moment.
                        val api = inject<BlockchainAPI>(BlockchainAPI::class.java) {
                            parametersOf(manager.hostManager.selectedNode)
                        }.value

                        val response = api.getTableRows(body)
                        if (response.isSuccessful) {
                            // Returning from the inner withContext ends the retry loop on the
                            // first successful response. The body is converted to JSON text and
                            // reparsed by Gson.
                            return@withContext RequestResult.Success(Gson().fromJson<RealApartmentResponse>(response.body()!!.toJson().toString(), object : TypeToken<RealApartmentResponse>() {}.type))
                        }
                        // A non-successful HTTP response uses the error body text, or the generic
                        // network message if there is none. The loop then tries again.
                        error = RequestResult.Error(response.errorBody()?.string() ?: getResourceString(R.string.error_network))
                    } catch (e: Exception) {
                        ErrorLogHelper.logException(e)
                        error = RequestResult.Error(getResourceString(R.string.error_network))
                    }
                }
                // The loop always runs three times without success before reaching this point, so
                // error has been assigned and the unwrap cannot fail.
                error!!
            }
            // Errors collapse to null, so callers cannot tell a network failure apart from a
            // missing proposal.
            when (result) {
                is RequestResult.Error -> null
                is RequestResult.Success -> result.data.rows.firstOrNull()
            }
        }
    }
}
