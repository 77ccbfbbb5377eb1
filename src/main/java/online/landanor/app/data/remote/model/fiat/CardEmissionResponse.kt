/*
 * The top-level response holding card emission data, without an error list.
 */
package online.landanor.app.data.remote.model.fiat

data class CardEmissionResponse(
        val data: CardEmissionData
)
