package online.landanor.app.data.remote.model.wallet.account

/**
 * Reply of GET /api/v1/ram: the price of RAM in each payable token and the smallest purchase.
 */
data class BuyRamInfo(
    val ram_prices: List<Prices>,
    val min_buy_ram_bytes: Int
)
