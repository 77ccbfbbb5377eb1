/*
 * Lists the order kinds a filter can target and maps each to a code string. The code differs from
 * the constant name for BANK_TRANSFER, VIRTUAL_CARD, E_MONEY and BILL_PAYMENT.
 */
package online.landanor.app.data.remote.model.paycash

enum class FilterOrderType {
    BANK_TRANSFER, BILL_PAYMENT, CASH, VIRTUAL_CARD, E_MONEY, CRYPTO_EXCHANGE;

    companion object {
        fun getStringValue(orderType: FilterOrderType): String = when (orderType) {
            BANK_TRANSFER -> "CARD"
            VIRTUAL_CARD -> "VCARD"
            E_MONEY -> "EMONEY"
            BILL_PAYMENT -> "URL"
            CASH -> "CASH"
            CRYPTO_EXCHANGE -> "CRYPTO_EXCHANGE"
        }
    }
}
