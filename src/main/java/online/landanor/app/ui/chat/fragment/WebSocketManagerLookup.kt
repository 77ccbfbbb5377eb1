/*
 * Gets WebSocketManager from the Koin scope of the given component on each invoke, passing the
 * qualifier and parameters through, so the class can serve as a lazy initializer.
 */
package online.landanor.app.ui.chat.fragment

import android.content.ComponentCallbacks
import online.landanor.app.business.manager.WebSocketManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WebSocketManagerLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> WebSocketManager {
    override fun invoke(): WebSocketManager =
        callbacks.getKoinScope().get(WebSocketManager::class, qualifier, parameters)
}
