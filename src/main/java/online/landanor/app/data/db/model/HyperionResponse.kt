/*
 * Gson wrapper holding the nullable list of Hyperion actions and their total.
 */
package online.landanor.app.data.db.model

import com.google.gson.annotations.SerializedName

class HyperionResponse {
    @SerializedName("actions")
    var actions: List<HyperionActionEntity>? = null

    var total: Total? = null
}
