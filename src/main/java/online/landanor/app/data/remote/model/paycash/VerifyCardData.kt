/*
 * Holds the checkBankCard field; card is null when Gson finds no such key.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class VerifyCardData(
    @SerializedName("checkBankCard")
    val card: VerifyCard?,
)
