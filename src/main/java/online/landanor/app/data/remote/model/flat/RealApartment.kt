/*
 * Apartment record read by Gson, with helpers that match a username against its two approvals.
 */
package online.landanor.app.data.remote.model.flat

import com.google.gson.annotations.SerializedName

data class RealApartment(
    @SerializedName("link")
    val link: String,

    @SerializedName("area")
    val area: String,

    @SerializedName("receiver")
    val receiver: String,

    val tenant_approve: UserApprove?,
    val owner_approve: UserApprove?,
) {
    /**
     * Returns the text after the last slash, so "a/b/42" gives "42".
     */
    fun getIdFromLink(): String {
        return link.split("/").last()
    }

    /**
     * A null tenant_approve gives false; isOwner does the same for owner_approve.
     */
    fun isTenant(username: String): Boolean {
        return tenant_approve?.user == username
    }

    fun isOwner(username: String): Boolean {
        return owner_approve?.user == username
    }
}
