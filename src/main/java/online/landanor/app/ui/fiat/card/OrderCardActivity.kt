/*
 * Lets the user order a virtual or physical payment card: it loads the available card types, shows
 * one selectable row per type, collects a cardholder name and, for types that need delivery, a
 * postal address, then runs the order through confirmation and success bottom sheets. onCreate
 * wires the listeners and calls updateData, which loads the types in a coroutine, drops those
 * under maintenance, works out hasEnoughRam and hands the rest to initCardTypeOptions. Selecting a
 * row sets currentCardType and calls updateCardType, which ends in invalidateParameters. Every
 * text change and every token update also calls invalidateParameters, which recomputes whether the
 * order button is enabled from currentCardType, usdCashBalance and the form fields.
 */
package online.landanor.app.ui.fiat.card

import android.content.Context
import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.ActionsHistoryManager
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.WalletManager
import online.landanor.app.data.remote.model.fiat.CardType
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.databinding.ActivityOrderCardBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.isValidationSuccess
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.toBoldSpanned
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.fiat.dialog.CardOrderConfirmBottomSheet
import online.landanor.app.ui.fiat.dialog.CardOrderSuccessBottomSheet
import online.landanor.app.ui.fiat.dialog.PhysicalCardOrderConfirmBottomSheet
import online.landanor.app.ui.fiat.dialog.PhysicalCardOrderSuccessBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.dialog.RamErrorBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.ToastManager
import online.landanor.app.util.toDoubleOrZero
import org.koin.android.ext.android.inject

/**
 * Has two stages: an onboarding container whose Continue button checks RAM, then the issue form
 * revealed by proceedToCardOrder.
 */
class OrderCardActivity : BindingActivity<ActivityOrderCardBinding>() {

