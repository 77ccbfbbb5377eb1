/*
 * Gson model that pairs a key string with its integer weight, read from the weight and key JSON
 * fields.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class KeyWeight(@SerializedName("weight") val weight: Int, @SerializedName("key") val key: String)
