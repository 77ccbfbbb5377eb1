/*
 * Holds one action from a Hyperion response, read by Gson, with its data field built by
 * ActionDataDeserializer.
 */
package online.landanor.app.data.db.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import online.landanor.app.data.remote.deserializer.mainnet.ActionDataDeserializer

data class ActHyperion(
    @SerializedName("account") var account: String? = null,
    @SerializedName("name") var name: String,
    @SerializedName("data") @JsonAdapter(ActionDataDeserializer::class) var data: ActionData? = null
)
