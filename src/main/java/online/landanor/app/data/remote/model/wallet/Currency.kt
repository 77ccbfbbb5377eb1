/*
 * Currency description; symbol() falls back to name when symbol is null.
 */
package online.landanor.app.data.remote.model.wallet

data class Currency(
    val name: String,
    val symbol: String?,
    val isCrypto: Boolean
) {
    fun symbol(): String = symbol ?: name
}
