/*
 * Response wrapper whose nullable "data" object, when present, is parsed as Data.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class AccountOrderResponse(
    @SerializedName("data")
    val data: Data?,
)
