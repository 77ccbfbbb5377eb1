/*
 * Bottom sheet of edit, make-default and remove actions for one NewBankCard, built through the
 * show helper with the card and a listener. Each button dismisses the sheet first and then calls
 * the matching listener method with the same card instance. The make-default button depends on the
 * card's current isSelected state.
 */
package online.landanor.app.ui.paycash.dialog

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.account.NewBankCard
import online.landanor.app.databinding.BottomSheetPaycashBankCardOptionBinding
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.ui.base.BaseBottomSheet

class PayCashBankCardOptionBottomSheet(
    val card: NewBankCard,
    val listener: BankCardOptionListener
) : BaseBottomSheet() {

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_paycash_bank_card_option

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! turns a null binding result into an immediate NullPointerException instead of
        // failing later at the first button.
        val binding = DataBindingUtil.bind<BottomSheetPaycashBankCardOptionBinding>(view)!!
        binding.btnEditCard.setOnClickListener {
            dismiss()
            listener.onEditClicked(card)
        }
        // The make-default button's visibility follows the negated isSelected flag, so it is tied
        // to whether the card is already the selected one.
        binding.btnMakeDefault.hideIfValueFalse(card.isSelected.not())
        binding.btnMakeDefault.setOnClickListener {
            dismiss()
            // The passed card is changed in place before the callback, so the listener and anyone
            // else holding this object see isSelected already true.
            card.isSelected = true
            listener.onMakeDefaultClicked(card)
        }
        binding.btnRemove.setOnClickListener {
            dismiss()
            listener.onRemoveClicked(card)
        }
    }

    interface BankCardOptionListener {
        fun onEditClicked(card: NewBankCard)
        fun onMakeDefaultClicked(card: NewBankCard)
        fun onRemoveClicked(card: NewBankCard)
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            card: NewBankCard,
            listener: BankCardOptionListener
        ) {
            // A fixed tag is used, so every instance shares the same FragmentManager tag.
            PayCashBankCardOptionBottomSheet(card, listener)
                .show(fragmentManager, "PayCashBankCardOptionBottomSheet")
        }
    }

}
