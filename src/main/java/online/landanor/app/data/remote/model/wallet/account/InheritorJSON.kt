/*
 * Gson target for one entry of a row's inheritors array; share stays a string exactly as received.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class InheritorJSON(@SerializedName("inheritor") val inheritor: String,
                         @SerializedName("share") val share : String)
