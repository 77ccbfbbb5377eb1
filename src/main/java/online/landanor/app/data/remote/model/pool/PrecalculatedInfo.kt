/*
 * Mutable holder for two tokens' symbols, quantities and contracts, plus the pool fee, platform
 * fee and coef, with every amount as a BigDecimal.
 */
package online.landanor.app.data.remote.model.pool

import java.math.BigDecimal

data class PrecalculatedInfo(
    var poolFee:BigDecimal,
    var platformFee:BigDecimal,
    var token1Symbol:String,
    var token2Symbol:String,
    var token1Quantity:BigDecimal,
    var token2Quantity:BigDecimal,
    var token1Contract:String,
    var token2Contract:String,
    var coef:BigDecimal
)
