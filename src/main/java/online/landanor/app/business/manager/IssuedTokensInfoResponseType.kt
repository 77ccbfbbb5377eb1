/*
 * Gson type token describing IssuedTokensInfoResponse for reflective deserialization of table-row
 * replies.
 */
package online.landanor.app.business.manager

import com.google.gson.reflect.TypeToken
import online.landanor.app.data.remote.model.wallet.token.IssuedTokensInfoResponse

class IssuedTokensInfoResponseType : TypeToken<IssuedTokensInfoResponse>()
