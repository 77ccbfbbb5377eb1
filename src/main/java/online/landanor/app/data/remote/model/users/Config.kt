/*
 * Pairs two strings taken from the JSON keys "data" and "device".
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class Config(
    @field:SerializedName("data")
    val data: String,

    @field:SerializedName("device")
    val device: String
)
