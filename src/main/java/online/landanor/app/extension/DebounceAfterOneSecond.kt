/*
 * Suspends one second, then passes the parameter to the given function.
 */
package online.landanor.app.extension

import kotlinx.coroutines.delay

internal suspend fun debounceAfterOneSecond(
    destinationFunction: (t: Any?) -> Unit,
    param: Any?,
) {
    delay(1000L)
    destinationFunction(param)
}
