/*
 * Asks the user to confirm closing the active fiat card, then closes it through FiatManager.
 * onViewCreated fills the card summary from the passed ActiveCardInfo and from FiatManager (card
 * type, text colour, small SVG). The confirm button is enabled only while the checkbox is ticked.
 * Pressing confirm runs closeCard in the fragment's lifecycleScope, with showProgress wrapped
 * around the call. On success the manager's cached card state is reset, the listener is told and
 * the sheet dismisses; on failure an error toast appears and the sheet stays open.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.math.BigDecimal
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.data.remote.model.fiat.ActiveCardInfo
import online.landanor.app.databinding.BottomSheetCardCloseBinding
import online.landanor.app.extension.format
import online.landanor.app.extension.fullyExpand
import online.landanor.app.extension.gone
import online.landanor.app.extension.loadCardImageSmallSvg
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.util.ToastManager

class CardCloseBottomSheet(
    val activeCardInfo: ActiveCardInfo,
    val listener: Listener
) : BaseBottomSheet() {

    interface Listener {
        fun onCardClosed()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            activeCardInfo: ActiveCardInfo,
            listener: Listener
        ) {
            CardCloseBottomSheet(activeCardInfo, listener)
                .show(fragmentManager, "CardCloseBottomSheet")
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_card_close

    private lateinit var binding: BottomSheetCardCloseBinding
    private val fiatManager: FiatManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DataBindingUtil.bind(view)!!
        val isPhysical = fiatManager.isPhysicalCard()

        if (isPhysical) {
            binding.tvCardLine1.setText(R.string.common_physical_card)
        } else {
            binding.tvCardLine1.setText(R.string.data_type_virtual_card_title)
        }
        // If balance or available is null, only the dollar sign is shown; a non-numeric available
        // string makes the BigDecimal constructor throw.
        binding.tvCardLine2.setText("\$" + activeCardInfo.balance?.available?.let { BigDecimal(it).format(2) }.orEmpty())
        val cardNumber = activeCardInfo.privateInfo?.cardNumber.orEmpty()
        val textColor = fiatManager.activeCardTextColorMain()
        binding.tvCardNumber.setTextColor(textColor)
        // takeLast keeps at most four trailing characters, so a number ending 5678 shows as "••
        // 5678" and a missing number leaves just the dots.
        binding.tvCardNumber.text = "•• ${cardNumber.takeLast(4)}"

        // Confirm follows the checkbox state, so closing needs an explicit acknowledgement first.
        binding.checkBoxConfirm.setOnCheckedChangeListener { _, isChecked ->
            binding.btnConfirm.isEnabled = isChecked
        }
        fiatManager.activeCardSvgSmall()?.let {
            binding.ivCardBackground.loadCardImageSmallSvg(it)
        }

        binding.btnConfirm.setOnClickListener {
            // Without a current account the tap does nothing; the account supplies the private key
            // passed to closeCard.
            val currentAccount = this.getCurrentAccount() ?: return@setOnClickListener
            lifecycleScope.launch {

                showProgress(true)

                // Both !! operators throw if the shared wallet view model or its current account
                // value is null.
                val success = fiatManager.closeCard(
                    MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username,
                    currentAccount.privateKey,
                    activeCardInfo.id
                )

                // Progress is cleared before the result is checked, so the button is restored
                // whichever way the call goes.
                showProgress(false)

                if (!success) {
                    ToastManager.showError(requireContext(), getString(R.string.error_unknown))
                } else {
                    ToastManager.showSuccess(requireContext(), getString(R.string.card_close_in_progress))

                    // The cached card state is reset before the listener is notified, so anything
                    // the listener reads from FiatManager already sees no active card.
                    fiatManager.activeCardInfo = null
                    fiatManager.activeCardStatus = FiatManager.VirtualCardStatus.EMPTY
                    listener.onCardClosed()

                    dismiss()
                }
            }
        }

        fullyExpand()
    }

    private fun showProgress(isShow: Boolean) {
        if (isShow) {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.text = ""
            binding.progressBar.visible()
            // Dragging is turned off while the request runs so the sheet can't be swiped away
            // mid-call; the else branch reverses each of these changes.
            isDraggable = false
        } else {
            isDraggable = true
            binding.btnConfirm.setText(R.string.card_action_close)
            binding.progressBar.gone()
            binding.btnConfirm.isEnabled = true
        }
    }

}
