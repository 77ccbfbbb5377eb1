/*
 * Supplies a FiatManager on invocation by looking it up in the Koin scope tied to the component
 * callbacks.
 */
package online.landanor.app.ui.main

import android.content.ComponentCallbacks
import online.landanor.app.business.manager.FiatManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FiatManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FiatManager> {
    /**
     * Whether repeated calls return one instance depends on the Koin definition, single or
     * factory.
     */
    override fun invoke(): FiatManager =
        this@FiatManagerInjector.callbacks.getKoinScope().get(FiatManager::class, this@FiatManagerInjector.qualifier, this@FiatManagerInjector.parameters)
}
