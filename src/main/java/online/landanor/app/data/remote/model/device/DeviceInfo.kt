/*
 * Parcelable bundle of device ids, an integer version and a check status that defaults to
 * UNCHECKED.
 */
package online.landanor.app.data.remote.model.device

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DeviceInfo (
    val ids: Ids,
    val version: Int,
    val checkStatus: CheckStatus = CheckStatus.UNCHECKED,
) : Parcelable
