/*
 * Returns a UserManager from the Koin scope of the given component whenever it is invoked, passing
 * along the qualifier and parameters.
 */
package online.landanor.app.ui.main

import android.content.ComponentCallbacks
import online.landanor.app.business.manager.UserManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<UserManager> {
    /**
     * The instance is new or shared depending on its Koin definition.
     */
    override fun invoke(): UserManager =
        this@UserManagerInjector.callbacks.getKoinScope().get(UserManager::class, this@UserManagerInjector.qualifier, this@UserManagerInjector.parameters)
}
