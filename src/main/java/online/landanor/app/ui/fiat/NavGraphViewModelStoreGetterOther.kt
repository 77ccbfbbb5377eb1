/*
 * Gives ViewModels the store owned by a navigation back stack entry, obtained through a Lazy on
 * first use.
 */
package online.landanor.app.ui.fiat

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

internal class NavGraphViewModelStoreGetterOther(
    private val backStackEntry: Lazy<NavBackStackEntry>
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
