package online.landanor.app.data.remote.model.wallet.token

import com.google.gson.annotations.SerializedName

/**
 * Rows of the cash contract's packages table.
 */
data class TransferableCashTokenResponse(
    @SerializedName("rows") val rows: ArrayList<CashTokenRow>
)
