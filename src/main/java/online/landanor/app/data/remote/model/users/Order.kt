/*
 * Gson model of an order with nullable id and status strings.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: String?
)
