/*
 * Rows for a card-transaction list: either a date header or one CardTransaction.
 */
package online.landanor.app.ui.fiat

import online.landanor.app.data.remote.model.fiat.CardTransaction

sealed class TransactionDataItem {

    data class TransactionHeader(val date: String) : TransactionDataItem()

    data class TransactionItem(val transaction: CardTransaction) : TransactionDataItem()

}
