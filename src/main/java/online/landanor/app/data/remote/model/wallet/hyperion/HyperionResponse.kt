/*
 * Gson-mapped page of Hyperion rows, along with the more flag and next_key string read from the
 * same payload.
 */
package online.landanor.app.data.remote.model.wallet.hyperion

import com.google.gson.annotations.SerializedName

data class HyperionResponse(
        @SerializedName("rows")
        val rows: List<Hyperion>,
        @SerializedName("more")
        val more: Boolean,
        @SerializedName("next_key")
        val next_key: String)
