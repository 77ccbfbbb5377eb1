/*
 * Shows a summary of a physical card order and, once the user confirms, requests a card emission
 * and then pays for it with a USDCASH transfer. The companion show() builds the sheet with the
 * order data and stores the caller's callback in doOnConfirm. onViewCreated fills the views and
 * wires the confirm button. A click runs a coroutine that calls FiatManager.physicalCardEmission
 * and then the shared wallet view model's sendTransaction, using the payment parameters from that
 * response. showProgress(true) and showProgress(false) bracket this work so the button is locked
 * while the request runs.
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
import online.landanor.app.databinding.BottomSheetPhysicalCardOrderConfirmBinding
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.gone
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.fiat.card.OrderCardActivity
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.ToastManager
import org.koin.android.ext.android.inject

/**
 * The order data comes in through the constructor, and the sheet only reads it.
 */
class PhysicalCardOrderConfirmBottomSheet(private val cardInfo: OrderCardActivity.PhysicalCardInfo) :
    BaseBottomSheet() {

    private val fiatManager: FiatManager by inject()
    private lateinit var binding: BottomSheetPhysicalCardOrderConfirmBinding

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            cardInfo: OrderCardActivity.PhysicalCardInfo,
            confirm: () -> Unit
        ) {
            val bottomSheet = PhysicalCardOrderConfirmBottomSheet(cardInfo)
            bottomSheet.doOnConfirm = confirm
            bottomSheet.show(fragmentManager, "PhysicalCardOrderConfirmBottomSheet")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!

        // For orders without delivery, both the delivery details block and its hint are hidden;
        // the remaining fields are still filled below.
        if (!cardInfo.isNeedDelivery) {
            binding.containerDeliveryInfo.gone()
            binding.tvDeliveryHint.gone()
        }

        binding.tvCardHolderName.text = cardInfo.cardHolderName
        // The shown amount goes through stripTrailingZeros, but the emission request sends
        // formatWithPrecision(2), so the two strings can differ.
        binding.tvAmountToPay.text = cardInfo.payAmount.stripTrailingZeros() + " USDCASH"
        binding.tvFio.text = cardInfo.fio
        binding.tvPhoneNumber.text = cardInfo.phoneNumber
        binding.tvAddressLine.text = cardInfo.address
        binding.tvCityLine.text = cardInfo.country + ", " + cardInfo.city + ", " + cardInfo.index

        binding.btnConfirm.setOnClickListener {
            // With no current account, the click does nothing at all, and no progress or error is
            // shown.
            val account = getCurrentAccount() ?: return@setOnClickListener
            lifecycleScope.launch {
                showProgress(true)
                // The username is read from the static view model with !!, so this throws if that
                // model or its current account has not been set.
                val cardEmission = fiatManager.physicalCardEmission(
                    username = MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username,
                    privateKey = account.privateKey,
                    emitterName = cardInfo.emitterName,
                    amount = cardInfo.payAmount.formatWithPrecision(2),
                    cardholderName = cardInfo.cardHolderName,
                    phoneNumber = cardInfo.phoneNumber,
                    fio = cardInfo.fio,
                    address = "${cardInfo.country},${cardInfo.city},${cardInfo.index},${cardInfo.address}"
                )
                // A null emission result and a result with no paymentParams both take the error
                // branch.
                val paymentParams = cardEmission?.paymentParams
                if (paymentParams == null) {
                    ToastManager.showError(
                        requireContext(),
                        getString(R.string.error_card_issue)
                    )
                    ErrorLogHelper.logErrorEvent("OrderCardException")
                    showProgress(false)
                    return@launch
                }

                // The transfer's receiver, amount and memo all come from the emission response,
                // not from cardInfo.
                MainActivity.publicWalletViewModel!!.sendTransaction(
                    contract = Contract.CASH,
                    toAccount = paymentParams.receiver,
                    amountString = paymentParams.amount,
                    memo = paymentParams.memo,
                    coinName = "USDCASH",
                    account = account
                ) { success, transactionId ->
                    if (success) {
                        // The balance refresh needs a transaction id, but the callback and dismiss
                        // still run when none is returned.
                        if (transactionId != null) {
                            MainActivity.publicWalletViewModel!!.updateBalanceAfterTransactionComplete(
                                transactionId
                            )
                        }
                        doOnConfirm?.invoke()
                        dismiss()
                    } else {
                        // A failed transfer leaves the sheet open, so the user can try again.
                        ErrorLogHelper.logErrorEvent("OrderCardException")
                        ToastManager.showError(
                            requireContext(),
                            getString(R.string.error_card_emission)
                        )
                    }
                    // Runs after both outcomes, so the button and dragging are always restored
                    // once the transfer callback fires.
                    showProgress(false)
                }
            }
        }
    }

    /**
     * While shown, the button is disabled and its text cleared, so a second tap cannot start
     * another emission. The sheet also cannot be dragged shut mid-request.
     */
    fun showProgress(isShowing: Boolean) {
        if (isShowing) {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.text = ""
            binding.progressBar.visible()
            isDraggable = false
        } else {
            isDraggable = true
            binding.btnConfirm.setText(R.string.confirm)
            binding.progressBar.gone()
            binding.btnConfirm.isEnabled = true
        }
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_physical_card_order_confirm
}
