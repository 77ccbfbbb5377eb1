/*
 * Resolves a SwapManager from the Koin scope of the given Android component on each call, passing
 * the optional qualifier and parameters through.
 */
package online.landanor.app.ui.swap

import android.content.ComponentCallbacks

import online.landanor.app.business.manager.SwapManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SwapManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SwapManager {

    override fun invoke(): SwapManager =
        with(thisInject){ getKoinScope().get(SwapManager::class, qualifier, parameters)}
}
