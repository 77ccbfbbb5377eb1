/*
 * Response envelope whose data field carries ActionInfoData, which in turn holds a CardAction.
 */
package online.landanor.app.data.remote.model.fiat

data class ActionInfoResponse(val data: ActionInfoData)
