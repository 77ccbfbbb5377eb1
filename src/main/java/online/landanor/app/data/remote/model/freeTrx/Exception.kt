/*
 * Bundles device, error details and settings into one error report.
 */
package online.landanor.app.data.remote.model.freeTrx

data class Exception(
    val device: Device,
    val exceptionDetails: ExceptionDetails,
    val settings: Settings
)
