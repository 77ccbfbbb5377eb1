/*
 * Maps a JSON authority object through Gson: an integer threshold with lists of key, wait and
 * account weights.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class Authority(
    @SerializedName("threshold") val threshold: Int,
    @SerializedName("keys") val keys: ArrayList<KeyWeight>,
    @SerializedName("waits") val waits: ArrayList<WaitWeight>,
    @SerializedName("accounts") val accounts: ArrayList<PermissionLevelWeight>
)
