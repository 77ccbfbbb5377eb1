/*
 * Names the sort choices: DEFAULT, OLD_DESC, and amount or rate in either direction.
 */
package online.landanor.app.data.remote.model.paycash

enum class FilterSortEnum {
    DEFAULT, OLD_DESC, AMOUNT_ASC, AMOUNT_DESC, RATE_ASC, RATE_DESC
}
