/*
 * Describes one exchange route between an input and an output currency, with fees, amount limits,
 * rate, method details and extra requisite fields; it is Serializable so it can be passed whole.
 * The helpers fill in defaults from these fields: the amount limits when they are null, the icon
 * from inline SVG or a bundled drawable, the deposit title from fiatTitle or a per-currency
 * string, and the fixed fee chosen by the pair type.
 */
package online.landanor.app.data.remote.model.fiat

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.caverock.androidsvg.SVG
import java.io.Serializable
import online.landanor.app.R
import online.landanor.app.extension.getFiatCurrencyIcon

data class ExchangePair(
    val id: String, val type: String, val fiatMethodType: String,
    val displayName: String? = null,
    val inputCurrencyName: String,
    val outputCurrencyName: String,
    val inputFeeFix: Double,
    val outputFeeFix: Double,
    val inputFeePercentage: Double,
    val outputFeePercentage: Double,
    val minimalAmount: Double?,
    val maximalAmount: Double?,
    val isEnabled: Boolean,
    val isAvailable: Boolean,
    val exchangeRate: Double,
    val inputMethod: MethodInfo,
    val outputMethod: MethodInfo,
    val outputMethodId: String,
    val fiatIcon: String? = null,
    val fiatTitle: String? = null,
    val fiatDescription: String? = null,
    var requisiteExtraFieldsIn: List<String>,
    val requisiteExtraFieldsOut: List<String>
) : Serializable {

    fun getMinAmount(): Double {
        return minimalAmount ?: 0.0
    }

    /**
     * A null maximalAmount yields the fixed ceiling 1000000.0, so callers always get a number to
     * compare against.
     */
    fun getMaxAmount(): Double {
        return maximalAmount ?: 1000000.0
    }

    fun isSPB() = fiatMethodType == "SBP"
    fun isBroker() = fiatMethodType == "BROKER"

    /**
     * fiatIcon is parsed as SVG markup and rendered to a PictureDrawable. If parsing or rendering
     * throws, the icon resolved from currencyName is shown instead.
     */
    fun loadCurrencyIconToImageView(currencyName: String, imageView: ImageView) {
        if (!fiatIcon.isNullOrBlank()) {

            try {
                val svg = SVG.getFromString(fiatIcon!!)

                val baseDrawable = PictureDrawable(svg.renderToPicture())
                imageView.setImageDrawable(baseDrawable)


            } catch (ex: Exception) {
                imageView.setImageResource(currencyName.getFiatCurrencyIcon())
            }
        } else {
            // With no fiatIcon, only a fiatMethodType of "SBP" gets the dedicated drawable, and
            // every other type uses the currency icon.
            if (isSPB()) {
                imageView.setImageResource(R.drawable.ic_fiat_method_spb)
            } else
                imageView.setImageResource(currencyName.getFiatCurrencyIcon())
        }
    }


    fun getDepositTitle(context: Context): String {
        // Null or blank titles fall back to a string chosen by inputCurrencyName, and any unlisted
        // currency gets the international bank text.
        if (fiatTitle.isNullOrBlank()) {
            return when (inputCurrencyName) {
                "RUB" -> context.getString(R.string.fiat_inner_bank)
                "AED" -> context.getString(R.string.fiat_withdraw_aed)
                "USDT" -> context.getString(R.string.network_trc_description)
                else -> context.getString(R.string.fiat_international_bank)
            }
        }

        // A smart cast makes this non-null, because the null and blank cases have already
        // returned.
        return fiatTitle

    }


    fun hasExtraFields(): Boolean {
        return requisiteExtraFieldsIn.isNotEmpty() || requisiteExtraFieldsOut.isNotEmpty()
    }


    /**
     * CRYPTO_CRYPTO adds both sides' fixed fees, so 1.0 + 0.5 gives 1.5. FIAT_CRYPTO takes the
     * input method's fee, and any other type takes the output method's.
     */
    fun getFeeFixed(): Double {
        return if (type == "CRYPTO_CRYPTO") {
            inputFeeFix + outputFeeFix

        } else if (type == "FIAT_CRYPTO") {
            inputMethod.feeFix.toDouble()
        } else {
            outputMethod.feeFix.toDouble()
        }
    }


}
