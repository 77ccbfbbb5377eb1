/*
 * Wraps a single VolumeInfo, which is read from the volume field.
 */
package online.landanor.app.data.remote.model.pool

data class Volume(
    val volume: VolumeInfo
)
