/*
 * Shows a bottom sheet of card actions (close, freeze, change PIN) whose labels and enabled state
 * come from FiatManager's active card info and its permission checks when the view is created. The
 * companion show builds a fresh instance under a fixed tag. Each button calls the matching
 * Listener method given to the constructor, then dismisses the sheet.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.databinding.BottomSheetCardSettingsBinding
import online.landanor.app.extension.gone
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class CardSettingsBottomSheet(val listener: Listener): BaseBottomSheet() {

    companion object {
        fun show(fragmentManager: FragmentManager, listener: Listener) {
            val dialog = CardSettingsBottomSheet(listener)
            dialog.show(fragmentManager, "CardSettingsBottomSheet")
        }
    }

    interface Listener {
        fun onCloseCard()
        fun onFreezeCard()
        fun onChangePin()
    }

    private val fiatManager: FiatManager by inject()

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_card_settings
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion assumes the layout is a data binding layout.
        val binding: BottomSheetCardSettingsBinding = DataBindingUtil.bind(view)!!

        // A frozen and a freezing card are handled the same way here: the freeze label becomes
        // unfreeze and change PIN is dimmed and disabled. Null card info matches neither branch.
        if (fiatManager.activeCardInfo?.isFrozen() == true) {
            binding.tvFreezeCard.setText(R.string.card_unfreeze)
            binding.btnChangePin.alpha = 0.2F
            binding.btnChangePin.isEnabled = false
        }else if (fiatManager.activeCardInfo?.isFreezing() == true) {
            binding.tvFreezeCard.setText(R.string.card_unfreeze)
            binding.btnChangePin.alpha = 0.2F
            binding.btnChangePin.isEnabled = false
        }

        // This runs after the block above, so a freezing card ends up with the froze label and a
        // disabled freeze button.
        if (fiatManager.activeCardInfo?.isFreezing() == true) {
            binding.tvFreezeCard.setText(R.string.card_action_froze)
            binding.btnFreezeCard.alpha = 0.2F
            binding.btnFreezeCard.isEnabled = false
        }

        // These checks hide buttons outright, whatever state was set above.
        if(!fiatManager.canChangePinCode()) {
            binding.btnChangePin.gone()
        }
        if(!fiatManager.canCloseCard()) {
            binding.btnCloseCard.gone()
        }
        if(!fiatManager.canFreezeCard()) {
            binding.btnFreezeCard.gone()
        }

        // The listener is notified before the sheet is dismissed.
        binding.btnCloseCard.setOnClickListener {
            listener.onCloseCard()
            dismiss()
        }
        binding.btnFreezeCard.setOnClickListener {
            listener.onFreezeCard()
            dismiss()
        }
        binding.btnChangePin.setOnClickListener {
            listener.onChangePin()
            dismiss()
        }
    }
}
