/*
 * Wraps the exchange-creation result under a single makeExchange field.
 */
package online.landanor.app.data.remote.model.fiat

data class CreateExchangeData(
    val makeExchange : CreateExchangeInfo
)
