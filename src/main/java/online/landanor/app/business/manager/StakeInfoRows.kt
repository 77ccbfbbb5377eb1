/*
 * Reads staking table rows from the selected node and maps them onto StakeResponse, trying up to
 * three times. Each try resolves its BlockchainAPI through Koin with the host manager's selected
 * node. A failed response keeps its error body text, or the network error string if there is none.
 * An exception is logged and mapped to that same string.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.account.StakeResponse
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

suspend fun getStakeInfoRows(
    payload: String,
    taskManager: BlockChainTaskManager
): RequestResult<StakeResponse> {

    var errorResult: RequestResult.Error? = null
    // The loop only stops early on success. Each failed try overwrites errorResult, so only the
    // last error is kept.
    for (i in 0..2) {
        try {

            val blockchainApi by KoinJavaComponent.inject<BlockchainAPI>(BlockchainAPI::class.java) {
                parametersOf(taskManager.hostManager.selectedNode)
            }

            val rowsResponse = blockchainApi.getTableRows(payload)
            if (rowsResponse.isSuccessful) {
                val data = Gson().fromJson(
                    rowsResponse.body()!!.toJson().toString(),
                    object : TypeToken<StakeResponse>() {}.type
                ) as StakeResponse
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

    // This is reached only after all three tries failed. Each failed try set errorResult, so the
    // assertion holds.
    return errorResult!!
}
