/*
 * Resolves the SwapViewModel through Koin when invoked, combining a view-model store from the
 * owner producer, creation extras, an optional qualifier and parameters, and the fragment's Koin
 * scope. OwnFragmentProducer and NavGraphExtrasProducer have the function types of the
 * ownerProducer and extrasProducer parameters.
 */
package online.landanor.app.ui.swap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class ViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SwapViewModel {
    override fun invoke(): SwapViewModel {
        // The owner producer runs on every invoke, so the store comes from whatever owner it
        // returns at that moment; without an extras producer the fragment's own default extras are
        // used, not a back-stack entry's.
        return resolveViewModel(
            vmClass = SwapViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
