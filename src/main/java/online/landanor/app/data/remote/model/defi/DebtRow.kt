/*
 * Gson model of one debt row; SerializedName maps each JSON key, so "volume" fills amount and
 * "buyout_price" fills buyOutPrice.
 */
package online.landanor.app.data.remote.model.defi

import com.google.gson.annotations.SerializedName

/**
 * isMyDebt has no JSON key and is a var, so it can be set after parsing.
 */
data class DebtRow(

    @SerializedName("id")
    val id:Int,

    @SerializedName("owner")
    val owner:String,

    @SerializedName("volume")
    val amount:String,

    @SerializedName("buyout_price")
    val buyOutPrice:String,

    @SerializedName("reward")
    val reward:String,

    @SerializedName("creation_date")
    val creationDate:String,

    @SerializedName("expiration_date")
    val expirationDate:String,

    var isMyDebt:Boolean = false

)
