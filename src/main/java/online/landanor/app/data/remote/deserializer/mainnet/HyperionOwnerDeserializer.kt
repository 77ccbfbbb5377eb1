/*
 * Reads a JSON primitive as a String, so numbers and booleans come back in text form; null input
 * yields null.
 */
package online.landanor.app.data.remote.deserializer.mainnet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class HyperionOwnerDeserializer : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): String? {
        // An object or array makes asJsonPrimitive throw, which is caught and turned into a null
        // result.
        try {
            val jsonObject = json?.asJsonPrimitive ?: return null

            return jsonObject.asString
        } catch (ignored: Exception) {
        }
        return null
    }
}
