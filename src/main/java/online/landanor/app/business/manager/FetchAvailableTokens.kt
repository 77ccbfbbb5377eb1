/*
 * Requests token table rows for the payload, making up to three attempts, and returns the first
 * successful response parsed as AvailableTokenResponse; otherwise it returns the last attempt's
 * error.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.users.AvailableTokenResponse
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import org.koin.java.KoinJavaComponent

suspend fun fetchAvailableTokens(payload: String, manager: BlockChainTaskManager): RequestResult<AvailableTokenResponse> {
    var result: RequestResult.Error? = null
    val attempt = 3
    repeat(attempt) {
        try {
            val response: BlockchainAPI by KoinJavaComponent.inject<BlockchainAPI>(
                BlockchainAPI::class.java,
                parameters = AvailableTokensParameters(manager)
            )
            with(response.getTableRows(payload)) {
                if (isSuccessful) {
                    // A null body makes !! throw, which the catch turns into a network error for
                    // this attempt.
                    val resultResponse: AvailableTokenResponse =
                        Gson().fromJson(body()!!.toJson().toString(), AvailableTokenResponseType().type)
                    return RequestResult.Success(resultResponse)
                } else {
                    // Prefers the server's error text, falling back to the generic network
                    // message.
                    result = RequestResult.Error(errorBody()?.string() ?: getResourceString(R.string.error_network))
                }
            }
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            result = RequestResult.Error(getResourceString(R.string.error_network))
        }
    }
    // Non-null here: repeat runs three times and every attempt that does not return sets result.
    return result!!
}
