/*
 * Shows a bottom sheet that lists the bank cards held by a PayCashViewModel and marks the card
 * chosen for the current payment. From it the user can pick a card, edit, remove or make default a
 * card, or go on to add a new one. updateCards rebuilds every row from the view model. It runs
 * once the view exists and again after a removal or a default change, so the rows follow the view
 * model's state. The chosen card lives in payCashViewModel.customBankCard, which the caller
 * shares. Tapping a row sets it, closes the sheet and runs doOnConfirm, which show() assigns
 * before the sheet is displayed.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.account.NewBankCard
import online.landanor.app.databinding.BottomSheetPickCardBinding
import online.landanor.app.extension.dp
import online.landanor.app.extension.hideCardNumber
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.setMargins
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.paycash.PayCashViewModel
import online.landanor.app.ui.paycash.dialog.PayCashBankCardOptionBottomSheet
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet

/**
 * The view model arrives through the constructor rather than fragment arguments, so show() is the
 * entry point that supplies it.
 */
class PickCardBottomSheet(val payCashViewModel: PayCashViewModel) : BaseBottomSheet() {

    /**
     * Assigned in onViewCreated, so updateCards must not run before the view exists.
     */
    private lateinit var binding: BottomSheetPickCardBinding

    override fun getLayoutResId() = R.layout.bottom_sheet_pick_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view inflated from getLayoutResId; the !! throws at once if that layout has
        // no data binding.
        binding = DataBindingUtil.bind<BottomSheetPickCardBinding>(view)!!

        updateCards()

        binding.btnAddCard.setOnClickListener {
            navigateTo(R.id.action_navigation_add_bank_card)
            dismiss()
        }

        binding.btnAddCard2.setOnClickListener {
            navigateTo(R.id.action_navigation_add_bank_card)
            dismiss()
        }
    }

    private fun updateCards() {
        val bankCards = payCashViewModel.getBankCards()

        // Every customSelected flag is cleared first so that only one card can end up flagged. If
        // customBankCard is set, the card with the same uuid is flagged. Otherwise customBankCard
        // is seeded from getCurrentCard() and no card is flagged in this pass.
        bankCards.forEach { it.customSelected = false }
        payCashViewModel.customBankCard?.let { customBankCard ->
            bankCards.find { it.uuid == customBankCard.uuid }?.customSelected = true
        } ?: run {
            payCashViewModel.customBankCard = payCashViewModel.getCurrentCard()
        }

        val inflater = LayoutInflater.from(requireContext())
        // Old rows are removed so that calling this again after a removal or a default change does
        // not duplicate cards.
        binding.containerCards.removeAllViews()

        // The two visibilities are always opposite: a non-empty list shows the scroll content, and
        // an empty list shows only the empty state with its add button.
        binding.svContent.visibility = if(bankCards.isNotEmpty()) View.VISIBLE else View.GONE
        binding.containerEmptyState.visibility = if(bankCards.isNotEmpty()) View.GONE else View.VISIBLE

        bankCards.forEach { card ->
            val cardView = inflater.inflate(R.layout.item_bank_card, null)

            val bankCard: ImageView = cardView.findViewById(R.id.iv_bank_card)
            val star: View = cardView.findViewById(R.id.rrv_general)
            val cardNumber: TextView = cardView.findViewById(R.id.tv_card_number)
            val bankName: TextView = cardView.findViewById(R.id.tv_bank)
            val country: TextView = cardView.findViewById(R.id.tv_country)
            val name: TextView = cardView.findViewById(R.id.tvName)
            val paymentCardContainer: LinearLayout = cardView.findViewById(R.id.balanceCard)
            val dots: ImageView = cardView.findViewById(R.id.iv_right)

            bankCard.setImageResource(card.getPaymentSystemImageResource(requireContext()))
            // The star follows the card's own isSelected flag, which is separate from the
            // per-payment highlight below that compares uuid with customBankCard.
            star.hideIfValueFalse(card.isSelected)
            cardNumber.text = card.number.hideCardNumber()
            bankName.text = card.bankName
            country.text = card.country
            name.setDescription(card.name)

            // Highlight the card currently chosen for this payment
            if (card.uuid == payCashViewModel.customBankCard?.uuid) {
                paymentCardContainer.setBackgroundResource(R.drawable.bg_card_selected)
                dots.setImageResource(R.drawable.ic_dots)
            }

            dots.setOnClickListener {
                // The options sheet gets the card of this row, and each callback acts on the card
                // it is handed. Exceptions inside the callbacks are caught and ignored, leaving
                // this sheet as it was.
                PayCashBankCardOptionBottomSheet.show(
                    parentFragmentManager,
                    card,
                    object : PayCashBankCardOptionBottomSheet.BankCardOptionListener {
                        override fun onEditClicked(card: NewBankCard) {
                            try {
                                navigateTo(
                                    R.id.action_navigation_add_bank_card,
                                    bundleOf("uuid" to card.uuid)
                                )
                                dismiss()
                            } catch (ex: Exception) {
                            }
                        }

                        override fun onRemoveClicked(card: NewBankCard) {
                            try {
                                // Removal happens only after confirmation. The text names the
                                // payment system, the last four digits of the number, the bank and
                                // the country.
                                PayCashConfirmBottomSheet.show(
                                    fragmentManager = parentFragmentManager,
                                    titleResId = R.string.remove,
                                    description = getString(R.string.bank_card_remove_description, card.paymentSystem, card.number.takeLast(4), card.bankName, card.country),
                                    buttonResId = R.string.bank_card_remove,
                                    negativeButtonResId = R.string.cancel,
                                    confirm = { confirm ->
                                        if (confirm) {
                                            // If the removed card was the payment's chosen card,
                                            // the choice is cleared first. updateCards then
                                            // reseeds it from getCurrentCard() while rebuilding
                                            // the rows, and then the caller is notified.
                                            if (card.uuid == payCashViewModel.customBankCard?.uuid) {
                                                payCashViewModel.customBankCard = null
                                            }
                                            payCashViewModel.removeBankCard(card)
                                            updateCards()
                                            doOnConfirm?.invoke()
                                        }
                                    }
                                )
                            } catch (ex: Exception) {
                            }
                        }

                        override fun onMakeDefaultClicked(card: NewBankCard) {
                            try {
                                // After the view model call the list is rebuilt so that the star
                                // reflects the new default.
                                payCashViewModel.setBankCard(card, true)
                                updateCards()
                            } catch (ex: Exception) {
                            }
                        }
                    })
            }

            // Tapping a row makes that card the payment's choice. customBankCard is set before
            // doOnConfirm runs, so the caller reads the new card.
            paymentCardContainer.setOnClickListener {
                payCashViewModel.customBankCard = card
                dismiss()
                doOnConfirm?.invoke()
            }

            // The row is added before setMargins, because a view inflated with a null root gets
            // layout params only once it is added to the container. This leaves 12dp above each
            // card.
            binding.containerCards.addView(cardView)
            cardView.setMargins(
                top = 12.dp
            )
        }
    }

    companion object {
        /**
         * doOnConfirm is set before show(), so it is already in place for row taps and confirmed
         * removals. The sheet is shown under the fixed tag "PickCardBottomSheet".
         */
        fun show(fragmentManager: FragmentManager,
                 payCashViewModel: PayCashViewModel,
                 confirm: () -> Unit) {
            PickCardBottomSheet(payCashViewModel)
                .apply {
                    doOnConfirm = confirm
                }
                .show(fragmentManager, "PickCardBottomSheet")
        }
    }
}
