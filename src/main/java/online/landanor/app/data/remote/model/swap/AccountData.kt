/*
 * Gson model that reads the "accountMlnkProfitChart" JSON object into the accountData property.
 */
package online.landanor.app.data.remote.model.swap

import com.google.gson.annotations.SerializedName

data class AccountData(
    @SerializedName("accountMlnkProfitChart")
    val accountData: AccountInfo

)
