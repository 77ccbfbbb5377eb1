/*
 * Outer Gson wrapper whose "data" object holds the captcha check result.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class VerifyCaptchaResponse(
    @SerializedName("data")
    val data: VerifyCaptchaData
)
