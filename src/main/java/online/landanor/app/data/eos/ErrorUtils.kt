/*
 * Turns errors from the EOSIO Java library into readable text and numeric codes. getBackendError
 * walks an exception's cause chain to the RPC provider call error and returns its RPC response.
 * getBackendErrorMessageFromResponse formats such a response as "Error code: X, detail: Y", or
 * parses a raw JSON message into the same text. getErrorCodeFromMessage reads the code back out of
 * that text, and isNodeError flags failures reported by the node.
 */
package online.landanor.app.data.eos

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.jvm.JvmStatic

import one.block.eosiojava.error.EosioError
import one.block.eosiojava.models.rpcProvider.response.RPCResponseError
import one.block.eosiojavarpcprovider.error.EosioJavaRpcProviderCallError

import online.landanor.app.extension.nullIfEmpty

import org.json.JSONObject

object ErrorUtils {
    // Works recursively to extract target error type.
    private fun <T : Exception> getErrorObject(errorClass: Class<*>, error: Exception): T? {
        // Only an exact class match counts, so a subclass of errorClass is passed over and the
        // search moves on to the cause.
        if (error.javaClass == errorClass) {
            return error as T
        } else {
            if (error.cause == null) {
                return null
            }
            return getErrorObject(errorClass, error.cause as Exception)
        }
    }

    private fun getError(errorClass: Class<*>, error: EosioError): String? {
        if (error.javaClass == errorClass || error.cause == null) {
            return error.message
        }
        return getError(errorClass, error.cause as EosioError)
    }

    @JvmStatic
    fun getBackendError(error: EosioError): RPCResponseError? {
        // Yields null when no EosioJavaRpcProviderCallError sits anywhere in the cause chain.
        return getErrorObject<EosioJavaRpcProviderCallError>(
            EosioJavaRpcProviderCallError::class.java,
            error as Exception
        )?.rpcResponseError
    }

    @JvmStatic
    fun getBackendErrorMessageFromResponse(error: RPCResponseError): String {
        // Detail messages are joined with the default ", " separator, so code 500 with details "a"
        // and "b" gives "Error code: 500, detail: a, b".
        return "Error code: ${error.error.code}, detail: ${error.error.details.joinToString(transform = { it.message })}"
    }

    @JvmStatic
    fun getBackendErrorMessageFromResponse(message: String?): String? {
        try {
            message?.nullIfEmpty()?.let {
                val jsonObject = JSONObject(it)
                // A "json" wrapper is parsed into an RPCResponseError and formatted with the code;
                // otherwise only the first detail message under error.details is returned, with no
                // code.
                if (jsonObject.has("json")) {
                    return getBackendErrorMessageFromResponse(
                        Gson().fromJson<RPCResponseError>(
                            jsonObject.getJSONObject("json").toString(),
                            object : TypeToken<RPCResponseError>() {}.type
                        )
                    )
                }

                return jsonObject.getJSONObject("error").getJSONArray("details").getJSONObject(0)
                    .getString("message")
            }

            return null
        } catch (kotlException: Exception) {
            return null
        }
    }

    // Parses the code from a message like "Error code: 123, detail: ..."
    fun getErrorCodeFromMessage(errorMessage: String?): Int {
        // "Error code: 500, detail: x, y" splits on commas to "Error code: 500", then on colons to
        // " 500", and trims to 500; text with no number after a colon, or null, gives 0.
        return errorMessage
            ?.split(",")
            ?.firstOrNull()
            ?.split(":")
            ?.lastOrNull()
            ?.trim()
            ?.toString()
            ?.toIntOrNull() ?: 0
    }

    /**
     * Both phrases are matched case-insensitively anywhere in the message.
     */
    fun isNodeError(errorMessage: String): Boolean {
        return errorMessage.contains("expired transaction", true) ||
                errorMessage.contains("GetInfo RPC", true)
    }


}
