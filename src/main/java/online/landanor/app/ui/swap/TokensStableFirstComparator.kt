/*
 * Ranks tokens only by whether the symbol matches either name ignoring case, so tokens in the same
 * group compare as equal.
 */
package online.landanor.app.ui.swap

import java.util.Comparator

import online.landanor.app.data.remote.model.wallet.token.Token

// USDCASH and RUBCASH tokens go before the others
class TokensStableFirstComparator : Comparator<Any?> {
    /**
     * o2's flag comes first so that true sorts before false.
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
