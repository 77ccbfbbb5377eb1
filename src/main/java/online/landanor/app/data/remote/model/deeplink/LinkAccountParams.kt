/*
 * Holds sender, recipient, list account, amount, memo, token symbol, contract and a
 * BlockChainTaskType action, each filled by Gson from the JSON key of the same name.
 */
package online.landanor.app.data.remote.model.deeplink

import com.google.gson.annotations.SerializedName
import online.landanor.app.data.eos.tasks.BlockChainTaskType

data class LinkAccountParams (
    @SerializedName("from") val from: String,
    @SerializedName("to") val to: String,
    @SerializedName("listAccount") val listAccount: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("memo") val memo: String,
    @SerializedName("symbol") val symbol: String,
    @SerializedName("contract") val contract: String,
    @SerializedName("action") val action: BlockChainTaskType
)
