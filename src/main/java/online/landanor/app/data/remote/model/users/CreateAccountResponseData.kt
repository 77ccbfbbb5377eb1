/*
 * Gson wrapper that reads the createAccount key into the account-creation result.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class CreateAccountResponseData(
    @SerializedName("createAccount")
    val createAccount: CreateAccountData
)
