/*
 * Holds a limit order's symbols, amounts and price as BigDecimal, built by
 * LimitOrder.toLimitOrderInfo.
 */
package online.landanor.app.data.remote.model.wallet.token

import java.math.BigDecimal

data class LimitOrderInfo(
    val sellTokenSymbol: String,
    val sellTokenAmount: BigDecimal,
    val buyTokenSymbol: String,
    val buyTokenAmount: BigDecimal,
    val price: BigDecimal
)
