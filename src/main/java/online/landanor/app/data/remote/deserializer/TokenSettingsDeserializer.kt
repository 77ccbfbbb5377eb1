package online.landanor.app.data.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.wallet.token.Token
import org.koin.java.KoinJavaComponent.inject

/**
 * There is no per-entry catch here, so one malformed token fails the whole list.
 */
class TokenSettingsDeserializer: JsonDeserializer<ArrayList<Token>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ArrayList<Token> {
        // A null body gives an empty list.
        json?.asJsonArray?.let { tokens ->
            val tokenList = ArrayList<Token>()
            val hostManager: HostManager by inject(HostManager::class.java)

            tokens.forEach { entry ->

                val symbol = entry.asJsonObject.getAsJsonPrimitive("symbol").asString
                val precision = entry.asJsonObject.getAsJsonPrimitive("precision")?.asInt ?: 0
                val contractName = entry.asJsonObject.getAsJsonPrimitive("contract").asString

                // Settings entries carry no amount, so balance is always an empty string.
                tokenList.add(
                    Token(
                        contract = hostManager.getContractByName(contractName),
                        symbol = symbol,
                        precision = precision,
                        amount = ""
                    )
                )
            }

            return tokenList
        }
        return ArrayList()
    }
}
