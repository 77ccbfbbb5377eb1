/*
 * Top-level Gson envelope of the EOS node reply, read from the data key.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class NodeResponse(
    @SerializedName("data")
    val data: NodeData
)
