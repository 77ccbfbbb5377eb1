/*
 * Turns a payment link into a pending QR payment, shows its fiat and RUBCASH amounts, a countdown
 * and a balance check, then pays it with a RUBCASH transfer. On view creation a coroutine reads
 * account info to judge free RAM, asks FiatManager to create the payment from the link, and fills
 * the views from the reply. Confirm goes through RamErrorBottomSheet when free RAM looked short,
 * then startPayment sends the transfer through WalletManager and polls checkQRPayment until a
 * status arrives, which selects the success or error view. paymentInfo, paymentId and
 * paymentAmount are written by the loading coroutine and read by startPayment, which dereferences
 * paymentInfo with !!.
 */
package online.landanor.app.ui.fiat.dialog

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.rx2.observe
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.WalletManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.fiat.CreateQrPayment
import online.landanor.app.data.remote.model.fiat.QrPayment
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetPayWithQrBinding
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.fullyExpand
import online.landanor.app.extension.gone
import online.landanor.app.extension.invisible
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.main.QRScanActivity
import online.landanor.app.ui.main.dialog.RamErrorBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.ToastManager
import online.landanor.app.util.toDoubleOrZero
import org.koin.android.ext.android.inject
import kotlin.time.Duration.Companion.milliseconds

/**
 * The link arrives through the constructor and is passed unchanged to createPaymentByLink; the
 * companion show is the only place in this class that builds it.
 */
