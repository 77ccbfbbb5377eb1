/*
 * Gson model of one error entry, holding only its nullable message text.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

class DeviceIdError (
    @SerializedName("message")
    val message: String?
)
