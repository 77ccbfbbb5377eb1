package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

/**
 * Body of /v1/chain/get_block.
 */
data class BlockInfoRequest(
    @SerializedName("block_num_or_id")
    val blockNumOrId: String
)
