/*
 * Outer response wrapper: Gson parses its "data" object into AddPushNotificationData.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class AddPushNotificationResponse(
    @SerializedName("data")
    val data: AddPushNotificationData
)
