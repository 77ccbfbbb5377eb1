/*
 * Holds three amount-and-symbol pairs. certificateAmount is an Int, while the other two amounts
 * are Doubles.
 */
package online.landanor.app.data.remote.model.defi

data class ConfirmDefi (
    val exchangeAmount: Double,
    val exchangeSymbol: String,
    val cryptoCashAmount: Double,
    val cryptoCashSymbol: String,
    val certificateAmount: Int,
    val certificateSymbol: String
)
