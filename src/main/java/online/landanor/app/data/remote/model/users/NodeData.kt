/*
 * Gson model that reads the getEOSNodes key into the node list wrapper.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class NodeData(
    @SerializedName("getEOSNodes")
    val eosNodes: EosNodes
)
