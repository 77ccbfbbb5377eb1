/*
 * Holds the list of SpbBankMethod entries under the field fiatMethodBanks.
 */
package online.landanor.app.data.remote.model.fiat

import java.util.ArrayList

data class SpbMethodsData(
    val fiatMethodBanks : ArrayList<SpbBankMethod>
)
