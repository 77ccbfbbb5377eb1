/*
 * Parses a JSON object into ActionData by re-reading its text with a new Gson instance; null input
 * or any parse failure yields null.
 */
package online.landanor.app.data.remote.deserializer.mainnet

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import online.landanor.app.data.db.model.ActionData
import java.lang.reflect.Type

class ActionDataDeserializer : JsonDeserializer<ActionData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ActionData? {
        try {
            val jsonObject = json?.asJsonObject ?: return null

            // A fresh Gson() has no registered custom adapters, so this class is not called again
            // for the nested parse.
            return Gson().fromJson<ActionData>(
                jsonObject.toString(),
                object : TypeToken<ActionData>() {}.type
            )
        } catch (ignored: Exception) {
        }
        return null
    }
}
