/*
 * Looks up an InheritanceManager from Koin each time it is called. The lookup runs within the
 * scope of the supplied Android component, with its qualifier and parameters.
 */
package online.landanor.app.ui.main

import android.content.ComponentCallbacks
import online.landanor.app.business.manager.InheritanceManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InheritanceManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<InheritanceManager> {
    /**
     * Because it is a Function0, this object fits anywhere a () -> InheritanceManager is expected.
     */
    override fun invoke(): InheritanceManager =
        this@InheritanceManagerInjector.callbacks.getKoinScope().get(InheritanceManager::class, this@InheritanceManagerInjector.qualifier, this@InheritanceManagerInjector.parameters)
}
