package online.landanor.app.data.remote.model.wallet.token

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import online.landanor.app.data.remote.deserializer.TokenDeserializer

/**
 * Hyperion get_tokens reply, and the tokens SecurityRepository.saveUserTokens keeps in the same
 * shape; both are read by TokenDeserializer.
 */
@JsonAdapter(TokenDeserializer::class)
data class TokensResponse(
    @SerializedName("tokens")
    val tokens: List<Token>
)
