/*
 * Resolves a FavoritesManager from the Koin scope of the given component each time it is invoked,
 * using the stored qualifier and optional parameter supplier.
 */
package online.landanor.app.ui.main

import android.content.ComponentCallbacks
import online.landanor.app.business.manager.FavoritesManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FavoritesManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FavoritesManager> {
    /**
     * Koin throws if no matching definition is registered.
     */
    override fun invoke(): FavoritesManager =
        this@FavoritesManagerInjector.callbacks.getKoinScope().get(FavoritesManager::class, this@FavoritesManagerInjector.qualifier, this@FavoritesManagerInjector.parameters)
}
