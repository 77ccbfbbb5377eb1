/*
 * Gson model for emission deep-link params: the JSON key permission fills from, and amount stays a
 * string as sent, not a number, alongside to, symbol, memo and contract.
 */
package online.landanor.app.data.remote.model.deeplink

import com.google.gson.annotations.SerializedName
import online.landanor.app.data.eos.tasks.BlockChainTaskType

data class EmissionParams(
        @SerializedName("permission")
        val from: String,
        @SerializedName("to")
        val to: String,
        @SerializedName("apt_id")
        val apartmentId: Int,
        @SerializedName("amount")
        val amount: String,
        @SerializedName("symbol")
        val symbol: String,
        @SerializedName("memo")
        val memo: String,
        @SerializedName("contract")
        val contract: String,
        @SerializedName("action")
        val action: BlockChainTaskType
)
