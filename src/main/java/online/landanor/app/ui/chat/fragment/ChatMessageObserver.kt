/*
 * Adapts a plain function to a LiveData Observer, passing each changed value to it.
 */
package online.landanor.app.ui.chat.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChatMessageObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function, so observers that compare equal also share a hash, as
     * hash-based collections require.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
