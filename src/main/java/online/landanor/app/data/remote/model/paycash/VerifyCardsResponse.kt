/*
 * Top-level body for a multi-card check, with data parsed into VerifyMultipleCardsData.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class VerifyCardsResponse(
    @SerializedName("data")
    val data : VerifyMultipleCardsData
)
