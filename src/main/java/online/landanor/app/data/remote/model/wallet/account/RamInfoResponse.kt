/*
 * Wraps the rows of RAM balances and prices a RAM amount from the first row.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName
import online.landanor.app.extension.toQuantity

data class RamInfoResponse(
    @SerializedName("rows")val rows: java.util.ArrayList<RamInfo>
) {
    fun getRamPrice(ram: Double): Double {

        val base = rows[0].base.balance.toQuantity()
        val quote = rows[0].quote.balance.toQuantity()

        // For example, base 2048, quote 10 and ram 2 give 10×2/(2+2)=5; if rows is empty, rows[0]
        // throws.
        return quote.toDouble() * ram / (ram + base.toDouble() / 1024)
    }
}
