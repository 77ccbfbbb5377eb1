/*
 * Holds the cards array of VerifyCard results for a check of several cards.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class VerifyCardsData(
    @SerializedName("cards")
    val cards: ArrayList<VerifyCard>
)
