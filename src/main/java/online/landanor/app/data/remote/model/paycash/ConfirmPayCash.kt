/*
 * Holds a pay-cash operation's amounts and symbol; insurance and commission default to zero, type
 * to CARD_REPLENISH.
 */
package online.landanor.app.data.remote.model.paycash

import java.math.BigDecimal

data class ConfirmPayCash(
    val amountAfterCommission: BigDecimal,
    val totalAmount: BigDecimal,
    val symbol: String,
    val insurance: BigDecimal = BigDecimal.ZERO,
    val commission: BigDecimal = BigDecimal.ZERO,
    val dataType: PayCashDataType = PayCashDataType.CARD_REPLENISH
)
