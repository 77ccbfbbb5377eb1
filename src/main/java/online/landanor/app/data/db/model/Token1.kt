/*
 * Gson maps a token record here; the quantity may come under "quantity" or "asset", and the
 * contract under "contract" or "Contract".
 */
package online.landanor.app.data.db.model

import com.google.gson.annotations.SerializedName

data class Token1(
        @SerializedName("quantity")
        var quantity1: String? = null,
        @SerializedName("contract")
        var contract1: String? = null,
        @SerializedName("Contract")
        var contractAlt1: String? = null,
        @SerializedName("asset")
        var quantityAlt1: String? = null
) {
        /**
         * Returns quantity1, or quantityAlt1 only when quantity1 is null; both null gives null.
         */
        fun getQuantity(): String? {
                return quantity1 ?: quantityAlt1
        }
}
