package online.landanor.app.data.remote.model.wallet

import com.google.gson.annotations.SerializedName

/**
 * The token of a zero-risk statistic row; its code is the token symbol.
 */
data class TokenData(
    @SerializedName("code")
    val code: String
)
