/*
 * Requests table rows for the given payload from a blockchain node and returns them as a
 * LimitOrdersResponse inside RequestResult. Each attempt resolves the API for
 * hostManager.selectedNode through Koin, posts the payload, re-serializes the body and parses it
 * with Gson; the first success returns at once.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.LimitOrdersResponse
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

// Tries the request up to three times and returns the last error if none succeeds.
suspend fun BlockChainTaskManager.loadAllLimitOrdersTableRows(payload: String): RequestResult<LimitOrdersResponse> {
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
                val data = Gson().fromJson<LimitOrdersResponse>(
                    responseBody.toString(),
                    object : TypeToken<LimitOrdersResponse>() {}.type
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

    // For example, if attempt one throws, attempt two gets an error body and attempt three gets a
    // failed reply with no error body, the result is the generic network message, because each
    // failure overwrites the previous one.
    return error!!
}
