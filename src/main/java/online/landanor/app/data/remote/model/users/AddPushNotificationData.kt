/*
 * Reads the "addPushNotificationDeviceToken" result object into the errorData property as an
 * ErrorData.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class AddPushNotificationData(
    @SerializedName("addPushNotificationDeviceToken")
    val errorData: ErrorData
)
