/*
 * Failed-check status that carries the check's own private Throwable as error.
 */
package online.landanor.app.util.checkdevice.strategies

class UnverifiedWithException(val error: Throwable) : VerifiedDeviceStatus()
