/*
 * Gson model for the "suffixes" JSON array, which is null if the key is missing.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class AccountSuffix(
    @SerializedName("suffixes")
    val suffixes: List<String>?,
)
