/*
 * Outer envelope whose only field, data, holds a CurrencyResponseData value.
 */
package online.landanor.app.data.remote.model.paycash

data class CurrencyResponse(
    val data: CurrencyResponseData
)
