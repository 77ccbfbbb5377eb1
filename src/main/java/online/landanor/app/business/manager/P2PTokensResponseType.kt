/*
 * Gson type token for deserializing JSON into a P2PTokensResponse.
 */
package online.landanor.app.business.manager

import com.google.gson.reflect.TypeToken
import online.landanor.app.data.remote.model.wallet.token.P2PTokensResponse

class P2PTokensResponseType : TypeToken<P2PTokensResponse>()
