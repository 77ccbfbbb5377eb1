/*
 * Shows a bottom sheet with the result of a completed pledge return. It repeats the returned and
 * received amounts and adds the transaction id. Tapping the id text or its copy button copies the
 * id to the clipboard, and a check button opens the transaction in a block explorer. The
 * explorer's host label and URL template come from the injected SettingsManager. Confirm only
 * closes the sheet, with no callback, and the companion show builds and shows it under a fixed
 * tag.
 */
package online.landanor.app.ui.stablecoin.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.databinding.BottomSheetReturnPledgeResultBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class ReturnPledgeResultBottomSheet(
    private val cashSymbol: String,
    private val amountUsdcash: String,
    private val amountUSDT: String,
    private val amountMLNK: String,
    private val transactionId: String
) : BaseBottomSheet() {

    /**
     * Koin resolves this lazily, on first access in onViewCreated, so the settings are read when
     * the view is built.
     */
    private val settingsManager: SettingsManager by inject()

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_return_pledge_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetReturnPledgeResultBinding>(view)!!
        binding.tvAmountReturn.setDecimalText("$amountUsdcash $cashSymbol")
        binding.tvReceiveUSDT.setDecimalText(amountUSDT)
        binding.tvReceiveMLNK.setDecimalText(amountMLNK)
        binding.tvTransactionIdValue.text = transactionId
        // The host fills the string template, so the button label names the explorer the link will
        // open.
        binding.btnCheck.text = getString(R.string.template_blockchain_explorer, settingsManager.blockChainHost)
        binding.tvTransactionIdValue.setOnClickListener { copyTransaction() }
        binding.btnTransactionIdCopy.setOnClickListener { copyTransaction() }
        binding.btnConfirm.setOnClickListener { dismiss() }
        binding.btnCheck.setOnClickListener {
            // Skipped when the sheet has no activity, so nothing opens after detachment.
            activity?.let {
                // The explorer URL is a format template taking the transaction id
                val url = String.format(settingsManager.blockChainURL, transactionId)
                it.openBrowser(url)
            }
        }
    }

    /**
     * Both id listeners share this; with no activity attached, nothing is copied and no message is
     * shown.
     */
    private fun copyTransaction() {
        activity?.copyToClipboard(transactionId, R.string.transaction_id_copied)
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            cashSymbol: String,
            amountUsdcash: String,
            amountUSDT: String,
            amountMLNK: String,
            transactionId: String
        ) {
            // Unlike the confirm sheet, no callback is taken, because the result sheet only
            // reports the outcome.
            val sheet = ReturnPledgeResultBottomSheet(cashSymbol, amountUsdcash, amountUSDT, amountMLNK, transactionId)
            sheet.show(fragmentManager, "ReturnPledgeResultBottomSheet")
        }
    }
}
