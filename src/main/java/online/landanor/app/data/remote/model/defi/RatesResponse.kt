/*
 * Paged rates result shaped like ExchangeResponse: RateRow entries, plus more and next_key for
 * continuing the listing.
 */
package online.landanor.app.data.remote.model.defi

import com.google.gson.annotations.SerializedName

data class RatesResponse(

        @SerializedName("rows")
        val rows: List<RateRow>,

        @SerializedName("more")
        val more:Boolean,

        @SerializedName("next_key")
        val next_key:String

)
