/*
 * Kinds of search, each pairing a title string resource and a search-hint string resource with the
 * name the backend uses. CURRENCY and E_CURRENCY share both resources and differ only in
 * backendName, FIAT versus EMONEY.
 */
package online.landanor.app.data.remote.model.paycash

import online.landanor.app.R

enum class PayCashSearchType(val titleResId: Int, val searchResId: Int, val backendName: String) {
    CURRENCY(R.string.currency, R.string.search_currency, "FIAT"),
    E_CURRENCY(R.string.currency, R.string.search_currency, "EMONEY"),
    COUNTRY(R.string.country_without_colon, R.string.search_country, "COUNTRY"),
    CITY(R.string.city, R.string.search_city, "CITY"),
    PAYMENT_SYSTEM(R.string.payment_system, R.string.search_payment_system, "PAYMENT_SYSTEM"),
    CRYPTO(R.string.crypto, R.string.search_crypto,"CRYPTO"),
    NETWORK(R.string.pick_crypto_network, R.string.search_network,"NETWORK"),
    BANK(R.string.bank_without_colon, R.string.search_bank, "BANK")
}
