/*
 * Failed-check status for the FREEZE reaction. It carries no data.
 */
package online.landanor.app.util.checkdevice.strategies

class UnverifiedWithFreeze : VerifiedDeviceStatus()
