/*
 * Orders card history entries by the absolute decimal value of their amount, smallest first,
 * ignoring sign.
 */
package online.landanor.app.business.manager

import online.landanor.app.data.remote.model.fiat.CardHistory
import online.landanor.app.extension.toDecimal

class CardHistoryAmountComparator: Comparator<CardHistory> {
    override fun compare(o1: CardHistory, o2: CardHistory) = compareValues(
            o1.amount.toDecimal().abs(),
            o2.amount.toDecimal().abs()
    )
}
