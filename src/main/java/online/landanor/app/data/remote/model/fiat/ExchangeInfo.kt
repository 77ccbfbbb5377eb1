/*
 * Models one exchange order from the remote API, deriving withdraw, refund and active flags from
 * its raw string fields.
 */
package online.landanor.app.data.remote.model.fiat

data class ExchangeInfo(
    val id: String,
    val type: String,
    val orderId: String,
    val paymentLink: String,
    val created: String,
    var status: String,
    val receiver: String,
    val exchangePairId: String,
    val input: PairInfo,
    val output: PairInfo,
    val refund: PairInfo? = null,
    val paymentParams: PaymentParams? = null,
) {
    /**
     * True for crypto-to-fiat, or crypto-to-crypto whose output name is exactly "USDT".
     */
    val isWithdraw: Boolean
        get() = type == "CRYPTO_FIAT" || (type == "CRYPTO_CRYPTO" && output.name == "USDT")

    /**
     * Uses the input amount when no refund is present.
     */
    val refundAmount: String
        get() = refund?.amount ?: input.amount

    val isActive: Boolean
        get() = status == "FAILED" || status == "MONEY_RECEIVED" || status == "SENT" ||
                status == "SENDING" || status == "PAID"
}
