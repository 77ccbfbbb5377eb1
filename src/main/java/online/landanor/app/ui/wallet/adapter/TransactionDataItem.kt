/*
 * Defines the two row kinds of a transaction list: a date header row and a row holding one
 * EosTransaction.
 */
package online.landanor.app.ui.wallet.adapter

import online.landanor.app.data.db.model.EosTransaction

sealed class TransactionDataItem {
    data class TransactionHeader(val date: String) : TransactionDataItem()
    data class TransactionItem(val transaction: EosTransaction) : TransactionDataItem()
}
