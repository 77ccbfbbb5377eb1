/*
 * Adapts a Kotlin function into a lifecycle Observer that forwards each changed value to it.
 * Equality and hashing go through the wrapped function, so two wrappers around the same lambda
 * count as the same observer.
 */
package online.landanor.app.ui.investments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return (this as FunctionAdapter).getFunctionDelegate().hashCode()
    }
}
