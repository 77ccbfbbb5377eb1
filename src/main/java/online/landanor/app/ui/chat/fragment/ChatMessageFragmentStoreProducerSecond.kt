/*
 * Returns the back stack entry's ViewModelStore, so ViewModels built with it live as long as that
 * entry.
 */
package online.landanor.app.ui.chat.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ChatMessageFragmentStoreProducerSecond(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        backStackEntryDelegate.value.viewModelStore
}
