/*
 * Wraps the list of card types that sits inside CardTypesData.
 */
package online.landanor.app.data.remote.model.fiat

data class CardTypes(
    val cardTypes: List<CardType>
)
