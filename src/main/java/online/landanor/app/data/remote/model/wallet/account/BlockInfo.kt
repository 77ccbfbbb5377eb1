package online.landanor.app.data.remote.model.wallet.account

import java.math.BigInteger

/**
 * Reply of /v1/chain/get_block.
 */
data class BlockInfo(
    val block_num: BigInteger,
    val ref_block_prefix: Long
)
