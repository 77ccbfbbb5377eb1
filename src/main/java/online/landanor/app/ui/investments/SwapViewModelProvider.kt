/*
 * Gets or creates a SwapViewModel through Koin on each invoke, in the ViewModelStore of whatever
 * owner ownerProducer returns at that moment. Creation extras come from extrasProducer when
 * present, otherwise from the fragment's defaults. Lookup uses the optional qualifier, the
 * fragment's Koin scope and the parameters producer, which is handed over uninvoked.
 */
package online.landanor.app.ui.investments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import online.landanor.app.ui.swap.SwapViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class SwapViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer:  (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?,
): Function0<SwapViewModel> {
    override fun invoke(): SwapViewModel {
        return resolveViewModel(
            SwapViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parametersProducer,
        )
    }
}
