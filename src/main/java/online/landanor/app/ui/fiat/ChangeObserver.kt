/*
 * Adapts a Kotlin function to a LiveData Observer that passes each new value to it; hashCode
 * follows the wrapped function, matching equals.
 */
package online.landanor.app.ui.fiat

import androidx.lifecycle.Observer

internal class ChangeObserver<T>(
    private val function: (T) -> Unit
): Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is ChangeObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
