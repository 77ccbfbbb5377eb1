/*
 * Fetches table rows from a blockchain node and maps them onto RamInfoResponse, with up to three
 * attempts. Each attempt gets a BlockchainAPI from Koin, using the node the host manager has
 * selected when the API is first used. A failed attempt stores its error, and the last stored
 * error is returned if no attempt succeeds.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.account.RamInfoResponse
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

suspend fun getRamPriceRows(
    payload: String,
    taskManager: BlockChainTaskManager
): RequestResult<RamInfoResponse> {
    var errorResult: RequestResult.Error? = null
    // There are three attempts (i = 0, 1, 2). A success returns at once.
    for (i in 0..2) {
        try {

            val blockchainApi by KoinJavaComponent.inject<BlockchainAPI>(BlockchainAPI::class.java) {
                parametersOf(taskManager.hostManager.selectedNode)
            }
            val rowsResponse = blockchainApi.getTableRows(payload)
            if (rowsResponse.isSuccessful) {
                // The body is turned back into JSON text and parsed again by Gson to fit the
                // RamInfoResponse shape.
                val data = Gson().fromJson(
                    rowsResponse.body()!!.toJson().toString(),
                    object : TypeToken<RamInfoResponse>() {}.type
                ) as RamInfoResponse
                return RequestResult.Success(data)
            } else
                errorResult = RequestResult.Error(
                    rowsResponse.errorBody()?.string() ?: getResourceString(R.string.error_network)
                )
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            errorResult = RequestResult.Error(getResourceString(R.string.error_network))
        }
    }
    // Every attempt either returns or sets errorResult, so it is never null once all three
    // attempts fail.
    return errorResult!!
}
