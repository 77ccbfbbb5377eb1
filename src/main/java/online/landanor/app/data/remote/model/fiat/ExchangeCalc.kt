/*
 * Result of an exchange calculation, with amounts and fees on both sides plus an exchange rate.
 */
package online.landanor.app.data.remote.model.fiat

data class ExchangeCalc(
    val orderAmount: Double,
    val amountToPay: Double,
    val inputFee: Double,
    val amountToReceive: Double,
    val outputFee: Double,
    val exchangeRate: Double
)
