/*
 * Queries table rows for the payload and maps a successful reply onto
 * TransferableCashTokenResponse, with three attempts and no wait between them. The error from each
 * failed attempt overwrites the previous one, so the caller sees only the last.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.TransferableCashTokenResponse
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import org.koin.java.KoinJavaComponent

suspend fun fetchTransferableCashTokens(
    payload: String,
    manager: BlockChainTaskManager
): RequestResult<TransferableCashTokenResponse> {
    var result: RequestResult.Error? = null
    repeat(3) {
        try {
            val response: BlockchainAPI by KoinJavaComponent.inject<BlockchainAPI>(
                BlockchainAPI::class.java,
                parameters = TransferableCashTokensParameters(manager)
            )
            with(response.getTableRows(payload)) {
                if (isSuccessful) {
                    // The body is turned into JSON text and read back by Gson using the type
                    // token's reflected Type.
                    val resultResponse: TransferableCashTokenResponse =
                        Gson().fromJson(body()!!.toJson().toString(), TransferableCashTokenResponseType().type)
                    return RequestResult.Success(resultResponse)
                } else {
                    // The server's error body wins over the fallback string.
                    result = RequestResult.Error(errorBody()?.string() ?: getResourceString(R.string.error_network))
                }
            }
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            result = RequestResult.Error(getResourceString(R.string.error_network))
        }
    }
    // Reached only after all three attempts failed, each having set result.
    return result!!
}
