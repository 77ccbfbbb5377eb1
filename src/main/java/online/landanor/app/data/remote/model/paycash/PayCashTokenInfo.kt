/*
 * Pairs a token with a mutable unfinished-deals flag, false by default.
 */
package online.landanor.app.data.remote.model.paycash

import online.landanor.app.data.remote.model.wallet.token.CryptoCashToken

data class PayCashTokenInfo(val token: CryptoCashToken, var hasUnfinishedDeals: Boolean = false)
