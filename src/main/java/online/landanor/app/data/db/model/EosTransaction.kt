/*
 * Describes a token transfer and decides its direction from the sender or from a minus sign
 * leading the amount.
 */
package online.landanor.app.data.db.model

import java.math.BigDecimal

import online.landanor.app.extension.format

data class EosTransaction(
    val transactionId: String,
    val contract: String,
    val from: String,
    val to: String,
    val amount: String,
    val symbol: String,
    val memo: String?,
    val transactionType: String,
    val timestamp: Long,
    val irreversible: Boolean
) {
    /**
     * Strips the minus before formatting, so an outgoing "-1.5" shows as "- " plus the formatted
     * 1.5.
     */
    fun amountSigned(isOutgoing: Boolean): String =
        (if (!isOutgoing) "+ " else "- ") + BigDecimal(amount.removePrefix("-")).format()

    fun isOutgoing(username: String): Boolean = from == username || amount.startsWith("-")
}
