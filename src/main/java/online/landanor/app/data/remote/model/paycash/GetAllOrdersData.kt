/*
 * Gson model that reads the JSON key allOrders into the orders property.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class GetAllOrdersData(

    @SerializedName("allOrders")
    val orders: GetAllOrders
)
