/*
 * Holds the card deposit options as one list of CardDepositModel entries.
 */
package online.landanor.app.data.remote.model.fiat

import java.util.ArrayList

data class ReplenishmentMethods (
    val methods : ArrayList<CardDepositModel>
)
