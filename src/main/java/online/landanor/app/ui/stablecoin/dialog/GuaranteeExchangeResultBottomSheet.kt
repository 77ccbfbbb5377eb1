/*
 * Shows the result of a guarantee exchange: the amounts given and received, the transaction id,
 * and a button that opens a blockchain explorer. Tapping the id text or the copy button both lead
 * to copyTransaction. The explorer's label and link both come from the injected SettingsManager.
 * The label is read when the view is built, and the link when the button is tapped.
 */
package online.landanor.app.ui.stablecoin.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.databinding.BottomSheetGuaranteeExchangeResultBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.openBrowser
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class GuaranteeExchangeResultBottomSheet(
    private val amountGive: String,
    private val amountReceive: String,
    private val transactionId: String
) : BaseBottomSheet() {

    /**
     * Koin resolves this lazily, so the first lookup happens in onViewCreated, not when the sheet
     * is constructed.
     */
    private val settingsManager: SettingsManager by inject()

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            amountGive: String,
            amountReceive: String,
            transactionId: String
        ) {
            GuaranteeExchangeResultBottomSheet(amountGive, amountReceive, transactionId).show(
                fragmentManager,
                "GuaranteeExchangeResultBottomSheet"
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_guarantee_exchange_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<BottomSheetGuaranteeExchangeResultBinding>(view)!!.apply {
            tvYouGive.text = amountGive
            tvYouReceive.text = amountReceive

            btnConfirm.setOnClickListener {
                dismiss()
            }

            // The template's placeholder is filled with blockChainHost to make the button label.
            btnCheck.text =
                getString(R.string.template_blockchain_explorer, settingsManager.blockChainHost)

            tvTransactionIdValue.text = transactionId
            tvTransactionIdValue.setOnClickListener { copyTransaction() }
            btnTransactionIdCopy.setOnClickListener { copyTransaction() }

            btnCheck.setOnClickListener {
                // When the sheet is no longer attached to an activity, the tap does nothing.
                activity?.let {
                    // blockChainURL is used as a format pattern, and transactionId fills its
                    // placeholder. Extra format arguments are ignored, so a pattern without a
                    // placeholder is opened as it stands.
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
        // The null-safe call skips the copy while the sheet is detached from its activity.
        activity?.copyToClipboard(transactionId, R.string.transaction_id_copied)
    }
}
