/*
 * Detects a cloned install through CloneChecker and logs it with the files path and package name.
 * It then maps twinReaction to a status. A non-cloned install always gets VerifiedDevice.
 */
package online.landanor.app.util.checkdevice.strategies

import android.content.Context
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.CloneChecker

class CloneCheckStrategy(private val context: Context, private val twinReaction: Int) : CheckDeviceStrategy {
    override fun handle(): VerifiedDeviceStatus {
        if (CloneChecker.isClone(context)) {
            AnalyticsHelper.sendCloneLog("AppCloned", context.filesDir.path, context.packageName)
            // twinReaction indexes unverifiedActions; for example, 2 gives FREEZE and so
            // UnverifiedWithFreeze.
            val status = unverifiedActions[twinReaction]
            // The when is exhaustive over the enum, so a new constant needs a new branch here.
            return when (status) {
                UnverifiedAction.NOTHING -> VerifiedDevice()
                UnverifiedAction.FREEZE -> UnverifiedWithFreeze()
                UnverifiedAction.EXCEPTION -> UnverifiedWithException(CloneApplicationException())
            }

        }
        return VerifiedDevice()
    }

    /**
     * A private marker type that reaches callers only as the error of UnverifiedWithException.
     */
    private class CloneApplicationException : Throwable()
}
