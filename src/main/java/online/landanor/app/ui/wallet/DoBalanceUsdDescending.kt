/*
 * Sorts tokens by amountInUsd largest first, because the comparison passes b before a.
 */
package online.landanor.app.ui.wallet

import java.util.Comparator

import online.landanor.app.data.remote.model.wallet.token.Token

class DoBalanceUsdDescending<T> : Comparator<Token> {
    override fun compare(a: Token, b: Token): Int = compareValues(b.amountInUsd(), a.amountInUsd())
}
