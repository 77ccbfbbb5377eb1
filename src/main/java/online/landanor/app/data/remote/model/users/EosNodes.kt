/*
 * Gson model for the list of EOS nodes, read from the nodes key.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class EosNodes(
    @SerializedName("nodes")
    val nodes: List<EosNode>
)
