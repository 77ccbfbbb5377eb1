/*
 * Carries a device-fetching failure message as an IllegalStateException.
 */
package online.landanor.app.business.manager

class DeviceFetchingException(val errorMessage: String) : IllegalStateException(errorMessage)
