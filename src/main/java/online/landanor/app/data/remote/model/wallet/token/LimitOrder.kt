package online.landanor.app.data.remote.model.wallet.token

import java.math.BigDecimal

import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.util.toDoubleOrZero

data class LimitOrder(
    val id: Int,
    val pool_id: Int,
    val sell_token: TokenInfo,
    val buy_token: TokenInfo,
    val price: Double
) {
    fun toLimitOrderInfo(): LimitOrderInfo {
        val sellSymbol = sell_token.quantity.toToken()
        val sellAmount = sell_token.quantity.toQuantity().toDoubleOrZero()
        val buySymbol = buy_token.quantity.toToken()
        val buyAmount = buy_token.quantity.toQuantity().toDoubleOrZero()
        // Price is the sell amount over the buy amount, e.g. 10.0 / 4.0 = 2.5; when the buy amount
        // is zero, the inverse of the price field (buy over sell) is used instead.
        val price = if (buyAmount != 0.0) sellAmount / buyAmount else 1.0 / this.price

        return LimitOrderInfo(
            sellTokenSymbol = sellSymbol,
            sellTokenAmount = BigDecimal(sellAmount.toString()),
            buyTokenSymbol = buySymbol,
            buyTokenAmount = BigDecimal(buyAmount.toString()),
            price = BigDecimal(price.toString()),
        )
    }
}
