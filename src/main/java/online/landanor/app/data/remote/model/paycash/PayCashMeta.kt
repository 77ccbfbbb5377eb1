/*
 * Serializable metadata holding a type string, a uuid and params as raw JSON text; its getters
 * convert the type string and parse the params.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import online.landanor.app.extension.toJsonObject

data class PayCashMeta(
    @SerializedName("type") val metaTypeString: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("params") val paramsJson: String,
) : Serializable {
    /**
     * Recomputed through PayCashDataType.getValueOf on every read.
     */
    val dataType: PayCashDataType
        get() = PayCashDataType.getValueOf(metaTypeString)

    /**
     * Parsed again from paramsJson on each access.
     */
    val params: JsonObject
        get() = paramsJson.toJsonObject()
}
