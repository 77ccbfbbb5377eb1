/*
 * Decides whether a PayCashOrder passes the user's chosen filters. It first checks the optional
 * token and amount bounds, then runs one id check for each filter list.
 */
package online.landanor.app.data.remote.model.paycash

data class FilterOrder(
    val filterOrderType: FilterOrderType,
    var isOn: Boolean = false,
    var filterAmount: FilterAmount? = null,
    var countries: ArrayList<IdNameFilter>? = null,
    var banks: ArrayList<IdNameFilter>? = null,
    var currencies: ArrayList<IdNameFilter>? = null,
    var cities: ArrayList<IdNameFilter>? = null,
    var paymentSystems: ArrayList<IdNameFilter>? = null,
    var cryptoCurrencies: ArrayList<IdNameFilter>? = null,
    var blockChains: ArrayList<IdNameFilter>? = null
) {
    /**
     * Returns false at the first check that fails. A null or empty list skips its check, so a
     * filter with every list empty accepts any order that passes the amount check.
     */
    fun isOrderInFilter(order: PayCashOrder): Boolean {
        filterAmount?.let {
            // The symbol must match even when filterValue is DEFAULT; only the bounds depend on
            // CUSTOM.
            if (order.symbol != it.tokenSymbol) return false
            if (it.filterValue == FilterValueType.CUSTOM) {
                // A bound that doesn't parse as a double is skipped. For example, minAmount "10"
                // and maxAmount "" keep orders with amount of at least 10 and no upper limit.
                it.minAmount.toDoubleOrNull()?.let { min ->
                    if (order.amount < min) return false
                }
                it.maxAmount.toDoubleOrNull()?.let { max ->
                    if (order.amount > max) return false
                }
            }
        }
        if (!countries.isNullOrEmpty() && order.countryId !in (countries?.map { it.id } ?: arrayListOf()))
            return false
        if (!cities.isNullOrEmpty() && order.cityId !in (cities?.map { it.id } ?: arrayListOf()))
            return false
        // Banks pass if any of the order's bankIds is selected, while the other lists test a
        // single id.
        if (!banks.isNullOrEmpty() && banks?.map { it.id }?.intersect(order.bankIds)
                .isNullOrEmpty()
        ) return false
        if (!paymentSystems.isNullOrEmpty() && order.paymentSystemId !in (paymentSystems?.map { it.id }
                ?: arrayListOf()))
            return false
        if (!blockChains.isNullOrEmpty() && order.blockchainId !in (blockChains?.map { it.id }
                ?: arrayListOf()))
            return false
        if (!currencies.isNullOrEmpty() && order.currencyId !in (currencies?.map { it.id }
                ?: arrayListOf()))
            return false
        // This tests the same currencyId as the currencies list, so an order passes only if its
        // currencyId is in both lists when both are set.
        return cryptoCurrencies.isNullOrEmpty() || order.currencyId in (cryptoCurrencies?.map { it.id }
            ?: arrayListOf())
    }

}
