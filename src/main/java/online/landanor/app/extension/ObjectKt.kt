/*
 * Top-level extension helpers used across the app for string tagging and parsing, number and
 * amount formatting, Gson JSON access, bitmap sharing and saving, text spans, date boundaries and
 * network error mapping. Most amount formatters convert to BigDecimal and end in formatAmount,
 * which sets the grouping and rounding rules for displayed numbers. Several helpers read
 * ContextKeeper.appContext, so that context must be set before they run. Each function is
 * stateless apart from that context, the MediaStore and the share intent it starts.
 */
package online.landanor.app.extension

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.landanor.app.R
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.data.remote.model.pool.PoolToken
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.FileUtils
import online.landanor.app.util.Logger
import online.landanor.app.util.formatAmount
import online.landanor.app.util.getResourceString
import retrofit2.HttpException

/**
 * The color is inserted without quotes, so "#FF0000" gives "<font color=#FF0000>abc</font>". The
 * result is meant to be passed through fromHtml below.
 */
fun String.getColoredSpanned(color: String): String {
    return "<font color=$color>$this</font>"
}

fun String.nullIfEmpty(): String? {
    return if (isEmpty()) null else this
}

/**
 * Resources.getIdentifier returns 0 when no drawable has the built name, so callers must handle 0.
 * Locale.ENGLISH keeps the lowercasing the same on every device locale.
 */
fun String.getImageResource(context: Context, prefix: String): Int {
    return context.resources.getIdentifier(
        prefix + this.lowercase(Locale.ENGLISH), "drawable", context.packageName
    )
}

/**
 * Returns the milliseconds taken to resolve the host, connect and close the socket, all run on the
 * IO dispatcher. Any exception gives null, including a timeout after `timeout` ms or an
 * unresolvable host.
 */
suspend fun tcpPing(host: String, port: Int = 443, timeout: Int = 1000): Long? = withContext(Dispatchers.IO) {
    val startTime = System.currentTimeMillis()
    try {
        Socket().use { socket ->
            val socketAddress = InetSocketAddress(host, port)
            socket.connect(socketAddress, timeout)
        }
        val endTime = System.currentTimeMillis()
        return@withContext endTime - startTime
    } catch (e: Exception) {
        return@withContext null
    }
}

/**
 * Below 1 MiB the size is shown in KB, otherwise in MB, with at most 2 fraction digits. For
 * example, 1536 gives "1.5 KB" and 3145728 gives "3 MB". Converting through toString keeps the
 * binary expansion of the double out of the BigDecimal.
 */
fun Long.getFileSizeString(context: Context): String {
    return when {
        this < 1048576 -> {
            BigDecimal((this / 1024.0).toString()).formatAmount(2) + " KB"
        }

        else -> {
            BigDecimal((this / (1024.0 * 1024.0)).toString()).formatAmount(2) + " MB"
        }
    }
}

/**
 * Matching is exact and case-sensitive, and any other code, such as "usd" or "GBP", falls back to
 * the USD icon.
 */
fun String.getFiatCurrencyIcon(): Int {
    return when (this) {
        "EUR" -> R.drawable.ic_fiat_eur
        "virtual_card" -> R.drawable.ic_fiat_virtual_card
        "RUB" -> R.drawable.ic_fiat_rub
        "USDT" -> R.drawable.token_usdt
        "AED" -> R.drawable.ic_fiat_aed
        else -> R.drawable.ic_fiat_usd
    }
}

/**
 * Uses the same keys as getFiatCurrencyIcon, and unmatched codes fall back to the USD description.
 */
fun String.getFiatCurrencyDescription(): Int {
    return when (this) {
        "EUR" -> R.string.fiat_eur
        "virtual_card" -> R.string.fiat_withdraw_virtual_card
        "RUB" -> R.string.fiat_rub
        "USDT" -> R.string.network_trc_description
        "AED" -> R.string.fiat_aed
        else -> R.string.fiat_usd
    }
}

/**
 * Normalizes typed amounts, so "1 234,5" becomes "1234.5". A null receiver yields the string
 * "null" through Kotlin's nullable toString.
 */
fun Editable?.toStringReplaceComma(): String {
    return this.toString().replace(",", ".").replace(" ", "")
}

