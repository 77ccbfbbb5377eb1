/*
 * Fetches pool table rows from a blockchain node and returns them as a PoolsResponse inside
 * RequestResult. Each attempt resolves BlockchainAPI through Koin for hostManager.selectedNode,
 * sends the payload to getTableRows, turns the body back into JSON and parses it with Gson.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.PoolsResponse
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

// Tries the request up to three times and returns the last error if none succeeds.
suspend fun BlockChainTaskManager.getPoolsTableRows(payload: String): RequestResult<PoolsResponse> {
    var error: RequestResult.Error? = null
    for (i in 0 until 3) {
        try {
            // The lazy delegate is built inside the loop, so each attempt reads the selected node
            // at the moment the API is first used on the next line.
            val blockchainAPI: BlockchainAPI by KoinJavaComponent.inject<BlockchainAPI>(
                BlockchainAPI::class.java,
                parameters = { parametersOf(hostManager.selectedNode) }
            )
            val response = blockchainAPI.getTableRows(payload)
            if (response.isSuccessful) {
                // A successful response with an empty body throws here; the catch logs it and the
                // attempt counts as a network error.
                val responseBody = response.body()!!.toJson()
                val data = Gson().fromJson<PoolsResponse>(
                    responseBody.toString(),
                    object : TypeToken<PoolsResponse>() {}.type
                )
                return RequestResult.Success(data)
            }
            error = RequestResult.Error(response.errorBody()?.string()
                ?: getResourceString(R.string.error_network))
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            error = RequestResult.Error(getResourceString(R.string.error_network))
        }
    }

    return error!!
}
