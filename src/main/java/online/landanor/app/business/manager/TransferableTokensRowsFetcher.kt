/*
 * Fetches table rows for a fixed request payload through a BlockchainAPI that Koin builds with the
 * given task manager as its parameter. A successful body is converted to JSON and parsed again
 * with Gson into P2PTokensResponse. Non-success responses and exceptions become
 * RequestResult.Error, and the whole exchange is tried up to three times.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.P2PTokensResponse
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

internal class TransferableTokensRowsFetcher(
    private val payload: String,
    private val manager: BlockChainTaskManager,
) {

    suspend fun fetch(): RequestResult<P2PTokensResponse> {
        var lastError: RequestResult.Error? = null
        // Up to three attempts; the last error is returned if none succeeds
        repeat(3) {
            try {
                // The delegate is lazy, so Koin resolves the API on first use at the getTableRows
                // call, inside the try. A resolution failure therefore counts as a failed attempt.
                val blockchainApi: BlockchainAPI by KoinJavaComponent.inject(
                    BlockchainAPI::class.java,
                    parameters = { parametersOf(manager) }
                )
                val response = blockchainApi.getTableRows(payload)
                if (response.isSuccessful) {
                    // A null body throws here; the catch below turns it into a network error for
                    // this attempt.
                    val model = response.body()!!
                    val json = model.toJson()
                    val type = object : TypeToken<P2PTokensResponse>() {}.type
                    val body: P2PTokensResponse = Gson().fromJson(json.toString(), type)
                    return RequestResult.Success(body)
                } else {
                    // use closes the error body after reading it, and the generic network message
                    // is used when there is no body.
                    val errorBody = response.errorBody()?.use { it.string() } ?: getResourceString(R.string.error_network)
                    lastError = RequestResult.Error(errorBody)
                }
            } catch (e: Exception) {
                ErrorLogHelper.logException(e)
                lastError = RequestResult.Error(getResourceString(R.string.error_network))
            }
        }
        // Every failed attempt assigns lastError, so it is set whenever all three attempts fail.
        return lastError!!
    }
}
