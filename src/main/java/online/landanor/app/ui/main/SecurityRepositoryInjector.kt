/*
 * Fetches a SecurityRepository from Koin on every invocation. The lookup is scoped to the Android
 * component passed in, with an optional qualifier and parameter supplier.
 */
package online.landanor.app.ui.main

import android.content.ComponentCallbacks
import online.landanor.app.data.repository.SecurityRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SecurityRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SecurityRepository> {
    /**
     * Koin fails with an exception if SecurityRepository has no registered definition for this
     * qualifier.
     */
    override fun invoke(): SecurityRepository =
        this@SecurityRepositoryInjector.callbacks.getKoinScope().get(SecurityRepository::class, this@SecurityRepositoryInjector.qualifier, this@SecurityRepositoryInjector.parameters)
}
