/*
 * Shows a screen that waits for a bank card held to the NFC reader and returns the card number to
 * the caller. onCreate passes the launch intent through onNewIntent, which builds a
 * CardNfcAsyncTask only while NFC is on. The task reports through the CardNfcInterface callbacks,
 * and each callback maps to a ScanBankCardType that sets the image, text and visibility. onResume
 * and onPause turn NFC dispatch on and off in pairs. When NFC is off, the user is sent to system
 * settings, and isGoingToEnableNfc makes the next resume check NFC again after a delay.
 */
package online.landanor.app.ui.login.fragment

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import online.landanor.app.R
import online.landanor.app.data.nfc.CardNfcAsyncTask
import online.landanor.app.data.nfc.utils.CardNfcUtils
import online.landanor.app.databinding.ActivityScanBankCardBinding
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.nullIfEmpty
import online.landanor.app.extension.setResultAndFinish
import online.landanor.app.ui.base.BindingActivity

class ScanBankCardActivity : BindingActivity<ActivityScanBankCardBinding>(), CardNfcAsyncTask.CardNfcInterface {

    companion object {
        const val REQUEST_BANK_CARD = 1
    }

    private val nfcAdapter: NfcAdapter by lazy { NfcAdapter.getDefaultAdapter(this) }

    private val nfcUtils by lazy { CardNfcUtils(this) }

    /**
     * Set when the settings screen is opened and cleared only once NFC is found enabled after
     * returning, so each resume until then takes the delayed-check path.
     */
    private var isGoingToEnableNfc = false

    /**
     * Assigned only in onNewIntent, and only while NFC is enabled; cardIsReadyToRead reads the
     * card number from it.
     */
    private lateinit var nfcAsyncTask: CardNfcAsyncTask

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)

        // The launch intent takes the same path as intents delivered later, so a card intent that
        // started the activity is also handled.
        onNewIntent(intent)
        configureView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (nfcAdapter.isEnabled) {
            // Each new intent replaces the previous task; with NFC off, the earlier task, if any,
            // is kept.
            nfcAsyncTask = CardNfcAsyncTask.Builder(this, intent, true).build()
        }
    }

    fun configureView() {
        binding.toolbar.configureView(
            getString(R.string.recognize_card),
            R.drawable.ic_back_main,
            onClickedLeftButton = { finish() })

        binding.tvAction.setOnClickListener { finish() }

        binding.rrvEnableNfc.setOnClickListener {
            isGoingToEnableNfc = true
            startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        }

        // Starts in WAIT; onResume runs after onCreate and may switch to ENABLE_NFC.
        configureView(ScanBankCardType.WAIT)
    }

    fun configureView(scanType: ScanBankCardType) {
        binding.ivImage.setImageResource(scanType.imageResId)
        binding.tvDescription.text = getString(scanType.descriptionResId)

        // PROCESSING shows the spinner instead of the image, every other state shows the image,
        // and the enable-NFC hint appears only for ENABLE_NFC.
        binding.progressBar.hideIfValueFalse(scanType == ScanBankCardType.PROCESSING)
        binding.ivImage.hideIfValueFalse(scanType != ScanBankCardType.PROCESSING)
        binding.tvEnableNfc.hideIfValueFalse(scanType == ScanBankCardType.ENABLE_NFC)
    }

    override fun onResume() {
        super.onResume()

        if (isGoingToEnableNfc) {
            // Give the system time to apply the NFC setting after returning from settings
            Handler().postDelayed({
                // If NFC is still off after 400 ms, nothing changes: dispatch stays off, the flag
                // stays set and the current view state remains.
                if (nfcAdapter.isEnabled) {
                    nfcUtils.enableDispatch()
                    isGoingToEnableNfc = false
                    configureView(ScanBankCardType.WAIT)
                }
            }, 400)
        } else if (nfcAdapter.isEnabled) {
            nfcUtils.enableDispatch()
        } else {
            configureView(ScanBankCardType.ENABLE_NFC)
        }
    }

    override fun onPause() {
        super.onPause()
        // Balances the enableDispatch calls made in onResume.
        nfcUtils.disableDispatch()
    }

    override fun startNfcReadCard() {
        configureView(ScanBankCardType.PROCESSING)
    }

    override fun cardIsReadyToRead() {
        val intent = Intent()
        // A null or empty card number gives an intent with no "result" extra, but the activity
        // still finishes with it.
        nfcAsyncTask.cardNumber?.nullIfEmpty()?.let { intent.putExtra("result", it) }
        setResultAndFinish(intent)
    }

    override fun doNotMoveCardSoFast() {
        // The three failure callbacks all show ERROR; the screen stays there until another
        // callback changes the state.
        configureView(ScanBankCardType.ERROR)
    }

    override fun unknownEmvCard() {
        configureView(ScanBankCardType.ERROR)
    }

    override fun cardWithLockedNfc() {
        configureView(ScanBankCardType.ERROR)
    }

    override fun finishNfcReadCard() {
    }

    override fun getLayoutResId() = R.layout.activity_scan_bank_card

    /**
     * Each state pairs an image with a description; WAIT and PROCESSING share the same image and
     * differ only in text.
     */
    enum class ScanBankCardType(@DrawableRes val imageResId: Int, @StringRes val descriptionResId: Int) {
        WAIT(R.drawable.ic_nfc_wait, R.string.nfc_bank_card_wait),
        PROCESSING(R.drawable.ic_nfc_wait, R.string.nfc_bank_card_processing),
        ERROR(R.drawable.ic_nfc_error, R.string.nfc_bank_card_error),
        ENABLE_NFC(R.drawable.ic_nfc_disabled, R.string.nfc_bank_card_enable)
    }
}
