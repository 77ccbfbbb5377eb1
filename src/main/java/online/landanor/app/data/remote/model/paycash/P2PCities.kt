/*
 * Holds the city filter entries as a list of IdNameFilter.
 */
package online.landanor.app.data.remote.model.paycash

data class P2PCities(
    val cities: List<IdNameFilter>
)
