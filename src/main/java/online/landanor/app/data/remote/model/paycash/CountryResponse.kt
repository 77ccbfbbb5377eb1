/*
 * Outer envelope whose only field, data, holds a CountryResponseData value.
 */
package online.landanor.app.data.remote.model.paycash

data class CountryResponse(
    val data: CountryResponseData
)
