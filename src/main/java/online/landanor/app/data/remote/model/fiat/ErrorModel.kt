package online.landanor.app.data.remote.model.fiat

import com.google.gson.annotations.SerializedName

/**
 * One entry of a GraphQL reply's errors list.
 */
data class ErrorModel(
    @SerializedName("message")
    val message: String?
)
