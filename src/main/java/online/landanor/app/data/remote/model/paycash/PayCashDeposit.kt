/*
 * Turns a deposit's balance strings, written as a number, a space and a symbol, into amounts, and
 * treats missing or unparsable numbers as zero.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import online.landanor.app.extension.isEqual

data class PayCashDeposit(
    @SerializedName("balance") val balance: String?,
    @SerializedName("blocked_balance") val blockedBalance: String?
) {
    /**
     * Takes the last space-separated token, so a string without a space is returned whole.
     */
    fun getSymbol(): String {
        return balance?.split(" ")?.last() ?: ""
    }

    fun getBalanceAmount(): BigDecimal {
        return balance?.split(" ")?.firstOrNull()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    fun getBlockedBalanceAmount(): BigDecimal {
        return blockedBalance?.split(" ")?.firstOrNull()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    fun getSum(): BigDecimal {
        return getBalanceAmount().add(getBlockedBalanceAmount())
    }

    /**
     * For example, "1.5 X" free plus "0 X" blocked sums to 1.5, so this returns true.
     */
    fun hasBalance(): Boolean {
        return getSum().isEqual(BigDecimal.ZERO).not()
    }
}
