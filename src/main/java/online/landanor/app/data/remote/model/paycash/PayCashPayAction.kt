/*
 * Result of a pay action; the "errors" key maps to error, which is null when the key is absent.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashPayAction(
    @SerializedName("errors") val error: String?,
)
