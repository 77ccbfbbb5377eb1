/*
 * Requests a Play Integrity token for the given nonce and suspends until a callback reports the
 * outcome or 15 seconds pass. The success, failure and cancel listeners record the outcome in
 * shared local variables and then cancel the timeout job. The caller waits by joining that job,
 * then either returns the token or throws.
 */
package online.landanor.app.business.usecase

import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetIntegrityTokenUseCaseImpl(
    private val integrityManager: IntegrityManager
) : GetIntegrityTokenUseCase {

    override suspend fun execute(
        nonce: String
    ): String =
        withContext(Dispatchers.Unconfined) {
            var token: String? = null
            var exception: Exception? = null
            var timeOutJob: Job? = null

            val integrity = integrityManager
                .requestIntegrityToken(
                    IntegrityTokenRequest.builder()
                        .setNonce(nonce)
                        .build()
                )

            integrity.addOnSuccessListener {
                launch {
                    token = it.token()

                    timeOutJob?.cancel()
                }
            }
            integrity.addOnFailureListener {
                launch {
                    exception = it

                    timeOutJob?.cancel()
                }
            }
            integrity.addOnCanceledListener {
                launch {
                    timeOutJob?.cancel()
                }
            }

            // Any listener cancels this job; if none does in time, it fails with a timeout
            timeOutJob = launch {
                delay(PLAY_INTEGRITY_TIMEOUT)

                throw TimeoutIntegrityException()
            }

            // A cancelled job completes without throwing, so join simply returns; the timeout
            // exception instead fails this scope and reaches the caller.
            timeOutJob.join()

            // A cancel callback leaves both values null, so it yields IntegrityFetchingException
            // with a null cause.
            token ?: throw IntegrityFetchingException(exception)
        }

    private companion object {
        const val PLAY_INTEGRITY_TIMEOUT = 15_000L
    }
}
