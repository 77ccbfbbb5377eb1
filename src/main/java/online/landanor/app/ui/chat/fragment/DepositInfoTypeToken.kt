/*
 * Gives Gson the full DepositInfo type for deserializing at runtime.
 */
package online.landanor.app.ui.chat.fragment

import com.google.gson.reflect.TypeToken
import online.landanor.app.data.remote.model.wallet.token.DepositInfo

class DepositInfoTypeToken : TypeToken<DepositInfo>()
