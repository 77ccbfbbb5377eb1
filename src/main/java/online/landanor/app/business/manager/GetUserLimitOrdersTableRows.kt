/*
 * Requests table rows for the given payload from a blockchain node and returns them as an
 * OrderResponse inside RequestResult. Each attempt resolves BlockchainAPI via Koin with the
 * selected node, sends the payload, and converts the body to JSON text before Gson maps it onto
 * OrderResponse.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.OrderResponse
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

// Tries the request up to three times and returns the last error if none succeeds.
suspend fun BlockChainTaskManager.getUserLimitOrdersTableRows(payload: String): RequestResult<OrderResponse> {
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
                // The anonymous TypeToken hands Gson the full OrderResponse type; malformed JSON
                // or a type mismatch throws JsonSyntaxException, which the catch treats as a
                // failed attempt.
                val data = Gson().fromJson<OrderResponse>(
                    responseBody.toString(),
                    object : TypeToken<OrderResponse>() {}.type
                )
                return RequestResult.Success(data)
            }
            error = RequestResult.Error(response.errorBody()?.string()
                ?: getResourceString(R.string.error_network))
        } catch (e: Exception) {
            // Any exception is logged and replaced by the generic network message, so the caller
            // never sees its detail.
            ErrorLogHelper.logException(e)
            error = RequestResult.Error(getResourceString(R.string.error_network))
        }
    }

    return error!!
}
