/*
 * Holds a place as an optional address text and its city.
 */
package online.landanor.app.data.remote.model.flat

data class PlaceModel(
    val address: String?,
    val city: CityModel
)
