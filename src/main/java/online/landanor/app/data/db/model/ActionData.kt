/*
 * Holds the fields of an action payload. Gson fills them, and owner goes through its own
 * deserializer.
 */
package online.landanor.app.data.db.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import online.landanor.app.data.remote.deserializer.mainnet.HyperionOwnerDeserializer
import online.landanor.app.extension.toToken

data class ActionData(
    var from: String? = null,
    var to: String? = null,
    var lqtoken: String? = null,

    var iv: String? = null,

    var timestamp: String? = null,

    @SerializedName("ephem_key")
    var ephemKey: String? = null,

    var quantity: String? = null,

    var certificate: String? = null,
    var action_type: String? = null,
    @SerializedName("cipher_text")
    var cipherText: String? = null,
    var mac: String? = null,
    var memo: String? = null,

    var token1: Token1? = null,

    var token2: Token2? = null,
    @JsonAdapter(HyperionOwnerDeserializer::class)
    var owner: String? = null
){
    /**
     * Returns the token of the first non-null field among quantity, lqtoken and certificate,
     * through toToken. Because ?: also falls through when toToken returns null, the next field is
     * tried.
     */
    fun getSymbol(): String? {
        return quantity?.toToken() ?: lqtoken?.toToken() ?: certificate?.toToken()
    }
}
