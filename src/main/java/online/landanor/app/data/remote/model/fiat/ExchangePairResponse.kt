/*
 * Holds a single ExchangePairData under the field data, adding one wrapping level.
 */
package online.landanor.app.data.remote.model.fiat

data class ExchangePairResponse(
    val data: ExchangePairData
)
