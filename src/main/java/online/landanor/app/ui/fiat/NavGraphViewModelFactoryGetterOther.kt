/*
 * Yields the back stack entry's default ViewModelProvider.Factory; reading the Lazy value triggers
 * the entry lookup the first time only.
 */
package online.landanor.app.ui.fiat

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

internal class NavGraphViewModelFactoryGetterOther(
    private val backStackEntry: Lazy<NavBackStackEntry>
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntry.value.defaultViewModelProviderFactory
    }
}
