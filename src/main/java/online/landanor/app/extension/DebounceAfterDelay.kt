/*
 * Waits the given milliseconds, then calls the function with the parameter.
 */
package online.landanor.app.extension

import kotlinx.coroutines.delay

private suspend fun debounceAfterDelay(timeout: Long, destinationFunction: (t: Any?) -> Unit, param: Any?) {
    delay(timeout)
    destinationFunction(param)
}
