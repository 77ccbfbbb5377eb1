/*
 * Converts one card history entry from the backend into a CardTransaction, turning the date text
 * into epoch millis and choosing a localized detail label through the app context.
 */
package online.landanor.app.data.remote.model.fiat

import online.landanor.app.R
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.DatePattern

data class CardHistory(
    val createdAt: String,
    val amount: String,
    val type: String,
    var subtype: String?,
    val detail: String?,
    val status: String
) {
    fun toTransactionInfo(): CardTransaction {
        // Any type other than exactly TransferIn counts as an expense.
        val isExpense = type != "TransferIn"
        var mDetail = detail ?: ContextKeeper.appContext.getString(R.string.common_expense)
        if (!isExpense)
            mDetail = ContextKeeper.appContext.getString(R.string.virtual_card_deposit_fee_title)
        // Later checks overwrite earlier labels, so a TransferIn with subtype REFUND ends up
        // showing the refund label.
        if (CardSubType.CASH_WITHDRAWAL == subtype)
            mDetail = ContextKeeper.appContext.getString(R.string.card_cash_withdraw)
        if (CardSubType.REFUND == subtype)
            mDetail = ContextKeeper.appContext.getString(R.string.order_status_refund)

        // The !! throws if createdAt does not parse.
        return CardTransaction(
            DatePattern.INHERITANCE_BACKEND.getMillisFromString(createdAt)!!,
            isExpense,
            amount,
            type,
            subtype,
            mDetail,
            status
        )
    }

}
