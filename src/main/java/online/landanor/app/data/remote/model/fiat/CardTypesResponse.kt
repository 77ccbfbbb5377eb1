/*
 * Top-level response that nests data, then cardTypes, then the card-type list.
 */
package online.landanor.app.data.remote.model.fiat

data class CardTypesResponse (
    val data: CardTypesData
)
