/*
 * Turns one remote row into a CryptoCashToken, deriving symbol, ratio and precision from the
 * income quantity string and copying the contract through.
 */
package online.landanor.app.data.remote.model.wallet.token

import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken

data class P2PTokenRow(val income: P2PTokenData) {

    fun toCryptoCashToken(): CryptoCashToken {

        // toQuantity output without a dot gives precision 0; fraction "0001" gives precision
        // 4.
        val precision = income.quantity.toQuantity().split(".").getOrNull(1)?.length ?: 0
        // Ratio parses the same toQuantity text, so non-numeric output throws
        // NumberFormatException.
        return CryptoCashToken(
            symbol = income.quantity.toToken(),
            precision = precision,
            certificateSecondLetter = "",
            contract = income.contract,
            ratio = income.quantity.toQuantity().toDouble(),
        )
    }
}
