/*
 * Maintenance state, with an optional description and end time text.
 */
package online.landanor.app.data.remote.model.fiat

data class MaintenanceInfo(
    val isActive: Boolean,
    val description: String?,
    val endTime: String?
)
