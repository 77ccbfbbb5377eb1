/*
 * Gson maps the reply's "removePushNotificationDeviceToken" object into ErrorData.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class RemovePushNotificationData(
    @SerializedName("removePushNotificationDeviceToken")
    val errorData: ErrorData
)
