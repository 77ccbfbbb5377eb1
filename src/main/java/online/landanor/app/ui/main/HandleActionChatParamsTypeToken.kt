/*
 * Captures the generic type ChatParams so Gson can deserialize JSON into it.
 */
package online.landanor.app.ui.main

import com.google.gson.reflect.TypeToken
import online.landanor.app.data.remote.model.deeplink.ChatParams

class HandleActionChatParamsTypeToken: TypeToken<ChatParams>()
