/*
 * Resolves a SettingsManager through the Koin scope of the held component callbacks each time it
 * is invoked, applying the stored qualifier and parameters.
 */
package online.landanor.app.ui.main

import android.content.ComponentCallbacks
import online.landanor.app.business.manager.SettingsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SettingsManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SettingsManager> {
    /**
     * With a null qualifier, Koin picks the default definition.
     */
    override fun invoke(): SettingsManager =
        this@SettingsManagerInjector.callbacks.getKoinScope().get(SettingsManager::class, this@SettingsManagerInjector.qualifier, this@SettingsManagerInjector.parameters)
}
