/*
 * Gson model that reads the "accounts" JSON array into a nullable ArrayList of AccountItem.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class AccountsOrder(
    @SerializedName("accounts")
    val accounts: ArrayList<AccountItem>?
)
