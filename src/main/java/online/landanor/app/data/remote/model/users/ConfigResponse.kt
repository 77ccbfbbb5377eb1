/*
 * Holds the Config entries from "rows", with the "more" flag and "next_key" string beside them,
 * the same layout as the Build response.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    @field:SerializedName("rows")
    val rows: List<Config>,

    @field:SerializedName("more")
    val more: Boolean,

    @field:SerializedName("next_key")
    val next_key: String
)
