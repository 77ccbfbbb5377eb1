/*
 * Gson envelope for the account-creation reply: a nullable data part, and an errors list that
 * defaults to null.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class CreateAccountResponse(
    @SerializedName("data")
    val data: CreateAccountResponseData?,
    @SerializedName("errors")
    val errors: List<CreateAccountError>? = null
)
