/*
 * Gson reads an optional "accountOrder" object into AccountsOrder, and it is null when absent.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class SuggestedAccountsData(
    @SerializedName("accountOrder")
    val accountOrder: AccountsOrder?
)
