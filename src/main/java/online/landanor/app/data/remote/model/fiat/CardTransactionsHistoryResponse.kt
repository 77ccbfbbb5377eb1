/*
 * Outer layer, read as response.data.myCardHistory.transactions to reach entries.
 */
package online.landanor.app.data.remote.model.fiat

data class CardTransactionsHistoryResponse(
    val data: CardTransactionsData
)
