/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards each value to the lambda.
 */
package online.landanor.app.ui.main

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val observer: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = observer

    /**
     * Two adapters around the same lambda count as equal, for example when an observer is removed,
     * and hashCode stays consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        observer(value)
    }
}
