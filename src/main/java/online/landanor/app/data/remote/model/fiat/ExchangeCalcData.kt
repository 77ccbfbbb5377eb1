/*
 * Wraps one exchange calculation as the data payload of a response.
 */
package online.landanor.app.data.remote.model.fiat

data class ExchangeCalcData (
    val exchangeCalc: ExchangeCalc
)
