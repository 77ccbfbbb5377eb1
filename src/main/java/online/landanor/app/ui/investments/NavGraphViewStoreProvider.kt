/*
 * Supplies the back stack entry's own ViewModelStore, so stored ViewModels are scoped to that
 * entry.
 */
package online.landanor.app.ui.investments

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
