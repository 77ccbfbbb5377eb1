/*
 * Exception whose optional cause, null by default, is passed to Exception.
 */
package online.landanor.app.business.manager

class GetDeviceUnknownError(throwable: Throwable? = null): Exception(throwable)
