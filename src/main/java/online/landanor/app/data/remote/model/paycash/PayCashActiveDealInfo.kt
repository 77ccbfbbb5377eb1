/*
 * Pairs a required symbol string with a required integer count.
 */
package online.landanor.app.data.remote.model.paycash

data class PayCashActiveDealInfo(

    val symbol: String,

    val count: Int,
)
