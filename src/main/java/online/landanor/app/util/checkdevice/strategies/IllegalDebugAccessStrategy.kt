/*
 * Asks BuildTypeImpl whether the build is a fake debug one. If it is, the strategy logs the event
 * and maps integrityReaction to a status. BuildTypeImpl.isFakeDebug always returns false, so this
 * check always yields VerifiedDevice.
 */
package online.landanor.app.util.checkdevice.strategies

import android.content.Context
import online.landanor.app.util.AnalyticsHelper

class IllegalDebugAccessStrategy(private val context: Context, private val integrityReaction: Int) : CheckDeviceStrategy {
    override fun handle(): VerifiedDeviceStatus {
        // Calls the BuildTypeImpl object directly instead of a passed BuildType, so the answer
        // cannot differ per instance.
        if (BuildTypeImpl.isFakeDebug(context)) {
            AnalyticsHelper.sendEvent("IllegalDebugAccess")
            // Code 0 gives NOTHING, which still returns VerifiedDevice after a detection.
            val status = unverifiedActions[integrityReaction]
            return when (status) {
                UnverifiedAction.NOTHING -> VerifiedDevice()
                UnverifiedAction.FREEZE -> UnverifiedWithFreeze()
                UnverifiedAction.EXCEPTION -> UnverifiedWithException(IllegalBuildTypeException())
            }
        }

        return VerifiedDevice()
    }

    private class IllegalBuildTypeException : Throwable()
}
