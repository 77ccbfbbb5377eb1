/*
 * Groups an apartment's optional number with its PlaceModel and EmissionVolume.
 */
package online.landanor.app.data.remote.model.flat

data class ApartmentModel(
    val number : Int? = null,
    val place : PlaceModel,
    val emissionVolume : EmissionVolume
)
