/*
 * Parcelable pair of a nullable build string and a required device id.
 */
package online.landanor.app.data.remote.model.device

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Ids(
    val build: String?,
    val deviceId: String,
) : Parcelable
