/*
 * Shows the result of a deposit or withdrawal as a bottom sheet: the amount with its symbol, the
 * transaction id, and buttons to copy the id or open it in a block explorer. Callers use the
 * companion show, which builds the sheet from four values and adds it under a fixed tag.
 * onViewCreated binds the view and fills it from those values plus the explorer host and URL
 * template read from SettingsManager.
 */
package online.landanor.app.ui.investments.dialog

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import androidx.fragment.app.FragmentManager

import org.koin.android.ext.android.inject

import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.databinding.BottomSheetZeroRiskResultBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet

class ZeroRiskResultBottomSheet(
    private val symbol: String,
    private val amount: String,
    private val transactionId: String,
    private val isWithdraw: Boolean
) : BaseBottomSheet() {

    private val settingsManager: SettingsManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must come from a BottomSheetZeroRiskResultBinding layout, otherwise the !!
        // throws.
        val binding = DataBindingUtil.bind<BottomSheetZeroRiskResultBinding>(view)!!
        // isWithdraw only picks the label text; true gives zero_risk_amount_title and false gives
        // common_deposit_amount.
        if (isWithdraw) binding.tvAmountLabel.text = getString(R.string.zero_risk_amount_title)
        else binding.tvAmountLabel.text = getString(R.string.common_deposit_amount)
        binding.btnCheck.text = getString(R.string.template_blockchain_explorer, settingsManager.blockChainHost)
        binding.btnCheck.setOnClickListener {
            // blockChainURL is a format template that receives transactionId; when the fragment is
            // detached, activity is null and nothing opens.
            activity?.let { it.openBrowser(String.format(settingsManager.blockChainURL, transactionId)) }
        }
        binding.tvTransactionValue.text = transactionId
        binding.btnCopy.setOnClickListener { requireContext().copyToClipboard(transactionId, R.string.copy_common) }
        // Amount and symbol are joined by one space, so "12.5" and "BTC" become "12.5 BTC".
        binding.tvAmountValue.setDecimalText("$amount $symbol")
        binding.btnConfirm.setOnClickListener { this.dismiss() }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_zero_risk_result

    companion object {
        fun show(fragmentManager: FragmentManager, symbol: String, amount: String, transactionId: String, isWithdraw: Boolean) {
            ZeroRiskResultBottomSheet(symbol, amount, transactionId, isWithdraw).show(fragmentManager, "ZeroRiskResultBottomSheet")
        }
    }
}
