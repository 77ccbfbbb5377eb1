/*
 * Holds the order-list filter settings: a rating, a sort and on/off toggles for each payment type.
 * The default filter adds one toggle per payment type. The filter counts as active when the rating
 * or sort differs from its default or when any toggle is on.
 */
package online.landanor.app.data.remote.model.paycash

data class PayCashFilter(
    var filterRating: FilterRating = FilterRating(FilterValueType.DEFAULT),
    var filterSort: FilterSortEnum = FilterSortEnum.DEFAULT,
    val filterOrders: ArrayList<FilterOrder> = arrayListOf()
) {
    companion object {
        /**
         * Adds six entries, each starting in whatever isOn state FilterOrder's constructor gives;
         * a plain PayCashFilter() keeps an empty list.
         */
        fun getDefaultFilter(): PayCashFilter {
            return PayCashFilter().apply {
                filterOrders.add(FilterOrder(FilterOrderType.BANK_TRANSFER))
                filterOrders.add(FilterOrder(FilterOrderType.BILL_PAYMENT))
                filterOrders.add(FilterOrder(FilterOrderType.CASH))
                filterOrders.add(FilterOrder(FilterOrderType.VIRTUAL_CARD))
                filterOrders.add(FilterOrder(FilterOrderType.E_MONEY))
                filterOrders.add(FilterOrder(FilterOrderType.CRYPTO_EXCHANGE))
            }
        }
    }

    fun isFilterActive(): Boolean {
        return (filterRating.filterValue != FilterValueType.DEFAULT
            || filterSort != FilterSortEnum.DEFAULT
            || isFilterOrdersActive())
    }

    private fun isFilterOrdersActive(): Boolean {
        for (filterOrder in filterOrders) {
            if (filterOrder.isOn) {
                return true
            }
        }
        return false
    }

    fun getOrderFilter(orderType: FilterOrderType): FilterOrder {
        for (filterOrder in filterOrders) {
            if (filterOrder.filterOrderType == orderType) {
                return filterOrder
            }
        }
        // When nothing matches, this returns a new BILL_PAYMENT entry that is not in filterOrders,
        // so changes to it are not stored in the filter.
        return FilterOrder(FilterOrderType.BILL_PAYMENT)
    }
}
