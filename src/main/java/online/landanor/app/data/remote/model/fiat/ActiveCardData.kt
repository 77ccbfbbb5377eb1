/*
 * Inner data object of ActiveCardResponse, holding the single active card as myActiveCard.
 */
package online.landanor.app.data.remote.model.fiat

data class ActiveCardData(val myActiveCard: ActiveCardInfo)
