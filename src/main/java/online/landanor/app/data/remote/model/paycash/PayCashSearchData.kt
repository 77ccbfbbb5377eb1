/*
 * A selectable search entry that can be passed between Android components as Serializable or as
 * Parcelable. writeToParcel and createFromParcel must keep the same field order: id, name,
 * description, type name, precision, then the checked flag.
 */
package online.landanor.app.data.remote.model.paycash

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PayCashSearchData(val id: Int, val name: String, val description: String?, val searchType: PayCashSearchType, var precision: Int = 0, var isChecked: Boolean = false): Serializable, Parcelable {

    companion object CREATOR: Parcelable.Creator<PayCashSearchData> {

        override fun createFromParcel(parcel: Parcel): PayCashSearchData {
            with(parcel) {
                // Reads the fields in the order writeToParcel wrote them; a null name or an
                // unknown type name throws here.
                return PayCashSearchData(readInt(), readString()!!, readString(), PayCashSearchType.valueOf(readString()!!), readInt(), readInt() != 0)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<PayCashSearchData>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            writeString(description)
            writeString(searchType.name)
            writeInt(precision)
            // The Boolean travels as an Int, and any nonzero value reads back as true.
            writeInt(if (isChecked) 1 else 0)
        }
    }
}
