/*
 * Shows the user's saved bank cards for a pay cash flow in a list, and either lets the user manage
 * them or lets the user pick one, depending on the type passed in the arguments. The card data
 * lives in a view model shared across the navigation graph. Each time the screen resumes it
 * rebuilds the list from that view model. Every action (choose, make default, remove) writes to
 * the view model and then re-reads it.
 */
package online.landanor.app.ui.paycash.fragments

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.account.NewBankCard
import online.landanor.app.databinding.FragmentPayCashBankCardBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.navigateTo
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet
import online.landanor.app.ui.paycash.PayCashViewModel
import online.landanor.app.ui.paycash.adapter.PayCashBankCardAdapter
import online.landanor.app.ui.paycash.dialog.PayCashBankCardOptionBottomSheet

class PayCashBankCardFragment : BindingFragment<FragmentPayCashBankCardBinding>(),
    PayCashBankCardAdapter.OnItemClickListener,
    PayCashBankCardOptionBottomSheet.BankCardOptionListener {
    /**
     * Scoped to the mobile_navigation graph, so other destinations in that graph get this same
     * instance and its chosen card.
     */
    private val payCashViewModel by navGraphViewModels<PayCashViewModel>(R.id.mobile_navigation)
    /**
     * The adapter keeps this exact list, so it is refilled in place rather than reassigned.
     */
    private var cards = ArrayList<NewBankCard>()

    private val bankAdapter by lazy { PayCashBankCardAdapter(actions = cards, type = type, listener = this) }

    /**
     * Throws if the arguments are missing or lack a serialized value under TYPE.
     */
    private val type: PayCashBankCardType by lazy {
        requireArguments().getSerializable(TYPE) as PayCashBankCardType
    }

    override fun getLayoutResId(): Int = R.layout.fragment_pay_cash_bank_card

    override fun onResume() {
        // Runs on every resume, so cards added or edited on the add-card screen show up when the
        // user comes back.
        super.onResume()
        configureView()
    }

    //————————————————————————————————————————〈 Functions 〉————————————————————————————————————————//

    private fun configureView() {
        val linearLayoutManager = LinearLayoutManager(context)
        // FRESH_LAUNCH keeps the title from the layout.
        if (type == PayCashBankCardType.CHOOSE) {
            binding.toolbarTitle.text = this.getString(R.string.choose_bank_card)
        }
        binding.recyclerCard.apply {
            layoutManager = linearLayoutManager
            adapter = this@PayCashBankCardFragment.bankAdapter
        }

        prepareSections()

        binding.btnBack.setOnClickListener { dismiss() }
        binding.btnAddBankCard.setOnClickListener { navigateTo(R.id.action_navigation_add_bank_card) }
        binding.vwNoBankCards.doOnConfirm { navigateTo(R.id.action_navigation_add_bank_card) }
    }

    // Marks the card chosen for the current pay cash session as selected, then shows all bank cards
    private fun prepareSections() {
        val defaultBankCard = payCashViewModel.getBankCards()
        val customBankCard = payCashViewModel.customBankCard

        // With no chosen card, the existing customSelected flags stay as they are.
        customBankCard?.let {
            defaultBankCard.forEach { card -> card.customSelected = false }
            // If the chosen uuid is no longer in the list, every card ends up unselected.
            defaultBankCard.find { card -> card.uuid == customBankCard.uuid }?.customSelected = true
        }

        cards.clear()
        cards.addAll(defaultBankCard)

        // With zero cards, the list and add button are hidden and the empty-state view is shown;
        // with one or more, the reverse.
        binding.recyclerCard.hideIfValueFalse(cards.isNotEmpty())
        binding.btnAddBankCard.isVisible = cards.isNotEmpty()
        binding.vwNoBankCards.hideIfValueFalse(cards.isEmpty())
        bankAdapter.notifyDataSetChanged()
    }

    //——————————————————————————————————————〈 Interface 〉——————————————————————————————————————//

    override fun onMoreClicked(card: NewBankCard) = when (type) {
        PayCashBankCardType.FRESH_LAUNCH -> {
            PayCashBankCardOptionBottomSheet.show(parentFragmentManager, card, this@PayCashBankCardFragment)
        }
        PayCashBankCardType.CHOOSE -> {
            // The choice is stored before leaving, so the caller reads it from the shared view
            // model.
            payCashViewModel.customBankCard = card
            dismiss()
        }
    }

    override fun onMakeDefaultClicked(card: NewBankCard) {
        payCashViewModel.setBankCard(card = card, isEditMode = true)
        // Reloads from the view model so the new default is shown straight away.
        prepareSections()
    }

    override fun onEditClicked(card: NewBankCard) {
        navigateTo(R.id.action_navigation_add_bank_card, bundleOf("uuid" to card.uuid))
    }

    override fun onRemoveClicked(card: NewBankCard) {
        // Returns without prompting if the fragment is detached.
        val context = context ?: return
        val description = context.getString(
            R.string.bank_card_remove_description,
            card.paymentSystem,
            card.number.takeLast(4),
            card.bankName,
            card.country
        )
        PayCashConfirmBottomSheet.show(
            parentFragmentManager,
            R.string.remove,
            description,
            buttonResId = R.string.bank_card_remove,
            negativeButtonResId = R.string.cancel
        ) {
            // The callback gets true only on confirm; cancelling leaves the card and list as they
            // are.
            if (it) {
                payCashViewModel.removeBankCard(card)
                prepareSections()
            }
        }
    }

    //—————————————————————————————————————〈 Companion Object 〉—————————————————————————————————————//

    companion object {
        /**
         * Argument key under which callers put a PayCashBankCardType.
         */
        const val TYPE = "type"
    }

    //————————————————————————————————————————〈 Enum 〉————————————————————————————————————————//

    enum class PayCashBankCardType { FRESH_LAUNCH, CHOOSE }
}
