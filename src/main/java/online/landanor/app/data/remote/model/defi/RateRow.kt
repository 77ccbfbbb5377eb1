/*
 * Rate row with a single cash token string, Parcelable so it can travel in Android bundles.
 */
package online.landanor.app.data.remote.model.defi

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RateRow (

    @SerializedName("cash_token")
    val cashToken:String

): Parcelable
