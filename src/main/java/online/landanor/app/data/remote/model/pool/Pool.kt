/*
 * Pool model pairing token1 and token2 with fee fields and time strings; only precalculatedInfo is
 * a nullable var, so it can be assigned after creation.
 */
package online.landanor.app.data.remote.model.pool

data class Pool(
    val code: String,
    val create_time: String,
    val fee_receiver: String,
    val id: Int,
    val last_update_time: String,
    val platform_fee: String,
    val pool_fee: String,
    val token1: PoolToken,
    val token2: PoolToken,
    var precalculatedInfo: PrecalculatedInfo?
)
