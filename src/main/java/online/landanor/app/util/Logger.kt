/*
 * Writes debug and error messages to logcat and also appends each one to a per-day HTML file in a
 * logs folder under the app cache directory. The d and e methods check the LOG_ENABLE switch and
 * the logcat level, then launch on the IO dispatcher and call buildMsg. buildMsg calls
 * generateFile to resolve the day's file and record its path, and getAllLogFiles reads that same
 * folder back. With LOG_ENABLE set to false, nothing is logged or written.
 */
package online.landanor.app.util

import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Logger utility class:
 * writes messages to logcat and appends them to a daily HTML file in the cache directory
 */
@Suppress("DEPRECATION")
object Logger {

    private const val LOG_ENABLE = false
    private const val DETAIL_ENABLE = false
    private const val LOG_DIRECTORY_NAME = "logs"
    private const val TAG = "PayCash"
    private const val LOG_TAG = "Logger"
    /**
     * Absolute path of the file most recently resolved by generateFile; null until the first write
     * attempt.
     */
    private var latestLogFile: String? = null

    /**
     * Returns the logcat text and also appends the raw msg with a timestamp to the day's HTML
     * file; a file error is logged and swallowed, so the returned text is unaffected.
     */
    fun buildMsg(msg: String): String {
        val buffer = StringBuilder()
        buffer.append("(")
        if (DETAIL_ENABLE) {
            // Reads a fixed depth of the current stack, so calling buildMsg from a different depth
            // reports a different frame.
            val stackTraceElement = Thread.currentThread().stackTrace[3]
            buffer.append(stackTraceElement.fileName)
                .append(":")
                .append(stackTraceElement.lineNumber)
        }
        buffer.append(")")
            .append(" ] _____ ")
            .append(msg)

        try {
            val today = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
            val now = SimpleDateFormat("E MMM dd yyyy 'at' hh:mm:ss:SSS aaa", Locale.getDefault()).format(Date())

            val file = generateFile(LOG_DIRECTORY_NAME, "$today.html")
            file?.let {
                // Opens in append mode, so every call on the same day adds a paragraph to one
                // file.
                val filewriter = FileWriter(file, true)
                filewriter.append("<p style=\"background:lightgray;\"><strong style=\"background:lightblue;\">").append("$now :").append("</strong>").append(" - ").append("$msg").append("</p>")
                filewriter.flush()
                filewriter.close()
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error while logging into file : $e")
        }

        return buffer.toString()
    }

    fun getAllLogFiles(): Array<File>? {
        val path = "${ContextKeeper.appContext.cacheDir}${File.separator}$LOG_DIRECTORY_NAME"
        val directory = File(path)
        // Yields null, never an empty array, when the folder is missing or empty.
        if (directory.exists() && directory.isDirectory) {
            val listFiles = directory.listFiles()
            return if (listFiles != null && listFiles.isNotEmpty()) {
                listFiles
            } else {
                null
            }
        }
        return null
    }

    fun d(msg: String) {
        if (LOG_ENABLE)
            if (Log.isLoggable(TAG, Log.DEBUG)) GlobalScope.launch(Dispatchers.IO) {
                Log.d(TAG, buildMsg(msg))
            }
    }

    fun d(tag: String, msg: String) {
        if (LOG_ENABLE)
            if (Log.isLoggable(TAG, Log.DEBUG)) GlobalScope.launch(Dispatchers.IO) {
                Log.d(tag, buildMsg(msg))
            }
    }

    fun e(msg: String) {
        if (LOG_ENABLE)
            if (Log.isLoggable(TAG, Log.ERROR))
                GlobalScope.launch(Dispatchers.IO) {
                    // Splits long text into 3000-character pieces, each logged and written to the
                    // file separately: 7000 characters give 3000, 3000 and 1000, and an empty
                    // message gives no pieces.
                    for (m in msg.chunked(3000)) {
                        Log.e(TAG, buildMsg(m))
                    }
                }
    }

    fun e(tag: String, msg: String) {
        if (LOG_ENABLE)
            if (Log.isLoggable(tag, Log.ERROR))
                GlobalScope.launch(Dispatchers.IO) {
                    for (m in msg.chunked(3000)) {
                        Log.e(TAG, buildMsg(m))
                    }
                }
    }

    /**
     * Create a log file in cacheDir
     */
    private fun generateFile(path: String, fileName: String): File? {
        val file = File(ContextKeeper.appContext.cacheDir, path)
        // If file or directory exists, don't create it
        if (file.exists() || file.mkdirs()) {
            val file = File(file, fileName)
            latestLogFile = file.absolutePath
            return file
        }
        return null
    }

}
