/*
 * Shows a bottom sheet with the details of one EOS transaction: signed amount, symbol, id,
 * counterparty, memo and a block explorer link. The transaction and the current username are fixed
 * at construction. onViewCreated works out the transfer direction once, and that flag picks the
 * counterparty, its label and whether the change and repeat actions appear. Favorites load in a
 * lifecycle coroutine so the counterparty can be shown by contact name, and each action callback
 * runs only after the sheet has called dismiss.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.data.db.model.EosTransaction
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.BottomSheetTransactionInfoBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.getUsername
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.nullIfEmpty
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.underline
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.main.MainActivity
import kotlinx.coroutines.launch

class TransactionInfoBottomSheet : BaseBottomSheet {

    private val securityRepository: SecurityRepository by inject()
    private val favoriteManager: FavoritesManager by inject()
    private val settingsManager: SettingsManager by inject()

    private val transaction: EosTransaction
    private val username: String
    /**
     * Optional actions: if one is null, its button still dismisses the sheet but runs nothing.
     */
    private var doOnChange: (() -> Unit)? = null
    private var doOnRepeat: (() -> Unit)? = null

    constructor(
        transaction: EosTransaction,
        username: String,
        doOnChange: (() -> Unit)? = null,
        doOnRepeat: (() -> Unit)? = null
    ) {
        this.transaction = transaction
        this.username = username
        this.doOnChange = doOnChange
        this.doOnRepeat = doOnRepeat
    }

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_transaction_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetTransactionInfoBinding>(view)!!
        // A transaction counts as outgoing if the user sent it or its amount is negative. For
        // example, an amount of "-1.0000" is outgoing even when from differs from username.
        val isOutgoing = transaction.from == username
                || transaction.amount.startsWith("-")

        binding.apply {
            tvAmount.setDecimalText(transaction.amountSigned(isOutgoing), 16)
            tvSymbol.text = transaction.symbol
            tvTransactionId.text = transaction.transactionId
            btnTransactionCopy.setOnClickListener {
                requireContext().copyToClipboard(
                    transaction.transactionId, R.string.transaction_id_copied
                )
            }

            // In the light version, the button that opens a chat with the counterparty is hidden.
            if (securityRepository.isLightVersion()) {
                btnReceiverCopy.gone()
            }

            // The counterparty text and the listeners on its two buttons are only set after the
            // favorites have been fetched.
            lifecycleScope.launch {
                val contacts = favoriteManager.getFavorites()
                // The counterparty: receiver for outgoing transfers, sender otherwise
                val userName =
                    if (isOutgoing) transaction.to else transaction.from
                tvTransactionUserValue.text =
                    userName.getUsername(requireContext(), contacts)

                // Assumes the sheet is hosted by MainActivity, since any other host makes this
                // cast throw; the sheet closes after navigating to the chat.
                btnReceiverCopy.setOnClickListener {
                    (activity as MainActivity).navigateToChat(userName, false)
                    dismiss()
                }

                btnCopyUsername.setOnClickListener {
                    requireContext().copyToClipboard(
                        userName, R.string.nickname_copied
                    )
                }

                // Outgoing transfers keep the layout's default label, and incoming ones are
                // relabelled as the sender.
                if (!isOutgoing) {
                    tvTransactionUser.text =
                        getString(R.string.transaction_sender)
                }
            }

            // Does nothing when the transaction has no memo.
            btnMemoCopy.setOnClickListener {
                transaction.memo?.let {
                    requireContext().copyToClipboard(it, R.string.memo_copied)
                }
            }

            transaction.memo?.let {
                tvMemo.text = it
            }

            // The memo passes through nullIfEmpty before hideIfValueNull decides whether the memo
            // block is shown.
            containerMemo.hideIfValueNull(transaction.memo?.nullIfEmpty())

            // The configured explorer URL is a format template with the transaction id as its
            // argument. For example, a template with one %s yields that URL with the id in place
            // of %s.
            val transactionUrl = String.format(settingsManager.blockChainURL, transaction.transactionId)
            textChecksOnBlocksIo.text = getString(
                R.string.template_blockchain_explorer,
                settingsManager.blockChainHost
            ).underline()
            textChecksOnBlocksIo.setOnClickListener {
                activity?.openBrowser(transactionUrl)
            }

            // The sheet is dismissed before the callback runs, so the callback works with the
            // sheet already closing.
            btnChange.setOnClickListener {
                dismiss()
                doOnChange?.invoke()
            }

            btnRepeat.setOnClickListener {
                dismiss()
                doOnRepeat?.invoke()
            }

            // Change and repeat are made visible only for outgoing transfers whose receiver is not
            // on the blacklist.
            if (isOutgoing && !securityRepository.isUserInBlackList(transaction.to)) {
                btnChange.visible()
                btnRepeat.visible()
            }
        }
    }

    companion object {

        /**
         * Builds the sheet with both callbacks and shows it under a fixed tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            transaction: EosTransaction,
            username: String,
            doOnChange: () -> Unit,
            doOnRepeat: () -> Unit,
        ) {
            val txInfoDialog = TransactionInfoBottomSheet(
                transaction, username, doOnChange, doOnRepeat
            )
            txInfoDialog.show(
                fragmentManager,
                "TransactionInfoBottomSheet"
            )
        }

    }
}
