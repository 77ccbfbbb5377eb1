package online.landanor.app.business.manager

import java.util.Comparator
import kotlin.comparisons.compareValues
import online.landanor.app.data.remote.model.wallet.token.LimitOrderInfo

class PriceDescendingComparator1<T> : Comparator<T> {
    /**
     * Swapped arguments give highest price first; elements that are not LimitOrderInfo throw
     * ClassCastException.
     */
    override fun compare(p0: T, p1: T): Int = compareValues((p1 as LimitOrderInfo).price, (p0 as LimitOrderInfo).price)
}
