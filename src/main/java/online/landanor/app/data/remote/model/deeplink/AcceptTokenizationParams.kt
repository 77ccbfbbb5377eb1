/*
 * Gson model for the params of an accept-tokenization deep link: the JSON key permission fills
 * from, and apt_id fills apartmentId.
 */
package online.landanor.app.data.remote.model.deeplink

import com.google.gson.annotations.SerializedName
import online.landanor.app.data.eos.tasks.BlockChainTaskType

data class AcceptTokenizationParams(
        @SerializedName("permission")
        val from: String,
        @SerializedName("apt_id")
        val apartmentId: Int,
        @SerializedName("symbol")
        val symbol: String,
        @SerializedName("contract")
        val contract: String,
        @SerializedName("action")
        val action: BlockChainTaskType
)
