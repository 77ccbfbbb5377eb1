/*
 * Wraps a single ExchangeInfo as the payload's exchange field.
 */
package online.landanor.app.data.remote.model.fiat

data class ExchangeInfoData(
    val exchange: ExchangeInfo,
)
