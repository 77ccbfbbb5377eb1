/*
 * Holds the "validateCaptcha" object that Gson reads from a reply's data.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class VerifyCaptchaData(
    @SerializedName("validateCaptcha")
    val validateCaptcha: VerifyCaptchaData2
)
