/*
 * Gson maps this token record the same way as Token1, with quantity under "quantity" or "asset"
 * and contract under either key case.
 */
package online.landanor.app.data.db.model

import com.google.gson.annotations.SerializedName

data class Token2(
        @SerializedName("quantity")
        var quantity2: String? = null,
        @SerializedName("contract")
        var contract2: String? = null,
        @SerializedName("Contract")
        var contractAlt2: String? = null,
        @SerializedName("asset")
        var quantityAlt2: String? = null
) {
        /**
         * Prefers quantity2 and falls back to quantityAlt2 only on null; an empty string is still
         * returned.
         */
        fun getQuantity(): String? {
                return quantity2 ?: quantityAlt2
        }
}
