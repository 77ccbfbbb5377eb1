/*
 * Holds the currency filter entries as a list of IdNameFilter.
 */
package online.landanor.app.data.remote.model.paycash

data class P2PCurrencies(
    val currencies: List<IdNameFilter>
)
