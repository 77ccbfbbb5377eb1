/*
 * Compares amounts as Double with o2 passed first, which reverses compareValues' ascending order,
 * so amount 5 sorts before 2.
 */
package online.landanor.app.ui.investments

import online.landanor.app.data.remote.model.wallet.token.Token

// Orders tokens by amount, largest first.
class AmountDescendingComparator1: Comparator<Token> {
    override fun compare(o1: Token, o2: Token) = compareValues(
        o2.amount.toDouble(),
        o1.amount.toDouble()
    )
}
