/*
 * Sealed root of the three statuses, so a when over it can be exhaustive.
 */
package online.landanor.app.util.checkdevice.strategies

sealed class VerifiedDeviceStatus
