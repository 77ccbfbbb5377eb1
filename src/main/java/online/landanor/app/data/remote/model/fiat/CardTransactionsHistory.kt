/*
 * Holds the raw entries, which CardHistory.toTransactionInfo converts one by one.
 */
package online.landanor.app.data.remote.model.fiat

data class CardTransactionsHistory(
    val transactions: ArrayList<CardHistory>
)
