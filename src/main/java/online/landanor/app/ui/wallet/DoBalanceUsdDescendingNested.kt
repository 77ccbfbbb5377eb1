/*
 * Orders tokens by descending amountInUsd; compareValues treats null as smallest, so any null
 * value lands last.
 */
package online.landanor.app.ui.wallet

import java.util.Comparator

import online.landanor.app.data.remote.model.wallet.token.Token

class DoBalanceUsdDescendingNested<T> : Comparator<Token> {
    override fun compare(a: Token, b: Token): Int = compareValues(b.amountInUsd(), a.amountInUsd())
}
