/*
 * Contract for one device check: handle runs the check and returns the status to act on.
 */
package online.landanor.app.util.checkdevice.strategies

interface CheckDeviceStrategy {
    fun handle(): VerifiedDeviceStatus
}
