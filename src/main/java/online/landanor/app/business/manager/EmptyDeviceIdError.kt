/*
 * Thrown when device registration returns an empty uid string.
 */
package online.landanor.app.business.manager

class EmptyDeviceIdError : NullPointerException("Empty device id")
