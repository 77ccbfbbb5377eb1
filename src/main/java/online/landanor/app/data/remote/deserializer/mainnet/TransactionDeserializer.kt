/*
 * Converts one action JSON object into an Act holding the "account" and "name" strings plus a Data
 * payload. Objects whose data contains "token1" are read as a token pair, and all others as a
 * transfer with sender, receiver, amount and symbol. When no sender, receiver or quantity can be
 * found, the Act carries null data. A quantity not made of exactly two space-separated parts makes
 * the whole result null.
 */
package online.landanor.app.data.remote.deserializer.mainnet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import online.landanor.app.data.remote.model.wallet.history.Act
import online.landanor.app.data.remote.model.wallet.history.Data
import online.landanor.app.data.remote.model.wallet.history.TokenData
import online.landanor.app.extension.getAsJsonPrimitiveOrNull
import online.landanor.app.extension.nullIfEmpty
import java.lang.reflect.Type

class TransactionDeserializer : JsonDeserializer<Act> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Act? {
        val jsonObject = json?.asJsonObject ?: return null

        val contract: String? = jsonObject.getAsJsonPrimitive("account").asString
        val name: String? = jsonObject.getAsJsonPrimitive("name").asString
        val data = jsonObject.getAsJsonObject("data")

        // In the pair shape only the two TokenData values and the "lqtoken" string are filled, and
        // every other Data field stays null.
        if (data.has("token1")) {
            val token1 = data.getAsJsonObject("token1")
            val token2 = data.getAsJsonObject("token2")

            val dataObj = Data(
                null,
                null,
                null,
                null,
                null,
                TokenData(
                    token1.getAsJsonPrimitiveOrNull("Contract")?.asString,
                    token1.getAsJsonPrimitiveOrNull("asset")?.asString
                ),
                TokenData(
                    token2.getAsJsonPrimitiveOrNull("Contract")?.asString,
                    token2.getAsJsonPrimitiveOrNull("asset")?.asString
                ),
                null,
                data.getAsJsonPrimitiveOrNull("lqtoken")
                    ?.asString
            )

            return Act(
                contract!!,
                name!!,
                dataObj
            )
        }

        // The sender is taken from "from", then "owner", then the action's own contract account.
        var from: String? = data.getAsJsonPrimitiveOrNull("from")?.asString
        if (from == null) {
            // fall back to the owner, then to the contract account
            from = data.getAsJsonPrimitiveOrNull("owner")?.asString
                ?: contract
                        ?: return Act(contract!!, name!!, null)
        }
        // The receiver falls back to the contract account when "to" is missing.
        val to = data.getAsJsonPrimitiveOrNull("to")?.asString
            ?: contract
            ?: return Act(contract!!, name!!, null)
        // "certificate" is accepted in place of "quantity" and must have the same amount, space,
        // symbol form.
        val quantity = data.getAsJsonPrimitiveOrNull("quantity")?.asString
            ?: data.getAsJsonPrimitiveOrNull("certificate")?.asString
            ?: return Act(contract!!, name!!, null)

        // "1.0000 EOS" splits into amount "1.0000" and currency "EOS"; "1.0000" alone, or a string
        // with three parts, returns null.
        val parts = quantity.split(" ")
        if (parts.size != 2) return null
        val amount = parts.first()
        val currency = parts.last()
        val memo = data.getAsJsonPrimitiveOrNull("memo")?.asString?.nullIfEmpty()
        val actionType = data.getAsJsonPrimitiveOrNull("action_type")?.asString

        val dataObj = Data(
            from = from,
            to = to,
            amount = amount,
            symbol = currency,
            memo = memo,
            token1 = null,
            actionType = actionType,
            token2 = null
        )
        return Act(contract!!, name!!, dataObj)
    }
}
