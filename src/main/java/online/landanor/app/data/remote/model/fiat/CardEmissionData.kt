/*
 * Wraps the card emission result under the emitCard key.
 */
package online.landanor.app.data.remote.model.fiat

data class CardEmissionData(
        val emitCard: CardEmission
)
