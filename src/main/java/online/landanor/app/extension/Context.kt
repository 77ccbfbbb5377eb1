package online.landanor.app.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import android.os.Process
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.OpenableColumns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Copies text and shows messageRes as a toast. isHideClipboardText marks the clip as sensitive, so
 * the system does not preview it.
 */
fun Context.copyToClipboard(
    text: String,
    @StringRes messageRes: Int,
    isHideClipboardText: Boolean = false,
    withVibration: Boolean = false
) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(null, text)
    if (isHideClipboardText) {
        clip.description.extras = PersistableBundle().apply {
            putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
        }
    }
    clipboard.setPrimaryClip(clip)
    if (withVibration) {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(50L)
        }
    }
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}

/**
 * A null or blank url does nothing; with no app to open it the call is ignored.
 */
fun Context.openBrowser(url: String?) {
    if (url.isNullOrBlank()) return
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: ActivityNotFoundException) {
    }
}

fun Fragment.openBrowser(url: String?) {
    context?.openBrowser(url)
}

/**
 * The store app when there is one, else the store's web page.
 */
fun Activity.openPlayMarket() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        openBrowser("https://play.google.com/store/apps/details?id=$packageName")
    }
}

/**
 * Starts the launcher activity in a new task, then ends the process so every singleton is built
 * again.
 */
fun Context.restartApp() {
    val launchIntent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    startActivity(Intent.makeRestartActivityTask(launchIntent.component))
    Process.killProcess(Process.myPid())
}

fun Activity.setResultAndFinish(intent: Intent? = null) {
    setResult(Activity.RESULT_OK, intent)
    finish()
}

fun Context.readRaw(@RawRes rawRes: Int): String {
    return resources.openRawResource(rawRes).bufferedReader().use { it.readText() }
}

fun Context.px(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

fun Activity.hideKeyboard(view: View? = currentFocus) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow((view ?: window.decorView).windowToken, 0)
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard(view?.findFocus() ?: activity?.currentFocus)
}

/**
 * Opens the sheet at full height and skips the collapsed state when it is dragged down.
 */
fun BottomSheetDialogFragment.fullyExpand() {
    val sheetDialog = dialog as? BottomSheetDialog ?: return
    sheetDialog.behavior.apply {
        skipCollapsed = true
        state = BottomSheetBehavior.STATE_EXPANDED
    }
}

fun BiometricManager.isBiometryAvailable(): Boolean =
    canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

/**
 * Build values that the common emulator images report.
 */
fun isEmulator(): Boolean {
    return Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.FINGERPRINT.contains("emulator")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || Build.PRODUCT == "google_sdk"
            || Build.PRODUCT.contains("sdk_gphone")
            || Build.HARDWARE.contains("goldfish")
            || Build.HARDWARE.contains("ranchu")
}

/**
 * The extension for the content's MIME type, e.g. "pdf"; for a file uri the one in its name.
 */
fun getFileExtension(context: Context, uri: Uri): String? {
    return if (uri.scheme == "content") {
        MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        MimeTypeMap.getFileExtensionFromUrl(uri.toString())
    }
}

/**
 * Size in bytes, or 0 when the provider does not tell it.
 */
fun getFileSize(context: Context, uri: Uri): Long {
    context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.SIZE)
        if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) return cursor.getLong(index)
    }
    return 0L
}

/**
 * Deletes the account's database files, named as DatabaseModule names them.
 */
fun Context.deleteAllRelatedDB(username: String, publicKey: String) {
    deleteDatabase(String.format("%s_%s_messages", username, publicKey))
    deleteDatabase(String.format("%s_limit_orders", username))
    deleteDatabase(String.format("%s_hyperion_actions", username))
    deleteDatabase(String.format("%s_dialogs", username))
}

fun Fragment.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(intent, null))
}
