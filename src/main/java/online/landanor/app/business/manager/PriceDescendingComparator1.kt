/*
 * Sorts LimitOrderInfo items by price, highest first; other element types throw
 * ClassCastException.
 */
package online.landanor.app.business.manager

import java.util.Comparator
import kotlin.comparisons.compareValues
import online.landanor.app.data.remote.model.wallet.token.LimitOrderInfo

class PriceDescendingComparator1<T> : Comparator<T> {
    /**
     * Passing o2 before o1 reverses natural ascending order.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as LimitOrderInfo).price, (o1 as LimitOrderInfo).price)
}
