/*
 * Reads the "min_version_build" value into minBuild, which is kept as a String, not a number.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class Build(
    @field:SerializedName("min_version_build")
    val minBuild: String
)
