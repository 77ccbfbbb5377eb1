/*
 * Describes the device in an error report: locale, OS, timestamp, timezone and type.
 */
package online.landanor.app.data.remote.model.freeTrx

data class Device(
    val locale: String?,
    val os: Os,
    val timestamp: String,
    val timezone: String,
    val type: String
)
