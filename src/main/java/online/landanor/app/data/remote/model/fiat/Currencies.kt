/*
 * A currency's exchange rate and fixed and percentage fees, Parcelable so it can travel in Android
 * Bundles or Intents.
 */
package online.landanor.app.data.remote.model.fiat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Currencies(
    val currencyName: String,
    val exchangeRate: Double,
    val feeFix: Double,
    val feePercentage: Double
) : Parcelable
