/*
 * Orders tokens by amount from largest to smallest by passing o2's amount to compareValues first.
 */
package online.landanor.app.ui.swap

import java.util.Comparator

import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.util.toDoubleOrZero

/**
 * Compare tokens by amount, descending.
 */
class PoolTokenAmountComparator : Comparator<Any?> {
    /**
     * A null or non-Token argument fails the cast and throws.
     */
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o2 as Token).amount.toDoubleOrZero(),
            (o1 as Token).amount.toDoubleOrZero()
        )
}
