/*
 * Lets the user add a new payment card or edit a saved one, collecting the number, country, bank,
 * payment system, name and default flag. The number field feeds several text watchers, and the
 * same card-info lookup runs when the field loses focus or the card scanner returns a number. That
 * lookup fills the country and bank views and keeps the payment system in the field's tag. Country
 * and bank can also be picked on a search screen, whose choice comes back through a fragment
 * result listener. Each such change re-runs checkButtonState, and Save builds a NewBankCard, hands
 * it to the shared view model and closes the screen.
 */
package online.landanor.app.ui.paycash.fragments

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.navGraphViewModels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.UUID
import online.landanor.app.R
import online.landanor.app.data.remote.model.paycash.PayCashSearchData
import online.landanor.app.data.remote.model.paycash.PayCashSearchType
import online.landanor.app.data.remote.model.wallet.account.NewBankCard
import online.landanor.app.databinding.FragmentPayCashAddBankCardBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.invisible
import online.landanor.app.extension.isValidationSuccess
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.tagToString
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.base.utils.SelectionSpanWatcher
import online.landanor.app.ui.base.utils.setOnSelectionChangedListener
import online.landanor.app.ui.login.fragment.ScanBankCardActivity
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.paycash.PayCashViewModel
import online.landanor.app.ui.paycash.views.PayCashDataTypeView
import online.landanor.app.ui.wallet.watcher.BankCardTextWatcher
import online.landanor.app.util.AnalyticsHelper

class PayCashAddBankCardFragment : BindingFragment<FragmentPayCashAddBankCardBinding>() {

    /**
     * Scoped to the mobile_navigation graph, so this screen and the search screen share one
     * PayCashViewModel, and the saved card can be read there after this screen closes.
     */
    private val payCashViewModel: PayCashViewModel by navGraphViewModels(R.id.mobile_navigation)
    /**
     * Non-null only when the fragment gets a CARD_UUID argument that the view model resolves,
     * which puts the screen in edit mode and makes saving reuse that card's uuid. Lazy, so the
     * lookup waits until the property is first read.
     */
    private val bankCard: NewBankCard? by lazy {
        arguments?.getString(CARD_UUID)?.let {
            payCashViewModel.getCardByNumber(it)
        }
    }

