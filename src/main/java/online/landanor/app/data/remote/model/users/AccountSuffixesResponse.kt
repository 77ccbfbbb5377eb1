/*
 * Outer wrapper: callers must null-check data, then availableEosAccountsUsernameSuffixes, then
 * suffixes.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class AccountSuffixesResponse(
    @SerializedName("data")
    val data: AccountSuffixData?,
)
