package online.landanor.app.extension

import kotlinx.coroutines.delay

// Runs the function at once, then holds for a fixed window before finishing
internal suspend fun throttleFirstAndWait(
    destinationFunction: (t: Any?) -> Unit,
    param: Any?,
) {
    destinationFunction(param)
    // The caller stays suspended for 500 ms after the call returns.
    delay(500L)
}
