/*
 * One page of exchange rows; more tells whether rows remain, and next_key holds the key to
 * continue from.
 */
package online.landanor.app.data.remote.model.defi

import com.google.gson.annotations.SerializedName

data class ExchangeResponse(
    @SerializedName("rows")
    val rows : List<ExchangeRow>,

    @SerializedName("more")
    val more:Boolean,

    @SerializedName("next_key")
    val next_key:String
)
