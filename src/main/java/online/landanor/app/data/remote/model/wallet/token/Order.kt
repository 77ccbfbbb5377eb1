/*
 * Order holds one order row from the backend and turns it into a LimitOrderEntity for the local
 * database. Each TokenInfo quantity string is split into a symbol and an amount. Both the initial
 * and current amounts of each side are kept, and every entity starts with status IN_PROGRESS.
 */
package online.landanor.app.data.remote.model.wallet.token

import online.landanor.app.data.db.model.LimitOrderEntity
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern

data class Order(
    val ord_id: Int,
    val pool_id: Int,
    val owner: String,
    val create_date: String,
    val buy_token_initial: TokenInfo,
    val sell_token_initial: TokenInfo,
    val sell_token: TokenInfo,
    val buy_token: TokenInfo
) {
    fun toEntity(): LimitOrderEntity {
        // The symbols come from the current tokens, not the initial ones.
        val buyTokenSymbol = buy_token.quantity.toToken()
        val sellTokenSymbol = sell_token.quantity.toToken()

        val buyInitialAmount = buy_token_initial.quantity.toQuantity()
        val sellActualAmount = sell_token.quantity.toQuantity()

        val sellInitialAmount = sell_token_initial.quantity.toQuantity()
        val buyActualAmount = buy_token.quantity.toQuantity()

        // If getDateValue returns null for create_date, the !! throws, so a date that does not
        // parse stops the whole conversion.
        val timestamp = DateFormatter.getDateValue(create_date, DatePattern.INHERITANCE_BACKEND)!!.time

        // Concatenated text of time, sell token symbol, scaled pool id and order id
        val id = "$timestamp${sell_token.quantity.toToken()}${pool_id * 1000}$ord_id"

        // Arguments bind by position, so swapping two same-typed arguments here would silently
        // swap entity fields.
        return LimitOrderEntity(
            id,
            sellTokenSymbol,
            buyTokenSymbol,
            sellInitialAmount,
            buyInitialAmount,
            sellActualAmount,
            buyActualAmount,
            "IN_PROGRESS",
            timestamp,
            pool_id.toString(),
            ord_id
        )
    }
}
