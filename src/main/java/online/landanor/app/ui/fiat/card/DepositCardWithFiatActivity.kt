/*
 * Converts between a ruble amount to pay and a USD amount to receive for a card deposit, and
 * starts that deposit. onCreate copies the exchange rate and fees from the passed CardDepositModel
 * into fields, and the two conversion helpers and initExchangeInfo read those fields. Each amount
 * field's watcher fills the other field, and validateConfirmButtonState then enables or disables
 * the confirm button. On confirm, a bottom sheet and a private-key prompt lead to a replenish
 * request. A returned payment link is opened in the browser, the screen closes, and a GlobalScope
 * coroutine keeps checking the payment status.
 */
package online.landanor.app.ui.fiat.card

import android.content.Context
import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.lifecycleScope

import com.caverock.androidsvg.SVG

import java.math.RoundingMode

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.data.remote.model.fiat.CardDepositModel
import online.landanor.app.databinding.ActivityDepositCardWithFiatBinding
import online.landanor.app.extension.format
import online.landanor.app.extension.formatAmount
import online.landanor.app.extension.getFiatCurrencyIcon
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.fiat.dialog.CardDepositFiatBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.ToastManager
import online.landanor.app.util.toDoubleOrZero

class DepositCardWithFiatActivity : BindingActivity<ActivityDepositCardWithFiatBinding>() {

    companion object {

        const val KEY_DEPOSIT_MODEL = "key_deposit_model"
        const val PRECISION_FIAT: Int = 2

        /**
         * The model travels as a Parcelable extra; without it, or without its fiatSettings,
         * onCreate finishes the screen at once.
         */
        fun start(context: Context, cardDepositModel: CardDepositModel) {
            val starter = Intent(context, DepositCardWithFiatActivity::class.java)
            starter.putExtra(KEY_DEPOSIT_MODEL, cardDepositModel)
            context.startActivity(starter)
        }
    }

    private val fiatManager: FiatManager by inject()

    override fun getLayoutResId() = R.layout.activity_deposit_card_with_fiat

    /**
     * Null when the extra is absent, which onCreate treats as a reason to close.
     */
    private val depositModel: CardDepositModel? by lazy {
        intent?.getParcelableExtra<CardDepositModel>(KEY_DEPOSIT_MODEL)
    }

    /**
     * These defaults hold only until onCreate copies the values from fiatSettings; both conversion
     * helpers and initExchangeInfo read the copied values.
     */
    private var exchangeRate: Double = 1.0
    private var feePercent: Double = 0.0
    var feeFix: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copying the lazy property into a local lets the null check smart-cast it for the rest of
        // onCreate.
        val depositModel = depositModel
        val fiatSettings = depositModel?.fiatSettings

        if (depositModel == null || fiatSettings == null) {
            finish()
            return
        }

        applyTopInsets(binding.container)

        // These must be assigned before initExchangeInfo, which formats the rate and the fixed fee
        // from these fields.
        exchangeRate = fiatSettings.getExchangeRate()
        feePercent = fiatSettings.feePercentage
        feeFix = fiatSettings.feeFix

        binding.btnClose.setOnClickListener {
            finish()
        }

        // These watchers format the typed digits and are registered before the converting watchers
        // below.
        binding.etAmount.addTextChangedListener(DecimalThousandSeparatorTextWatcher(binding.etAmount))
        binding.etAmountReceive.addTextChangedListener(DecimalThousandSeparatorTextWatcher(binding.etAmountReceive))

        initExchangeInfo()

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The small label above the field is shown only while the field holds non-blank
                // text.
                binding.tvAmount.invisibleIfValueFalse(!s.isNullOrBlank())

