/*
 * Gson model of one exchange between a creator and a receiver, with "volume" read into amount and
 * each side's approval kept as an integer.
 */
package online.landanor.app.data.remote.model.defi

import com.google.gson.annotations.SerializedName

/**
 * Volume, certificate and both dates stay raw strings, so callers parse them themselves.
 */
data class ExchangeRow (

    @SerializedName("id")
    val id:Int,

    @SerializedName("creator")
    val creator:String,

    @SerializedName("receiver")
    val receiver:String,

    @SerializedName("volume")
    val amount:String,

    @SerializedName("blocked_certificate")
    val blockedCertificate:String,

    @SerializedName("creation_date")
    val creationDate:String,

    @SerializedName("expiration_date")
    val expirationDate:String,

    @SerializedName("creator_approve")
    val creatorApprove:Int,

    @SerializedName("receiver_approve")
    val receiverApprove:Int,

)
