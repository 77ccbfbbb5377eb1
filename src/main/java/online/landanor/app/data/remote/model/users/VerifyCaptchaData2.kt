/*
 * Captcha check result from Gson, where the JSON "errors" string lands in the nullable error
 * field.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class VerifyCaptchaData2(
    @SerializedName("captcha")
    val captcha: CaptchaData,
    @SerializedName("errors")
    val error: String?
)
