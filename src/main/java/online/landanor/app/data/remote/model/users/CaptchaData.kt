/*
 * Carries one uuid string, parsed from the "uuid" JSON key.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class CaptchaData(

    @field:SerializedName("uuid")
    val uuid: String,

    )
