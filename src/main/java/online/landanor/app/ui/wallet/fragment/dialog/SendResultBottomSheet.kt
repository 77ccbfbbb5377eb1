/*
 * Shows a bottom sheet confirming a sent transaction. It binds the layout and fills the amount,
 * memo, receiver and transaction id from the constructor arguments. It also wires buttons to copy
 * values, open a chat, open a block explorer or close. Injected managers supply the favorites used
 * to name the receiver, the explorer host and URL template, and whether the chat button is hidden.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.data.remote.model.serializable.SerializableTransaction
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.BottomSheetSendResultBinding
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.nullIfEmpty
import online.landanor.app.extension.getUsername
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.main.MainActivity
import org.koin.android.ext.android.inject

/**
 * Data arrives through the constructor, not through fragment arguments; transactionId may be null.
 */
class SendResultBottomSheet(
        private val transaction: SerializableTransaction,
        private val transactionId: String?
) : BaseBottomSheet() {
    private val favoriteManager by inject<FavoritesManager>()
    private val securityRepository by inject<SecurityRepository>()
    private val settingsManager by inject<SettingsManager>()


    override fun getLayoutResId(): Int = R.layout.bottom_sheet_send_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion relies on getLayoutResId naming a data-binding layout, since bind
        // returns null otherwise.
        val binding: BottomSheetSendResultBinding = DataBindingUtil.bind(view)!!

        // The memo row is hidden when the memo, passed through nullIfEmpty, comes out null.
        binding.containerMemo.hideIfValueNull(transaction.memo.nullIfEmpty())
        binding.tvMemo.text = transaction.memo

        binding.btnCheck.text = getString(R.string.template_blockchain_explorer,settingsManager.blockChainHost)

        binding.textConfirmTitle.text = context?.getString(R.string.send_success)

        // The text is the amount without commission, a space, then the token symbol, for example
        // amount 1.5 gives "1.5 " followed by the symbol.
        binding.tvSendAmountValue.setDecimalText("${transaction.amountWithoutCommission} ${transaction.token.symbol}")
        binding.tvTransactionValue.text = transactionId
        binding.tvReceiverValue.text = transaction.to.getUsername(requireContext(), favoriteManager.favorites)

        binding.btnCopy.setOnClickListener {
            // With a null transactionId the copy click does nothing.
            transactionId?.run {
                requireContext().copyToClipboard(transactionId, R.string.copy_common)
            }
        }

        // In the light version the button is hidden, though its listener is still set below.
        if (securityRepository.isLightVersion()) binding.btnChat.gone()
        // The click casts the host activity to MainActivity, so the sheet must be shown from that
        // activity, then dismisses.
        binding.btnChat.setOnClickListener {
            (activity as MainActivity).navigateToChat(transaction.to, false)
            dismiss()
        }

        binding.btnCopyUsername.setOnClickListener {
            requireContext().copyToClipboard(transaction.to, R.string.nickname_copied)
        }

        binding.btnCheck.setOnClickListener {
            // blockChainURL serves as a format template with transactionId substituted into it.
            activity?.openBrowser(String.format(settingsManager.blockChainURL, transactionId))
        }

        binding.btnClose.setOnClickListener { dismiss() }
    }

    companion object {
        fun show(fragmentManager: FragmentManager,
                 transaction: SerializableTransaction,
                 transactionId: String?) {
            val bs = SendResultBottomSheet(transaction, transactionId)
            // Each call shows a new instance under the same fixed tag.
            bs.show(fragmentManager, "SendResultBottomSheet")
        }
    }
}
