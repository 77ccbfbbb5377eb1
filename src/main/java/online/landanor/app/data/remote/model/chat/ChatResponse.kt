/*
 * Top-level reply for a chat history query: request metadata plus the list of MessageAction
 * entries.
 */
package online.landanor.app.data.remote.model.chat

import com.google.gson.annotations.SerializedName

data class ChatResponse(
    @SerializedName("query_time")
    val query_time: Int,
    @SerializedName("cached")
    val cached: Boolean,
    @SerializedName("lib")
    val lib: Int,
    @SerializedName("actions")
    val actions: ArrayList<MessageAction>,
)
