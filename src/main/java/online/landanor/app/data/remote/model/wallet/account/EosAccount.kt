/*
 * Holds one account's username, public key, private key (read and written by Gson under the JSON
 * name privateKeyHash), selection flag and permission type, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the five fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package online.landanor.app.data.remote.model.wallet.account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EosAccount(
        val username: String,
        var publicKey: String,

        @SerializedName("privateKeyHash")
        var privateKey: String,
        var isSelected: Boolean,
        var keyType: PermissionType = PermissionType.ACTIVE
) : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(publicKey)
        dest.writeString(privateKey)
        // The Boolean is stored as an Int, 1 or 0; reading treats any nonzero value as true.
        dest.writeInt(if (isSelected) 1 else 0)
        // The enum goes in by name, and valueOf throws when reading if no constant has that name.
        dest.writeString(keyType.name)
    }

    companion object CREATOR : Parcelable.Creator<EosAccount> {
        override fun createFromParcel(parcel: Parcel): EosAccount {
            return EosAccount(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    PermissionType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<EosAccount?> {
            return arrayOfNulls(size)
        }
    }
}
