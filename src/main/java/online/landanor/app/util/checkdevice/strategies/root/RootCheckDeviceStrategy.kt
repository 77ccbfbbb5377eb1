/*
 * Checks whether the device is rooted and turns the answer into a device status. handle asks a new
 * RootCheckerImpl; an unrooted device yields VerifiedDevice. A rooted device sends a "RootDevice"
 * analytics event, then godUserReaction picks the reaction from unverifiedActions.
 */
package online.landanor.app.util.checkdevice.strategies.root

import android.content.Context

import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.checkdevice.strategies.CheckDeviceStrategy
import online.landanor.app.util.checkdevice.strategies.UnverifiedAction
import online.landanor.app.util.checkdevice.strategies.UnverifiedWithException
import online.landanor.app.util.checkdevice.strategies.UnverifiedWithFreeze
import online.landanor.app.util.checkdevice.strategies.VerifiedDevice
import online.landanor.app.util.checkdevice.strategies.VerifiedDeviceStatus
import online.landanor.app.util.checkdevice.strategies.unverifiedActions

class RootCheckDeviceStrategy(
    private val context: Context,
    private val godUserReaction: Int)
    : CheckDeviceStrategy {

    override fun handle(): VerifiedDeviceStatus {

        return if (!RootCheckerImpl().isRoot(context)) {
            VerifiedDevice()
        } else {
            AnalyticsHelper.sendEvent("RootDevice")

            // If the lookup gives null or a non-UnverifiedAction value, the cast throws instead of
            // choosing a status.
            when(unverifiedActions[godUserReaction] as UnverifiedAction) {
                // NOTHING lets a rooted device pass, so only the analytics event records it.
                UnverifiedAction.NOTHING -> VerifiedDevice()
                UnverifiedAction.FREEZE -> UnverifiedWithFreeze()
                UnverifiedAction.EXCEPTION -> UnverifiedWithException(RootDeviceException())
            }
        }
    }

    /**
     * Returned inside UnverifiedWithException rather than thrown here.
     */
    private class RootDeviceException: Throwable()
}