    companion object {
        /**
         * Passes no extras, because everything the screen needs is loaded in updateData.
         */
        fun start(context: Context) {
            val intent = Intent(context, OrderCardActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val fiatManager: FiatManager by inject()
    private val walletManager: WalletManager by inject()
    private val actionsHistoryManager: ActionsHistoryManager by inject()

    /**
     * Read from MainActivity when the activity is constructed, so that static must already be set
     * or the `!!` throws NullPointerException.
     */
    private var walletViewModel: WalletViewModel = MainActivity.publicWalletViewModel!!
    /**
     * Filled in the same order as the card types, so a row click can clear every other button
     * before checking its own.
     */
    private val cardTypeRadioButtons: ArrayList<RadioButton> = arrayListOf()
    /**
     * Stays null until initCardTypeOptions runs; updateCardType and invalidateParameters return
     * early while it is null.
     */
    private var currentCardType: CardType? = null
    /**
     * Kept current by the token observer and compared against the selected type's emission price.
     */
    private var usdCashBalance = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)

        binding.btnClose.setOnClickListener { finish() }
        binding.inputCardholderName.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The old error is cleared first so that it disappears once the text becomes valid
                // or empty; invalidateParameters then reads this layout's state through
                // isValidationSuccess.
                binding.inputCardholderName.layoutInput.error = null
                val cardHolderName = s.toString()
                // Needs exactly two runs of Latin letters or dots joined by one space: "J. SMITH"
                // passes, "John" or "Anna-Maria Lee" fails. Empty text shows no error, but
                // invalidateParameters still blocks it through isNotBlank.
                if (cardHolderName.isNotEmpty() && !cardHolderName.matches("^[A-Za-z.]+ [A-Za-z.]+\$".toRegex())) {
                    binding.inputCardholderName.layoutInput.error = getString(R.string.error_english_name)
                }
                invalidateParameters()
            }
        })
        // The delivery fields show no per-field error; they only re-evaluate the order button.
        binding.inputFio.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidateParameters()
            }
        })
        binding.inputCity.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidateParameters()
            }
        })
        binding.inputIndex.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidateParameters()
            }
        })
        binding.inputAddress.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidateParameters()
            }
        })
        binding.inputCountry.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidateParameters()
            }
        })
        binding.inputPhoneNumber.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidateParameters()
            }
        })
        // Takes the USDCASH token amount, or 0.0 when no such token exists, and re-checks the
        // button on every emission. The `!!` throws if the list emitted is null.
        walletViewModel.tokens.observe(this) { tokens ->
            usdCashBalance = tokens!!.firstOrNull { it.symbol == "USDCASH" }?.amount?.toDoubleOrZero() ?: 0.0
            invalidateParameters()
        }
        binding.btnOrderCard.setOnClickListener {
            // Requires a selected card type; the `!!` throws if none was set.
            val cardType = currentCardType!!
            if (cardType.isPhysical) {
                // Every delivery field is read even when the type needs no delivery;
                // isNeedDelivery travels with the info so the sheets can tell.
                val info = PhysicalCardInfo(
                    emitterName = cardType.emitterName,
                    fio = binding.inputFio.etInput.text.toString(),
                    phoneNumber = binding.inputPhoneNumber.etInput.text.toString(),
                    address = binding.inputAddress.etInput.text.toString(),
                    country = binding.inputCountry.etInput.text.toString(),
                    city = binding.inputCity.etInput.text.toString(),
                    index = binding.inputIndex.etInput.text.toString(),
                    cardHolderName = binding.inputCardholderName.etInput.text.toString(),
                    payAmount = cardType.emissionPrice(),
                    isNeedDelivery = cardType.isNeedDelivery
                )
                // Runs after the user confirms: records the order time under the current account's
                // username in fiatManager, then shows the success sheet, whose callback closes
                // this screen.
                PhysicalCardOrderConfirmBottomSheet.show(supportFragmentManager, info) {
                    fiatManager.userCardOrderTimes[walletViewModel.currentEosAccount.value!!.username] = System.currentTimeMillis()
                    PhysicalCardOrderSuccessBottomSheet.show(supportFragmentManager, info) {
                        finish()
                    }
                }
            } else {
                val cardHolderName = binding.inputCardholderName.etInput.text.toString()
                // Passes the name, emitter, price and receive amount separately instead of a
                // PhysicalCardInfo.
                CardOrderConfirmBottomSheet.show(supportFragmentManager, cardHolderName, cardType.emitterName, cardType.emissionPrice(), cardType.emissionReceiveAmount()) {
                    fiatManager.userCardOrderTimes[walletViewModel.currentEosAccount.value!!.username] = System.currentTimeMillis()
                    // Re-reads the name field and currentCardType when the callback fires, rather
                    // than reusing the values captured above.
                    CardOrderSuccessBottomSheet.show(supportFragmentManager, binding.inputCardholderName.etInput.text.toString(), currentCardType!!.emissionPrice(), currentCardType!!.emissionReceiveAmount()) {
                        finish()
                    }
                }
            }
        }
        binding.btnContinue.setOnClickListener {
            // hasEnoughRam comes from updateData. When it is false, the RAM sheet's result
            // replaces it, and the form opens only if that result is true.
            if (!hasEnoughRam) {
                RamErrorBottomSheet.show(supportFragmentManager) { hasRam ->
                    hasEnoughRam = hasRam
                    if (hasEnoughRam) {
                        proceedToCardOrder()
                    }
                }
            } else {
                proceedToCardOrder()
            }
        }
        // Starts the asynchronous load; nothing is selectable until it finishes.
        updateData()
    }

    private fun proceedToCardOrder() {
        // Swaps the onboarding view for the issue form.
        binding.containerOnboarding.gone()
        binding.containerIssueCard.visible()
    }

    private fun updateCardType() {
        val cardType = currentCardType ?: return
        // The address block is shown only for types that need delivery, which is the same flag
        // invalidateParameters uses to require those fields.
        binding.containerDeliveryAddress.visibility = if (cardType.isNeedDelivery) View.VISIBLE else View.GONE

        // A null or empty description hides both the text and its divider.
        if (cardType.emissionDescription.isNullOrEmpty()) {
            binding.dividerEmitterDescription.gone()
            binding.containerEmitterDescription.gone()
        } else {
            binding.dividerEmitterDescription.visible()
            binding.containerEmitterDescription.visible()
            binding.tvEmitterDescription.text = cardType.emissionDescription!!.toBoldSpanned()
        }
        // The receive amount goes through stripTrailingZeros, while the price uses Kotlin's
        // default Double text, so a price of 10.0 shows as "$10.0".
        binding.tvCardIssueReceiveAmount.text = "$"+cardType.emissionReceiveAmount().stripTrailingZeros()
        binding.tvCardIssuePrice.text = "$"+cardType.emissionPrice()

        // Needed because both the balance threshold and the delivery requirement depend on the
        // selected type.
        invalidateParameters()
    }
    /**
     * Stays false if the account lookup in updateData returns null, so Continue then opens the RAM
     * sheet.
     */
    private var hasEnoughRam: Boolean = false

    private fun updateData() {
        // The account username is passed to loadCardTypes as the public key. The `!!` throws if no
        // private key is delivered.
        getPrivateKey { privateKey ->
            lifecycleScope.launch {
                showProgress(true)
                val publicKey = walletViewModel.currentEosAccount.value!!.username
                var cardTypes = fiatManager.loadCardTypes(publicKey, privateKey!!)
                // Types with an active maintenance flag are dropped. If none remain, the error is
                // logged, a network-error toast is shown and the screen closes.
                cardTypes = cardTypes.filter { !it.emission.maintenance.isActive }
                if (cardTypes.isEmpty()) {
                    ErrorLogHelper.logErrorEvent("OrderCardMaintenanceException")
                    ToastManager.showError(this@OrderCardActivity, getString(R.string.error_network))
                    finish()
                    return@launch
                }
                // With only one type there is nothing to choose, so the picker and its hint are
                // hidden.
                if (cardTypes.size == 1) {
                    binding.containerPickCardType.gone()
                    binding.tvCardHint.gone()
                }
                // No physical types gives the virtual title and all physical gives the physical
                // title; a mixed list keeps the layout's own titles.
                if (cardTypes.none { it.isPhysical }) {
                    binding.tvTitle.setText(R.string.data_type_virtual_card_title)
                    binding.tvTitleLine1.text = getString(R.string.common_issue_virtual_card)
                }
                if (cardTypes.all { it.isPhysical }) {
                    binding.tvTitle.setText(R.string.common_physical_card)
                    binding.tvTitleLine1.text = getString(R.string.common_issue_physical_card)
                }

                val hasOngoingTransactions = actionsHistoryManager.
                    hasOngoingTransactions(publicKey, "USDCASH",
                        HostManager.getContractName(Contract.CASH))
                // Any ongoing USDCASH transaction on the cash contract counts as having enough RAM
                // and skips the account check.
                if (hasOngoingTransactions) {
                    hasEnoughRam = true
                } else {
                    // The cached account info is used first; otherwise the account is fetched.
                    val account = walletViewModel.accountInfo.value ?: walletManager.getAccount(publicKey)
                    if (account != null) {
                        // Free RAM must exceed 1000 bytes: with ramMax 5000 and ramUsage 4200, 800
                        // remain and hasEnoughRam becomes false.
                        val minRamBytes = account.ramMax - account.ramUsage
                        hasEnoughRam = minRamBytes > 1000
                    }
                }
                // The onboarding view appears and the progress hides before the rows are built.
                binding.containerOnboarding.visible()
                showProgress(false)
                initCardTypeOptions(cardTypes)
            }
        }
    }

    /**
     * Inflates one row per type and appends it to containerPickCardType, registering its radio
     * button at the same index.
     */
    private fun initCardTypeOptions(cardTypes: List<CardType>) {
        cardTypes.forEachIndexed { _, cardType ->
            val cardTypeItemView = layoutInflater.inflate(R.layout.item_emission_card_type, null)
            val ivCardIcon = cardTypeItemView.findViewById<ImageView>(R.id.ivCardIcon)
            val radioButton = cardTypeItemView.findViewById<RadioButton>(R.id.radioButton)
            val tvCardTypeLabel = cardTypeItemView.findViewById<TextView>(R.id.tvCardTypeLabel)
            val tvWirelessSupport = cardTypeItemView.findViewById<TextView>(R.id.tvWirelessSupport)
            val ivWirelessSupport = cardTypeItemView.findViewById<ImageView>(R.id.ivWirelessSupport)
            cardTypeRadioButtons.add(radioButton)
            if (cardType.isPhysical) {
                tvCardTypeLabel.text = getString(R.string.common_physical_card)
            } else {
                tvCardTypeLabel.text = getString(R.string.data_type_virtual_card_title)
            }
            // The wireless views become visible only for wireless types. The support text is then
            // overwritten in order (Apple, then Google, then both), so the last matching case
            // wins.
            if (cardType.isWirelessSupport) {
                ivWirelessSupport.visible()
                tvWirelessSupport.visible()
            }
            if (cardType.isApplePaySupport) {
                tvWirelessSupport.setText(R.string.card_apple_support)
            }
            if (cardType.isGooglePaySupport) {
                tvWirelessSupport.setText(R.string.card_google_support)
            }
            if (cardType.isGooglePaySupport && cardType.isApplePaySupport) {
                tvWirelessSupport.setText(R.string.card_google_apple_support)
            }
            if (cardType.paycashCardIssue != null) {
                // The type carries its icon as SVG markup, rendered to a Picture; AndroidSVG
                // throws SVGParseException if the markup cannot be parsed.
                val cardIssueIconSvg = SVG.getFromString(cardType.paycashCardIssue)
                ivCardIcon.setImageDrawable(PictureDrawable(cardIssueIconSvg.renderToPicture()))
            }
            // Clears every radio, checks this row's own, and makes this type current before
            // refreshing the views.
            cardTypeItemView.setOnClickListener {
                cardTypeRadioButtons.forEach { it.isChecked = false }
                radioButton.isChecked = true
                currentCardType = cardType
                updateCardType()
            }
            binding.containerPickCardType.addView(cardTypeItemView)
        }
        // The first type is selected by default, and updateCardType then runs the first button
        // check.
        currentCardType = cardTypes.firstOrNull()
        cardTypeRadioButtons.firstOrNull()?.let {
            it.isChecked = true
        }
        updateCardType()
    }

    /**
     * Enables ordering only when the name is valid, the balance covers the price and any required
     * delivery fields are filled.
     */
    private fun invalidateParameters() {
        val cardType = currentCardType ?: return
        val cardIssuePriceUsd = cardType.emissionPrice()
        // For example, a price of 10.0 against a balance of 9.5 shows the amount error and keeps
        // the button disabled.
        val isEnoughBalance = usdCashBalance >= cardIssuePriceUsd
        binding.tvAmountError.visibility = if (isEnoughBalance) View.GONE else View.VISIBLE
        // Needs both a layout without the regex error and non-blank text, since empty text raises
        // no error.
        val hasValidName = binding.inputCardholderName.layoutInput.isValidationSuccess() &&
                binding.inputCardholderName.etInput.text.toString().isNotBlank()

        val isNeedDelivery = cardType.isNeedDelivery
        val isDeliveryValid = if (!isNeedDelivery) {
            true // Delivery validation is not required if isNeedDelivery is false
        } else {
            // Each of the six delivery fields must be non-blank; their contents are not checked
            // any further.
            listOf(
                binding.inputFio,
                binding.inputPhoneNumber,
                binding.inputAddress,
                binding.inputCountry,
                binding.inputCity,
                binding.inputIndex
            ).all { it.etInput.text.toString().isNotBlank() }
        }
        binding.btnOrderCard.isEnabled = hasValidName && isEnoughBalance && isDeliveryValid
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_card
    }

    /**
     * A snapshot of the form passed to both physical-card sheets, with payAmount taken from the
     * type's emission price.
     */
    data class PhysicalCardInfo(
        val emitterName: String,
        val fio: String,
        val phoneNumber: String,
        val address: String,
        val country: String,
        val city: String,
        val index: String,
        val cardHolderName: String,
        val payAmount: Double,
        val isNeedDelivery: Boolean
    )
}
