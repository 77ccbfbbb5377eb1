/*
 * Nests CardTypes one level down, as the payload of CardTypesResponse.
 */
package online.landanor.app.data.remote.model.fiat

data class CardTypesData(
    val cardTypes: CardTypes
)
