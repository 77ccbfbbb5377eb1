/*
 * Top-level response whose data field carries a single exchange.
 */
package online.landanor.app.data.remote.model.fiat

data class ExchangeInfoResponse(
    val data: ExchangeInfoData,
)
