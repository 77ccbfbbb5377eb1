/*
 * Shows the outcome of a swap: both token amounts, the transaction id with a copy button, and a
 * button that opens the transaction in a blockchain explorer. The explorer host and URL template
 * come from the injected SettingsManager. show only constructs and displays the sheet. All text
 * and click wiring happens in onViewCreated once the view exists.
 */
package online.landanor.app.ui.swap.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetSwapResultBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.util.formatAmount
import org.koin.android.ext.android.inject

class SwapResultBottomSheet(
    private val fromToken: Token?,
    private val toToken: Token?,
    private val fromValue: String,
    private val toValue: String,
    private val transactionId: String?,
) : BaseBottomSheet() {

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            fromToken: Token?,
            toToken: Token?,
            fromValue: String,
            toValue: String,
            transactionId: String?
        ) {

            SwapResultBottomSheet(fromToken, toToken, fromValue, toValue, transactionId)
                .show(fragmentManager, "SwapResultBottomSheet")
        }
    }

    /**
     * Resolved lazily through Koin on first access, which first happens in onViewCreated.
     */
    private val settingsManager: SettingsManager by inject()

    override fun getLayoutResId() = R.layout.bottom_sheet_swap_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If either token is null the method returns before binding, so no text is filled in and
        // no listener is set, including the close button's.
        val fromToken = fromToken ?: return
        val toToken = toToken ?: return

        val binding = DataBindingUtil.bind<BottomSheetSwapResultBinding>(view)!!

        binding.btnCheck.text = getString(R.string.template_blockchain_explorer, settingsManager.blockChainHost)

        // Each amount is formatted with its own token's precision and followed by a space and that
        // token's symbol, so the two sides can use different decimal counts.
        binding.tvFrom.setDecimalText("${fromValue.formatAmount(fromToken.precision)} ${fromToken.symbol}")
        binding.tvTo.setDecimalText("${toValue.formatAmount(toToken.precision)} ${toToken.symbol}")

        binding.tvTransactionIdValue.text = transactionId


        binding.btnTransactionIdCopy.setOnClickListener {
            // Copying is skipped when there is no transaction id, and also when the fragment has
            // no attached activity.
            if (transactionId != null) activity?.copyToClipboard(transactionId, R.string.transaction_id_copied)
        }

        binding.btnCheck.setOnClickListener {
            // blockChainURL is used as a String.format template, with transactionId as its only
            // argument. The id is passed even when it is null.
            activity?.openBrowser(
                String.format(settingsManager.blockChainURL, transactionId)
            )
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }



}