                // Only the focused field drives conversion, so the setText on the other field does
                // not bounce back through that field's own watcher.
                if (binding.etAmount.isFocused) {
                    val sendAmount = binding.etAmount.getNumberString().toDoubleOrNull()

                    if (sendAmount != null) {
                        // E.g. send 10000 with feePercent 0.02, feeFix 50 and exchangeRate 100
                        // gives a fee of 250 and a net of 9750, so 97.50 goes into
                        // fiatManager.calculateCardReplenishmentReceive.
                        val receiveAmount = calculateCardReplenishmentReceive(sendAmount)
                        binding.etAmountReceive.setText(receiveAmount.stripTrailingZeros(PRECISION_FIAT))
                    } else {
                        binding.etAmountReceive.setText("")
                    }

                    validateConfirmButtonState()
                }
            }
        })

        binding.etAmountReceive.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                binding.tvAmountReceive.invisibleIfValueFalse(!s.isNullOrBlank())

                // Mirrors the send watcher: a typed receive amount is grossed up into the ruble
                // field, and text that does not parse clears it.
                if (binding.etAmountReceive.isFocused) {
                    val receiveAmount = binding.etAmountReceive.getNumberString().toDoubleOrNull()

                    if (receiveAmount != null) {
                        val sendAmount = calculateCardReplenishmentSend(receiveAmount)
                        binding.etAmount.setText(sendAmount.stripTrailingZeros(PRECISION_FIAT))
                    } else {
                        binding.etAmount.setText("")
                    }

                    validateConfirmButtonState()
                }
            }
        })

        // The sheet shows the current amounts, the fixed fee and the displayed rate text, and runs
        // confirm only when the user accepts; getPrivateKey hands the key to its block as it.
        binding.btnMakeWithdraw.setOnClickListener {
            CardDepositFiatBottomSheet.show(
                fragmentManager = supportFragmentManager,
                amountToSend = binding.etAmount.getNumberString(),
                amountToReceive = binding.etAmountReceive.getNumberString(),
                sendSymbol = "RUB",
                receiveSymbol = "USD",
                commission = feeFix.stripTrailingZeros(PRECISION_FIAT)!!,
                exchangeRate = binding.tvWithdrawExchangeRate.text.toString(),
                confirm = {
                    getPrivateKey {
                        // lifecycleScope ties the request to this activity, so the request is
                        // cancelled if the activity is destroyed first.
                        lifecycleScope.launch {
                            showProgress(true)

                            // The amounts are read again at confirm time, so they match what the
                            // fields show when the user confirms.
                            val sendAmount = binding.etAmount.getNumberString()
                            val receiveAmount = binding.etAmountReceive.getNumberString()
                            val feeFiat = feeFix.stripTrailingZeros(PRECISION_FIAT)!!
                            // The deposit model's id is sent as fiatMethodId, while cardId comes
                            // from fiatManager.activeCardInfo.
                            val cardId = depositModel?.id ?: return@launch

                            val result = fiatManager.replenishCardWithFiatMethod(
                                username = MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username,
                                privateKey = it!!,
                                fiatAmount = sendAmount,
                                amount = receiveAmount,
                                cardId = fiatManager.activeCardInfo!!.id,
                                fiatMethodId = cardId
                            )

                            showProgress(false)
                            // A non-null paymentLink is the success case; any other result shows
                            // an error toast.
                            if (result.paymentLink != null) {
                                this@DepositCardWithFiatActivity.openBrowser(result.paymentLink)
                                // The manager and the rate text are copied into locals before
                                // finish, so the coroutine that outlives the screen reads no
                                // views.
                                val manager = fiatManager
                                val exchangeRateText = binding.tvWithdrawExchangeRate.text.toString()
                                finish()

                                // Keeps tracking the payment after this screen is closed
                                GlobalScope.launch {
                                    // GlobalScope is not bound to the activity, so status polling
                                    // continues after finish; DepositInfo repeats the values that
                                    // were shown in the bottom sheet.
                                    manager.checkCardDepositPaymentStatus(
                                        username = MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username,
                                        privateKey = it,
                                        actionId = result.id!!,
                                        depositInfo = FiatManager.DepositInfo(
                                            amountToPay = sendAmount,
                                            amountToReceive = receiveAmount,
                                            fiatSymbol = "RUB",
                                            tokenSymbol = "USD",
                                            commission = feeFiat,
                                            exchangeRate = exchangeRateText
                                        )
                                    )
                                }
                            } else {
                                // Falls back to the generic network error string when the server
                                // gives no message.
                                ToastManager.showError(this@DepositCardWithFiatActivity, result.errorMessage ?: getString(R.string.error_network))
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Fills the header from the model: an icon parsed from the SVG string, the currency, the
     * method name, the rate, the fixed fee and the allowed range.
     */
    private fun initExchangeInfo() {
        depositModel?.let { cardDepositModel ->
            cardDepositModel.fiatSettings?.let { fiatSettings ->
                val svg = SVG.getFromString(cardDepositModel.icon)
                val drawable = PictureDrawable(svg.renderToPicture())
                binding.ivSelectedTokenIcon.setImageDrawable(drawable)
                binding.tvTokenSymbol.setText(cardDepositModel.currency)
                binding.tvPaymentMethod.setText(cardDepositModel.name)
                binding.ivAmount.setImageResource(cardDepositModel.currency.getFiatCurrencyIcon())
                // The rate shown is exchangeRate divided by fiatManager.cardDepositExchangeRate(),
                // e.g. 100 / 1.25 shows 80.00.
                binding.tvWithdrawExchangeRate.setText(
                    getString(
                        R.string.template_exchange_rate_equal,
                        "USD",
                        (exchangeRate / fiatManager.cardDepositExchangeRate()).toBigDecimal().format(2),
                        cardDepositModel.currency
                    )
                )
                // Only the fixed fee is shown here; the percentage fee affects the conversions
                // alone.
                binding.tvWithdrawCommission.setText("${feeFix.toBigDecimal().format(2)} ${cardDepositModel.currency}")
                binding.tvWithdrawMinimum.setText("${fiatSettings.minimalAmount.toBigDecimal().formatAmount(2)} - ${fiatSettings.maximalAmount.toBigDecimal().formatAmount(2)} RUB")
            }
        }
    }

    // Grosses up the fiat amount so that the percentage and fixed fees are covered
    private fun calculateCardReplenishmentSend(receiveAmount: Double): Double {
        // If the manager returns 97.5, the net rubles are 9750, and (9750 + 50) / 0.98 = 10000
        // gives a fee of 250 and a total of 10000. Rounding up keeps the payment from falling
        // short of the fees.
        val fiatReceiveAmount = fiatManager.calculateCardReplenishmentSend(receiveAmount)
        val fiatSendAmount = fiatReceiveAmount * exchangeRate
        val fiatFeeSend = (fiatSendAmount + feeFix) / (1.0 - feePercent) - fiatSendAmount
        return (fiatSendAmount + fiatFeeSend).toBigDecimal().setScale(PRECISION_FIAT, RoundingMode.UP).toDouble()
    }

    private fun calculateCardReplenishmentReceive(sendAmount: Double): Double {
        val fiatFeeTransaction = sendAmount * feePercent + feeFix
        val fiatSendAmount = sendAmount - fiatFeeTransaction
        // Rounding down keeps the receive amount from exceeding what the net rubles buy; the
        // result then goes through fiatManager's own adjustment.
        val fiatReceiveAmount = (fiatSendAmount / exchangeRate).toBigDecimal().setScale(PRECISION_FIAT, RoundingMode.DOWN).toDouble()
        return fiatManager.calculateCardReplenishmentReceive(fiatReceiveAmount)
    }

    /**
     * Only the ruble field is validated. The button is enabled only for an amount above zero that
     * lies within the minimal and maximal amounts, e.g. with a minimum of 1000 an amount of 500
     * gets the minimum error and a disabled button.
     */
    private fun validateConfirmButtonState() {
        // Earlier errors are cleared first, so a message stays only while its condition still
        // holds.
        binding.layoutAmount.error = null
        binding.layoutAmountReceive.error = null

        val amount = binding.etAmount.getNumberString().toDoubleOrZero()
        var buttonEnabled = false
        val fiatSettings = depositModel?.fiatSettings

        if (amount > 0 && fiatSettings != null) {
            // This text is used only in the minimum-amount error message.
            val minAmount = "${fiatSettings.minimalAmount.stripTrailingZeros()} RUB"

            buttonEnabled = true

            if (amount < fiatSettings.minimalAmount) {
                binding.layoutAmount.error = getString(R.string.template_error_swap_min_quantity, minAmount)
                buttonEnabled = false
            }
            if (amount > fiatSettings.maximalAmount) {
                binding.layoutAmount.error = getString(R.string.error_swap_max_quantity)
                buttonEnabled = false
            }
        }

        binding.btnMakeWithdraw.isEnabled = buttonEnabled
    }
}
