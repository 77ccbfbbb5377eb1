/*
 * Shows the outcome of a liquidity refund. The caller passes the liquid token text, two token
 * strings and a transaction id, and onViewCreated writes them into the bound layout. The
 * toQuantity and toToken extensions split each token string into an amount, which is formatted
 * through BigDecimal, and a token name. The transaction id can be copied by tapping either its
 * text or the copy button, and both go through copyTransaction. The check button opens the
 * explorer URL built from SettingsManager, and show creates the sheet and attaches it under a
 * fixed tag.
 */
package online.landanor.app.ui.investments.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import java.math.BigDecimal
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.databinding.BottomSheetDefiRefundLiquidResultBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.formatAmount
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

/**
 * All four arguments are nullable. A null token leaves its text view as the layout sets it, and a
 * null transaction id makes copying do nothing.
 */
class DefiRefundLiquidResultBottomSheet(
    private val liquidToken: String?,
    private val token1: String?,
    private val token2: String?,
    private val transactionId: String?
) :
    BaseBottomSheet() {

    override fun getLayoutResId() = R.layout.bottom_sheet_defi_refund_liquid_result

    /**
     * Koin resolves this lazily on first access, which happens in onViewCreated.
     */
    private val settingsManager: SettingsManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the view's layout is not a data binding layout.
        DataBindingUtil.bind<BottomSheetDefiRefundLiquidResultBinding>(view)!!.apply {
            // The label is the template filled with the configured host, so it names the explorer
            // that a click on this button opens.
            btnCheck.text = getString(R.string.template_blockchain_explorer, settingsManager.blockChainHost)

            // A null token skips this assignment, so tvToken1 keeps the text from the layout.
            token1?.let {
                // The shown text is the formatted amount, then one space, then the token name
                // taken from the same string.
                tvToken1.setDecimalText(BigDecimal(it.toQuantity()).formatAmount() + " " + it.toToken())
            }

            token2?.let {
                tvToken2.setDecimalText(BigDecimal(it.toQuantity()).formatAmount() + " " + it.toToken())
            }

            tvLiquidToken.text = liquidToken
            tvTransactionIdValue.text = transactionId
            tvTransactionIdValue.setOnClickListener { copyTransaction() }
            btnTransactionIdCopy.setOnClickListener { copyTransaction() }
            btnCheck.setOnClickListener {
                // activity is null once the sheet is detached, and a tap then does nothing.
                activity?.let {
                    // blockChainURL is used as a format pattern, and the transaction id is
                    // substituted into it.
                    it.openBrowser(
                        String.format(
                            settingsManager.blockChainURL,
                            transactionId
                        )
                    )
                }
            }
            btnClose.setOnClickListener { dismiss() }
        }
    }

    /**
     * Both the id text and the copy button call this. The id is copied only when it is non-null
     * and the sheet is attached to an activity.
     */
    private fun copyTransaction() {
        transactionId?.let {
            activity?.copyToClipboard(it, R.string.transaction_id_copied)
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            liquidToken: String?,
            token1: String?,
            token2: String?,
            transactionId: String?
        ) =
            DefiRefundLiquidResultBottomSheet(
                liquidToken,
                token1,
                token2,
                transactionId
            ).show(
                fragmentManager,
                "DefiRefundLiquidResultBottomSheet"
            )
    }
}
