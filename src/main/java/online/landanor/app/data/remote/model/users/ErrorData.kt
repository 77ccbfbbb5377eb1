/*
 * Gson model that reads the errors key as one nullable string named error.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class ErrorData(
    @SerializedName("errors")
    val error: String?
)
