/*
 * Describes one card deposit option and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, with nullable ones behind presence flags.
 * Creator.createFromParcel reads them back in exactly that order, so both sides must change
 * together.
 */
package online.landanor.app.data.remote.model.fiat

import android.os.Parcel
import android.os.Parcelable

data class CardDepositModel(
    val id: String,
    val name: String,
    val currency: String,
    val icon: String,
    val link: String,
    val description: String? = null,
    val isEnabled: Boolean? = null,
    val fiatSettings: FiatSettings? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(currency)
            writeString(icon)
            writeString(link)
            writeString(description)

            // Nullable values are prefixed with a presence flag
            writeInt(if (isEnabled == null) 0 else 1)
            // A present value takes two ints: true is written as 1 then 1, false as 1 then 0.
            isEnabled?.let { writeInt(if (it) 1 else 0) }

            writeInt(if (fiatSettings == null) 0 else 1)
            // FiatSettings writes its own fields inline here, and they are read back through
            // FiatSettings.CREATOR.
            fiatSettings?.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CardDepositModel> {
        /**
         * The first five readString calls use !!, so a null in any of those slots throws.
         */
        override fun createFromParcel(parcel: Parcel) = CardDepositModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() != 0) FiatSettings.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<CardDepositModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDepositModel> = Creator()
    }
}
