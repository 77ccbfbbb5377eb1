/*
 * Holds one signing-request action and converts it both ways between JSON and its fields. The
 * JsonObject constructor fills account, name, authorizations and data, and toJSON builds the same
 * shape back. GsonAdapter sends Gson's reading and writing through these two, so Gson never
 * reflects over the fields.
 */
package online.landanor.app.util.esr.models

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * An action of a signing request. Gson writes it in the chain's form: account, name,
 * authorization [{actor, permission}] and data (the unpacked JSON when known, else the packed hex).
 */
@JsonAdapter(Action.GsonAdapter::class)
class Action() {

    var account: AccountName = AccountName("")
    var name: ActionName = ActionName("")
    val authorization: MutableList<PermissionLevel> = mutableListOf()
    var data: ActionData = ActionData(null, null)

    /**
     * Keys that are absent leave the defaults in place. An authorization entry without actor or
     * permission throws. A string data value is kept as packed hex, and an object or array is kept
     * as unpacked JSON text.
     */
    constructor(json: JsonObject) : this() {
        json.get("account")?.let { account = AccountName(it.asString) }
        json.get("name")?.let { name = ActionName(it.asString) }
        json.getAsJsonArray("authorization")?.forEach {
            val auth = it.asJsonObject
            addAuthorization(PermissionLevel(auth.get("actor").asString, auth.get("permission").asString))
        }
        json.get("data")?.let {
            data = if (it.isJsonPrimitive) ActionData(it.asString, null) else ActionData(null, it.toString())
        }
    }

    fun addAuthorization(permissionLevel: PermissionLevel) {
        authorization.add(permissionLevel)
    }

    fun isIdentity(): Boolean = account.name.isEmpty() && name.name == "identity"

    fun toJSON(): String {
        val json = JsonObject()
        json.addProperty("account", account.name)
        json.addProperty("name", name.name)
        val auths = JsonArray()
        // Each authorization is parsed back from its own JSON text, so it nests as an object and
        // not as a quoted string.
        authorization.forEach { auths.add(JsonParser.parseString(it.toJSON())) }
        json.add("authorization", auths)
        // Unpacked JSON wins when both forms are set. When neither is set, the data key is left
        // out.
        data.unPacketJson?.let { json.add("data", JsonParser.parseString(it)) }
            ?: data.packedData?.let { json.addProperty("data", it) }
        return json.toString()
    }

    class GsonAdapter : TypeAdapter<Action>() {
        override fun write(out: JsonWriter, value: Action?) {
            // jsonValue writes the built text as it is, so Gson output matches toJSON exactly.
            if (value == null) out.nullValue() else out.jsonValue(value.toJSON())
        }

        override fun read(reader: JsonReader): Action = Action(JsonParser.parseReader(reader).asJsonObject)
    }
}