class PayWithQRBottomSheet(
    private val link: String
) : BaseBottomSheet() {

    /**
     * Scoped to the mobile_navigation graph, so account, token and accountInfo state are shared
     * with the other screens of that graph.
     */
    private val viewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val walletManager: WalletManager by inject()
    private val fiatManager: FiatManager by inject()
    private val settingsManager by inject<SettingsManager>()
    /**
     * paymentId stays empty and paymentAmount stays 0.0 until the created payment is read;
     * paymentAmount is the token amount, not the fiat amount.
     */
    private var paymentId: String = ""
    private var paymentAmount = 0.0
    private var paymentInfo: CreateQrPayment? = null
    /**
     * Starts false, so when account info cannot be read, confirm goes through RamErrorBottomSheet
     * first.
     */
    private var hasEnoughRam: Boolean = false

    /**
     * Cancelled before each new timer, when payment starts and when the view is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null
    lateinit var binding: BottomSheetPayWithQrBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!
        binding.btnOpenPayments.setOnClickListener {
            fiatManager.navigateToQRPayments.postValue(true)
            dismiss()
        }

        binding.paymentCountdownView.progressColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnScanQR.setOnClickListener {
            // The subscriber is attached before send(), so it receives the result of this request;
            // on grant the scan activity is started from this fragment and the sheet closes.
            permissionsBuilder(android.Manifest.permission.CAMERA).build().run {
                observe().subscribe {
                    if (it.allGranted()) {
                        activity?.let { startActivityForResult(Intent(it, QRScanActivity::class.java), QRScanActivity.REQUEST_QR) }
                        dismiss()
                    } else {
                        ToastManager.showError(requireContext(), getString(R.string.camera_declined))
                    }
                }
                send()
            }

        }
        lifecycleScope.launch {
            try {
                // Without a current account or its private key the coroutine returns early and the
                // sheet stays in its loading state.
                val account = getCurrentAccount() ?: return@launch
                val privateKey = account.privateKey ?: return@launch
                
                // Попробуем воспользоваться уже загруженным accountInfo
                var accountInfo = viewModel.accountInfo.value
                
                if (accountInfo == null) {
                    val username = viewModel.currentEosAccount.value!!.username
                    accountInfo = walletManager.getAccount(username)
                }

                if (accountInfo != null) {
                    // Free RAM is ramMax minus ramUsage; for example 5000 and 4200 give 800, which
                    // is not above 1000, so hasEnoughRam stays false.
                    val ramAvailable = accountInfo.ramMax - accountInfo.ramUsage
                    hasEnoughRam = ramAvailable > 1000
                }

                // The payment is created from the username, private key and link; the reply
                // decides every view below.
                paymentInfo = fiatManager.createPaymentByLink(viewModel.currentEosAccount.value!!.username, privateKey, link)


                binding.pbContentLoading.gone()
                binding.containerContent.visible()

                // A reply without an id switches to the method-unavailable view, which hides the
                // content and the scan button.
                if (paymentInfo?.id == null) {
                    showMethodUnavailableView()
                    return@launch
                }

                binding.tvMessage.text = paymentInfo?.merchantName
                binding.tvMerchantName.text = paymentInfo!!.merchantName

                paymentAmount = paymentInfo!!.paymentAmount.toDoubleOrZero()
                paymentId = paymentInfo!!.id ?: ""

                // The countdown starts from the server's secondsRemaining, not from a fixed
                // length.
                startCountDownTimer(paymentInfo!!.secondsRemaining)
                binding.tvAmountInFiat.text = "${paymentInfo!!.amount.stripTrailingZeros(2)} ₽"
                binding.tvAmountInFiat2.text =  "${paymentInfo!!.amount.stripTrailingZeros(2)} ₽"
                binding.tvAmountInToken3.setDecimalText(paymentAmount.toString().stripTrailingZeros(5))
                binding.tvAmountInToken2.setDecimalText(paymentAmount.toString().stripTrailingZeros(5))
                binding.tvAmountInToken.text = "${paymentAmount.toString().stripTrailingZeros(5)} RUBCASH"
                
                // The balance comes from the cached RUBCASH token; a missing list or entry counts
                // as 0.0. For a payment of 150.5 and a balance of 100, the text asks for 50.5 more
                // in brick colour and confirm is disabled.
                val currentBalance = viewModel.tokens.value?.find { it.symbol == "RUBCASH" }?.amount?.toDoubleOrZero() ?: 0.0
                val balanceStr = "${currentBalance.toString().stripTrailingZeros(5)} RUBCASH"
                
                if (currentBalance < paymentAmount) {
                    binding.tvBalance.setTextColor(ContextCompat.getColor(requireContext(), R.color.brick))
                    val need = paymentAmount - currentBalance
                    binding.tvBalance.text = "${getString(R.string.template_need_more)} ${need.stripTrailingZeros(2)} RUBCASH"
                    binding.btnConfirm.isEnabled = false
                } else {
                    binding.tvBalance.text = getString(R.string.template_balance, balanceStr)
                    binding.btnConfirm.isEnabled = true
                }
            } catch (e: Exception) {
                // Any exception while loading shows a network error and closes the sheet.
                ToastManager.showError(requireContext(), getString(R.string.error_network))
                dismiss()
            }
        }
        binding.btnConfirm.setOnClickListener {
            // When RAM looked short, RamErrorBottomSheet reports whether it is now enough; the
            // callback stores that and pays only on true.
            if (!hasEnoughRam) {
                RamErrorBottomSheet.show(parentFragmentManager) { actualEnough ->
                    hasEnoughRam = actualEnough
                    if (hasEnoughRam) startPayment()
                }
                return@setOnClickListener
            }
            startPayment()
        }
        fullyExpand()
    }

    /**
     * Stops the countdown, sends the transfer, then polls the payment status and shows the result;
     * nothing happens without a current account.
     */
    private fun startPayment() {
        val account = getCurrentAccount() ?: return
        lifecycleScope.launch {
            // Cancelling first keeps onFinish from switching to the timeout view while the
            // transfer is in flight.
            countDownTimer?.cancel()
            showProgress(true)

            // Sends paymentAmount, formatted to five decimals, to the payment's receiver with its
            // memo through Contract.CASH; the first value of the returned pair tells whether the
            // transfer went through.
            walletManager.sendTransaction(
                Contract.CASH,
                paymentInfo!!.receiver,
                paymentAmount.formatWithPrecision(5),
                paymentInfo!!.memo,
                "RUBCASH",
                account,
                arrayListOf<Token>(),
                false
            ).onSuccess { isSuccess ->
                if (isSuccess.first) {
                    showProgress(false)
                    binding.containerContent.invisible()
                    binding.containerPaymentProcessing.visible()

                    // The balance refresh is posted to run after Constants.BLOCKCHAIN_DELAY
                    // instead of at once.
                    Handler().postDelayed({ viewModel.doBalance() }, Constants.BLOCKCHAIN_DELAY)

                    // The sheet cannot be dragged or cancelled while the status is polled. Both
                    // are restored once polling ends, or after 60 s so that the user can leave.
                    isDraggable = false
                    setCancelable(false)

                    // Poll the payment status every second until it is known or the scope is cancelled
                    val startCheckTime = System.currentTimeMillis()
                    var response: QrPayment? = null
                    // This loop has no time limit. It ends only when checkQRPayment returns a
                    // non-null result or the coroutine scope is cancelled. After 60 s it swaps the
                    // waiting message, lets the sheet be closed and keeps polling once a second.
                    while (response == null && isActive) {
                        // A null result means the status is not known yet and the loop waits a
                        // second before asking again.
                        response = fiatManager.checkQRPayment(
                            account.username,
                            account.privateKey,
                            paymentId
                        )
                        if (response == null) {
                            delay(1000.milliseconds)
                            // Elapsed time is measured from startCheckTime after each wait, so
                            // from about 61 s on this block runs on every pass.
                            if (System.currentTimeMillis() - startCheckTime > 60000) {
                                binding.tvPaymentWaitingMessage.setText(R.string.payment_long_waiting_message)
                                isDraggable = true
                                setCancelable(true)
                            }
                        }
                    }

                    // Restored here as well, for polls that end within the first 60 s.
                    isDraggable = true
                    setCancelable(true)

                    // Only the status "SUCCESS" counts as paid; any other status shows the error
                    // view.
                    if (response?.status == "SUCCESS") {
                        showSuccessView()
                    } else {
                        showErrorView()
                    }

                    // Both containers are hidden so only the result container that was just shown
                    // remains.
                    binding.containerPaymentProcessing.gone()
                    binding.containerContent.gone()
                } else {
                    // A transfer reported as not successful is handled like a failure: error toast
                    // and close.
                    ToastManager.showError(requireContext(), getString(R.string.error_payment))
                    dismiss()
                }
            }.onFailure {
                ToastManager.showError(requireContext(), getString(R.string.error_payment))

                dismiss()
            }
        }
    }

    /**
     * Reuses the error container with the timeout icon and texts; unlike the other error views it
     * leaves the scan and close buttons as they are.
     */
    fun showTimeoutView() {
        binding.containerError.visible()
        binding.containerContent.gone()
        binding.ivError.setImageResource(R.drawable.ic_payment_timeout)
        binding.tvErrorTitle.text = getString(R.string.payment_timeout_title)
        binding.tvErrorDescription.text = getString(R.string.payment_timeout_description)
    }

    /**
     * Shares the error container with the timeout view but keeps its icon and hides the scan
     * button so only closing is offered.
     */
    private fun showMethodUnavailableView() {
        binding.containerError.visible()
        binding.containerContent.gone()
        binding.tvErrorTitle.text = getString(R.string.payment_method_unavailable)
        binding.tvErrorDescription.text = getString(R.string.payment_method_unavailable_description)
        binding.btnScanQR.gone()
    }

    /**
     * Shown after a paid transfer ends without success: scan and close are hidden and the support
     * button opens settingsManager.supportUrl.
     */
    private fun showErrorView() {
        binding.containerContent.gone()
        binding.containerError.visible()

        binding.btnScanQR.gone()
        binding.btnClose.gone()
        binding.btnSupport.visible()

        binding.containerErrorPayment.visible()
        binding.btnSupport.setOnClickListener {
            activity?.openBrowser(settingsManager.supportUrl)
        }
        // Posted to mainCard's queue so the expansion runs after the current visibility changes.
        binding.mainCard.post {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The date text joins the CARD_TRANSACTION_DATE form, the common_year string and the
        // TRANSACTION_TIME form; each part reads the clock separately.
        binding.tvPaymentDate2.text = DateFormatter.convertMillis(
            System.currentTimeMillis(),
            DatePattern.CARD_TRANSACTION_DATE
        ) + " " + getString(R.string.common_year) + " " + DateFormatter.convertMillis(
            System.currentTimeMillis(),
            DatePattern.TRANSACTION_TIME
        )
    }

    private fun showSuccessView() {
        binding.mainCard.post {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.containerSuccess.visible()

        binding.tvPaymentDate.text = DateFormatter.convertMillis(
            System.currentTimeMillis(),
            DatePattern.CARD_TRANSACTION_DATE
        ) + " " + getString(R.string.common_year) + " " + DateFormatter.convertMillis(
            System.currentTimeMillis(),
            DatePattern.TRANSACTION_TIME
        )

        // After success the QR payment history is refreshed in the background; its result is not
        // used in this sheet.
        getCurrentAccount()?.let { account ->
            account.privateKey?.let { key ->
                lifecycleScope.launch {
                    fiatManager.queryQRPaymentsHistory(viewModel.currentEosAccount.value!!.username, key)
                }
            }
        }
    }

    /**
     * Runs the visible countdown from secondsLeft and switches to the timeout view when it reaches
     * zero.
     */
    private fun startCountDownTimer(secondsLeft: Int) {
        countDownTimer?.cancel()

        // With no time left, the timer shows 0:00 and the timeout view replaces the content with
        // its confirm button, as onFinish does.
        if (secondsLeft <= 0) {
            binding.paymentCountdownView.progress = 0f
            binding.tvTimer.text = "0:00"
            showTimeoutView()
            return
        }

        val totalMillis = secondsLeft.toLong() * 1000L
        // Ticks every 100 ms. For 90 s, totalMillis is 90000; with 45000 ms left the ring shows
        // 0.5 and the text is minutes:seconds, with hours in front only when above zero.
        countDownTimer = object : CountDownTimer(totalMillis, 100L) {
            override fun onTick(millisUntilFinished: Long) {
                val hours = DateFormatter.getHours(millisUntilFinished)
                val minutes = DateFormatter.getMinutes(millisUntilFinished, "%d")
                val seconds = DateFormatter.getSeconds(millisUntilFinished)
                binding.tvTimer.text = if (hours.toInt() > 0) {
                    "$hours:$minutes:$seconds"
                } else {
                    "$minutes:$seconds"
                }

                val progress = millisUntilFinished.toFloat() / totalMillis.toFloat()
                binding.paymentCountdownView.progress = progress.coerceIn(0f, 1f)
            }

            // Also disables confirm, so an expired payment cannot be started from this sheet.
            override fun onFinish() {
                binding.paymentCountdownView.progress = 0f
                binding.tvTimer.text = "0:00"
                binding.btnConfirm.isEnabled = false
                showTimeoutView()
            }
        }.start()
    }

    /**
     * Cancelling here stops ticks from writing to a binding whose view is gone.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_pay_with_qr

    /**
     * true locks the sheet, disables confirm and blanks its text while the spinner shows; false
     * restores the common_pay text and re-enables confirm without checking the balance again.
     */
    private fun showProgress(isShowing: Boolean) {
        if (isShowing) {
            this.isCancelable = false
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.text = ""
            binding.progressBar.visible()
            isDraggable = false
        } else {
            this.isCancelable = true
            isDraggable = true
            binding.btnConfirm.setText(R.string.common_pay)
            binding.progressBar.gone()
            binding.btnConfirm.isEnabled = true
        }
    }

    companion object {
        /**
         * Creates a new sheet for the link and shows it under the tag "PayWithQRBottomSheet".
         */
        fun show(fragmentManager: FragmentManager, link: String) {
            PayWithQRBottomSheet(link).show(fragmentManager, "PayWithQRBottomSheet")
        }
    }

}
