/*
 * Holds a country's name, which may be null.
 */
package online.landanor.app.data.remote.model.flat

data class CountryModel (
    val name : String?,
)
