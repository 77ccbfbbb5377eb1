/*
 * Resolves an ActionsHistoryManager from Koin whenever it is invoked. The lookup runs in the scope
 * of the given Android component and uses the stored qualifier and parameters. As a Function0 it
 * can serve as a lazy initializer.
 */
package online.landanor.app.ui.main

import android.content.ComponentCallbacks
import online.landanor.app.business.manager.ActionsHistoryManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActionsHistoryManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ActionsHistoryManager> {
    /**
     * A null qualifier selects the unqualified definition, and null parameters pass nothing to the
     * definition.
     */
    override fun invoke(): ActionsHistoryManager =
        this@ActionsHistoryManagerInjector.callbacks.getKoinScope().get(ActionsHistoryManager::class, this@ActionsHistoryManagerInjector.qualifier, this@ActionsHistoryManagerInjector.parameters)
}
