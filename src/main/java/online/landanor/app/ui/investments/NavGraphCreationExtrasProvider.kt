/*
 * Supplies ViewModel creation extras from the caller's producer when one is given; only otherwise
 * does it resolve the lazy back stack entry and use its defaults.
 */
package online.landanor.app.ui.investments

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val backStackEntry: Lazy<NavBackStackEntry>):
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras  = extrasProducer?.invoke()
        ?: backStackEntry.value.defaultViewModelCreationExtras
}
