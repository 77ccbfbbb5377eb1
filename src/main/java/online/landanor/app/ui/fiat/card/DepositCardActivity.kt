/*
 * Lets the user fund a virtual card from a token balance: two linked amount fields convert between
 * the token amount sent and the USD amount received using FiatManager's rates, and validation
 * decides whether the confirm button is enabled. Confirming shows a bottom sheet, then obtains a
 * private key, asks FiatManager.cardDeposit for payment parameters, and payWithCrypto sends a
 * token transfer to them through the shared wallet view model. The token and the min/max limits
 * are state set in onCreate and read later by the watchers, the validation and both callbacks.
 */
package online.landanor.app.ui.fiat.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.data.remote.model.fiat.PaymentParams
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.ActivityDepositCardBinding
import online.landanor.app.extension.format
import online.landanor.app.extension.formatAmount
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.fiat.dialog.FiatWithdrawConfirmBottomSheet
import online.landanor.app.ui.fiat.dialog.FiatWithdrawSuccessBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.ToastManager
import online.landanor.app.util.handleError
import online.landanor.app.util.toDoubleOrZero

class DepositCardActivity : BindingActivity<ActivityDepositCardBinding>() {
    private val fiatManager: FiatManager by inject()
    private var token: Token? = null
    /**
     * Defaults of 100 and 200000 apply unless getActiveCardFees supplies limits in onCreate; they
     * bound the received USD amount, not the token amount.
     */
    private var VIRTUAL_CARD_MIN: Double = 100.0
    private var VIRTUAL_CARD_MAX: Double = 200_000.0

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DepositCardActivity::class.java))
        }

        const val VIRTUAL_CARD = "virtual_card"
        const val PRECISION_FIAT = 2
    }

    override fun getLayoutResId() = R.layout.activity_deposit_card
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsets(binding.container)
        binding.btnClose.setOnClickListener { finish() }
        // Only the token found under the symbol USDCASH is used; its precision sets how many
        // decimals the send field accepts, while the receive field is fixed to PRECISION_FIAT.
        MainActivity.publicWalletViewModel?.searchTokenInAllAvailableTokens("USDCASH")?.let {
            token = it
            binding.tvTokenAmount.setDecimalText(it.amount())
            binding.tvTokenPrice.setDescription(it.getFormattedPrice())
            binding.tvTokenAmountInUSD.text = it.formattedAmountInUSD
            binding.etAmount.addTextChangedListener(DecimalThousandSeparatorTextWatcher(binding.etAmount, maxDecimals = it.precision))
            binding.etAmountReceive.addTextChangedListener(DecimalThousandSeparatorTextWatcher(binding.etAmountReceive, maxDecimals = PRECISION_FIAT))
        } ?: finish()
        // Each limit is overridden on its own, so a null fee object or a null bound keeps the
        // default.
        fiatManager.getActiveCardFees()?.also {
            it.minimalAmount?.let { min -> VIRTUAL_CARD_MIN = min.toDouble() }
            it.maximalAmount?.let { max -> VIRTUAL_CARD_MAX = max.toDouble() }
        }

        // The value's string form is converted to BigDecimal before formatting; the rate is shown
        // with four decimals and the commission below with PRECISION_FIAT.
        binding.tvWithdrawExchangeRate.text =
            getString(R.string.virtual_card_exchange_rate, fiatManager.cardDepositExchangeRate().toString().toBigDecimal().format(4))
        binding.tvWithdrawCommission.text =
            getString(R.string.virtual_card_deposit_commission, fiatManager.cardDepositFixedCommission().toString().toBigDecimal().format(PRECISION_FIAT))
        binding.tvWithdrawMinimum.text =
            "${VIRTUAL_CARD_MIN.toString().toBigDecimal().formatAmount(PRECISION_FIAT)} - ${
                VIRTUAL_CARD_MAX.toString().toBigDecimal().formatAmount(PRECISION_FIAT)
            } USD"

        // This watcher is added alongside the separator watcher set on the same field above.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvAmount.invisibleIfValueFalse(!s.isNullOrBlank())
                // Only the field being typed in drives the other one; setText on the unfocused
                // field fires that field's watcher too, but its focus check stops it from writing
                // back and looping.
                if (binding.etAmount.isFocused) {
                    // Input that does not parse as a number clears the receive field instead of
                    // leaving a stale value.
                    binding.etAmount.getNumberString().toDoubleOrNull()?.let {
                        binding.etAmountReceive.setText(fiatManager.calculateCardReplenishmentReceive(it).stripTrailingZeros(PRECISION_FIAT))
                    } ?: binding.etAmountReceive.setText("")
                    validateConfirmButtonState()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etAmountReceive.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvAmountReceive.invisibleIfValueFalse(!s.isNullOrBlank())
                if (binding.etAmountReceive.isFocused) {
                    binding.etAmountReceive.getNumberString().toDoubleOrNull()?.let {
                        // This is the reverse conversion: the USD amount to receive becomes the
                        // token amount to send, trimmed to the token's precision.
                        binding.etAmount.setText(fiatManager.calculateCardReplenishmentSend(it).stripTrailingZeros(this@DepositCardActivity.token!!.precision))
                    } ?: binding.etAmount.setText("")
                    validateConfirmButtonState()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The confirm sheet gets both amounts and the commission and rate texts exactly as they
        // are currently shown.
        binding.btnMakeWithdraw.setOnClickListener {
            FiatWithdrawConfirmBottomSheet.show(
                supportFragmentManager,
                amountToReceive = binding.etAmountReceive.getNumberString(),
                amountToPay = binding.etAmount.getNumberString(),
                fiatSymbol = "USD",
                tokenSymbol = token!!.symbol,
                commission = binding.tvWithdrawCommission.text.toString(),
                exchangeRate = binding.tvWithdrawExchangeRate.text.toString(),
                null
            ) {
                // The deposit request runs only after getPrivateKey returns a key, inside
                // lifecycleScope so it is tied to this activity's lifecycle, with progress shown
                // around the suspend call.
                getPrivateKey { privateKey ->
                    lifecycleScope.launch {
                        showProgress(true)
                        // The request carries the USD receive amount, not the token amount,
                        // together with the current account name and the active card id.
                        val result = fiatManager.cardDeposit(MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username, privateKey!!, binding.etAmountReceive.getNumberString(), fiatManager.activeCardInfo!!.id)
                        showProgress(false)
                        // A response without paymentParams counts as failure: an error event is
                        // logged and the server message is shown, or a generic network error if
                        // there is none.
                        result.paymentParams?.let {
                            payWithCrypto(it)
                        } ?: kotlin.run {
                            ErrorLogHelper.logErrorEvent("CardDepositException")
                            ToastManager.showError(this@DepositCardActivity, result.errorMessage ?: getString(R.string.error_network))
                        }
                    }
                }
            }
        }
    }

    private fun payWithCrypto(paymentParams: PaymentParams) {
        // confirmAction supplies the account and the dialog; onTryAgain re-enters this method with
        // the same params, so a retry reuses the receiver, amount and memo instead of asking for
        // new ones.
        confirmAction(onSuccess = { currentAccount, confirmDialog ->
            MainActivity.publicWalletViewModel!!.sendTransaction(
                token!!.contract,
                paymentParams.receiver,
                paymentParams.amount,
                paymentParams.memo,
                token!!.symbol,
                currentAccount
            ) { result, txId ->
                if (result) {
                    // On success the balance is refreshed by transaction id, then the success
                    // sheet shows the amounts still in the fields, and closing it finishes the
                    // activity.
                    txId?.let { MainActivity.publicWalletViewModel!!.updateBalanceAfterTransactionComplete(it) }
                    confirmDialog.dismiss()
                    FiatWithdrawSuccessBottomSheet.show(
                        supportFragmentManager,
                        binding.tvWithdrawCommission.text.toString(),
                        binding.tvWithdrawExchangeRate.text.toString(),
                        binding.etAmount.getNumberString(),
                        binding.etAmountReceive.getNumberString(),
                        VIRTUAL_CARD,
                        token!!.symbol,
                        null
                    ) {
                        finish()
                    }
                } else {
                    // On failure the error is passed to handleError only when a txId came back.
                    txId?.let { handleError(confirmDialog, it) }
                }
            }
        }, onTryAgain = {
            payWithCrypto(paymentParams)
        })
    }

    // Shows every applicable error; the button is enabled only when all checks pass
    private fun validateConfirmButtonState() {
        // Errors are cleared first so each run shows only the checks that currently fail.
        binding.layoutAmount.setError(null)
        binding.layoutAmountReceive.setError(null)
        val amount = binding.etAmount.getNumberString().toDoubleOrZero()
        val fiatAmount = binding.etAmountReceive.getNumberString().toDoubleOrZero()
        // A zero or negative send amount disables the button without showing any error.
        val enabled = if (amount <= 0.0) {
            false
        } else {
            var valid = true
            // The send amount is compared with the token balance, so the user cannot send more
            // than they hold.
            if (amount > token!!.amount.toDoubleOrZero()) {
                binding.layoutAmount.setError(getString(R.string.error_swap_not_enought_money)); valid = false
            }

            // Example: sending 50 with a balance of 40 and receiving 80 against a minimum of 100
            // sets both errors and disables the button.
            if (fiatAmount < VIRTUAL_CARD_MIN) {
                binding.layoutAmountReceive.setError(getString(R.string.virtual_card_min_deposit_label, VIRTUAL_CARD_MIN.stripTrailingZeros())); valid = false
            }

            // Above the maximum, for example receiving 250000 against the default 200000, the
            // button is disabled whatever the earlier checks gave.
            if (fiatAmount > VIRTUAL_CARD_MAX) {
                binding.layoutAmountReceive.setError(getString(R.string.error_swap_max_quantity)); false
            } else {
                valid
            }
        }
        // The button reflects the result of every check, so it is re-evaluated after each edit in
        // either field.
        binding.btnMakeWithdraw.isEnabled = enabled
    }
}
