/*
 * Holds the CardAction that sits inside an ActionInfoResponse's data object.
 */
package online.landanor.app.data.remote.model.fiat

data class ActionInfoData(
    val cardAction: CardAction
)
