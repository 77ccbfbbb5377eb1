/*
 * Hands out the default ViewModelProvider.Factory of a lazily resolved back-stack entry, reading
 * the lazy only when invoked.
 */
package online.landanor.app.ui.swap

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

internal class NavGraphFactoryProducer(
    private val backStackEntryLazy: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntryLazy.value.defaultViewModelProviderFactory
    }
}
