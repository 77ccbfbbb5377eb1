/*
 * Shows the outcome of issuing a cash token: two input amounts, the amount received and the
 * transaction id. It also offers buttons to copy the id or open it in a blockchain explorer.
 * Amounts are set through setDecimalText, while the id is plain text. The explorer host and URL
 * pattern come from the injected SettingsManager. Both copy paths share copyTransaction. The
 * companion show takes no callback, so the confirm button only closes the sheet.
 */
package online.landanor.app.ui.stablecoin.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.databinding.BottomSheetIssueUsdcashResultBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class IssueUsdcashResultBottomSheet(
    private val amount1: String,
    private val amount2: String,
    private val youReceive: String,
    private val transactionId: String
) : BaseBottomSheet() {

    /**
     * Koin resolves this lazily; the first lookup happens in onViewCreated.
     */
    private val settingsManager: SettingsManager by inject()

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            amount1: String,
            amount2: String,
            youReceive: String,
            transactionId: String
        ) {
            IssueUsdcashResultBottomSheet(
                amount1, amount2, youReceive, transactionId
            ).show(
                fragmentManager,
                "IssueUsdcashResultBottomSheet"
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_issue_usdcash_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<BottomSheetIssueUsdcashResultBinding>(view)!!.apply {
            tvToken1.setDecimalText(amount1)
            tvToken2.setDecimalText(amount2)
            tvYouReceive.setDecimalText(youReceive)

            tvTransactionIdValue.text = transactionId
            // The button label is the explorer template with blockChainHost put into its
            // placeholder.
            btnCheck.text =
                getString(R.string.template_blockchain_explorer, settingsManager.blockChainHost)

            tvTransactionIdValue.setOnClickListener { copyTransaction() }
            btnTransactionIdCopy.setOnClickListener { copyTransaction() }

            btnConfirm.setOnClickListener {
                dismiss()
            }

            btnCheck.setOnClickListener {
                // The tap is ignored if the sheet has no activity at that moment.
                activity?.let {
                    // blockChainURL is a format pattern, and transactionId fills its first
                    // placeholder. A pattern with no placeholder opens unchanged, because
                    // String.format ignores extra arguments.
                    val url = String.format(
                        settingsManager.blockChainURL,
                        transactionId
                    )
                    it.openBrowser(url)
                }
            }
        }
    }

    private fun copyTransaction() {
        // While the sheet is detached, the null-safe call skips the copy entirely.
        activity?.copyToClipboard(transactionId, R.string.transaction_id_copied)
    }
}
