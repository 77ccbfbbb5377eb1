/*
 * Supplies the lazily obtained back stack entry's ViewModelStore, sharing ViewModels among callers
 * that use the same entry.
 */
package online.landanor.app.ui.chat.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ChatMessageFragmentViewModelStoreProducer(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        backStackEntryDelegate.value.viewModelStore
}
