/*
 * Gson shape holding the Build entries from "rows", plus the "more" flag and the "next_key"
 * string.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class BuildResponse(
    @field:SerializedName("rows")
    val rows: List<Build>,

    @field:SerializedName("more")
    val more: Boolean,

    @field:SerializedName("next_key")
    val next_key: String
)
