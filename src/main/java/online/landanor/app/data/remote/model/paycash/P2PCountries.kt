/*
 * Holds the country filter entries as a list of IdNameFilter.
 */
package online.landanor.app.data.remote.model.paycash

data class P2PCountries(
    val countries: List<IdNameFilter>
)
