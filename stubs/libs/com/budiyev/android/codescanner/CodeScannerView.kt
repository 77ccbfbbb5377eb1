// Stand-in for the budiyev code-scanner view (not served): an empty frame where the camera preview
// would be; decode(text) plays the part of the camera (see CodeScanner.kt).
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal var scanner: CodeScanner? = null

    fun decode(text: String) {
        scanner?.onDecoded(text)
    }
}
