/*
 * Orders tokens by numeric amount, largest first, by swapping the arguments passed to
 * compareValues.
 */
package online.landanor.app.ui.swap

import java.util.Comparator

import online.landanor.app.data.remote.model.wallet.token.Token

class TokenAmountDescendingComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o2 as Token).amount.toDouble(),
            (o1 as Token).amount.toDouble()
        )
}
