/*
 * Gson type token that fetchTransferableCashTokens passes to fromJson to build its typed response.
 */
package online.landanor.app.business.manager

import com.google.gson.reflect.TypeToken
import online.landanor.app.data.remote.model.wallet.token.TransferableCashTokenResponse

class TransferableCashTokenResponseType : TypeToken<TransferableCashTokenResponse>()
