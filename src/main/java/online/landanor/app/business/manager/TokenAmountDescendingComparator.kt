/*
 * Orders tokens by amount converted to Double, largest first, by swapping the compared arguments.
 */
package online.landanor.app.business.manager

import online.landanor.app.data.remote.model.wallet.token.Token

class TokenAmountDescendingComparator : Comparator<Token> {
    override fun compare(o1: Token, o2: Token): Int {
        return compareValues(o2.amount.toDouble(), o1.amount.toDouble())
    }
}
