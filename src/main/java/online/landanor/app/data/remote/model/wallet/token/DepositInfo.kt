/*
 * Holds one deposit request: a recipient name that Gson maps to "address", fixed protocol,
 * blockchain and action defaults, and an optional group of amount, symbol, contract, precision and
 * memo. addAdditionalData sets that group together, removeAdditionalData clears it together, and
 * hasAdditionalData checks four of its fields. The object can be passed as Serializable or as
 * Parcelable, and writeToParcel and CREATOR must use the same field order.
 */
package online.landanor.app.data.remote.model.wallet.token

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DepositInfo (
    @SerializedName("address")
    val username: String,
    val protocol: String = "ScanProtocol",
    val blockchain: String? = "EOS",
    val action: String = "transfer",
    var amount: String? = null,
    var symbol: String? = null,
    var contract: String? = null,
    var precision: Int? = null,
    var memo: String? = null
) : Serializable, Parcelable {

    /**
     * Memo is not checked, so a request without a memo still counts as complete.
     */
    fun hasAdditionalData(): Boolean =
        symbol != null && precision != null && contract != null && amount != null


    /**
     * Builds a new instance from the current values, so later changes to the copy's var fields
     * leave the original unchanged.
     */
    fun copy(): DepositInfo =
        DepositInfo(
            username,
            protocol,
            blockchain,
            action,
            amount,
            symbol,
            contract,
            precision,
            memo
        )

    fun addAdditionalData(amount: String, symbol: String, contract: String, precision: Int, memo: String?) {
        this.amount = amount
        this.symbol = symbol
        this.contract = contract
        this.precision = precision
        this.memo = memo
    }

    fun removeAdditionalData() {
        amount = null
        symbol = null
        contract = null
        precision = null
        memo = null
    }

    override fun describeContents(): Int = 0

    /**
     * Writes fields in constructor order, and createFromParcel reads them back in that same order.
     * A new field must be added to both at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(username)
        writeString(protocol)
        writeString(blockchain)
        writeString(action)
        writeString(amount)
        writeString(symbol)
        writeString(contract)
        // Presence flag first, then the value when present
        val precision = precision
        if (precision == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(precision)
        }
        writeString(memo)
    }

    companion object CREATOR : Parcelable.Creator<DepositInfo> {
        override fun createFromParcel(parcel: Parcel): DepositInfo = with(parcel) {
            DepositInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<DepositInfo?> = arrayOfNulls(size)
    }
}
