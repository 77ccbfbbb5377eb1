/*
 * Models one bill row that Gson reads from snake_case keys and that Android passes between
 * components as a Parcelable. The secondary constructor must read values in exactly the order
 * writeToParcel writes them: id, tokenIn, certificateOut, tokenOut, then creationDate. Reordering
 * one side only would misread every later field.
 */
package online.landanor.app.data.remote.model.defi

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class BillRow(
    val id: Long,
    @SerializedName("token_in")
    val tokenIn: TokenInfo,
    @SerializedName("gtoken_out")
    val certificateOut: TokenInfo,
    @SerializedName("token_out")
    val tokenOut: TokenInfo,
    @SerializedName("creation_date")
    val creationDate: String
): Parcelable {
    /**
     * Each TokenInfo is rebuilt through its Parcelable CREATOR. The non-null assertion on the last
     * read throws if creationDate came back null.
     */
    constructor(parcel: Parcel) : this(
    parcel.readLong(),
        parcelableCreator<TokenInfo>().createFromParcel(parcel),
        parcelableCreator<TokenInfo>().createFromParcel(parcel),
        parcelableCreator<TokenInfo>().createFromParcel(parcel),
    parcel.readString()!!
        )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        tokenIn.writeToParcel(dest, flags)
        certificateOut.writeToParcel(dest, flags)
        tokenOut.writeToParcel(dest, flags)
        dest.writeString(creationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillRow> {
        override fun createFromParcel(parcel: Parcel): BillRow {
            return BillRow(parcel)
        }

        override fun newArray(size: Int): Array<BillRow?> {
            return arrayOfNulls(size)
        }
    }
}
