package online.landanor.app.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each call cancels the one still waiting, so only the last call of a burst runs, one second after
 * it.
 */
fun debounce(scope: CoroutineScope, destinationFunction: (t: Any?) -> Unit): (Any?) -> Unit {
    var job: Job? = null
    return { param ->
        job?.cancel()
        job = scope.launch { debounceAfterOneSecond(destinationFunction, param) }
    }
}

/**
 * The first call runs at once; calls made while it runs or during the wait after it are dropped.
 */
fun <T> throttleFirst(scope: CoroutineScope, destinationFunction: (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    return { param ->
        if (job?.isActive != true) {
            @Suppress("UNCHECKED_CAST")
            job = scope.launch { throttleFirstAndWait({ destinationFunction(it as T) }, param) }
        }
    }
}
