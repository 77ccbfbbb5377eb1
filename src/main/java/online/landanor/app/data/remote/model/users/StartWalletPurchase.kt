/*
 * Gson reads "tempToken" and "errors", and either may be null in a reply.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class StartWalletPurchase(
    @SerializedName("tempToken")
    val tempToken: String?,
    val errors: String?
)
