/*
 * Holds a card transaction ready for display and sorts its raw status code into in-progress, error
 * or success groups. It also gives the localized text for that status. The status is compared as a
 * plain string, so codes not named here count as success.
 */
package online.landanor.app.data.remote.model.fiat

import android.content.Context
import online.landanor.app.R
import online.landanor.app.data.remote.model.fiat.CardTransactionStatus.CANCELLED
import online.landanor.app.data.remote.model.fiat.CardTransactionStatus.FAILED
import online.landanor.app.data.remote.model.fiat.CardTransactionStatus.IN_PROCESS
import online.landanor.app.data.remote.model.fiat.CardTransactionStatus.NOT_POSTED
import online.landanor.app.data.remote.model.fiat.CardTransactionStatus.PAYMENT_FAILED

data class CardTransaction(
    val timestamp: Long,
    val isExpense: Boolean,
    val amount: String,
    val type: String,
    val subtype: String?,
    val detail: String,
    val status: String
) {
    fun isTransactionInProgress(): Boolean {
        return status == NOT_POSTED || status == IN_PROCESS
    }

    /**
     * CANCELLED counts as an error here too, so a cancelled entry returns true from both isError
     * and isCanceled.
     */
    fun isError(): Boolean {
        return status == FAILED || status == PAYMENT_FAILED || status == CANCELLED
    }

    fun isCanceled(): Boolean {
        return status == CANCELLED
    }

    /**
     * Every code not listed falls to success text. This includes POSTED, REFUNDED, SUCCESSFUL and
     * any unknown code.
     */
    fun getStatusString(context: Context): String {
        return when (status) {
            NOT_POSTED -> context.getString(R.string.card_transaction_in_progress)
            IN_PROCESS -> context.getString(R.string.card_transaction_in_progress)
            PAYMENT_FAILED -> context.getString(R.string.common_error)
            FAILED -> context.getString(R.string.common_error)
            CANCELLED -> context.getString(R.string.common_cancel)
            else -> context.getString(R.string.transaction_success)
        }
    }
}
