// Stand-in for Play Integrity (Google Play's servers give no verdict here). It decides nothing: until a test's
// own call sets an issuer each request fails, as on a machine without the Play Store; with an issuer set it
// answers the token the issuer makes from the request's nonce (for example one signed by the local trust
// server). `module` binds it in place of the factory's manager.
package online.landanor.standin

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import online.landanor.app.business.usecase.GetIntegrityTokenUseCase
import online.landanor.app.business.usecase.GetIntegrityTokenUseCaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object LocalIntegrity {
    @Volatile
    var issuer: ((nonce: String) -> String)? = null

    fun manager(context: Context): IntegrityManager = object : IntegrityManager {
        override fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse> {
            val issue = issuer ?: return Tasks.forException(IllegalStateException("Play Store not installed: no integrity verdict"))
            val token = issue(request.nonce())
            return Tasks.forResult(object : IntegrityTokenResponse() {
                override fun token(): String = token
                override fun showDialog(activity: Activity, code: Int): Task<Int> =
                    Tasks.forException(UnsupportedOperationException("no Play dialog here"))
            })
        }
    }

    val module = module {
        factory<GetIntegrityTokenUseCase> { GetIntegrityTokenUseCaseImpl(manager(androidContext())) }
    }
}
