/*
 * Pairs the exchange-creation data with the list of errors returned beside it.
 */
package online.landanor.app.data.remote.model.fiat

data class CreateExchangeResponse (
    val data: CreateExchangeData,
    val errors: ArrayList<ErrorModel>
)
