/*
 * Shows a bottom sheet that asks the user to confirm a card order, then carries it out in two
 * steps. First it sends a card emission request through FiatManager. If that returns payment
 * parameters, it sends a USDCASH transfer built from them through the shared wallet view model.
 * The confirm button drives the whole chain inside lifecycleScope. showProgress locks the button
 * and dragging while a step runs, and unlocks them when a step fails. Only a successful transfer
 * runs the doOnConfirm callback and closes the sheet, and the companion show method sets that
 * callback before the sheet appears.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.databinding.BottomSheetCardOrderConfirmBinding
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.gone
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.ToastManager
import org.koin.android.ext.android.inject

/**
 * The card holder and emitter names go into the emission request. payAmount is only displayed,
 * while receiveAmount is both displayed and sent, at two-decimal precision, as the emission
 * amount.
 */
class CardOrderConfirmBottomSheet(
    private val cardHolderName: String,
    private val emitterName: String,
    private val payAmount: Double,
    private val receiveAmount: Double
) : BaseBottomSheet() {

    private val fiatManager: FiatManager by inject()

    /**
     * Assigned in onViewCreated, and showProgress reads it, so showProgress must not run before
     * the view exists.
     */
    private lateinit var binding: BottomSheetCardOrderConfirmBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the view was not inflated from a data-binding layout.
        binding = DataBindingUtil.bind(view)!!

        binding.tvCardHolderName.text = cardHolderName
        binding.tvAmountToPay.text = payAmount.stripTrailingZeros().plus(" USDCASH")
        binding.tvReceived.text = receiveAmount.stripTrailingZeros(2).plus("\$")

        binding.btnConfirm.setOnClickListener {
            // With no current account the click does nothing, and no progress is shown.
            val account = getCurrentAccount() ?: return@setOnClickListener
            lifecycleScope.launch {
                showProgress(true)
                // The username is read through non-null assertions on the shared view model, so a
                // missing view model or current account throws inside this coroutine.
                val cardEmission = fiatManager.cardEmission(
                    username = MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username,
                    privateKey = account.privateKey,
                    amount = receiveAmount.formatWithPrecision(2),
                    emitterName = emitterName,
                    cardholderName = cardHolderName
                )
                val paymentParams = cardEmission?.paymentParams
                // A null response and a response without payment parameters are handled the same
                // way: an error toast, a logged event, and the button re-enabled so the user can
                // try again.
                if (paymentParams == null) {
                    ToastManager.showError(requireContext(), getString(R.string.error_card_issue))
                    ErrorLogHelper.logErrorEvent("OrderCardException")
                    showProgress(false)
                }
                else {
                    // Pay for the card by sending the requested USDCASH transfer
                    MainActivity.publicWalletViewModel!!.sendTransaction(
                        account = account,
                        toAccount = paymentParams.receiver,
                        memo = paymentParams.memo,
                        amountString = paymentParams.amount,
                        contract = Contract.CASH,
                        coinName = "USDCASH"
                    ) { success, transactionId ->
                        if (success) {
                            // The balance refresh runs only when a transaction id came back, while
                            // the callback and the dismissal run on every success.
                            transactionId?.let { MainActivity.publicWalletViewModel!!.updateBalanceAfterTransactionComplete(it) }
                            doOnConfirm?.invoke()
                            dismiss()
                        }
                        else {
                            ErrorLogHelper.logErrorEvent("OrderCardException")
                            ToastManager.showError(requireContext(), getString(R.string.error_card_emission))
                        }
                        // Reached on both branches, so after a failed transfer the sheet stays
                        // open with the confirm button usable again.
                        showProgress(false)
                    }
                }
            }
        }
    }

    /**
     * Loading clears the button text and shows the progress bar, so only the bar signals activity.
     * Finishing restores the confirm label and re-enables both the button and dragging.
     */
    private fun showProgress(isShowing: Boolean) = binding.run {
        if (isShowing) {
            btnConfirm.isEnabled = false
            btnConfirm.text = ""
            progressBar.visible()
            isDraggable = false
        } else {
            isDraggable = true
            btnConfirm.setText(R.string.confirm)
            progressBar.gone()
            btnConfirm.isEnabled = true
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_card_order_confirm

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            cardHolderName: String,
            emitterName: String,
            payAmount: Double,
            receiveAmount: Double,
            confirm: () -> Unit
        ) {
            val cardOrderConfirmBottomSheet = CardOrderConfirmBottomSheet(
                cardHolderName = cardHolderName,
                emitterName = emitterName,
                payAmount = payAmount,
                receiveAmount = receiveAmount
            )
            // Assigned before show, so the callback is already in place when the user can first
            // press confirm.
            cardOrderConfirmBottomSheet.doOnConfirm = confirm
            cardOrderConfirmBottomSheet.show(fragmentManager, "CardOrderConfirmBottomSheet")
        }
    }

}
