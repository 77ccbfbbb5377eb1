/*
 * checkWalletName holds ErrorData and is nullable, so a JSON null there is accepted.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class CheckAccountData(
    @field:SerializedName("checkWalletName")
    val checkWalletName: ErrorData?,
)
