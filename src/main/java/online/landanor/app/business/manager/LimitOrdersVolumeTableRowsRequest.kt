/*
 * Same three-attempt fetch of contract table rows, decoded here into a VolumeResponse instead of
 * limit orders. The node comes from the manager's host manager on each attempt, and a non-success
 * response or an exception is recorded as the last error. Only the result of the final failed
 * attempt is returned to the caller.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.pool.VolumeResponse
import online.landanor.app.extension.toJson
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class LimitOrdersVolumeTableRowsRequest(
    private val payload: String,
    private val manager: BlockChainTaskManager
) {

    suspend fun load(): RequestResult<VolumeResponse> {
        // Never null after the loop, because each iteration returns a success or overwrites this
        // with an error.
        var lastError: RequestResult<VolumeResponse>? = null
        var retryCount = 0
        // Failed attempts are retried; the last error is returned once all attempts fail
        loadingBlock@while (retryCount < 3) {
            try {
                val systemAPI: BlockchainAPI by KoinJavaComponent.inject(
                    BlockchainAPI::class.java
                ) {
                    // Read when systemAPI is first accessed inside this attempt, since `by inject`
                    // resolves lazily.
                    parametersOf(manager.hostManager.selectedNode)
                }
                val response = systemAPI.getTableRows(payload)
                if (response.isSuccessful) {
                    val res = response.body()!!
                    val json = res.toJson()
                    val type = object : TypeToken<VolumeResponse>() {}.type
                    // Gson maps the re-serialized JSON onto VolumeResponse by field name; a shape
                    // mismatch throws and is caught below as a network error.
                    val balanceStevilo: VolumeResponse = Gson().fromJson(json.toString(), type)
                    return RequestResult.Success(balanceStevilo)
                } else {
                    // Keeps the raw error text from the node when it sent one.
                    val error = response.errorBody()?.string() ?: getResourceString(R.string.error_network)
                    lastError = RequestResult.Error(error)
                }
            } catch (e: Exception) {
                ErrorLogHelper.logException(e)
                lastError = RequestResult.Error(getResourceString(R.string.error_network))
            }
            // With the limit of 3, a persistently failing node costs exactly three requests before
            // returning.
            retryCount++
        }
        return lastError!!
    }
}
