package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

/**
 * Reply of /v1/chain/get_info.
 */
data class BlockChainInfo(
    @SerializedName("head_block_num")
    val headBlockNumber: Long,
    @SerializedName("head_block_id")
    val headBlockId: String,
    @SerializedName("head_block_time")
    val headBlockTime: String
)
