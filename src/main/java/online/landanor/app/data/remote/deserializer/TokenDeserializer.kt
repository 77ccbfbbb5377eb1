package online.landanor.app.data.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.remote.model.wallet.token.TokensResponse
import org.koin.java.KoinJavaComponent.inject

/**
 * Builds a TokensResponse and skips tokens that fail to parse or whose contract cannot be
 * resolved.
 */
class TokenDeserializer: JsonDeserializer<TokensResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TokensResponse? {
        // HostManager is resolved lazily through Koin on each call.
        val hostManager: HostManager by inject(HostManager::class.java)

        json?.asJsonObject?.let { response ->
            val tokenList = ArrayList<Token>()

            // A missing "tokens" array makes forEach throw outside the per-token try, so the whole
            // response fails.
            val tokens = response.getAsJsonArray("tokens")

            tokens.forEach { entry ->


                try{
                    val name = entry.asJsonObject.getAsJsonPrimitive("symbol").asString
                    // A missing precision defaults to 0.
                    val precision = entry.asJsonObject.getAsJsonPrimitive("precision")?.asInt ?: 0

                    val balanceAmount = entry.asJsonObject.getAsJsonPrimitive("amount").asString

                    val contractName = entry.asJsonObject.getAsJsonPrimitive("contract").asString
                    // A null contract means the token is left out.
                    val contract = hostManager.getContractByNameOrFindInconsistent(contractName)

                    // tokenPrice is optional, and priceRate stays null when it is absent.
                    val rate = entry.asJsonObject.getAsJsonPrimitive("tokenPrice")?.asBigDecimal
                    contract?.let {
                        tokenList.add(
                            Token(
                                contract = it,
                                symbol = name,
                                precision = precision,
                                amount = balanceAmount,
                                tokenPrice = rate
                            )
                        )
                    }
                }catch(e: Exception) {
                    // Tokens that fail to parse are skipped
                }

            }

            return TokensResponse(
                tokens = tokenList
            )
        }
        // A null body gives null rather than an empty response.
        return null
    }
}
