/*
 * One service's health entry; every field is nullable, and serviceData is read from service_data.
 */
package online.landanor.app.data.remote.model.pool

import com.google.gson.annotations.SerializedName

data class Health(
    val service: String?,
    val status: String?,
    @SerializedName("service_data")
    val serviceData: ServiceData?
)
