/*
 * Returns creation extras from an optional producer, or from the lazily held navigation back stack
 * entry when the producer is missing or yields null.
 */
package online.landanor.app.ui.fiat

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

internal class NavGraphCreationExtrasGetterOther(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
