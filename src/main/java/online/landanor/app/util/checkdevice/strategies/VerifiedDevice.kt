/*
 * Pass status, returned when a check finds nothing or its reaction is NOTHING.
 */
package online.landanor.app.util.checkdevice.strategies

class VerifiedDevice : VerifiedDeviceStatus()
