/*
 * Holds the checkBankCards object; card is nullable and carries the VerifyCardsData list.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class VerifyMultipleCardsData(
    @SerializedName("checkBankCards")
    val card: VerifyCardsData?,
)
