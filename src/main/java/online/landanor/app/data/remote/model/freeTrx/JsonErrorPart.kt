/*
 * Keeps a reply's error object unparsed, as a Gson JsonObject.
 */
package online.landanor.app.data.remote.model.freeTrx

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class JsonErrorPart(
    @SerializedName("error")
    val error: JsonObject?
)
