/*
 * Supplies the default ViewModel factory of a lazily obtained back stack entry; reading it forces
 * the Lazy.
 */
package online.landanor.app.ui.chat.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ChatMessageFragmentViewModelFactoryProducer(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = backStackEntryDelegate.value.defaultViewModelProviderFactory
}
