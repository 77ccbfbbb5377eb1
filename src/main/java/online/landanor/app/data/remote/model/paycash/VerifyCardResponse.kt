/*
 * Top-level body for a single card check, with data parsed into VerifyCardData.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class VerifyCardResponse(
    @SerializedName("data")
    val data : VerifyCardData
)
