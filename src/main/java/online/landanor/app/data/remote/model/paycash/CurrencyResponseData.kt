/*
 * Middle layer whose only field, p2pCurrencies, holds a P2PCurrencies value.
 */
package online.landanor.app.data.remote.model.paycash

data class CurrencyResponseData(
    val p2pCurrencies: P2PCurrencies
)
