/*
 * Holds a rating range with a DEFAULT or CUSTOM mode, from 0 to 100 by default.
 */
package online.landanor.app.data.remote.model.paycash

data class FilterRating(
    val filterValue: FilterValueType,
    val minRating: Int = 0,
    val maxRating: Int = 100
)
