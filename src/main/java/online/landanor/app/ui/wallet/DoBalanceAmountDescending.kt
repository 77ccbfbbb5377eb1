/*
 * Sorts tokens largest amount first; each amount string is parsed to BigDecimal, so a non-numeric
 * amount throws NumberFormatException.
 */
package online.landanor.app.ui.wallet

import java.math.BigDecimal
import java.util.Comparator

import online.landanor.app.data.remote.model.wallet.token.Token

class DoBalanceAmountDescending<T> : Comparator<Token> {
    override fun compare(a: Token, b: Token): Int = compareValues(BigDecimal(b.amount), BigDecimal(a.amount))
}
