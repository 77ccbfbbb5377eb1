/*
 * Holds fee figures, amount limits and a list of Currencies, and moves them through an Android
 * Parcel. writeToParcel writes four doubles, a count and then each currency, and Creator reads
 * them back in that same order, so the two must change together.
 */
package online.landanor.app.data.remote.model.fiat

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FiatSettings(
    val feePercentage: Double,
    val feeFix: Double,
    val minimalAmount: Double,
    val maximalAmount: Double,
    val currencies: List<Currencies>
) : Parcelable {

    /**
     * Returns the rate of the first currency named USDCASH, or 0.0 when none matches or the list
     * is empty.
     */
    fun getExchangeRate(): Double {
        return currencies.find { it.currencyName == "USDCASH" }?.exchangeRate ?: 0.0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(feePercentage)
            writeDouble(feeFix)
            writeDouble(minimalAmount)
            writeDouble(maximalAmount)
            // The count goes ahead of the entries so the reader knows how many Currencies to read
            // back.
            writeInt(currencies.size)
            currencies.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FiatSettings> {
        override fun createFromParcel(parcel: Parcel): FiatSettings {
            val feePercentage = parcel.readDouble()
            val feeFix = parcel.readDouble()
            val minimalAmount = parcel.readDouble()
            val maximalAmount = parcel.readDouble()
            val currenciesCount = parcel.readInt()
            val currencies = mutableListOf<Currencies>()

            repeat(currenciesCount) {
                currencies.add(parcelableCreator<Currencies>().createFromParcel(parcel))
            }

            return FiatSettings(
                feePercentage = feePercentage,
                feeFix = feeFix,
                minimalAmount = minimalAmount,
                maximalAmount = maximalAmount,
                currencies = currencies
            )
        }

        override fun newArray(size: Int): Array<FiatSettings?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiatSettings> = Creator()
    }
}
