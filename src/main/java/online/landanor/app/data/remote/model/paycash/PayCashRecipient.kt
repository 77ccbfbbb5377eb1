/*
 * Holds recipient statistics; rating() builds a BigDecimal from the double's text, so 4.7 stays
 * exactly 4.7.
 */
package online.landanor.app.data.remote.model.paycash

import java.math.BigDecimal

data class PayCashRecipient(val username: String, val didWithdraw: Boolean, val requests: Int, val rating: Double) {

    fun rating(): BigDecimal {
        return BigDecimal(rating.toString())
    }
}
