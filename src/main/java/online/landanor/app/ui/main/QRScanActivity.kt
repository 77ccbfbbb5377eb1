/*
 * Lets the user read a code with the back camera or from a gallery image, then decides what to do
 * with the decoded text. Camera results arrive through codeScanner's decodeCallback, and gallery
 * images go through pickMedia, which runs an ML Kit QR scanner and returns the first raw value to
 * the caller. Camera text containing "qr.nspk.ru" is posted to SPBManager, and text starting with
 * "esr:" is passed to EsrManager with an account's username and private key. Any other text, or
 * any text in read-only mode, is returned under RESULT. EsrManager's esrEvent later opens signing
 * or auth, or shows an error.
 */
package online.landanor.app.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.io.IOException
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.SPBManager
import online.landanor.app.databinding.ActivityQrScanBinding
import online.landanor.app.extension.setMargins
import online.landanor.app.extension.setResultAndFinish
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.util.ToastManager
import online.landanor.app.util.esr.EsrManager

class QRScanActivity : BindingActivity<ActivityQrScanBinding>() {

    companion object {
        /**
         * Intent extra key under which the decoded text is returned through setResultAndFinish.
         */
        const val RESULT = "result"
        const val REQUEST_QR = 2
        const val REQUEST_GALLERY = 3
        /**
         * Boolean extra; when true, every decoded text is returned to the caller and nothing is
         * routed. Defaults to false when absent.
         */
        const val IS_READ_ONLY = "key_read_only"
    }

    override fun getLayoutResId() = R.layout.activity_qr_scan

    /**
     * Lazy so that binding.scannerView exists before the scanner is built. In SINGLE mode the
     * preview stops after one decode, so tapping the view restarts it.
     */
    private val codeScanner by lazy {
        CodeScanner(this, binding.scannerView).apply {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS
            autoFocusMode = AutoFocusMode.SAFE
            scanMode = ScanMode.SINGLE
        }
    }

    private val isReadOnly: Boolean by lazy { intent.getBooleanExtra(IS_READ_ONLY, false) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // Callback is invoked after the user selects a media item or closes the photo picker.
        if (uri != null) {
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    Barcode.FORMAT_QR_CODE
                )
                .build()

            // An unreadable file shows a toast and leaves the screen open for another try.
            val image = try {
                InputImage.fromFilePath(this, uri)
            } catch (e: IOException) {
                ToastManager.showError(this, getString(R.string.error_try_again))
                return@registerForActivityResult
            }
            val scanner = BarcodeScanning.getClient(options)
            // If no barcode is found, the listener does nothing and the screen stays open. The
            // scanner is closed on completion whether or not decoding succeeded.
            scanner.process(image)
                .addOnSuccessListener { barcodes ->
                    barcodes.firstOrNull()?.rawValue?.let {
                        this.setResultAndFinish(Intent().apply { putExtra(RESULT, it) })
                    }
                }
                .addOnCompleteListener { scanner.close() }
        }
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pads the container's bottom by the system bar inset and keeps its other paddings. The
        // insets are returned so that other listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    insets.bottom
                )
            }
            windowInsets
        }

        // Pushes the toolbar below the status bar with a top margin equal to the system bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(binding.containerToolbar) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setMargins(top = insets.top)
            windowInsets
        }

        binding.btnClose.setOnClickListener { finish() }

        // Receives the result of handleEsrLink and hides the progress shown before that call. The
        // activity finishes and then still serves as the context for starting the next screen.
        EsrManager.esrEvent.observe(this) {
            showProgress(false)
            when (it) {
                is EsrManager.EsrEvent.SignRequest -> {
                    finish()
                    SignTransactionActivity.start(this, it)
                }
                is EsrManager.EsrEvent.AuthRequest -> {
                    finish()
                    AuthActivity.start(this, it)
                }
                is EsrManager.EsrEvent.ErrorMessage -> {
                    ToastManager.showError(this, getString(R.string.error_try_again))
                    finish()
                }
            }
        }

        // Runs off the main thread, so the work is posted with runOnUiThread. For example, "esr:x"
        // with isReadOnly false goes to EsrManager, while with isReadOnly true it is returned
        // under RESULT.
        codeScanner.decodeCallback = DecodeCallback {
            runOnUiThread {
                val intent = Intent().apply {
                    putExtra(RESULT, it.text)
                }
                val text = it.text
                if (text.contains("qr.nspk.ru")) {
                    if (!isReadOnly) {
                        SPBManager.SPBLinkEvent.postValue(it.text)
                        finish()
                    } else
                        this.setResultAndFinish(intent)
                } else {
                    if (it.text.startsWith("esr:")) {

                        if (!isReadOnly) {
                            // The progress shown here stays until esrEvent delivers an event.
                            getAccountWithPrivateKey { account ->
                                lifecycleScope.launch {
                                    showProgress(true)
                                    EsrManager.handleEsrLink(
                                        account!!.username, account.privateKey, it.text
                                    )
                                }
                            }
                        } else
                            this.setResultAndFinish(intent)
                    } else
                        this.setResultAndFinish(intent)
                }
            }
        }
        // Reports camera start-up failures on the main thread with the exception message.
        codeScanner.errorCallback = ErrorCallback {
            runOnUiThread {
                ToastManager.showError(
                    this, "Camera initialization error: ${it.message}"
                )
            }
        }
        binding.scannerView.setOnClickListener {
            codeScanner.startPreview()
        }

        binding.btnPickFromGallery.setOnClickListener { onScanFromGallery() }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the camera each time the screen returns to the foreground.
        codeScanner.startPreview()
    }

    override fun onPause() {
        // Frees the camera before super.onPause so it is not held while the screen is in the
        // background.
        codeScanner.releaseResources()
        super.onPause()
    }

    private fun onScanFromGallery() {
        // Offers only images; the picked item is handled by pickMedia.
        pickMedia.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
}
