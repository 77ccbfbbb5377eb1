/*
 * Top-level response whose JSON "data" field carries the inheritance record wrapper.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class ReverseInheritanceResponse(
    @SerializedName("data")
    val data: ReverseInheritanceData,
)
