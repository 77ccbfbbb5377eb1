/*
 * Returns the caller's CreationExtras producer result when one is given, else the back-stack
 * entry's default extras, resolving the lazy entry only then.
 */
package online.landanor.app.ui.swap

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

internal class NavGraphExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryLazy: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: backStackEntryLazy.value.defaultViewModelCreationExtras
    }
}
