/*
 * Top-level response wrapping the exchange list under a data field.
 */
package online.landanor.app.data.remote.model.fiat

data class ExchangeInfoOrdersResponse(val data : ExchangeInfoOrdersData)
