/*
 * Wraps the card deposit result under the replenishCard key.
 */
package online.landanor.app.data.remote.model.fiat

data class CardDepositData(
        val replenishCard: CardDeposit
)
