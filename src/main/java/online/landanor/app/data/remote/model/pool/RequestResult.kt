/*
 * Either Success wraps data or Error holds a string; Error is typed Nothing, so it fits any
 * RequestResult<T>.
 */
package online.landanor.app.data.remote.model.pool

sealed class RequestResult<out T : Any> {

    data class Success<out T: Any>(val data: T) : RequestResult<T>()
    data class Error(val error: String) : RequestResult<Nothing>()
}
