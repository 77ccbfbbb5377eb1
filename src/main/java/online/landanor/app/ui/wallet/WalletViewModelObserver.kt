/*
 * Wraps a lambda as a LiveData Observer that is also a FunctionAdapter, so two wrappers around the
 * same lambda compare equal and hash alike.
 */
package online.landanor.app.ui.wallet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class WalletViewModelObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality depends only on the wrapped function, so a new wrapper of the same lambda matches
     * an existing one.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