/**
 * Quantity strings have the form "amount symbol", so "1.5000 EOS" gives "EOS". A string without a
 * space is returned whole.
 */
fun String.toToken(): String {
    return split(" ").last()
}

/**
 * Takes the amount part, so "1.5000 EOS" gives "1.5000".
 */
fun String.toQuantity(): String {
    return split(" ").first()
}

/**
 * Divides the amount by 100, so "250 X" gives 2.5. A non-numeric first part throws
 * NumberFormatException.
 */
fun String.toShareQuantity(): Double {
    return split(" ").first().toDouble() / 100
}

fun String.addBraces(): String {
    return "($this)"
}

fun String.toQR(): String {
    return "<qr>${this}</qr>"
}

/**
 * Returns null unless an opening tag is present, and removes every opening and closing tag in the
 * string, not only the outer pair.
 */
fun String.getQRString(): String? {
    return if (contains("<qr>")) {
        this
            .replace("<qr>", "")
            .replace("</qr>", "")
    } else {
        null
    }
}

/**
 * The markers contain a space after "<", and the string must contain exactly that form to match.
 */
fun String.getFileData(): String? {
    return if (contains("< file>")) {
        this
            .replace("< file>", "")
            .replace("< /file>", "")
    } else {
        null
    }
}

/**
 * Backslashes are doubled first so the backslashes added by later replacements are not doubled
 * again. "\b" here is the backspace character.
 */
fun String.escape(): String {
    return this
        .replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\b", "\\b")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
        .replace("\t", "\\t")
}

/**
 * Parsing is lenient. Any failure, including a top-level value that is not an object, returns an
 * empty JsonObject, so callers cannot tell bad input from "{}".
 */
fun String.toJsonObject(): JsonObject {
    return try {
        val reader = JsonReader(StringReader(this))
        reader.isLenient = true

        val jsonParser = JsonParser()
        jsonParser.parse(reader).asJsonObject
    } catch (e: Exception) {
        JsonObject()
    }
}

fun BigDecimal.commission(feePercent: BigDecimal, precision: Int): BigDecimal {
    val product = this.multiply(feePercent)
    // Rounding is UP, which rounds away from zero. For example, 10.005 × 0.001 = 0.010005 becomes
    // 0.0101 at precision 4.
    return product.setScale(precision, RoundingMode.UP)
}

fun BigDecimal.commission(feePercent1: BigDecimal, feePercent2: BigDecimal, precision: Int): BigDecimal {
    // Each fee is rounded separately before summing. For example, with an amount of 1, rates
    // 0.00001 and 0.00001, and precision 4, this gives 0.0002, while one combined rate would give
    // 0.0001.
    return commission(feePercent1, precision).add(commission(feePercent2, precision))
}

/**
 * Writes a quality-100 JPEG into a file from FileUtils.createImageFile and shares it as a
 * FileProvider content URI, so the receiving app can read it without file access. Any failure is
 * only logged.
 */
fun Bitmap.share(activity: Activity) {
    val image = FileUtils.createImageFile(activity)

    try {
        FileOutputStream(image).use { out ->
            compress(Bitmap.CompressFormat.JPEG, 100, out)
        }
        // The authority string must match the one declared for the app's FileProvider, or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            activity,
            "online.landanor.app.provider",
            image!!
        )

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/jpeg"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        activity.startActivity(Intent.createChooser(intent, getResourceString(R.string.share)))
    } catch (ex: Exception) {
        Logger.e(ex.toString())
    }
}

/**
 * Inserts a MediaStore image row, streams the JPEG into it and returns the row's URI, or null on
 * any failure.
 */
fun Bitmap.saveToGallery(): Uri? {
    val context = ContextKeeper.appContext
    try {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            // RELATIVE_PATH exists only from API 29. On older versions MediaStore picks the
            // folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH,  Environment.DIRECTORY_PICTURES + File.separator + "PayCash")
            }
        }

        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: throw IOException("Failed to create new MediaStore record")

        // openOutputStream may return null. `use` closes the stream even when compress fails.
        val outputStream = resolver.openOutputStream(uri)
            ?: throw IOException("Failed to get output stream.")
        outputStream.use {
            if (!this.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                throw IOException("Failed to save bitmap.")
            }
        }

        // The broadcast asks the media scanner to index the new image.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = uri
        context.sendBroadcast(mediaScanIntent)

        return uri
    } catch (e: Exception) {
        return null
    }
}

