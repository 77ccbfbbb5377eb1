/*
 * Row model for a transaction list: either one transaction or a date header.
 */
package online.landanor.app.ui.investments.adapter

import online.landanor.app.data.db.model.EosTransaction

sealed class TransactionItem {
    data class ContentItem(val transaction: EosTransaction) : TransactionItem()
    data class DateItem(val date: String) : TransactionItem()
}
