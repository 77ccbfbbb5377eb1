/*
 * Turns a cash row into a CryptoCashToken whose symbol and ratio both come from the cash string.
 */
package online.landanor.app.data.remote.model.wallet.token

import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken

data class CashTokenRow(
        val cash: String,
        val backed_token: BackedToken) {
    fun toCryptoCashToken(): CryptoCashToken {
        val symbol = cash.toToken()
        val ratio = cash.toQuantity().toDouble()
        // Keeps the text after the last comma, so "4,ABC" gives "ABC", and a string with no comma
        // is kept whole.
        val backedTokenSymbol = backed_token.sym.split(",").last()

        return CryptoCashToken(symbol, ratio, 5, backedTokenSymbol, certificateSecondLetter = "")
    }
}