/**
 * Works like getImageResource but looks up string resources. Here lowercasing uses the default
 * locale, and the result is 0 when no match exists.
 */
fun String.getStringResource(prefix: String): Int {
    return ContextKeeper.appContext.resources.getIdentifier(prefix + this.lowercase(), "string", ContextKeeper.appContext.packageName)
}

fun Int.toKB(): BigDecimal {
    // Float division is truncated to 2 decimals, so 1536 gives 1.50 and 1535 gives 1.49.
    return (this / 1024F).toBigDecimal().setScale(2, RoundingMode.DOWN)
}

fun Int.toMs(): BigDecimal {
    return (this / 1000F).toBigDecimal().setScale(2, RoundingMode.DOWN)
}

fun Long.toMs(): BigDecimal {
    return (this / 1000F).toBigDecimal().setScale(2, RoundingMode.DOWN)
}

fun Long.toKB(): BigDecimal {
    return (this / 1024F).toBigDecimal().setScale(2, RoundingMode.DOWN)
}

/**
 * Integer division drops partial days, so 172799 seconds gives 1.
 */
fun Int.secondsToDays() = this / 24 / 60 / 60

fun BigDecimal.percentage(value: BigDecimal): BigDecimal {
    // The ratio is rounded to 2 decimals before multiplying, so 1/3 gives 0.33 × 100 = 33.00. A
    // zero divisor yields 0.
    return divideWithHandleZero(value, 2, RoundingMode.HALF_UP) * BigDecimal(100)
}

fun BigDecimal.divideWithHandleZero(
    divisor: BigDecimal,
    scale: Int,
    roundingMode: RoundingMode
): BigDecimal {
    return if (divisor.isEqual(BigDecimal.ZERO)) BigDecimal.ZERO else divide(
        divisor,
        scale,
        roundingMode
    )
}

/**
 * compareTo ignores scale, unlike equals, so 1.0 and 1.00 compare equal here.
 */
fun BigDecimal.isEqual(value: BigDecimal): Boolean = compareTo(value) == 0

fun Boolean?.falseIfNull(): Boolean {
    return this != null && this
}

/**
 * Always returns a new list, which is ["-"] when the receiver is empty.
 */
fun List<String>.addDashIfEmpty(): List<String> {
    val list = this.toMutableList()

    if (this.isEmpty()) {
        list.add("-")
    }

    return list.toList()
}

fun List<Token>.hasCrypto(): Boolean {
    var result = false
    forEach {
        // Compares strings, so "0.0000" counts as a non-zero amount.
        if (it.amount != "0") {
            result = true
            return@forEach
        }
    }

    return result
}

/**
 * For example, "key".codingValue("v") gives "key->v", and a null value gives "key->null".
 */
fun String.codingValue(value: String? = "", delimiter: String  = "->"): String {
    return "$this$delimiter$value"
}

fun Double.formatWithPrecision(precision: Int): String {
    // Locale.US forces "." as the decimal separator whatever the device locale is.
    return String.format(Locale.US, "%.${precision}f", this)
}

fun Double?.stripTrailingZeros(): String {
    val dfs = DecimalFormatSymbols(Locale.getDefault())
    dfs.decimalSeparator = '.'
    dfs. groupingSeparator = '.'
    // The pattern keeps at most 2 fraction digits and drops trailing zeros, so 1.50 gives "1.5"
    // and 2.0 gives "2". The pattern has no grouping, so the grouping separator never appears.
    val decimalFormat = DecimalFormat("0.##", dfs)

    return decimalFormat.format(this)
}

fun Double.formatDisplay(precision: Int): String {
    val decimal = BigDecimal(this.toString())
    return decimal.formatAmount(precision)
}

