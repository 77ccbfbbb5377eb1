/*
 * Maps the JSON key "getBlacklist" onto a Usernames value named data.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class BlackListData(@field:SerializedName("getBlacklist") val data: Usernames)
