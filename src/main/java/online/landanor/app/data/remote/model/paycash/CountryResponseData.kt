/*
 * Middle layer whose only field, p2pCountries, holds a P2PCountries value.
 */
package online.landanor.app.data.remote.model.paycash

data class CountryResponseData(
    val p2pCountries: P2PCountries
)
