/*
 * Carries an account's username, key type and key pair between Android components as a Parcelable.
 * writeToParcel writes the four strings in a fixed order, and Creator.createFromParcel reads them
 * back in that same order, so both must change together.
 */
package online.landanor.app.data.remote.model.wallet.account

import android.os.Parcel
import android.os.Parcelable

data class AccountKeyInfo(
    val username: String,
    val keyType: String,
    val publicKey: String,
    var privateKey: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(username)
            writeString(keyType)
            writeString(publicKey)
            writeString(privateKey)
        }
    }

    class Creator : Parcelable.Creator<AccountKeyInfo> {
        override fun createFromParcel(parcel: Parcel): AccountKeyInfo {
            // Each readString result is asserted non-null with !!, matching the four non-null
            // strings writeToParcel writes.
            return AccountKeyInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccountKeyInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountKeyInfo> = Creator()
    }
}
