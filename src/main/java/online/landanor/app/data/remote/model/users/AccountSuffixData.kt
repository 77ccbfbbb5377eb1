/*
 * Maps "availableEosAccountsUsernameSuffixes" to an AccountSuffix; both this object and its
 * suffixes list may be null.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class AccountSuffixData(
    @SerializedName("availableEosAccountsUsernameSuffixes")
    val availableEosAccountsUsernameSuffixes: AccountSuffix?,
)
