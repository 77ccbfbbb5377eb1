/*
 * Filter entry with a required id and name; the other three fields default to null.
 */
package online.landanor.app.data.remote.model.paycash

data class IdNameFilter(
    val id: Int,
    val name: String,
    val description: String? = null,
    val type: String? = null,
    val countryId: Int? = null
)
