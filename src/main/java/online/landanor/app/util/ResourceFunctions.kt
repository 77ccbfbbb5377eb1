/*
 * Helpers for resource lookups through ContextKeeper.appContext, text conversion and bolding, a
 * progress dialog, price conversion over a Prices list, and token icon loading with Glide. Token
 * icons come from a bundled drawable when one exists; otherwise a host-provided URL is loaded, and
 * if that fails a fixed external URL built from the token symbol is loaded instead.
 */
package online.landanor.app.util

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.ConfigurationCompat

import com.bumptech.glide.Glide

import java.util.Locale

import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.wallet.account.Prices
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.repository.SecurityRepository

import org.koin.java.KoinJavaComponent.inject

/**
 * Matches an underscore directly followed by a letter, so underscores before digits, other
 * underscores or the end of the string are left untouched.
 */
val snakeRegex = "_[a-zA-Z]".toRegex()

/**
 * Converts a snake case string to lower camel case:
 *
 * last_name -> lastName
 */
fun String.snakeToLowerCamelCase(): String {
    // Each match such as "_n" becomes "N". In "a__b" only the second underscore is followed by a
    // letter, so the result is "a_B". A leading "_x" becomes "X".
    return snakeRegex.replace(this) {
        it.value.replace("_", "").uppercase(Locale.ROOT)
    }
}

fun getResourceString(@StringRes res: Int) = ContextKeeper.appContext.getString(res)

// Drops the first three characters ("#" and the alpha pair) of an #AARRGGBB color string
fun getResourceColorAsString(@ColorRes res: Int) =
    "#${ContextKeeper.appContext.getString(res).substring(3).uppercase(Locale.ROOT)}"

/**
 * Only the first occurrence of value is bolded. If value is absent the string is returned without
 * a span. For "Pay 5 EOS" with value "5", indexOf gives 4, so the span covers characters 4 to 5.
 */
fun formatStringWithBoldSpannable(fullString: String, value: String): SpannableString {

    val returnString = SpannableString(fullString)

    val startIndex = fullString.indexOf(value)
    val endIndex = startIndex + value.length

    if (startIndex == -1)
        return returnString

    returnString.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return returnString
}

fun getResourceFont(@FontRes res: Int): Typeface? {
    return ResourcesCompat.getFont(ContextKeeper.appContext, res)
}

fun getResourceColor(@ColorRes res: Int) = ContextCompat.getColor(ContextKeeper.appContext, res)

/**
 * Keys without a label fall through to the raw key. "surname" and "second_name" share one label,
 * and "first_name" and "name" share another.
 */
fun getKeyLabel(context: Context, key: String): String {
    return when (key) {
        "email" -> context.getString(R.string.common_email)
        "inn" -> context.getString(R.string.common_inn)
        "first_name" -> context.getString(R.string.common_name)
        "surname" -> context.getString(R.string.common_surname)
        "second_name" -> context.getString(R.string.common_surname)
        "middle_name" -> context.getString(R.string.common_middle_name)
        "name" -> context.getString(R.string.common_name)
        else -> key
    }
}

/**
 * Takes the first locale in the configuration's locale list, which is the top entry of the user's
 * language order.
 */
fun getCurrentLocale() =
    ConfigurationCompat.getLocales(ContextKeeper.appContext.resources.configuration)[0]

fun createProgressDialog(context: Context): Dialog {
    val builder = AlertDialog.Builder(context, R.style.PayCash_ProgressDialog)
    builder.setView(R.layout.layout_progress_dialog)
    // Back presses and outside taps do not close the dialog, so the caller must dismiss it.
    builder.setCancelable(false)
    return builder.create()
}

/**
 * Uses the first Prices entry whose token equals symbol and returns null if none matches. With
 * price 0.002 and amount 3, the result is 1024 * 0.002 * 3 = 6.144.
 */
fun List<Prices>.getRamPrice(amount: Double, symbol: String): Double? {
    val rawCoinPrice = firstOrNull { it.token == symbol }?.price ?: return null
    return 1024 * rawCoinPrice * amount
}

/**
 * This is the inverse of getRamPrice: 6.144 / 0.002 / 1024 gives 3. A price of zero yields
 * Infinity or NaN, because this is plain Double division.
 */
fun List<Prices>.getRamAmountByCash(amountCash: Double, symbol: String): Double? {
    val rawCoinPrice = firstOrNull { it.token == symbol }?.price ?: return null
    return amountCash / rawCoinPrice / 1024
}

fun loadTokenImageInRecyclerView(imageView: ImageView, token: Token) {
    val securityRepository: SecurityRepository by inject(
        SecurityRepository::class.java
    )
    // A positive id is treated as a bundled drawable. Any other value sends the view through the
    // remote loading path.
    val iconResId = token.getTokenResourceId(imageView)
    if (iconResId > 0) {
        // Clearing first stops an earlier Glide request on a recycled view from later replacing
        // the bundled icon.
        Glide.with(imageView).clear(imageView)
        imageView.setImageResource(iconResId)
    } else {
        val externalResourcesUrl = String.format(
            "https://bloks.io/cdn-cgi/image/width=100,height=100/https://raw.githubusercontent.com/eoscafe/eos-airdrops/master/logos/%s.png",
            token.symbol
        )

        // This request is not started here. It is only used as the error fallback of the
        // host-template request below.
        val externalRequestBuilder = Glide.with(imageView)
            .load(externalResourcesUrl)
            .placeholder(R.drawable.ic_token_placeholder)
            .error(R.drawable.ic_token_placeholder)

        val hostManager: HostManager by inject(HostManager::class.java)
        val customResourcesUrl = hostManager.getTokenIconTemplate(
            hostManager.getContractName(token.contract),
            token.symbol
        )
        // Both requests show the placeholder while loading. If both fail, the error drawable of
        // the fallback request is shown.
        Glide.with(imageView).load(customResourcesUrl)
            .placeholder(R.drawable.ic_token_placeholder)
            .error(externalRequestBuilder)
            .into(imageView)
    }
}
