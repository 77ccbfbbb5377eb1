/*
 * Parcelable pair of token quantity and contract, both strings, without JSON key annotations.
 */
package online.landanor.app.data.remote.model.defi

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenInfo (
    val quantity:String,
    val contract:String
): Parcelable
