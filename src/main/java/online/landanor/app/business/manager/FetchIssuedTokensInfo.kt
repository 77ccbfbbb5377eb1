/*
 * Loads issued-token info from table rows for the payload, retrying up to three times; the return
 * inside the repeat lambda exits the whole function on the first successful response, otherwise
 * the last recorded error is returned.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.IssuedTokensInfoResponse
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import org.koin.java.KoinJavaComponent

suspend fun fetchIssuedTokensInfo(
    payload: String,
    manager: BlockChainTaskManager
): RequestResult<IssuedTokensInfoResponse> {
    var result: RequestResult.Error? = null
    repeat(3) {
        try {
            // Koin resolves the API lazily on its first use below, passing the selected node
            // through IssuedTokensInfoParameters.
            val response: BlockchainAPI by KoinJavaComponent.inject<BlockchainAPI>(
                BlockchainAPI::class.java,
                parameters = IssuedTokensInfoParameters(manager)
            )
            with(response.getTableRows(payload)) {
                if (isSuccessful) {
                    val resultResponse: IssuedTokensInfoResponse = Gson().fromJson(body()!!.toJson().toString(), IssuedTokensInfoResponseType().type)
                    return RequestResult.Success(resultResponse)
                } else {
                    result = RequestResult.Error(errorBody()?.string() ?: getResourceString(R.string.error_network))
                }
            }
        } catch (e: Exception) {
            // Exceptions, including a failed parse, are logged and replace any earlier error with
            // the generic network message.
            ErrorLogHelper.logException(e)
            result = RequestResult.Error(getResourceString(R.string.error_network))
        }
    }
    return result!!
}
