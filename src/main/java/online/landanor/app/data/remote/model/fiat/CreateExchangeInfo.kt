/*
 * Exchange creation result where every field is nullable and defaults to null.
 */
package online.landanor.app.data.remote.model.fiat

data class CreateExchangeInfo(
    val errorMessage: String? = null,
    val exchangeId: String? = null,
    val orderId: String? = null
)
