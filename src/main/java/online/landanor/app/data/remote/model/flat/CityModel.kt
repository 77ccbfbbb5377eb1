/*
 * Holds a city's nullable name together with its CountryModel.
 */
package online.landanor.app.data.remote.model.flat

data class CityModel(
    val name: String?,
    val country : CountryModel
)
