/*
 * Puts tokens whose symbol is USDCASH or RUBCASH, ignoring case, before all others.
 */
package online.landanor.app.ui.swap

import java.util.Comparator

import online.landanor.app.data.remote.model.wallet.token.Token

class PoolTokensStableFirstComparator : Comparator<Any?> {
    /**
     * Comparing o2's flag against o1's makes true sort first, and tokens in the same group compare
     * as equal.
     */
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o2 as Token).symbol.equals("USDCASH", true) || o2.symbol.equals(
                "RUBCASH",
                true
            ),
            (o1 as Token).symbol.equals("USDCASH", true) || o1.symbol.equals(
                "RUBCASH",
                true
            ),
        )
}
