/*
 * Carries one bank's id, name and image URL and flattens them into a Parcel so the object can pass
 * between Android components. writeToParcel and the Creator must keep the same field order.
 */
package online.landanor.app.data.remote.model.fiat

import android.os.Parcel
import android.os.Parcelable

data class SpbBankMethod(
    val id: String,
    val name: String,
    val imageUrl: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<SpbBankMethod> {
        override fun createFromParcel(
            parcel: Parcel
        ): SpbBankMethod {
            // Reads the strings in the order they were written; a null string here throws
            // NullPointerException.
            return SpbBankMethod(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(
            size: Int
        ): Array<SpbBankMethod?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SpbBankMethod> = Creator()
    }
}
