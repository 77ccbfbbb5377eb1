/*
 * Row types for the QR payment list, either date headers or single transactions.
 */
package online.landanor.app.ui.fiat

import online.landanor.app.data.remote.model.fiat.QrPaymentItem

sealed class QrPaymentDataItem {

    data class TransactionHeader(val date: String) : QrPaymentDataItem()
    data class TransactionItem(val transaction: QrPaymentItem) : QrPaymentDataItem()

}
