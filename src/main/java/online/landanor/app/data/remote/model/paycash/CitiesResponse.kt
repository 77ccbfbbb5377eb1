/*
 * Outer envelope whose only field, data, holds a CitiesResponseData value.
 */
package online.landanor.app.data.remote.model.paycash

data class CitiesResponse(
    val data: CitiesResponseData
)
