/*
 * Wraps CheckAccountData, read from the top-level "data" JSON key.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class CheckAccountResponse(
    @field:SerializedName("data")
    val data: CheckAccountData
)