    /**
     * True only after a successful lookup for the current number or after a saved card is loaded;
     * any edit of the number clears it.
     */
    private var isCardValidated = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            dismiss()
        }

        configureView()

        binding.vwDataTypeBank.removeLock()
        binding.vwDataTypeCountry.removeLock()
    }

    /**
     * The saved card, if any, is applied in a posted runnable, so its values are written after all
     * the watchers below are attached and pass through them.
     */
    private fun configureView() {
        bankCard?.let {
            configureCard(it)
        }

        val watcher = BankCardTextWatcher()
        binding.inputBankCard.etInput.addTextChangedListener(watcher)
        // Runs only on focus loss with digits entered; whitespace is stripped before the lookup,
        // e.g. "4276 1234" becomes "42761234".
        binding.inputBankCard.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.inputBankCard.etInput.getNumberString().isNotEmpty()) {
                getCardInfo(binding.inputBankCard.etInput.text.toString().replace("\\s".toRegex(), ""))
            }
        }
        binding.inputBankCard.etInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // After each change a selection listener is attached, and any selection move
                // pushes the cursor back to the end on the next animation frame, so the number is
                // edited only from its end.
                s?.setOnSelectionChangedListener(object :
                    SelectionSpanWatcher.OnChangeSelectionListener {
                    override fun onSelectionChanged(
                        selection: SelectionSpanWatcher.Selection,
                        selStart: Int,
                        selEnd: Int,
                        previousSelStart: Int,
                        previousSelEnd: Int
                    ) {
                        binding.inputBankCard.etInput.postOnAnimation {
                            binding.inputBankCard.etInput.setSelection(binding.inputBankCard.etInput.text.toString().length)
                        }
                    }

                })
            }
        })

        binding.inputBankCard.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The hint shows only while the field holds text.
                if (s.isNullOrEmpty()) {
                    binding.tvCardHint.invisible()
                } else {
                    binding.tvCardHint.visible()
                }
            }
        })

        binding.inputBankCard.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit invalidates the earlier lookup, so Save stays off until getCardInfo
                // succeeds again.
                isCardValidated = false
                checkButtonState()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // NfcAdapter.getDefaultAdapter returns null on devices without NFC, and that value is what
        // hideIfValueNull receives.
        binding.tvRecognizeCard.hideIfValueNull(NfcAdapter.getDefaultAdapter(requireContext()))

        binding.tvRecognizeCard.setOnClickListener {
            activity?.also {
                // Request code 1 identifies the card scanner result
                startActivityForResult(Intent(it, ScanBankCardActivity::class.java), ScanBankCardActivity.REQUEST_BANK_CARD)
            }
        }

        // With no saved cards yet, the new card is forced to be the default and the switch is
        // locked on.
        if (payCashViewModel.getBankCards().isEmpty()) {
            binding.swMakeDefault.isChecked = true
            binding.swMakeDefault.isClickable = false
        }

        // Both pickers start disabled; updateInfo enables them once its lookup callback runs.
        binding.vwDataTypeCountry.setViewEnabled(false)
        binding.vwDataTypeBank.setViewEnabled(false)

        binding.vwDataTypeCountry.setOnClickListener {
            val bundle = bundleOf("search_type" to PayCashSearchType.COUNTRY)
            navigateTo(R.id.action_navigation_to_pay_cash_search, bundle)
        }
        binding.vwDataTypeBank.setOnClickListener {
            // The chosen country's data goes to the bank search as additional_params. It is null
            // when no country is set or its data is not numeric.
            val countryId = binding.vwDataTypeCountry.data?.toIntOrNull()
            val bundle =
                bundleOf("search_type" to PayCashSearchType.BANK, "additional_params" to countryId)
            navigateTo(R.id.action_navigation_to_pay_cash_search, bundle)
        }

        // Handles the item picked on the search screen. COUNTRY fills the country view, and every
        // other search type fills the bank view.
        setFragmentResultListener("search_request_key") { _, bundle ->
            (bundle.getSerializable("data") as? PayCashSearchData)?.let { data ->
                val type =
                    if (data.searchType == PayCashSearchType.COUNTRY) binding.vwDataTypeCountry
                    else binding.vwDataTypeBank
                type.configureView(PayCashSearchData(data.id, getString(data.searchType.titleResId), data.name, data.searchType))
                checkButtonState()
            }
        }

        binding.btnSave.setOnClickListener {
            saveBankCard()
        }
    }

    /**
     * Fills the form from a saved card. The regex puts a space after each group of four, e.g.
     * "1234567812345678" becomes "1234 5678 1234 5678 ".
     */
    private fun configureCard(card: NewBankCard) {
        view?.post {
            binding.tvTitle.text = getString(R.string.bank_card_edit)
            binding.inputBankCard.etInput.setText(
                card.number.replace(
                    "....".toRegex(),
                    "$0 "
                )
            )

            binding.vwDataTypeCountry.updateInfo(card.countryId, PayCashSearchType.COUNTRY)
            binding.vwDataTypeBank.updateInfo(card.bankId, PayCashSearchType.BANK)
            binding.inputBankCard.etInput.setTag(card.paymentSystem)
            binding.inputCardName.etInput.setText(card.name)

            binding.swMakeDefault.isChecked = card.isSelected

            // A card that is already the default cannot be switched off here.
            if (card.isSelected) {
                binding.swMakeDefault.isClickable = false
            }

            // Set after setText because the watcher above clears the flag when the number is
            // written.
            isCardValidated = true

            binding.btnSave.text = getString(R.string.save)

            checkButtonState()
        }
    }

    private fun getCardInfo(cardNumber: String) {
        payCashViewModel.getCardInfo(cardNumber) {
            // The response may arrive after the view is destroyed, so the callback returns before
            // touching binding.
            view ?: return@getCardInfo
            // A null result or one carrying an error marks the number wrong and leaves
            // isCardValidated false.
            if (it == null || it.error != null) {
                binding.inputBankCard.layoutInput.setError(getString(R.string.wrong_card_number))
                checkButtonState()
            } else {
                isCardValidated = true
                binding.inputBankCard.layoutInput.setError(null)
                it?.also { cardInfo ->
                    binding.vwDataTypeCountry.updateInfo(cardInfo.countryId, PayCashSearchType.COUNTRY)
                    binding.vwDataTypeBank.updateInfo(cardInfo.bankId, PayCashSearchType.BANK)
                    // saveBankCard reads this tag back with tagToString as the payment system.
                    binding.inputBankCard.etInput.setTag(cardInfo.paymentSystem)
                }
            }
        }
    }

    /**
     * Looks up the name for a country or bank id and shows it in this view. The view is enabled
     * whenever the callback runs, even if nothing is found, but Save is rechecked only when info
     * comes back. If getInfoById throws while being called, the view is enabled and the id is
     * logged to Crashlytics.
     */
    private fun PayCashDataTypeView.updateInfo(id: Int, type: PayCashSearchType) {
        try {
            payCashViewModel.getInfoById(id, type) { info ->
                setViewEnabled(true)
                info?.let {
                    this.configureView(PayCashSearchData(info.id, getString(type.titleResId), info.name, type))
                    checkButtonState()
                }
            }
        } catch (e: Exception) {
            this.setViewEnabled(true)
            FirebaseCrashlytics.getInstance().log("Country not found : $id")
        }
    }

    /**
     * Save is enabled only when the number field validates, the lookup succeeded, and both bank
     * and country views hold data.
     */
    private fun checkButtonState() {
        binding.btnSave.isEnabled =
            binding.inputBankCard.layoutInput.isValidationSuccess() && isCardValidated && binding.vwDataTypeBank.hasData() &&
        binding.vwDataTypeCountry.hasData()
    }

    private fun saveBankCard() {
        AnalyticsHelper.sendEvent("p2pAddBankCard")
        val cardNumber = binding.inputBankCard.etInput.getNumberString().replace("\\s".toRegex(), "")
        // A missing or non-numeric country or bank id makes save return quietly, storing nothing
        // and leaving the screen open.
        val countryId = binding.vwDataTypeCountry.data?.toIntOrNull() ?: return
        val bankId = binding.vwDataTypeBank.data?.toIntOrNull() ?: return
        val paymentSystem =
            binding.inputBankCard.etInput.tagToString()
        // Editing keeps the existing uuid, while a new card gets a random one.
        val cardUuid = bankCard?.uuid ?: UUID.randomUUID().toString()
        val cardName = binding.inputCardName.etInput.text.toString()
        val newCard = NewBankCard(
            cardNumber,
            countryId,
            bankId,
            paymentSystem,
            binding.swMakeDefault.isChecked,
            cardUuid,
            name = cardName
        )
        // The flag tells the view model whether this is an edit of an existing card. The same card
        // is then kept in customBankCard.
        payCashViewModel.setBankCard(newCard, bankCard != null)
        payCashViewModel.customBankCard = newCard
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the scanner result. The "result" extra is grouped in fours as in configureCard
        // and looked up at once, without waiting for focus loss.
        if (requestCode == ScanBankCardActivity.REQUEST_BANK_CARD && resultCode == Activity.RESULT_OK && data != null) {
            val cardNumber = data.getStringExtra("result")
            cardNumber?.also {
                binding.inputBankCard.etInput.setText(it.replace("....".toRegex(), "$0 "))
                getCardInfo(cardNumber)
            }
        }
    }

    /**
     * The left header is off while this fragment is started and turned back on in onStop.
     */
    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }

    /**
     * configureKeyboard(true) is applied on every resume but reverted only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.configureKeyboard(false)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_pay_cash_add_bank_card

    companion object {
        /**
         * Argument key whose value the bankCard lookup passes to getCardByNumber.
         */
        const val CARD_UUID = "uuid"
    }
}
