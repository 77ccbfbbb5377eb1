/*
 * Holds a Gson-parsed list response. The "rows" array goes through TokenSettingsDeserializer to
 * become Token objects, and sits beside a "more" flag and a "next_key" string.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import online.landanor.app.data.remote.deserializer.TokenSettingsDeserializer
import online.landanor.app.data.remote.model.wallet.token.Token

data class AvailableTokenResponse(

    @JsonAdapter(TokenSettingsDeserializer::class)
    @field:SerializedName("rows")
    val rows: ArrayList<Token>,

    @field:SerializedName("more")
    val more: Boolean,

    @field:SerializedName("next_key")
    val next_key: String,
)
