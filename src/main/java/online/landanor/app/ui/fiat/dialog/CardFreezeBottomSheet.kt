/*
 * Asks the user to confirm freezing a card and then sends the request. A tap fetches the current
 * account, shows progress and calls fiatManager.freezeCard in the fragment's lifecycle scope. On
 * failure it shows a toast; on success it marks the cached card as BLOCKING, notifies the listener
 * and closes. showProgress switches the button, spinner and draggability between the busy and idle
 * states.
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
import online.landanor.app.data.remote.model.fiat.ActiveCardInfo
import online.landanor.app.databinding.BottomSheetCardFreezeBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.util.ToastManager
import org.koin.android.ext.android.inject

class CardFreezeBottomSheet(
        val activeCardInfo: ActiveCardInfo,
        val listener: Listener) : BaseBottomSheet() {

    private lateinit var binding: BottomSheetCardFreezeBinding

    private val fiatManager: FiatManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DataBindingUtil.bind(view)!!

        binding.btnConfirm.setOnClickListener {
            // Without a current account the tap does nothing.
            val eosAccount = getCurrentAccount() ?: return@setOnClickListener

            lifecycleScope.launch {
                showProgress(true)

                // The username comes from the wallet view model's current account, and the private
                // key comes from the account fetched above.
                val isSuccess = fiatManager.freezeCard(
                    username = MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username,
                    privateKey = eosAccount.privateKey,
                    cardId = activeCardInfo.id
                )

                // Progress is cleared before branching, so both outcomes restore the button and
                // dragging.
                showProgress(false)

                if (!isSuccess) {
                    ToastManager.showError(requireContext(), getString(R.string.error_unknown))
                    return@launch
                } else {
                    // The manager's cached card is updated before the listener is called, so
                    // onCardUpdate sees the new status. If no card is cached, nothing is set.
                    fiatManager.activeCardInfo?.status = "BLOCKING"
                    listener.onCardUpdate()
                    dismiss()
                }
            }
        }
    }

    /**
     * When busy, the button is disabled and blanked, a spinner is shown and dragging is blocked so
     * the sheet stays open. When idle, the froze label returns and the button is enabled again.
     */
    private fun showProgress(isShowing: Boolean) {
        if (isShowing) {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.text = ""
            binding.progressBar.visible()

            isDraggable = false
        } else {
            isDraggable = true

            binding.btnConfirm.setText(R.string.card_action_froze)
            binding.progressBar.gone()
            binding.btnConfirm.isEnabled = true
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_card_freeze

    interface Listener {

        fun onCardUpdate()
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            activeCardInfo: ActiveCardInfo,
            listener: Listener
        ) {
            // The card and listener are passed in through the constructor, then the sheet is shown
            // under a fixed tag.
            val bottomSheet = CardFreezeBottomSheet(
                activeCardInfo = activeCardInfo,
                listener = listener
            )

            bottomSheet.show(fragmentManager, "CardFreezeBottomSheet")
        }
    }
}
