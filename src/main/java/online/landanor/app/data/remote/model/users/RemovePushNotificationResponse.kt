/*
 * Outer Gson wrapper whose "data" object holds the push-token removal result.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class RemovePushNotificationResponse(
    @SerializedName("data")
    val data: RemovePushNotificationData
)
