/*
 * Token models one wallet token (symbol, decimal precision, raw amount string, contract and
 * optional price) and derives everything the UI shows for it: an icon, a description, and amounts
 * converted into the user's selected currency. The classification flags such as isCashToken,
 * isKalinka and isMalinka decide which branch the icon and description lookups take. Prices come
 * from tokenPrice times the repository's selected currency rate, then SwapManager's calculated
 * prices, then zero, and all formatting methods build on priceInUSD or amountInUsd. Collaborators
 * are resolved lazily through Koin inject on each call, so the Koin graph must be started first.
 */
package online.landanor.app.data.remote.model.wallet.token

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.Serializable
import java.math.BigDecimal
import kotlin.math.pow
import kotlinx.parcelize.Parcelize
import online.landanor.app.R
import online.landanor.app.business.manager.FlatManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.format
import online.landanor.app.extension.formatProfitSummary
import online.landanor.app.extension.getImageResource
import online.landanor.app.extension.getStringResource
import online.landanor.app.util.formatAmount
import online.landanor.app.util.getListTokenByCertificate
import online.landanor.app.util.getResourceString
import online.landanor.app.util.toDoubleOrZero
import org.koin.java.KoinJavaComponent
import org.koin.java.KoinJavaComponent.inject

@Parcelize
data class Token(
    val symbol: String,
    val precision: Int,
    var amount: String,
    val contract: Contract,
    var tokenPrice: BigDecimal? = null,
) : Serializable, Parcelable {


    /**
     * The symbol checks are case-insensitive and run before the contract is examined, so "RUBLES"
     * gets the rubles drawable under any contract; loadTokenIconToImageView treats a non-positive
     * result as no local drawable.
     */
    fun getTokenResourceId(imageView: ImageView): Int {
        return if (symbol.equals("rubles", true)) {
            R.drawable.token_rubles
        } else if (symbol.equals("usdbx", true)) {
            R.drawable.token_usdbx
        } else when (contract) {
            Contract.EOSIO, Contract.EOSIO_TOKEN -> symbol.getImageResource(imageView.context, "token_")
            Contract.LIST -> R.drawable.token_list
            // Cash tokens and KLNK resolve by symbol name, while every other CASH token (a
            // certificate) shares one certificate drawable.
            Contract.CASH -> if (isCashToken || isKalinka) {
                symbol.getImageResource(imageView.context, "token_")
            } else {
                R.drawable.token_certificate
            }

            Contract.SWAP -> {
                if (isMalinka) {
                    R.drawable.token_mlnk
                } else {
                    R.drawable.ic_liquid_token
                }
            }

            else -> symbol.getImageResource(imageView.context, "token_")
        }

    }




    /**
     * priceInUSD is already in the selected currency, so amount 2 at price 1.5 shows the symbol
     * followed by 3; a non-positive product shows the symbol followed by 0.
     */
    fun getSummaryAmountInUserCurrency(amount: BigDecimal): String {
        val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
        val amountInUsd = amount.multiply(priceInUSD())
        return if (amountInUsd > BigDecimal.ZERO) {
            "${securityRepository.currencySymbol}${amountInUsd.toDouble().formatProfitSummary(2)}"
        } else {
            "${securityRepository.currencySymbol}0"
        }
    }


    fun loadTokenIconToImageView(imageView: ImageView) {
        val localIconResId = getTokenResourceId(imageView)

        // A positive id means a bundled drawable exists, so no network load is started.
        if (localIconResId > 0) {
            imageView.setImageResource(localIconResId)
            return
        }

        // Second remote source, keyed only by the symbol.
        val iconUrl = String.format(
            "https://bloks.io/cdn-cgi/image/width=100,height=100/https://raw.githubusercontent.com/eoscafe/eos-airdrops/master/logos/%s.png",
            symbol
        )

        val hostManager: HostManager by KoinJavaComponent.inject(HostManager::class.java)
        val contractName = hostManager.getContractName(contract)
        val templateIcon = hostManager.getTokenIconTemplate(contractName, symbol)

        // Glide tries the host's template icon first, falls back to the symbol-based URL on error,
        // and shows the placeholder if both fail.
        Glide.with(imageView)
            .load(templateIcon)
            .placeholder(R.drawable.ic_token_placeholder)
            .error(
                Glide.with(imageView)
                    .load(iconUrl)
                    .placeholder(R.drawable.ic_token_placeholder)
                    .error(R.drawable.ic_token_placeholder)
            )
            .into(imageView)
    }


    /**
     * KLNK counts as banned under any contract, not only CASH.
     */
    val isBannedToken: Boolean
        get() = symbol == "KLNK" || isCashCertificate

    val isMalinka: Boolean
        get() = contract is Contract.SWAP && symbol == "MLNK"

    val isKalinka: Boolean
        get() = contract is Contract.CASH && symbol == "KLNK"

    /**
     * A CASH token whose symbol lacks "CASH" and is not KLNK is treated as a certificate.
     */
    val isCashCertificate: Boolean
        get() = contract is Contract.CASH && !isCashToken && !isKalinka

    fun getTokenStringDescription(): String? {
        val result: String? = when (contract) {
            Contract.EOSIO, Contract.EOSIO_TOKEN -> null
            Contract.LIST -> getListTokenDescription()
            Contract.CASH -> if (isCashToken) {
                // A failed string resource lookup yields no description instead of throwing.
                try {
                    val resourceId = symbol.getStringResource("token_")
                    getResourceString(resourceId)
                } catch (e: Exception) {
                    null
                }
            } else if (isKalinka) {
                getResourceString(R.string.token_kalinka_description)
            } else {
                getCertificateTokenDescription()
            }
            Contract.SWAP -> {
                if (isMalinka) {
                    getResourceString(R.string.token_malinka_description)
                } else {
                    val swapManager: SwapManager by inject(SwapManager::class.java)
                    swapManager.getLiquidTokenDescription(symbol)
                }
            }
            else -> null
        }
        // Uppercasing would turn the brand "LiST" into "LIST", so it is restored: "LiST Russia,
        // Moscow" becomes "LiST RUSSIA, MOSCOW".
        return result?.uppercase()?.replace("LIST", "LiST")
    }

    /**
     * The city is looked up by this token's own symbol, and its country and city names fill the
     * text.
     */
    private fun getListTokenDescription(): String {
        val flatManager: FlatManager by inject(FlatManager::class.java)
        val city = flatManager.getCityByTokenName(symbol)
        val countryName = city?.country?.name
        val cityName = city?.name
        return "LiST $countryName, $cityName"
    }

    /**
     * Needs a symbol of at least two characters: the second character selects the matching cash
     * token, and the LiST token derived from the certificate symbol gives the city. Returns null
     * when no cash token matches or a resource lookup fails; a missing city leaves the city name
     * empty.
     */
    private fun getCertificateTokenDescription(): String? {
        val settingsManager: SettingsManager by inject(SettingsManager::class.java)
        val flatManager: FlatManager by inject(FlatManager::class.java)
        val originalTokenName = getListTokenByCertificate(symbol)

        val relatedToken = settingsManager.cashTokens.find {
            it.certificateSecondLetter == symbol[1].toString()
        }

        val city = flatManager.getCityByTokenName(originalTokenName)
        val cityName = city?.name ?: ""

        return relatedToken?.let {
            try {
                val resourceId = it.symbol.getStringResource("currency_")
                val currencyName = getResourceString(resourceId)
                String.format(getResourceString(R.string.template_certificate_description), currencyName, cityName)
            } catch (e: Exception) {
                null
            }
        }
    }


    val isCashToken: Boolean get() = contract == Contract.CASH && symbol.contains("CASH")
    /**
     * Exact, case-insensitive match on two symbols; other CASH symbols are not fiat.
     */
    val isFiatToken: Boolean get() = contract == Contract.CASH && (symbol.equals("USDCASH", true) || symbol.equals("RUBCASH", true))
    val isLiquidToken: Boolean get() = contract is Contract.SWAP && !isMalinka


    /**
     * Unlike priceInUSD this has no SwapManager fallback and returns null without tokenPrice.
     * Price 2.0, amount "10" and rate 90 give 1800; an unparsable amount counts as zero.
     */
    fun amountInUsd(): BigDecimal? {
        return tokenPrice?.let {
            val statisticManager : SecurityRepository by inject(SecurityRepository::class.java)
            BigDecimal(((it.toDouble() * amount.toDoubleOrZero() * statisticManager.selectedCurrencyRate)).toString())
        }
    }

    val formattedAmountInUSD: String
        get() {
            val statisticManager: SecurityRepository by inject(SecurityRepository::class.java)
            val amountInUsd = amountInUsd()
            // No price shows as the symbol followed by 0.
            val formattedAmountInUsd = amountInUsd?.let { it.format(2) } ?: "0"
            return statisticManager.currencySymbol + formattedAmountInUsd
        }


    fun getFormattedPrice(): String {
        val statisticManager: SecurityRepository by inject(SecurityRepository::class.java)
        val price = priceInUSD()
        // compareTo ignores scale, so a zero of any scale is treated as zero
        // here.
        return if (price.compareTo(BigDecimal.ZERO) == 0) "" else {
            // Below 1 the precision widens: 0.000123 formats to "0.0001230000" at 10 places, has
            // three leading fractional zeros, so 7 places are used; the total is capped at 20.
            var decimalPlaces = 4
            if (price < BigDecimal.ONE) {
                // One extra decimal place per leading zero of the fractional part
                val triggerDecimalPositionIndex = priceInUSD().format(10).split(".").last()
                decimalPlaces += triggerDecimalPositionIndex.takeWhile { it == '0' }.length

            }
            "${statisticManager.currencySymbol}${priceInUSD().format(decimalPlaces.coerceAtMost(20))}"
        }

    }

    /**
     * Precedence: tokenPrice scaled by the selected currency rate, then SwapManager's precomputed
     * price for the symbol, then zero.
     */
    fun priceInUSD(): BigDecimal {
        val statisticManager: SecurityRepository by inject(SecurityRepository::class.java)
        val swapManager: SwapManager by inject(SwapManager::class.java)
        return tokenPrice?.let { tokenPrice ->
            BigDecimal((tokenPrice.toDouble() * statisticManager.selectedCurrencyRate).toString())
        } ?: swapManager.calculatedPricesInUSD[symbol] ?: BigDecimal.ZERO
    }

    /**
     * Returns an empty string for a non-positive value, unlike getSummaryAmountInUserCurrency,
     * which shows the symbol followed by 0.
     */
    fun getPriceInUSDString(amount: BigDecimal) : String {
        val statisticManager: SecurityRepository by inject(SecurityRepository::class.java)
        val amountInUsd = amount.multiply(priceInUSD())
        return if (amountInUsd > BigDecimal.ZERO) {
            "${statisticManager.currencySymbol}${amountInUsd.format(2)}"
        } else ""
    }

    /**
     * Formats the raw amount string to this token's precision.
     */
    fun amount() : String = amount.formatAmount(precision)

    /**
     * Without tokenPrice the value counts as zero, so an empty string is returned.
     */
    fun getAmountInUserCurrency(): String {
        val statisticManager : SecurityRepository by inject(SecurityRepository::class.java)
        val amountInUsd = amountInUsd() ?: BigDecimal.ZERO
        return if (amountInUsd > BigDecimal.ZERO) {
            "${statisticManager.currencySymbol}${amountInUsd.format(2)}"
        } else ""
    }


    /**
     * 800 of the smallest units: precision 4 gives 800 / 10000 = 0.08, precision 0 gives 800.
     */
    fun getMinExchangeAmount(): Double {
        return 800.0 / 10.0.pow(precision)
    }

}