fun Double.stripTrailingZeros(precision: Int): String {
    val decimal = BigDecimal(this.toString())
    val decimalFormat = NumberFormat.getInstance(Locale.ENGLISH) as DecimalFormat
    val symbols = decimalFormat.decimalFormatSymbols
    symbols.groupingSeparator = ' '
    decimalFormat.decimalFormatSymbols = symbols
    decimalFormat.minimumFractionDigits = 0
    decimalFormat.maximumFractionDigits = precision

    // DecimalFormat rounds HALF_EVEN by default. For example, 12345.678 at precision 2 gives "12
    // 345.68", and the line below removes the space to give "12345.68".
    var amount: String = decimalFormat.format(decimal.stripTrailingZeros())

    return amount.replace(" ", "")
}

fun String.stripTrailingZeros(precision: Int): String {
    val decimal = this.toBigDecimalOrNull()
    // Unparseable input is returned unchanged. A parsed value goes through
    // BigDecimal.formatAmount.
    return decimal?.formatAmount(precision) ?: this
}

inline fun <reified T> Any.fromJson(): T {
    // Reification lets the anonymous TypeToken keep generic arguments such as List<X>. The
    // receiver's toString is parsed, so pass a JSON string or a JsonElement.
    return Gson().fromJson(this.toString(), object : TypeToken<T>() {}.type)
}

fun String.stripTrailingZerosFromQuantity(): String {
    val result = this.split(" ")
    // Only the form "amount symbol" with exactly one space is reformatted. Anything else, or a
    // non-numeric amount, is returned as given.
    if (result.size != 2) return this

    val amount = result.first().toBigDecimalOrNull() ?: return this

    return "${amount?.format()} ${result.last()}"
}

fun String.fromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // HTML parsing collapses raw newlines, so they are turned into <br> first.
        Html.fromHtml(this.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this.replace("\n", "<br>"))
    }
}

fun String.underline(): SpannableString {
    val spannableString = SpannableString(this)
    // EXCLUSIVE_INCLUSIVE makes text appended at the end inherit the underline.
    spannableString.setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    return spannableString
}

/**
 * Swaps a URLSpan for a ClickableSpan over the same range with the same flags, so a tap runs the
 * callback instead of opening the URL. The span must be attached to this builder, or the start is
 * -1 and setSpan throws. Taps reach the span only when the TextView has a movement method such as
 * LinkMovementMethod.
 */
fun SpannableStringBuilder.makeLinkClickable(span: URLSpan, onLinkClicked: () -> Unit) {
    val start = this.getSpanStart(span)
    val end = this.getSpanEnd(span)
    val flags = this.getSpanFlags(span)
    this.setSpan(object : ClickableSpan() {
        override fun onClick(view: View) {
            onLinkClicked()
        }
    }, start, end, flags)
    this.removeSpan(span)
}

/**
 * Mutates the receiver and returns the same instance. SRC_ATOP paints the color only where the
 * drawable is already opaque.
 */
fun Drawable.tinted(@ColorInt color: Int): Drawable {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    return this
}

fun Any.toInt(): Int? {
    return try {
        // Goes through toString, so "1.5", blanks or out-of-range values return null.
        Integer.parseInt(this.toString())
    } catch (nfe: NumberFormatException) {
        null
    }
}

fun Any.toLong(): Long? {
    return try {
        java.lang.Long.parseLong(this.toString())
    } catch (nfe: NumberFormatException) {
        null
    }
}

fun Double.divideExponent(exponent: Int = 8): BigDecimal {
    // Shifts the decimal point left, so 150000000.0 with the default 8 gives 1.5.
    return (this / 10.0.pow(exponent)).toBigDecimal().stripTrailingZeros()
}

/**
 * True for every value below 1e-9, including all negative values.
 */
fun BigDecimal.isZero(): Boolean = this < 0.000000001.toBigDecimal()

/**
 * Formats with an English decimal point, a space as the grouping separator and at most `precision`
 * fraction digits (rounded HALF_EVEN). The result stays grouped from five integer digits upward.
 * For example, 12345.6 gives "12 345.6", while 1234.5 gives "1234.5".
 */
