/*
 * Orders card history entries by absolute amount, largest first, through swapped operands, so -7
 * precedes 3.
 */
package online.landanor.app.business.manager

import online.landanor.app.data.remote.model.fiat.CardHistory
import online.landanor.app.extension.toDecimal

class CardHistoryAmountDescendingComparator: Comparator<CardHistory> {
    override fun compare(o1: CardHistory, o2: CardHistory) = compareValues(
            o2.amount.toDecimal().abs(),
            o1.amount.toDecimal().abs()
    )
}
