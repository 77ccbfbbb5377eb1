/*
 * Serializable deposit record whose minimum lot is derived from the symbol in token_in.
 */
package online.landanor.app.data.remote.model.wallet.token

import java.io.Serializable

import online.landanor.app.extension.toToken

data class Deposit(
        val id: Int,
        val owner: String,
        var mlnk_in: String,
        var token_in: String,
        val token_out: String,
        val creation_date: String) : Serializable {
    val minLot: Long
        get() {
            // Recomputed on every read, so reassigning token_in changes it: "RMBC" gives 1000, and
            // any unlisted symbol gives 100.
            return when (token_in.toToken()) {
                "RUBLES" -> 10000
                "RMBC" -> 1000
                else -> 100
            }
        }
}
