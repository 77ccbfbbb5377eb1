/*
 * Shows a TRC-20 deposit screen for a payment passed in through the launching intent: a QR code
 * and text of the receiver address, the amount, copy buttons and a countdown to expiry. start()
 * stores the PaymentParams as an extra, the lazy property reads it back, and onCreate closes at
 * once when it is absent. Otherwise it binds the views and starts a one-second timer whose finish
 * closes the screen; onDestroy cancels that timer.
 */
package online.landanor.app.ui.fiat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import online.landanor.app.R
import online.landanor.app.data.remote.model.fiat.PaymentParams
import online.landanor.app.databinding.ActivityTrcDepositBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.showQRCode
import online.landanor.app.extension.toQuantity
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern

class TrcDepositActivity : BindingActivity<ActivityTrcDepositBinding>() {

    companion object {
        const val KEY_PAYMENT_PARAMS = "key_payment_params"

        fun start(context: Context, paymentParams: PaymentParams) {
            val intent = Intent(context, TrcDepositActivity::class.java).apply {
                putExtra(KEY_PAYMENT_PARAMS, paymentParams)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Read once, on first access; null when the activity was launched without the extra.
     */
    private val paymentParams by lazy {
        intent?.getParcelableExtra<PaymentParams>(KEY_PAYMENT_PARAMS)
    }

    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsets(binding.container)

        binding.btnClose.setOnClickListener { finish() }
        binding.btnClose2.setOnClickListener { finish() }

        if (paymentParams == null) {
            finish()
            return
        }

        // A delegated lazy property cannot be smart-cast after the null check, so it is unwrapped
        // into a local.
        val params = paymentParams!!

        binding.qrCodeImageView.showQRCode(params.receiver)
        binding.tvWalletAddress.text = params.receiver
        binding.tvAmount.text = "${params.amount} (TRC-20)"

        val expDate = DatePattern.INHERITANCE_BACKEND.getMillisFromString(params.expirationDate!!)
        // A missing or already past expiry gives a zero or negative duration, which CountDownTimer
        // treats as finished, closing the screen.
        val millisUntilFinished = (expDate ?: 0L) - System.currentTimeMillis()
        // Counts down to the payment expiration and closes the screen when it runs out
        timer = object : CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millis: Long) {
                val hours = DateFormatter.getHours(millis)
                val minutes = DateFormatter.getMinutes(millis)
                val seconds = DateFormatter.getSeconds(millis)
                // Hours appear only when at least one remains; for example, 3,725,000 ms left is
                // 1:2:5 before DateFormatter padding, while 125,000 ms is 2:5.
                if (hours.toInt() > 0) {
                    binding.tvTimer.text = "$hours:$minutes:$seconds"
                } else {
                    binding.tvTimer.text = "$minutes:$seconds"
                }
            }

            override fun onFinish() {
                finish()
            }
        }.start()

        binding.btnCopyAmount.setOnClickListener {
            // Copies the amount formatted by toQuantity, without the TRC-20 suffix shown in the
            // label.
            copyToClipboard(params.amount.toQuantity(), R.string.copy_common)
        }
        binding.btnCopyWalletAddress.setOnClickListener {
            copyToClipboard(params.receiver, R.string.copy_common)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks and the finishing callback from reaching an activity that is already
        // destroyed.
        timer?.cancel()
    }

    override fun getLayoutResId() = R.layout.activity_trc_deposit
}
