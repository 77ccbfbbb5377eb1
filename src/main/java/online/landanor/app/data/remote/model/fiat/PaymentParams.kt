/*
 * Carries a payment's memo, receiver, amount and optional expiration date as strings, and lets
 * Android pass it between components inside a Parcel.
 */
package online.landanor.app.data.remote.model.fiat

import android.os.Parcel
import android.os.Parcelable

data class PaymentParams(
    val memo: String,
    val receiver: String,
    val amount: String,
    val expirationDate: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<PaymentParams> {
        /**
         * Reads fields in the same order that writeToParcel writes them, so changing either order
         * alone would put values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): PaymentParams {
            return PaymentParams(
                memo = parcel.readString()!!,
                receiver = parcel.readString()!!,
                amount = parcel.readString()!!,
                expirationDate = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by this name to
         * rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentParams> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(memo)
        dest.writeString(receiver)
        dest.writeString(amount)
        dest.writeString(expirationDate)
    }
}
