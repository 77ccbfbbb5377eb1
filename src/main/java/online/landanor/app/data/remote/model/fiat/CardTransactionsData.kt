/*
 * Middle layer that holds the card history under the response data.
 */
package online.landanor.app.data.remote.model.fiat

data class CardTransactionsData(
    val myCardHistory: CardTransactionsHistory
)
