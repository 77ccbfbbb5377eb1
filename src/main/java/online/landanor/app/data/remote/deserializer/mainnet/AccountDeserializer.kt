/*
 * Builds an EosUserNames list of account names from either of two JSON shapes: a flat
 * "account_names" string array, or an object under "eos" then "accounts" whose keys are the names.
 */
package online.landanor.app.data.remote.deserializer.mainnet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import online.landanor.app.data.remote.model.users.EosUserNames
import java.lang.reflect.Type

class AccountDeserializer: JsonDeserializer<EosUserNames> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): EosUserNames? {
        val jsonObject = json?.asJsonObject ?: return null

        val accounts = arrayListOf<String>()
        // With {"account_names":["a1","b2"]} the result holds a1 then b2; in the other shape only
        // the keys of eos.accounts are used and their values are ignored.
        if (jsonObject.has("account_names")) {
            jsonObject.asJsonObject["account_names"].asJsonArray.forEach {
                accounts.add(it.asString)
            }
        } else {
            jsonObject
                .asJsonObject["eos"]
                .asJsonObject["accounts"]
                .asJsonObject.entrySet().forEach {
                    accounts.add(it.key)
                }
        }
        return EosUserNames(accounts)
    }
}
