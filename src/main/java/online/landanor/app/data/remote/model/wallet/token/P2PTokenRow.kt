package online.landanor.app.data.remote.model.wallet.token

import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken

data class P2PTokenRow(val income: P2PTokenData) {

    fun toCryptoCashToken(): CryptoCashToken {

        // toQuantity output must contain a dot, else [1] throws; fraction "0001" gives precision
        // 4.
        val precision = toQuantity(income.quantity).split(".")[1].length
        // Index is the position of the first "1" plus one; 0 when absent.
        val index = toQuantity(income.quantity).split(".")[1].indexOf("1")
        return CryptoCashToken(
            symbol = toToken(income.quantity),
            balance = 0.0,
            precision = precision,
            index = index + 1,
            logo = "",
            contract = income.contract,
            amount = toQuantity(income.quantity).toDouble(),
        )
    }
}
