/*
 * Gson model that maps the accountOrder key to a nullable AccountOrder.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("accountOrder")
    val accountOrder: AccountOrder?
)
