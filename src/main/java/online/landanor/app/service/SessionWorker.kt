/*
 * Runs in the background, waits Constants.SESSION_TIME milliseconds on the worker thread, and then
 * clears the PIN code held in memory by SecurityRepository. It reports success whether or not the
 * PIN was cleared.
 */
package online.landanor.app.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import online.landanor.app.data.Constants
import online.landanor.app.data.repository.SecurityRepository
import org.koin.java.KoinJavaComponent.inject

class SessionWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)

    override fun doWork(): Result {
        try {
            // An interrupt only ends the wait early; the stop check below still decides whether
            // the PIN is cleared.
            TimeUnit.MILLISECONDS.sleep(Constants.SESSION_TIME)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // Forget the cached PIN code once the session delay has passed
        if (!isStopped) {
            securityRepository.setPinCodeToMemory(null)
        }
        return Result.success()
    }

    companion object {
        const val TAG = "session_worker_tag"
        const val NAME = "session_worker_name"
    }
}
