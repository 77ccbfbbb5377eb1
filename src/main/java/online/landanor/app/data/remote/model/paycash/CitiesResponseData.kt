/*
 * Middle layer whose only field, p2pCities, holds a P2PCities value.
 */
package online.landanor.app.data.remote.model.paycash

data class CitiesResponseData(
    val p2pCities: P2PCities
)
