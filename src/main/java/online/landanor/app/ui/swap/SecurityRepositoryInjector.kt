/*
 * Resolves a SecurityRepository from the Koin scope of the given Android component on each call,
 * passing the optional qualifier and parameters through.
 */
package online.landanor.app.ui.swap

import android.content.ComponentCallbacks

import online.landanor.app.data.repository.SecurityRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SecurityRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SecurityRepository {

    override fun invoke(): SecurityRepository =
        with(thisInject){ getKoinScope().get(SecurityRepository::class, qualifier, parameters)}
}
