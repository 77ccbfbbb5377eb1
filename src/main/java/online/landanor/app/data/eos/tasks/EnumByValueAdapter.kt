/*
 * A Gson serializer and deserializer for enums that carry a HasValue string, mapping each constant
 * to and from that string.
 */
package online.landanor.app.data.eos.tasks

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class EnumByValueAdapter<T> : JsonDeserializer<T>, JsonSerializer<T> where T : Enum<T>, T : HasValue {
    /**
     * Built from the enum's constants on the first deserialize call and reused afterwards.
     */
    private var values: Map<String, T>? = null

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): T? {
        var values = values
        if (values == null) {
            // A type that is not an enum class has null enumConstants, so deserialization returns
            // null without caching anything.
            values = ((type as Class<T>)
                .enumConstants ?: return null)
                .associateBy { it.value }
                .also { this.values = it }
        }

        // Any string that matches no constant's value returns null instead of throwing.
        return values[json.asString]
    }

    override fun serialize(src: T, type: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.value)
    }
}
