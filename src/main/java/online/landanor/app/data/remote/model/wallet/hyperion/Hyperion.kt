/*
 * Gson-mapped entry with an id, an endpoint string that stays reassignable, a numeric timezone, a
 * locale list and one extra text field.
 */
package online.landanor.app.data.remote.model.wallet.hyperion

import com.google.gson.annotations.SerializedName

data class Hyperion(
        @SerializedName("id")
        val id: Int,
        @SerializedName("endpoint")
        var endpoint: String,
        @SerializedName("timezone")
        val timezone: Double,
        @SerializedName("locale")
        val locale: ArrayList<String>,
        @SerializedName("other")
        val other: String)
