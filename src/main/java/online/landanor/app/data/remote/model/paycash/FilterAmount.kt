/*
 * Carries a filter type, an optional token symbol and min/max amounts as text, all blank by
 * default.
 */
package online.landanor.app.data.remote.model.paycash

data class FilterAmount(
    val filterValue: FilterValueType = FilterValueType.DEFAULT,
    val tokenSymbol: String? = null,
    val minAmount: String = "",
    val maxAmount: String = "",
)
