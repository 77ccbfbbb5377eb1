// Stand-in for the budiyev code-scanner library (not served). There is no camera here: the view shows
// nothing, and a test hands decoded text in through CodeScannerView.decode(text), which reaches the
// scanner's decodeCallback while its preview runs, as a camera decode would.
package com.budiyev.android.codescanner

import android.content.Context

class CodeScanner(context: Context, private val scannerView: CodeScannerView) {

    var camera: Int = CAMERA_BACK
    var formats: List<String> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    var isPreviewActive = false
        private set

    init {
        scannerView.scanner = this
    }

    fun startPreview() {
        isPreviewActive = true
    }

    fun releaseResources() {
        isPreviewActive = false
    }

    internal fun onDecoded(text: String) {
        if (!isPreviewActive) return
        // SINGLE stops the preview after one result; CONTINUOUS goes on.
        if (scanMode == ScanMode.SINGLE) isPreviewActive = false
        decodeCallback?.onDecoded(Result(text))
    }

    companion object {
        const val CAMERA_BACK = -1
        val ALL_FORMATS: List<String> = listOf("QR_CODE", "AZTEC", "DATA_MATRIX", "PDF_417", "EAN_13", "CODE_128")
    }
}

class Result(val text: String)

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(error: Throwable)
}

enum class AutoFocusMode { SAFE, CONTINUOUS }

enum class ScanMode { SINGLE, CONTINUOUS }
