/*
 * Creates image files in the app's pictures directory and shares the app's log files by email.
 * sendLogs collects Logger's files, turns each into a content URI through the FileProvider whose
 * authority is the package name plus ".provider", and passes them to getIntentForEmailComposing.
 * That method picks a single or multiple send intent by attachment count, and sendLogs wraps the
 * result in a chooser.
 */
package online.landanor.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

object FileUtils {

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The name is unique only to the second; createTempFile adds its own generated part, so
        // two calls in the same second still get different files.
        val imageFileName = "IMG_" + timeStamp + "_"
        // getExternalFilesDir returns null when storage is unavailable, and createTempFile then
        // falls back to the default temporary directory.
        val storageDir: File? =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The empty file is created on disk right away, and an IOException is thrown if that
        // fails.
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    fun sendLogs(activity: Activity) {
        val uris = ArrayList<Uri>()
        Logger.getAllLogFiles()?.let {
            for (file in it) {
                // Missing, non-regular and empty files are left out; if Logger returns null, the
                // chooser still opens with no attachments.
                if (file.exists() && file.isFile && file.length() > 0) {
                    // getUriForFile throws IllegalArgumentException for a file outside the
                    // provider's configured paths.
                    uris.add(
                        FileProvider.getUriForFile(
                            activity,
                            "${activity.packageName}.provider",
                            file
                        )
                    )
                }
            }
        }

        activity.startActivity(
            Intent.createChooser(
                getIntentForEmailComposing(
                    activity, null,
                    "Log files", null, uris
                ), ""
            )
        )
    }

    fun getIntentForEmailComposing(
        context: Context, addresses: Array<String>?,
        subject: String?, body: String?, attachments: ArrayList<Uri>
    ): Intent {
        // Two or more URIs use ACTION_SEND_MULTIPLE with the whole list; one URI uses ACTION_SEND
        // with that stream, and zero uses ACTION_SEND with no stream.
        return if (attachments.size > 1) {
            val emailIntent =
                Intent(Intent.ACTION_SEND_MULTIPLE)
            // message/rfc822 narrows the targets to apps that handle email.
            emailIntent.type = "message/rfc822"
            if (addresses != null) {
                emailIntent.putExtra(Intent.EXTRA_EMAIL, addresses)
            }
            if (subject != null) {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (body != null) {
                emailIntent.putExtra(Intent.EXTRA_TEXT, body)
            }
            // The read grant lets the receiving app open the content URIs passed as EXTRA_STREAM.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)
            emailIntent
        } else {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "message/rfc822"
            if (addresses != null) {
                emailIntent.putExtra(Intent.EXTRA_EMAIL, addresses)
            }
            if (subject != null) {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (body != null) {
                emailIntent.putExtra(Intent.EXTRA_TEXT, body)
            }
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // With an empty list EXTRA_STREAM is omitted entirely.
            if (attachments.isNotEmpty()) {
                emailIntent.putExtra(Intent.EXTRA_STREAM, attachments[0])
            }
            emailIntent
        }
    }
}
