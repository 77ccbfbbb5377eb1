/*
 * Wraps the available replenishment methods inside the deposit methods data.
 */
package online.landanor.app.data.remote.model.fiat

data class CardDepositMethodsData(
        val replenishmentMethods: ReplenishmentMethods
)
