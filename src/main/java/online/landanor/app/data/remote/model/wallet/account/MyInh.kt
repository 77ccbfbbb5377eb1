/*
 * Gson model for a response holding a list of inheritance rows, together with its more flag and
 * its next_key string.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class MyInh(@SerializedName("rows") val rows: List<InhRow>,
                 @SerializedName("more") val more : Boolean,
                 @SerializedName("next_key") val next_key : String)
