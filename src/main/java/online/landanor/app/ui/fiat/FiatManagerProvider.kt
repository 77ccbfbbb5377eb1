/*
 * Resolves a FiatManager from the Koin scope of the given Android component each time it is
 * invoked.
 */
package online.landanor.app.ui.fiat

import android.content.ComponentCallbacks

import online.landanor.app.business.manager.FiatManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FiatManagerProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): () -> FiatManager {
    override fun invoke(): FiatManager {
        // A null qualifier or parameters producer is passed on as-is to the Koin lookup.
        return componentCallbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
