/*
 * Card action result whose only field is a status String, carried inside ActionInfoData.
 */
package online.landanor.app.data.remote.model.fiat

data class CardAction(val status: String)