fun BigDecimal.formatAmount(precision: Int = Precision.LIST.value): String {
    val decimal = this
    val decimalFormat = NumberFormat.getInstance(Locale.ENGLISH) as DecimalFormat
    val symbols = decimalFormat.decimalFormatSymbols
    symbols.groupingSeparator = ' '
    decimalFormat.decimalFormatSymbols = symbols
    decimalFormat.minimumFractionDigits = 0
    decimalFormat.maximumFractionDigits = precision

    var amount: String = decimalFormat.format(decimal.stripTrailingZeros())
    // A four-digit integer part is shown without the grouping space
    if (amount.indexOf(".") == 5) {
        val index = amount.indexOf(" ")
        if (index > 0) {
            amount = amount.substring(0, index) + amount.substring(index + 1)
        }
    }
    // Handles the integer-only case, where a grouped four-digit value such as "1 234" is 5
    // characters long. A negative value such as "-1 234" is 6 characters long and keeps its space.
    if (amount.indexOf(".") == -1 && amount.length == 5) {
        val index = amount.indexOf(" ")
        if (index > 0) {
            amount = amount.substring(0, index) + amount.substring(index + 1)
        }
    }

    return amount.ifBlank { "0" }
}

fun BigDecimal.format(precision: Int = Precision.LIST.value): String {
    val amount: String = this.toString()
    // The receiver here is a String, so this calls the String formatAmount from util, not the
    // BigDecimal overload above.
    return amount.formatAmount(precision)
}

fun JsonObject.getAsJsonPrimitiveOrNull(memberName: String): JsonPrimitive? {
    return try {
        // A member that is present but not a primitive throws ClassCastException and yields null
        // here. A missing member also yields null.
        this.getAsJsonPrimitive(memberName)
    } catch (e: Exception) {
        null
    }
}

fun JsonObject.getAsJsonObjectOrNull(memberName: String): JsonObject? {
    return try {
        this.getAsJsonObject(memberName)
    } catch (e: Exception) {
        null
    }
}

fun String.removeFormat(): String {
    return this.replace(" ", "")
}

fun String.removePrefixIfHas(prefix: String): String {
    return if (this.startsWith(prefix)) {
        this.removePrefix(prefix)
    } else {
        this
    }
}

fun String.hideCardNumber(): String {
    // Only the last 4 characters are kept, so "1234567812345678" gives "•••• 5678". Shorter input
    // is shown whole after the dots.
    return "•••• " + takeLast(4)
}

fun Any.toJson(): String {
    return Gson().toJson(this)
}

/**
 * Scans left to right and replaces the minimum only on a strictly smaller value, so on ties the
 * first value wins. No arguments throws NoSuchElementException.
 */
fun <T : Comparable<T>> minOf(vararg values: T): T {
    if (values.isEmpty()) {
        throw NoSuchElementException()
    }
    var min = values[0]
    for (i in 1..values.lastIndex) {
        if (min > values[i]) {
            min = values[i]
        }
    }
    return min
}

val String.hexAsByteArray: ByteArray
    get() = this.chunked(2)
        .map { it.uppercase().toInt(16).toByte() }
        .toByteArray()

fun String.isLink(): Boolean {
    // Matches both "http" and "https" prefixes, and any other text that begins with "http".
    return this.startsWith("http")
}

fun String.getAddress(): String {
    // Invalid JSON becomes an empty object through toJsonObject, so such input falls to the else
    // branch and is returned unchanged.
    val jsonObject = this.toJsonObject()

    return if (jsonObject.has("address")) {
        jsonObject.getAsJsonPrimitive("address").asString
    } else {
        this
    }
}

fun String.addDotToUsernameToScopeIfNeeded(): String {
    // Appends a space to digits-only strings. TextUtils.isDigitsOnly is true for "", so "" becomes
    // " ".
    return if (TextUtils.isDigitsOnly(this)) "$this " else this
}

/**
 * Returns the HTTP status code and the raw error body, or 0 with a localized message for timeouts,
 * other IO errors and unknown throwables. errorBody().string() consumes the body, so it can be
 * read only once per response.
 */
fun Throwable.parseError(): Pair<Int, String> {
    if (this is HttpException) {
        val code = this.response()?.code() ?: 0
        val error = this.response()?.errorBody()?.string() ?: getResourceString(R.string.error_unknown_server)

        return Pair(code, error)
    }

    // SocketTimeoutException is itself an IOException, and both branches return the same network
    // message.
    if (this is SocketTimeoutException) {
        return Pair(0, getResourceString(R.string.error_network))
    }

    if (this is IOException) {
        return Pair(0, getResourceString(R.string.error_network))
    }

    return Pair(0, getResourceString(R.string.error_unknown_server))
}

