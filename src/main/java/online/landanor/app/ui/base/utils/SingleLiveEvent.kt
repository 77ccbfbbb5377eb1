/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and each
 * observer is wrapped so that it forwards only after atomically clearing that flag. A value
 * already consumed is not replayed when an observer subscribes again.
 */
package online.landanor.app.ui.base.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

import online.landanor.app.util.Logger

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Logger.d(
                TAG,
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Forward the value only once after each setValue
        super.observe(owner, { t ->
            if (pending.compareAndSet(true, false)) {
                // Only one wrapper wins the compareAndSet per setValue, so with several observers
                // the others skip that value.
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        // Raised before super.setValue so the dispatch that setValue triggers finds the flag set.
        pending.set(true)
        super.setValue(t)
    }
}
