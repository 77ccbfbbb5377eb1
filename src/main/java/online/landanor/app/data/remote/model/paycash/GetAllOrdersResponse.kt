/*
 * Gson model for the top-level data object, which wraps GetAllOrdersData.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class GetAllOrdersResponse(

    @SerializedName("data")
    val data: GetAllOrdersData
)
