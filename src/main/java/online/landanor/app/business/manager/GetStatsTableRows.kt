/*
 * Fetches stats table rows from a blockchain node and returns them as a StatsResponse inside
 * RequestResult. Every attempt injects the API for the currently selected node, posts the payload,
 * re-serializes the body with toJson and parses it into StatsResponse with Gson.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.pool.StatsResponse
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

// Tries the request up to three times and returns the last error if none succeeds.
suspend fun BlockChainTaskManager.getStatsTableRows(payload: String): RequestResult<StatsResponse> {
    var error: RequestResult.Error? = null
    for (i in 0 until 3) {
        try {
            val blockchainAPI: BlockchainAPI by KoinJavaComponent.inject<BlockchainAPI>(
                BlockchainAPI::class.java,
                parameters = { parametersOf(hostManager.selectedNode) }
            )
            val response = blockchainAPI.getTableRows(payload)
            if (response.isSuccessful) {
                val responseBody = response.body()!!.toJson()
                val data = Gson().fromJson<StatsResponse>(
                    responseBody.toString(),
                    object : TypeToken<StatsResponse>() {}.type
                )
                return RequestResult.Success(data)
            }
            // A non-success HTTP reply keeps the server's error body text as the message, or the
            // generic network string when there is none, and the loop tries again at once with no
            // delay.
            error = RequestResult.Error(response.errorBody()?.string()
                ?: getResourceString(R.string.error_network))
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            error = RequestResult.Error(getResourceString(R.string.error_network))
        }
    }

    // Each pass either returns or assigns error, so after three failed passes it is never null
    // here.
    return error!!
}
