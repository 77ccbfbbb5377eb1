/*
 * Pairs the deposit methods payload with a list of returned errors.
 */
package online.landanor.app.data.remote.model.fiat

import java.util.ArrayList

data class CardDepositMethodsResponse(
        val errors: ArrayList<ErrorModel>,
        val data: CardDepositMethodsData
)
