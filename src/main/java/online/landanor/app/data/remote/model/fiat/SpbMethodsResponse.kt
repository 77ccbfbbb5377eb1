/*
 * Top-level wrapper whose data field carries the SpbMethodsData payload.
 */
package online.landanor.app.data.remote.model.fiat

data class SpbMethodsResponse (
    val data: SpbMethodsData
)
