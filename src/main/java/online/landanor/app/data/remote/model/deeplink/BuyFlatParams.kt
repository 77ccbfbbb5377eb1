/*
 * Gson model for buy-flat deep-link params, where the JSON id fills flatId and apt_id fills
 * apartmentId as two separate integers.
 */
package online.landanor.app.data.remote.model.deeplink

import com.google.gson.annotations.SerializedName
import online.landanor.app.data.eos.tasks.BlockChainTaskType

data class BuyFlatParams(
    @SerializedName("id")
    val flatId: Int,
    @SerializedName("permission")
    val permission: String,
    @SerializedName("apt_id")
    val apartmentId: Int,
    @SerializedName("token")
    val token: String,
    @SerializedName("contract")
    val contract: String,
    @SerializedName("action")
    val action: BlockChainTaskType
)
