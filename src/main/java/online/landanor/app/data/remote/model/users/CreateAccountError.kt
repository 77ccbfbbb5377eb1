/*
 * Gson model for one error returned when creating an account, with a nullable message.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class CreateAccountError(
    @SerializedName("message")
    val message: String?
)
