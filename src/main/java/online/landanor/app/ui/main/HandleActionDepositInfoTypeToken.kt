/*
 * Captures the DepositInfo type for Gson deserialization through a TypeToken subclass.
 */
package online.landanor.app.ui.main

import com.google.gson.reflect.TypeToken
import online.landanor.app.data.remote.model.wallet.token.DepositInfo

class HandleActionDepositInfoTypeToken: TypeToken<DepositInfo>()
