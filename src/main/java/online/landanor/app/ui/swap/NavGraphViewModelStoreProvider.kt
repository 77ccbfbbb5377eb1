/*
 * Supplies the ViewModelStore of a back stack entry, resolving the lazy entry only when first
 * invoked.
 */
package online.landanor.app.ui.swap

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