fun String.isPaginationError(): Boolean {
    return contains("inverse start and end")
}

fun PoolToken.isLiquidToken(): Boolean {
    // The symbol is the text after the last space of the quantity, and liquidity symbols start
    // with "LQ".
    return quantity.toToken().startsWith("LQ")
}

fun PoolToken.isMLNKToken(): Boolean {
    return quantity.toToken().equals("MLNK", true)
}

fun String.removeHttp(): String {
    // Removes the schemes wherever they occur, not only at the start.
    return this.replace("https://", "").replace("http://", "")
}

fun String.getCurrencyString(): String {
    val context = ContextKeeper.appContext
    // Matching is case-insensitive, and unknown codes give an empty string.
    return when (this.lowercase()) {
        "btc" -> {
            context.getString(R.string.currency_btc)
        }
        "eth" -> {
            context.getString(R.string.currency_eth)
        }
        "ada" -> {
            context.getString(R.string.currency_ada)
        }
        "bnb" -> {
            context.getString(R.string.currency_bnb)
        }
        "doge" -> {
            context.getString(R.string.currency_doge)
        }
        "usd" -> {
            context.getString(R.string.currency_usd)
        }
        "eur" -> {
            context.getString(R.string.currency_eur)
        }
        "aed" -> {
            context.getString(R.string.currency_aed)
        }
        "rub" -> {
            context.getString(R.string.currency_rub)
        }
        "kzt" -> {
            context.getString(R.string.currency_kzt)
        }
        "mdl" -> {
            context.getString(R.string.currency_mdl)
        }
        "gbp" -> {
            context.getString(R.string.currency_gbp)
        }
        "try" -> {
            context.getString(R.string.currency_try)
        }
        "cad" -> {
            context.getString(R.string.currency_cad)
        }
        "aud" -> {
            context.getString(R.string.currency_aud)
        }
        "jpy" -> {
            context.getString(R.string.currency_jpy)
        }
        "chf" -> {
            context.getString(R.string.currency_chf)
        }
        "uah" -> {
            context.getString(R.string.currency_uah)
        }
        "cny" -> {
            context.getString(R.string.currency_cny)
        }
        "nzd" -> {
            context.getString(R.string.currency_nzd)
        }
        "inr" -> {
            context.getString(R.string.currency_inr)
        }
        "zar" -> {
            context.getString(R.string.currency_zar)
        }
        "sol" -> {
            context.getString(R.string.currency_sol)
        }
        else -> {
            ""
        }
    }
}

fun String.replaceLast(oldSymbol: String, newSymbol: String): String {
    // Replaces only the last occurrence, so "1,234,5".replaceLast(",", ".") gives "1,234.5".
    // Without a match the string is returned unchanged.
    val lastIndex = this.lastIndexOf(oldSymbol)
    if (lastIndex < 0) return this
    val tail = this.substring(lastIndex).replaceFirst(oldSymbol, newSymbol)
    return this.substring(0, lastIndex) + tail
}

fun String.getTokenIconRes(
    imageView: ImageView,
): Int {
    // "rubles" in any case has its own icon. Other names look up "token_" plus the lowercased
    // name, which gives 0 when no such drawable exists.
    return if (this.equals("rubles", true)) {
        R.drawable.token_rubles
    } else {
        getImageResource(
            imageView.context,
            "token_"
        )
    }
}

fun String.getUsername(context: Context, favorite: Favorite?): String {
    // Uses the template with the favorite's name and account only when the name is non-blank, and
    // otherwise returns the receiver.
    return if (favorite != null && favorite.name.isNotBlank()) {
        context.getString(R.string.template_token_contract_symbol, favorite.name, favorite.eosAccount)
    } else {
        this
    }
}

fun String.getUsername(context: Context, favorites: List<Favorite>): String {
    // Needs an exact account match, and the first matching favorite is used.
    val favorite = favorites.find { it.eosAccount == this }
    return getUsername(context, favorite)
}

/**
 * The regex inserts a space after every 4 characters except the last group, so "1234567812345678"
 * gives "1234 5678 1234 5678". A null card number stays null.
 */
