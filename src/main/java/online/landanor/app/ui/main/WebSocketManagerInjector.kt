/*
 * Resolves a WebSocketManager from Koin on each call. The lookup is scoped to the Android
 * component it holds and uses the stored qualifier and optional parameters.
 */
package online.landanor.app.ui.main

import android.content.ComponentCallbacks
import online.landanor.app.business.manager.WebSocketManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WebSocketManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<WebSocketManager> {
    /**
     * Each invocation performs a fresh lookup, so it can also be handed to lazy as an initializer.
     */
    override fun invoke(): WebSocketManager =
        this@WebSocketManagerInjector.callbacks.getKoinScope().get(WebSocketManager::class, this@WebSocketManagerInjector.qualifier, this@WebSocketManagerInjector.parameters)
}
