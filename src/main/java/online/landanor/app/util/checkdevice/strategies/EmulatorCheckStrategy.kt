/*
 * Detects emulators through isEmulator, sends an analytics event and turns the configured reaction
 * into a status. A non-emulator always gets VerifiedDevice.
 */
package online.landanor.app.util.checkdevice.strategies

import online.landanor.app.extension.isEmulator
import online.landanor.app.util.AnalyticsHelper

/**
 * integrityReaction receives reactions.notRealDeviceReaction from getIllegalAccessCheckStrategies.
 */
class EmulatorCheckStrategy(private val integrityReaction: Int) : CheckDeviceStrategy {
    override fun handle(): VerifiedDeviceStatus {
        if (isEmulator()) {
            AnalyticsHelper.sendEvent("EmulatorDetected")
            // For example, code 1 gives EXCEPTION, which wraps EmulatorDetectException.
            val status = unverifiedActions[integrityReaction]
            return when (status) {
                UnverifiedAction.NOTHING -> VerifiedDevice()
                UnverifiedAction.FREEZE -> UnverifiedWithFreeze()
                UnverifiedAction.EXCEPTION -> UnverifiedWithException(EmulatorDetectException())
            }
        }
        return VerifiedDevice()
    }

    private class EmulatorDetectException : Throwable()
}
