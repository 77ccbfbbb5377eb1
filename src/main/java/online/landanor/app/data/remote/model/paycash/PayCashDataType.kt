/*
 * Enum of payment data types, each pairing a view suffix and a backend type string with title,
 * description and image resources; getValueOf maps a backend string back to an entry.
 */
package online.landanor.app.data.remote.model.paycash

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import online.landanor.app.R

/**
 * viewSuffix and backendType are separate strings, so a lookup must use the matching one.
 */
enum class PayCashDataType(
    val viewSuffix: String,
    val backendType: String,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @DrawableRes val imageResId: Int
) {
    CARD_REPLENISH(
        "card",
        "CARD",
        R.string.card_replenish,
        R.string.data_type_card_replenish_description,
        R.drawable.ic_bank_card
    ),
    PAYMENT_LINK(
        "link",
        "URL",
        R.string.pay_link,
        R.string.data_type_payment_link_description,
        R.drawable.ic_payment_link
    ),
    CASH(
        "cash",
        "CASH",
        R.string.data_type_cash_title,
        R.string.data_type_cash_description,
        R.drawable.ic_cash
    ),
    VIRTUAL_CARD(
        "virtual_card",
        "VCARD",
        R.string.data_type_virtual_card_title,
        R.string.data_type_virtual_card_description,
        R.drawable.ic_virtual_card
    ),
    EMONEY(
        "emoney",
        "EMONEY",
        R.string.data_type_emoney_title,
        R.string.data_type_emoney_description,
        R.drawable.ic_emoney
    ),
    CRYPTO(
        "crypto",
        "CRYPTO_EXCHANGE",
        R.string.data_type_crypto_title,
        R.string.data_type_crypto_description,
        R.drawable.ic_btc
    );

    companion object {
        /**
         * Matches on backendType only; unknown or differently cased strings fall back to
         * CARD_REPLENISH, e.g. "CRYPTO_EXCHANGE" gives CRYPTO but "CRYPTO" gives CARD_REPLENISH.
         */
        fun getValueOf(name: String) = PayCashDataType.values()
            .firstOrNull { it.backendType == name }
            ?: CARD_REPLENISH
    }
}