fun formatCard(cardNumber: String?): String? = cardNumber?.replace(".{4}(?!$)".toRegex(), "$0 ")

fun Date.formatShortDate(): String {
    // The month abbreviation follows the device locale, and capitalizeWords uppercases its first
    // letter.
    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    return sdf.format(this).capitalizeWords()
}

/**
 * Splits on single spaces, so runs of spaces and empty words are kept as they are.
 */
fun String.capitalizeWords() = split(" ").joinToString(" ") { word ->
    if (word.isNotEmpty()) {
        (if (word[0].isLowerCase()) word[0].titlecase() else word[0].toString()) + word.substring(1)
    } else {
        word
    }
}

/**
 * Grouping spaces from formatAmount are removed first. Other non-numeric text throws
 * NumberFormatException.
 */
fun String.toDecimal(): BigDecimal = BigDecimal(this.replace(" ", ""))

fun Double.formatProfitSummary(precision: Int): String {
    return when {
        // Values below 1000, including all negative values, keep `precision` digits before
        // trailing zeros are stripped.
        this < 1000 -> {
            val formatted = String.format(Locale.US, "%.${precision}f", this)
            formatted.stripTrailingZeros(precision)
        }

        // For example, 1234567 gives "1.23M". Rounding can push a value to the next unit's size,
        // so 999999 gives "1000.00K".
        this < 1_000_000 -> {
            "${String.format(Locale.US, "%.2f", this / 1000)}K"
        }

        this < 1_000_000_000 -> {
            "${String.format(Locale.US, "%.2f", this / 1_000_000)}M"
        }

        else -> {
            "${String.format(Locale.US, "%.2f", this / 1_000_000_000)}B"
        }
    }
}

/**
 * Truncates toward zero, so 1.5 gives 1536.
 */
fun Double.toB(): Int = (this * 1024).toInt()

/**
 * Only 1 maps to true, and 0, 2 and negative values give false.
 */
fun Int.toBoolean(): Boolean = this == 1

fun Boolean.toInt(): Int = if (this) 1 else 0

fun Date.getStartOfDay(): Date {
    // The calendar uses the default time zone, so the boundary is local midnight.
    return Calendar.getInstance().apply {
        time = this@getStartOfDay
        set(
            get(Calendar.YEAR),
            get(Calendar.MONTH),
            get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0
        )
        set(Calendar.MILLISECOND, 0)
    }.time
}

fun Date.getEndOfDay(): Date {
    // Returns 23:59:59.999 local time, the last millisecond of the same local day.
    return Calendar.getInstance().apply {
        time = this@getEndOfDay
        set(
            get(Calendar.YEAR),
            get(Calendar.MONTH),
            get(Calendar.DAY_OF_MONTH),
            23,
            59,
            59
        )
        set(Calendar.MILLISECOND, 999)
    }.time
}

/**
 * The date picker returns UTC midnight of the chosen day; this gives local midnight of that same
 * calendar day.
 */
fun Long.utcDayToLocalDate(): Date {
    // Reading the fields in UTC keeps the chosen day. In a zone west of UTC, local fields would
    // fall on the previous day.
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utc.timeInMillis = this
    val local = Calendar.getInstance()
    // clear() zeroes the time fields, including milliseconds, so the result is exactly local
    // midnight.
    local.clear()
    local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    return local.time
}

fun MutableList<String>.sortCurrencies() {
    if (this.size > 1) {
        // sortBy is ascending and stable. Unlisted codes keep their relative order at the front,
        // followed by RUB, EUR, AED, virtual_card and finally USDT.
        this.sortBy {
            when (it) {
                "USDT" -> 5
                "virtual_card" -> 4
                "AED" -> 3
                "EUR" -> 2
                "RUB" -> 1
                else -> 0
            }
        }
    }
}

/**
 * The result exceeds the Int range above 24855 days.
 */
fun Int.daysToSeconds() = this * 86400

fun Int.getTokenMultiplier(): Int {
    // Levels 0 to 5 map to 1, 2, 4, 10, 20 and 40, and any other value maps to 1.
    return when (this) {
        0 -> 1
        1 -> 2
        2 -> 4
        3 -> 10
        4 -> 20
        5 -> 40
        else -> 1
    }
}
