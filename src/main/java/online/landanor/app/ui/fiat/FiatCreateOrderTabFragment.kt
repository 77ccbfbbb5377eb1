package online.landanor.app.ui.fiat

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.rx2.observe
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.data.remote.model.fiat.PaymentParams
import online.landanor.app.data.remote.model.fiat.SpbBankMethod
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.FragmentFiatCreateOrderTabBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideKeyboard
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.visible
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.isValidationSuccess
import online.landanor.app.extension.scrollToBottom
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.hideCardNumber
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.formatDisplay
import online.landanor.app.extension.formatAmount
import online.landanor.app.extension.format
import online.landanor.app.extension.toJson
import online.landanor.app.extension.toStringReplaceComma
import online.landanor.app.extension.getFiatCurrencyDescription
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.fiat.dialog.FiatDepositConfirmBottomSheet
import online.landanor.app.ui.fiat.dialog.FiatWithdrawConfirmBottomSheet
import online.landanor.app.ui.fiat.dialog.FiatWithdrawSuccessBottomSheet
import online.landanor.app.ui.fiat.dialog.PickCardBottomSheet
import online.landanor.app.ui.fiat.dialog.SelectCurrencyBottomSheet
import online.landanor.app.ui.fiat.dialog.SelectExchangePairBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.QRScanActivity
import online.landanor.app.ui.main.dialog.ConfirmDialog
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.paycash.PayCashViewModel
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.ToastManager
import online.landanor.app.util.handleError
import online.landanor.app.util.toDoubleOrZero
import org.koin.android.ext.android.inject

/**
 * Screen for one fiat order; the layout comes from getLayoutResId and every view is reached
 * through binding, so the methods here are meant to run while the view exists.
 */
class FiatCreateOrderTabFragment : BindingFragment<FragmentFiatCreateOrderTabBinding>() {

    /**
     * Both view models are scoped to the mobile_navigation graph, so they are shared with other
     * screens in that graph; payCashViewModel supplies the bank card, walletViewModel the tokens
     * and the transfer.
     */
    internal val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    internal val payCashViewModel: PayCashViewModel by navGraphViewModels(R.id.mobile_navigation)
    /**
     * Injected through Koin; it supplies the supported pairs, the amount conversions, the balances
     * request and the order list event.
     */
    internal val fiatManager: FiatManager by inject()

    /**
     * Tokens the user may pick when no fiat narrows the list. initExchangePairs clears and refills
     * both lists from FiatManager's supported symbols, dropping any symbol walletViewModel cannot
     * resolve.
     */
    private var depositTokens = ArrayList<Token>()
    private var withdrawTokens = ArrayList<Token>()

    /**
     * Replaced on each initExchangePairs call and passed as the choices to the currency pickers.
     */
    private var depositFiat = ArrayList<ExchangePair>()
    private var withdrawFiat = ArrayList<ExchangePair>()
    /**
     * Passed to stripTrailingZeros when a token-field watcher writes the computed fiat amount,
     * independent of the 2 or 6 maxDecimals given to the fiat field's own formatter.
     */
    private var precisionFiat = 6


    /**
     * Formatters are held so that the set*TextWatcher methods can detach the previous one before
     * attaching a replacement with a new precision. Without the reference, each selection change
     * would add another formatter to the same field.
     */
    private var textWatcherDepositFiat: DecimalThousandSeparatorTextWatcher? = null
    private var textWatcherDepositToken: DecimalThousandSeparatorTextWatcher? = null

    private var textWatcherWithdrawFiat: DecimalThousandSeparatorTextWatcher? = null
    private var textWatcherWithdrawToken: DecimalThousandSeparatorTextWatcher? = null

    /**
     * The SPB, phone and TRC watchers are kept for the same reason, so that initWithdrawSPBInfo,
     * initWithdrawTRCInfo and initDepositTRCInfo replace them rather than stack them when a pair
     * is chosen again.
     */
    private var textWatcherWithdrawSpbFormat: DecimalThousandSeparatorTextWatcher? = null
    private var textWatcherWithdrawSpb: TextWatcher? = null
    private var textWatcherPhone: TextWatcher? = null
    private var textWatcherWithdrawTrc: TextWatcher? = null
    private var textWatcherDepositTrc: TextWatcher? = null

    /**
     * True for 500 ms after a picker button opens a sheet; the picker click handlers return early
     * while it is set, so fast repeated taps open a single sheet.
     */
    private var debounceBlockerFlag = false
    /**
     * Records which side of the conversion the user typed last: true after the withdraw fiat, SPB,
     * withdraw TRC or deposit token field, false after the withdraw token, deposit fiat or deposit
     * TRC field. It is passed to the extra-fields screen as key_use_receive_amount.
     */
    var isEnterReceiveAmount: Boolean = false

    /**
     * Lets only the first initExchangePairs call apply the argument presets; later calls restore
     * the saved withdraw selection instead.
     */
    private var isFirstTimeInit = true
    /**
     * Used only by lockDebounce to schedule the flag reset.
     */
    private var debounceHandler = Handler()

    /**
     * Missing arguments mean withdraw mode.
     */
    private val isDeposit by lazy { arguments?.getBoolean(KEY_IS_DEPOSIT) ?: false }
    private val preselectedToken by lazy { arguments?.getSerializable(KEY_TOKEN) as Token? }
    /**
     * Evaluated only in the withdraw branch of the first initExchangePairs call. It dereferences
     * preselectedToken with !!, so withdraw mode needs KEY_TOKEN in the arguments. A KEY_FIAT id
     * that matches no supported pair yields null and leaves the fiat unselected.
     */
    private val preselectedFiat by lazy {
        fiatManager.getSupportedWithdrawFiatPairs(preselectedToken!!.symbol)
            .firstOrNull { it.id == arguments?.getString(KEY_FIAT) }
    }
    /**
     * Deposit preset, looked up by the id stored under KEY_EXCHANGE_PAIR among all supported
     * deposit pairs; missing arguments or no match give null.
     */
    private val preselectedExchangePair by lazy {
        fiatManager.getSupportedDepositFiatPairs()
            .firstOrNull { it.id == arguments?.getString(KEY_EXCHANGE_PAIR) }
    }
    /**
     * Concrete pairs resolved from the chosen fiat and token; they drive the conversions, limits
     * and validation. updateDepositPair sets the deposit pair to null when a side is missing,
     * while updateWithdrawPair assigns the withdraw pair only once both sides are set.
     */
    var selectedDepositPair: ExchangePair? = null
    var selectedWithdrawPair: ExchangePair? = null

    /**
     * Each assignment redraws the deposit currency header and ends in updateDepositPair, which
     * clears both deposit amount fields, so even re-selecting the same pair resets the typed
     * amounts.
     */
    var selectedDepositFiat: ExchangePair? = null
        set(value) {
            field = value
            if (value != null) {
                // The fiat field's formatter is rebuilt with maxDecimals 6 for USDT and 2 for
                // every other currency.
                setDepositFiatTextWatcher(if (value.inputCurrencyName == "USDT") 6 else 2)
                value.loadCurrencyIconToImageView(
                    value.inputCurrencyName, binding.ivSelectedCurrencyIcon)
                value.loadCurrencyIconToImageView(
                    value.inputCurrencyName, binding.ivDepositCurrency)
                binding.tvDepositFiatExtraDescription.setDescription(value.fiatDescription)
                binding.tvCurrencySymbol.visible()
                binding.tvCurrencySymbol.text = value.inputCurrencyName
                binding.tvCurrencyDescription.text = value.getDepositTitle(requireContext())
                // A USDT deposit pair only goes with the USDCASH token, so any other token, or an
                // empty selection, is set to null. That runs the token setter, which calls
                // updateDepositPair once before the call at the end of this setter.
                if (value.inputCurrencyName == "USDT" && selectedDepositToken?.symbol != "USDCASH") {
                    selectedDepositToken = null
                }
                // The AED hint is shown only for AED; validateDepositAmount hides it again when a
                // min or max error appears.
                binding.tvDepositEnterAmountHint.visibility =
                    if (value.inputCurrencyName == "AED") View.VISIBLE else View.GONE
            } else {
                binding.ivSelectedCurrencyIcon.setImageResource(R.drawable.ic_token_placeholder)
                binding.tvCurrencyDescription.text = getString(R.string.choose_currency)
                binding.tvCurrencySymbol.gone()
            }
            updateDepositPair()
        }

    /**
     * Token side of the deposit. It swaps the token field formatter to the token's precision,
     * shows the token balance and always ends in updateDepositPair.
     */
    var selectedDepositToken: Token? = null
        set(value) {
            field = value
            if (value != null) {
                setDepositTextWatcher(value.precision)
                value.loadTokenIconToImageView(binding.ivSelectedTokenIcon)
                value.loadTokenIconToImageView(binding.ivDepositToken)
                binding.tvTokenSymbol.visible()
                binding.tvTokenSymbol.text = value.symbol
                binding.tvTokenAmount.setDecimalText(value.amount())

                // The same USDT and USDCASH rule as the fiat setter, enforced from this side by
                // dropping the fiat. The fiat setter's null branch never touches the token, so the
                // two setters cannot keep resetting each other.
                if (selectedDepositFiat?.inputCurrencyName == "USDT"
                    && value.symbol != "USDCASH") {
                    selectedDepositFiat = null
                }

            } else {
                binding.ivSelectedTokenIcon.setImageResource(R.drawable.ic_token_placeholder)
                binding.tvTokenAmount.text = getString(R.string.choose_token)
                binding.tvTokenSymbol.gone()
            }
            updateDepositPair()
        }
    /**
     * Bank method picked in PickBankMethodActivity. updateWithdrawPair resets it to null, and an
     * SPB withdrawal cannot be enabled without it.
     */
    var selectedSbpMethod: SpbBankMethod? = null
    /**
     * Output currency of the withdrawal; each assignment redraws its header, resets the withdraw
     * block through updateWithdrawPair and revalidates the button.
     */
    var selectedWithdrawFiat: ExchangePair? = null
        set(value) {
            field = value
            if (value != null) {
                val outputCurrencyName = value.outputCurrencyName
                // Only non-null values reach the companion copy, so a later restore in
                // initExchangePairs brings back the last chosen fiat even after the selection was
                // cleared.
                savedWithdrawFiat = value
                setWithdrawFiatTextWatcher(if (outputCurrencyName == "USDT") 6 else 2)
                value.loadCurrencyIconToImageView(
                    outputCurrencyName, binding.ivWithdrawSelectedCurrencyIcon)
                value.loadCurrencyIconToImageView(
                    outputCurrencyName, binding.ivWithdrawCurrency)
                binding.tvWithdrawCurrencySymbol.text = outputCurrencyName
                binding.tvWithdrawFiatExtraDescription.setDescription(value.fiatDescription)
                // The description starts from the currency name and is replaced by fiatTitle when
                // that is not blank.
                binding.tvWithdrawCurrencyDescription.setText(outputCurrencyName.getFiatCurrencyDescription())
                if (!value.fiatTitle.isNullOrBlank()) {
                    binding.tvWithdrawCurrencyDescription.text = value.fiatTitle
                }
                binding.tvWithdrawCurrencySymbol.visible()
            } else {
                binding.tvWithdrawFiatExtraDescription.gone()
                binding.ivWithdrawSelectedCurrencyIcon.setImageResource(R.drawable.ic_token_placeholder)
                binding.tvWithdrawCurrencyDescription.text = getString(R.string.choose_currency)
                binding.tvWithdrawCurrencySymbol.gone()
            }
            // Both calls run on every assignment; updateWithdrawPair also clears the amount
            // fields, the wallet address and the bank method.
            updateWithdrawPair()
            validateWithdrawButtonState()
        }

    var selectedWithdrawToken: Token? = null
        set(value) {
            field = value
            if (value != null) {
                // Kept in the companion for the restore branch of initExchangePairs; only non-null
                // tokens are saved.
                savedWithdrawToken = value
                setWithdrawTextWatcher(value.precision)
                value.loadTokenIconToImageView(binding.ivWithdrawSelectedTokenIcon)
                value.loadTokenIconToImageView(binding.ivWithdrawToken)
                binding.tvWithdrawTokenSymbol.visible()
                binding.tvWithdrawTokenSymbol.text = value.symbol
                binding.tvWithdrawTokenAmount.setDecimalText(value.amount())

                // USDT withdrawals only pair with USDCASH, so another token drops the fiat. The
                // fiat setter's own updateWithdrawPair runs before the call at the end of this
                // setter.
                if (selectedWithdrawFiat?.outputCurrencyName == "USDT"
                    && value.symbol != "USDCASH") {
                    selectedWithdrawFiat = null
                }
            } else {
                binding.ivWithdrawSelectedTokenIcon.setImageResource(R.drawable.ic_token_placeholder)
                binding.tvWithdrawTokenAmount.text = getString(R.string.choose_token)
                binding.tvWithdrawTokenSymbol.gone()
            }
            updateWithdrawPair()
        }

    /**
     * Example: a tap at 0 ms passes, sets the flag and schedules its reset at 500 ms; taps before
     * then return early in the click handlers. Clearing pending callbacks first keeps an older
     * scheduled reset from unlocking the flag early.
     */
    private fun lockDebounce() {
        debounceHandler.removeCallbacksAndMessages(null)
        debounceBlockerFlag = true
        debounceHandler.postDelayed({ debounceBlockerFlag = false }, 500)
    }

    /**
     * Detaches the current token-field formatter before attaching one built for the new precision,
     * so a token with precision 4 gets maxDecimals 4. The deposit and fiat variants below follow
     * the same remove-then-add order.
     */
    private fun setWithdrawTextWatcher(precision: Int) {
        textWatcherWithdrawToken?.let { binding.etWithdrawToken.removeTextChangedListener(it) }
        textWatcherWithdrawToken =
            DecimalThousandSeparatorTextWatcher(binding.etWithdrawToken, maxDecimals = precision)
        binding.etWithdrawToken.addTextChangedListener(textWatcherWithdrawToken)
    }

    private fun setDepositTextWatcher(precision: Int) {
        textWatcherDepositToken?.let { binding.etDepositToken.removeTextChangedListener(it) }
        textWatcherDepositToken =
            DecimalThousandSeparatorTextWatcher(binding.etDepositToken, maxDecimals = precision)
        binding.etDepositToken.addTextChangedListener(textWatcherDepositToken)
    }

    private fun setDepositFiatTextWatcher(precision: Int) {
        textWatcherDepositFiat?.let { binding.etDepositCurrency.removeTextChangedListener(it) }
        textWatcherDepositFiat =
            DecimalThousandSeparatorTextWatcher(binding.etDepositCurrency, maxDecimals = precision)
        binding.etDepositCurrency.addTextChangedListener(textWatcherDepositFiat)
    }

    private fun setWithdrawFiatTextWatcher(precision: Int) {
        textWatcherWithdrawFiat?.let { binding.etWithdrawCurrency.removeTextChangedListener(it) }
        textWatcherWithdrawFiat =
            DecimalThousandSeparatorTextWatcher(binding.etWithdrawCurrency, maxDecimals = precision)
        binding.etWithdrawCurrency.addTextChangedListener(textWatcherWithdrawFiat)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_fiat_create_order_tab
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the deposit TRC field gains focus, the deposit scroll view scrolls to its bottom
        // 200 ms later through a new Handler. The withdraw TRC and SPB fields below do the same
        // for the withdraw scroll view.
        binding.etDepositTRC.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Handler().postDelayed(
                    {
                        binding.scrollViewDeposit.scrollToBottom()
                    },
                    200,
                )
            }
        }

        binding.etWithdrawTRC.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Handler().postDelayed(
                    {
                        binding.scrollViewWithdraw.scrollToBottom()
                    },
                    200,
                )
            }
        }

        // These formatters are attached once and never removed; the conversion watchers added by
        // initDepositTRCInfo and initWithdrawTRCInfo run alongside them on the same fields.
        binding.etDepositTRC.addTextChangedListener(
            DecimalThousandSeparatorTextWatcher(
                binding.etDepositTRC))

        binding.etWithdrawTRC.addTextChangedListener(
            DecimalThousandSeparatorTextWatcher(
                binding.etWithdrawTRC))

        binding.etWithdrawSPB.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Handler().postDelayed(
                    {
                        binding.scrollViewWithdraw.scrollToBottom()
                    },
                    200,
                )
            }
        }

        // The phone field is checked when it loses focus. The error is cleared, then set again
        // only when the number is non-blank and fails validatePhoneNumber, so an empty field never
        // shows an error.
        binding.inputPhoneNumber.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.inputPhoneNumber.setError(null)
                if (!validatePhoneNumber() &&
                    binding.inputPhoneNumber.etInput.getNumberString().isNotBlank()) {
                    binding.inputPhoneNumber.setError(getString(R.string.fiat_phone_number_error))
                }
            }
        }

        binding.btnBack.setOnClickListener {
            dismiss()
        }

        binding.btnHistory.setOnClickListener {
            // Opens the order history with key_show_order_btn set to false.
            navigateTo(R.id.action_fiat_orders, bundleOf("key_show_order_btn" to false))

        }

        // Watches the payout wallet address typed for USDT withdrawals.
        binding.inputTronWallet.etInput
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                    after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val input = s.toString()
                    // The paste and scan container is visible only while the address is blank.
                    binding.containerTrcPaste.visibility =
                        if (input.isBlank()) View.VISIBLE else View.GONE
                    binding.inputTronWallet.layoutInput.setError(null)

                    // A non-empty address must match the whole pattern: a capital T followed by
                    // exactly 33 characters from A to Z, a to z and 1 to 9, 34 in total. A
                    // 33-character entry, or one containing 0, shows the invalid-address error.
                    if (input.isNotEmpty() && !input.matches("T[A-Za-z1-9]{33}".toRegex())) {
                        binding.inputTronWallet.layoutInput.setError(getString(R.string.error_invalid_address))
                    }
                    // Revalidates because the USDT branch of validateWithdrawButtonState enables
                    // the button only when this layout reports validation success.
                    validateWithdrawButtonState()
                }

            })

        binding.btnTrcPaste.setOnClickListener {
            // Takes the text of the first clipboard item; a missing clipboard service, no clip or
            // an item without text leaves the field unchanged. Setting the text runs the address
            // watcher above.
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val item = clipboard?.primaryClip?.getItemAt(0)
            item?.text?.let {
                binding.inputTronWallet.etInput.setText(it)
            }
        }

        binding.btnTrcQrPaste.setOnClickListener {
            scanQrCode()
        }

        // Registers the picker, amount and submit listeners, plus the token observer that builds
        // the choices.
        configureView()

        // Receives the extra-fields screen's answer. key_result must hold a HashMap of field
        // values, or the unchecked cast fails. Only a request tagged request_deposit is continued
        // here, into confirmMadeDeposit.
        setFragmentResultListener("key_extra_fields_request") { _, bundle ->
            val pairInfo =
                bundle.getSerializable("key_result") as HashMap<String, String>
            if (bundle.getString("key_extra_fields_request") == "request_deposit") {
                confirmMadeDeposit(pairInfo)
            }
        }

        // Loads balances for the current key once it is available; a null key skips the request.
        getPrivateKey { privateKey ->
            privateKey?.let {
                lifecycleScope.launch {
                    fiatManager.getBalances(requireContext(), it)
                }
            }
        }

    }

    /**
     * True only for a string that begins with +7 and is exactly 12 characters long, that is, +7
     * and ten more characters. It gates the SPB withdraw button and the focus-loss error.
     */
    private fun validatePhoneNumber(): Boolean {
        val number = binding.inputPhoneNumber.etInput.getNumberString()
        return number.startsWith("+7") && number.length == 12
    }

    /**
     * Requests the camera permission through kpermissions; the observer is subscribed before send,
     * so the result is seen. If the permission is granted, QRScanActivity opens for REQUEST_QR,
     * which onActivityResult handles; if it is denied, an error toast is shown.
     */
    private fun scanQrCode() {
        permissionsBuilder(Manifest.permission.CAMERA).build().also { request ->
            request.observe()
                .subscribe { res ->
                    if (res.allGranted()) {
                        activity?.let {
                            startActivityForResult(Intent(it, QRScanActivity::class.java), QRScanActivity.REQUEST_QR)
                        }
                    } else {
                        ToastManager.showError(requireContext(),
                            getString(R.string.camera_declined))
                    }
                }
            request.send()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == QRScanActivity.REQUEST_QR && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("result")?.let {

                // find searches anywhere in the scanned text, so an address inside longer content
                // is extracted; a scan with no match changes nothing.
                val pattern: java.util.regex.Pattern =
                    java.util.regex.Pattern.compile("T[A-Za-z1-9]{33}")
                val matcher: java.util.regex.Matcher = pattern.matcher(it)
                if (matcher.find()) {
                    // matcher.group() contains the first matched string
                    binding.inputTronWallet.etInput.setText(matcher.group())
                    hideKeyboard()
                }
            }
        }

        // Result from PickBankMethodActivity, started in initWithdrawSPBInfo. The method is stored
        // and shown, and Glide loads its icon with the placeholder for both loading and failure.
        // The withdraw button is then revalidated, because SPB needs a method.
        if (requestCode == PickBankMethodActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<SpbBankMethod>("key_result")
                ?.let {
                    selectedSbpMethod = it
                    binding.tvBankName.text = it.name

                    Glide.with(binding.iconBank)
                        .load(it.imageUrl)
                        .placeholder(R.drawable.ic_pick_bank_placeholder)
                        .error(R.drawable.ic_pick_bank_placeholder)
                        .into(binding.iconBank)

                    hideKeyboard()
                    validateWithdrawButtonState()
                }


        }
    }

    /**
     * Refreshes the card block on every resume and rebinds the card click to the picker, whose
     * callback refreshes it again.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)

        updateBandCardData()
        binding.balanceCard.setOnClickListener {
            PickCardBottomSheet.show(parentFragmentManager, payCashViewModel) {
                updateBandCardData()
            }
        }
    }

    /**
     * Prefers the custom bank card over the current one; with neither, placeholders are shown. It
     * ends in validateWithdrawButtonState because the presence and country of the card decide the
     * card-path withdraw button.
     */
    private fun updateBandCardData() {
        val card = payCashViewModel.customBankCard
            ?: payCashViewModel.getCurrentCard()

        if (card != null) {
            binding.tvMain.visibility = if (card.isSelected) View.VISIBLE else View.GONE
            binding.ivBankCard.setImageResource(card.getPaymentSystemImageResource(requireContext()))
            binding.tvBank.visible()
            binding.tvCardNumber.text = card.number.hideCardNumber()
            binding.tvBank.text = card.bankName
            binding.tvCountry.text = card.country

            binding.tvName.setDescription(card.name)

        } else {
            binding.ivBankCard.setImageResource(R.drawable.ic_bank_card_placeholder)
            binding.tvMain.gone()
            binding.tvBank.gone()
            binding.tvName.gone()
            binding.tvCardNumber.text = getString(R.string.card_empty)
            binding.tvCountry.text = getString(R.string.card_empty_description)
        }
        validateWithdrawButtonState()
    }

    private fun configureView() {

        // With a deposit fiat chosen, only the tokens that FiatManager supports for that pair and
        // walletViewModel can resolve are offered; otherwise the depositTokens list itself is
        // passed.
        binding.btnPickToken.setOnClickListener {
            if (debounceBlockerFlag) return@setOnClickListener
            lockDebounce()
            var tokens = ArrayList<Token>()
            if (selectedDepositFiat != null) {
                fiatManager.getSupportedDepositCryptoPair(selectedDepositFiat!!).forEach {
                    walletViewModel.searchTokenInAllAvailableTokens(it)?.let { it1 ->
                        tokens.add(
                            it1)
                    }
                }
            } else {
                tokens = depositTokens
            }
            SelectTokenBottomSheet
                .show(parentFragmentManager, tokens, selectedDepositToken,
                    object : SelectTokenBottomSheet.SelectTokenListener {
                        override fun onTokenSelected(token: Token) {
                            selectedDepositToken = token
                        }
                    })
        }

        // Withdraw tokens are never narrowed by the chosen fiat; the currency picker below does
        // the narrowing instead.
        binding.btnWithdrawPickToken.setOnClickListener {
            if (debounceBlockerFlag) return@setOnClickListener
            lockDebounce()
            SelectTokenBottomSheet
                .show(parentFragmentManager, withdrawTokens, selectedWithdrawToken,
                    object : SelectTokenBottomSheet.SelectTokenListener {
                        override fun onTokenSelected(token: Token) {
                            selectedWithdrawToken = token
                            binding.etWithdrawToken.setText("")
                            binding.etWithdrawCurrency.setText("")
                        }
                    })
        }

        binding.btnPickCurrency.setOnClickListener {
            if (debounceBlockerFlag) return@setOnClickListener
            lockDebounce()
            SelectExchangePairBottomSheet
                .show(parentFragmentManager, depositFiat, selectedDepositFiat,
                    object : SelectExchangePairBottomSheet.SelectCurrencyListener {
                        override fun onCurrencySelected(exchangePair: ExchangePair) {
                            selectedDepositFiat = exchangePair
                            binding.etDepositToken.setText("")
                            binding.etDepositCurrency.setText("")
                        }
                    })
        }

        // With a token chosen, only the fiats supported for that token's symbol are listed;
        // without one, all withdraw fiats are listed.
        binding.btnWithDrawPickCurrency.setOnClickListener {
            if (debounceBlockerFlag) return@setOnClickListener
            lockDebounce()
            SelectCurrencyBottomSheet
                .show(parentFragmentManager, if (selectedWithdrawToken == null) withdrawFiat else
                    fiatManager.getSupportedWithdrawFiatPairs(selectedWithdrawToken!!.symbol),
                    selectedWithdrawFiat,
                    object : SelectCurrencyBottomSheet.SelectCurrencyListener {
                        override fun onCurrencySelected(exchangePair: ExchangePair) {
                            selectedWithdrawFiat = exchangePair
                            binding.etWithdrawToken.setText("")
                            binding.etWithdrawCurrency.setText("")
                        }
                    })
        }

        // Token-to-fiat conversion for withdrawal. Each amount watcher acts only while its own
        // field is focused. The value it writes into the partner field arrives while that field is
        // unfocused, so the partner watcher only updates its hint and the two never feed each
        // other.
        binding.etWithdrawToken.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvWithdrawTokenHint.invisibleIfValueFalse(!s.isNullOrBlank())
                if (binding.etWithdrawToken.isFocused) {
                    isEnterReceiveAmount = false
                    // A null parse, from empty or non-numeric text, clears the fiat field instead
                    // of converting. Typing 100 writes calculateWithdrawReceive's result for 100,
                    // trimmed with precisionFiat.
                    val amount = binding.etWithdrawToken.getNumberString().toDoubleOrNull()
                    if (amount != null) {
                        val receive = fiatManager.calculateWithdrawReceive(
                            selectedWithdrawFiat?.outputCurrencyName, selectedWithdrawPair, amount)

                        binding.etWithdrawCurrency.setText(
                            receive.stripTrailingZeros(precisionFiat))
                    } else {
                        binding.etWithdrawCurrency.setText("")

                    }
                    validateWithdrawButtonState()

                }

            }
        })

        // Reverse direction: the fiat amount the user wants to receive becomes the token amount to
        // send via calculateWithdrawSend, trimmed to the token's precision. The !! requires a
        // selected token whenever this field is typed in.
        binding.etWithdrawCurrency.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvWithdrawCurrencyHint.invisibleIfValueFalse(!s.isNullOrBlank())
                if (binding.etWithdrawCurrency.isFocused) {
                    isEnterReceiveAmount = true
                    val amount = binding.etWithdrawCurrency.getNumberString().toDoubleOrNull()
                    if (amount != null) {
                        val receive = fiatManager.calculateWithdrawSend(
                            selectedWithdrawFiat?.outputCurrencyName, selectedWithdrawPair, amount)
                        binding.etWithdrawToken.setText(
                            receive.stripTrailingZeros(selectedWithdrawToken!!.precision))
                    } else {
                        binding.etWithdrawToken.setText("")

                    }
                    validateWithdrawButtonState()

                }

            }
        })

        // Deposit, token side: the token amount typed becomes the fiat to pay via
        // calculateDepositSend; a null parse clears the fiat field.
        binding.etDepositToken.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvDepositTokenHint.invisibleIfValueFalse(!s.isNullOrBlank())
                if (binding.etDepositToken.isFocused) {
                    isEnterReceiveAmount = true
                    val amount = binding.etDepositToken.getNumberString().toDoubleOrNull()
                    if (amount != null) {
                        val receive = fiatManager.calculateDepositSend(selectedDepositPair, amount)
                        binding.etDepositCurrency.setText(
                            receive.stripTrailingZeros(precisionFiat))
                    } else {
                        binding.etDepositCurrency.setText("")
                    }
                    validateDepositButtonState()

                }

            }
        })

        // Deposit, fiat side: the fiat to pay becomes the token received via
        // calculateDepositReceive, trimmed to the token precision; a selected token is required.
        binding.etDepositCurrency.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvDepositCurrencyHint.invisibleIfValueFalse(!s.isNullOrBlank())
                if (binding.etDepositCurrency.isFocused) {
                    isEnterReceiveAmount = false
                    val amount = binding.etDepositCurrency.getNumberString().toDoubleOrNull()
                    if (amount != null) {
                        val receive =
                            fiatManager.calculateDepositReceive(selectedDepositPair, amount)
                        binding.etDepositToken.setText(
                            receive.stripTrailingZeros(selectedDepositToken!!.precision))
                    } else {
                        binding.etDepositToken.setText("")

                    }
                    validateDepositButtonState()

                }

            }
        })

        // Pairs with extra fields first collect them on another screen, whose answer returns
        // through the fragment result listener in onViewCreated, tagged request_deposit. Other
        // pairs go straight to confirmation with no field values.
        binding.btnMakeDeposit.setOnClickListener {

            if(selectedDepositPair?.hasExtraFields() == true) {
                navigateTo(
                    R.id.action_fiat_extra_fields, bundleOf(
                        "key_exchange_pair" to selectedDepositPair!!.toJson(),
                        "key_extra_fields_request" to "request_deposit"
                    ))
            } else {
                confirmMadeDeposit(null)
            }
        }

        binding.btnMakeWithdraw.setOnClickListener {
            // SPB pairs skip the extra-fields screen even when they have extra fields. For other
            // pairs the summary is read at click time from the amount getters and from the
            // commission, rate and wallet views, with key_use_receive_amount telling which side
            // was typed.
            if(selectedWithdrawPair?.hasExtraFields() == true && !selectedWithdrawPair!!.isSPB()) {
                navigateTo(
                    R.id.action_fiat_extra_fields, bundleOf(
                        "key_exchange_pair" to selectedWithdrawPair!!.toJson(),
                        "key_extra_fields_request" to "request_withdraw",
                        KEY_TOKEN to selectedWithdrawToken,
                        KEY_FIAT to selectedWithdrawFiat?.outputCurrencyName,
                        "key_amount_to_pay" to withdrawSendAmount,
                        "key_amount_to_receive" to withdrawReceiveAmount,
                        "key_commission" to binding.tvWithdrawCommission.text.toString(),
                        "key_exchange_rate" to binding.tvWithdrawExchangeRate.text.toString(),
                        "key_tron_wallet" to binding.inputTronWallet.etInput.getNumberString(),
                        "key_use_receive_amount" to isEnterReceiveAmount
                    ))
            } else {
                makeWithdraw(null)
            }
        }

        // Each emission looks up the selected tokens again by symbol, so their balances refresh; a
        // symbol no longer present clears the selection. These assignments go through the setters,
        // so they also reset the entered amounts, and initExchangePairs then rebuilds the choices.
        walletViewModel.tokens.observe(viewLifecycleOwner) { tokenList ->
            if (selectedDepositToken != null)
                selectedDepositToken =
                    tokenList.firstOrNull { it.symbol == selectedDepositToken!!.symbol }
            if (selectedWithdrawToken != null)
                selectedWithdrawToken =
                    tokenList.firstOrNull { it.symbol == selectedWithdrawToken!!.symbol }
            initExchangePairs()
        }


    }

    /**
     * A null pairInfo becomes an empty map, and the key and map go to the two-argument makeDeposit
     * in a coroutine tied to the fragment's lifecycle.
     */
    private fun makeDeposit(pairInfo : HashMap<String, String>?) {
        getPrivateKey { privateKey ->
            lifecycleScope.launch {
                makeDeposit(privateKey, pairInfo ?: hashMapOf())
            }
        }
    }

    /**
     * USDT deposits are created without the confirmation sheet. Every other fiat shows the sheet
     * with the current amounts, commission and rate, and creates the order only from its callback;
     * both a deposit fiat and a token must be selected.
     */
    private fun confirmMadeDeposit(pairInfo : HashMap<String, String>?) {

        if (selectedDepositFiat?.inputCurrencyName == "USDT") {
            makeDeposit(pairInfo)
        } else {

            FiatDepositConfirmBottomSheet.show(parentFragmentManager,
                depositSendAmount,
                depositReceiveAmount,
                selectedDepositFiat!!.inputCurrencyName,
                selectedDepositToken!!.symbol,
                binding.tvDepositCommission.text.toString(),
                binding.tvDepositExchangeRate.text.toString(),
                pairInfo) {
                makeDeposit(pairInfo)
            }
        }
    }

    /**
     * Flow: confirmation sheet, then order creation, then the token transfer to the receiver that
     * the order returns. Nothing is sent if the order is not created.
     */
    private fun makeWithdraw(pairInfo : HashMap<String, String>?) {

        // The receive amount is passed before the send amount here, the reverse of the deposit
        // sheet's argument order; the wallet address is passed as returned by getNumberString.
        FiatWithdrawConfirmBottomSheet.show(
            parentFragmentManager,
            withdrawReceiveAmount,
            withdrawSendAmount,
            selectedWithdrawFiat!!.outputCurrencyName,
            selectedWithdrawToken!!.symbol,
            binding.tvWithdrawCommission.text.toString(),
            binding.tvWithdrawExchangeRate.text.toString(),
            binding.inputTronWallet.etInput.getNumberString()
        ) {
            // The key is fetched only after confirmation, then the two-argument makeWithdraw is
            // launched, with an empty map when there are no extra fields.
            getPrivateKey { privateKey ->
                lifecycleScope.launch {
                    makeWithdraw(pairInfo ?: hashMapOf(), privateKey)
                }
            }
        }
    }

    /**
     * Sends paymentParams.amount of the selected withdraw token to paymentParams.receiver with its
     * memo, once confirmAction supplies the account and dialog. onTryAgain repeats the whole call
     * with the same parameters; a selected withdraw token is required.
     */
    fun sendCryptoToWithdraw(paymentParams: PaymentParams) {
        confirmAction(
            onSuccess = { account, confirmDialog ->
                walletViewModel.sendTransaction(selectedWithdrawToken!!.contract,
                    paymentParams.receiver, paymentParams.amount, paymentParams.memo,
                    selectedWithdrawToken!!.symbol, account) { isSuccess, result ->
                    sendCryptoToWithdrawResult(confirmDialog, this, isSuccess, result)
                }
            }, onTryAgain = {
                sendCryptoToWithdraw(paymentParams)
            })

    }

    /**
     * On success it refreshes the balance for a returned transaction id, closes the dialog and
     * shows the success sheet with the summary read from the fragment, leaving out the card for
     * SPB; the sheet's callback posts true to navigateToOrderListEvent. On failure, only a
     * non-null result is reported through handleError, and a null result does nothing.
     */
    private fun sendCryptoToWithdrawResult(
        confirmDialog: ConfirmDialog,
        fragment: FiatCreateOrderTabFragment,
        isSuccess: Boolean,
        result: String?
    ) {
        if (isSuccess) {
            result?.let { transactionId ->
                walletViewModel.updateBalanceAfterTransactionComplete(transactionId)
            }
            confirmDialog.dismiss()

            val card = payCashViewModel.customBankCard
                ?: payCashViewModel.getCurrentCard()
            FiatWithdrawSuccessBottomSheet.show(
                parentFragmentManager,
                fragment.binding.tvWithdrawCommission.text.toString(),
                fragment.binding.tvWithdrawExchangeRate.text.toString(),
                fragment.withdrawSendAmount,
                fragment.withdrawReceiveAmount,
                fragment.selectedWithdrawFiat!!.outputCurrencyName,
                fragment.selectedWithdrawToken!!.symbol,
                if (fragment.selectedWithdrawPair?.isSPB() == true) null else card,
                fragment.binding.inputTronWallet.etInput.getNumberString()
            ) {
                fiatManager.navigateToOrderListEvent.postValue(true)
            }


            // The fragment dismisses itself right after showing the sheet on the parent fragment
            // manager.
            fragment.dismiss()
        } else if (result != null) {
            requireActivity().handleError(confirmDialog, result)
        }
    }

    /**
     * Sets the deposit label from the fiat code: a foreign label for USD, EUR and AED, a RUB
     * label, a TRC label for USDT, and a generic one otherwise. A broker pair overrides it, and
     * the button is enabled only for a valid amount and a resolved pair.
     */
    private fun validateDepositButtonState() {
        when (selectedDepositFiat?.inputCurrencyName) {
            "USD" -> binding.tvDepositLabel.text = getString(R.string.amount_deposit_foreign)
            "EUR" -> binding.tvDepositLabel.text = getString(R.string.amount_deposit_foreign)
            "AED" -> binding.tvDepositLabel.text = getString(R.string.amount_deposit_foreign)
            "RUB" -> binding.tvDepositLabel.text = getString(R.string.amount_deposit_rub)
            "USDT" -> binding.tvDepositLabel.text = getString(R.string.amount_deposit_trc)
            else -> binding.tvDepositLabel.text = getString(R.string.common_deposit_amount)
        }

        if (selectedDepositPair?.isBroker() == true) {
            binding.tvDepositLabel.text = getString(R.string.amount_deposit_broker)
        }

        binding.btnMakeDeposit.isEnabled =
            validateDepositAmount() && selectedDepositPair != null
    }

    /**
     * Branches are checked in order and the first match returns. SPB needs a valid amount, a pair,
     * a bank method and a valid phone; broker needs only a valid amount; USDT needs a valid
     * amount, a pair and an accepted wallet address. Only the remaining card path checks the card.
     */
    private fun validateWithdrawButtonState() {
        if (selectedWithdrawPair?.isSPB() == true) {
            binding.btnMakeWithdraw.isEnabled = validateWithdrawAmount()
                && selectedWithdrawPair != null
                && selectedSbpMethod != null
                && validatePhoneNumber()
            return
        }
        if (selectedWithdrawPair?.isBroker() == true) {
            binding.btnMakeWithdraw.isEnabled = validateWithdrawAmount()
            binding.tvWithdrawLabel.text = getString(R.string.amount_withdraw_broker)
            return
        }
        if (selectedWithdrawFiat?.outputCurrencyName == "USDT") {
            binding.tvWithdrawLabel.text = getString(R.string.amount_withdraw_label)
            binding.btnMakeWithdraw.isEnabled = validateWithdrawAmount()
                && selectedWithdrawPair != null
                &&  binding.inputTronWallet.layoutInput.isValidationSuccess()
            return
        } else {
            binding.tvWithdrawLabel.text = getString(R.string.amount_withdraw_label)
        }

        // Card path: a Russian card requires RUB output and a non-Russian card forbids it, so a
        // Russian card with EUR shows error_card_international and a foreign card with RUB shows
        // error_card_rub. With no fiat chosen, the error is hidden regardless.
        val card = payCashViewModel.customBankCard
            ?: payCashViewModel.getCurrentCard()
        if (card != null) {
            if (card.countryId == Constants.RUSSIA_COUNTRY_ID) {
                binding.tvWithdrawLabel.text =
                    getString(R.string.amount_withdraw_russia)
            } else {
                binding.tvWithdrawLabel.text =
                    getString(R.string.amount_withdraw_international)
            }
            if (card.countryId == Constants.RUSSIA_COUNTRY_ID &&
                selectedWithdrawFiat?.outputCurrencyName != "RUB") {

                binding.balanceCard.setBackgroundResource(R.drawable.bg_account_unselected_error)
                binding.tvError.visible()
                binding.tvError.setText(R.string.error_card_international)
            } else if (card.countryId != Constants.RUSSIA_COUNTRY_ID  &&
                selectedWithdrawFiat?.outputCurrencyName == "RUB"
            ) {
                binding.balanceCard.setBackgroundResource(R.drawable.bg_account_unselected_error)
                binding.tvError.visible()
                binding.tvError.setText(R.string.error_card_rub)
            } else {
                binding.balanceCard.setBackgroundResource(R.drawable.bg_account_unselected)
                binding.tvError.gone()
            }
            if (selectedWithdrawFiat == null) {
                binding.balanceCard.setBackgroundResource(R.drawable.bg_account_unselected)
                binding.tvError.gone()
            }
        } else {
            binding.balanceCard.setBackgroundResource(R.drawable.bg_account_unselected)
            binding.tvError.gone()
        }

        // The button also requires that error to be hidden, so a mismatched card keeps it
        // disabled.
        binding.btnMakeWithdraw.isEnabled = validateWithdrawAmount()
            && selectedWithdrawPair != null
            && card != null
            && binding.tvError.visibility != View.VISIBLE
    }

    /**
     * For USDT and SPB withdrawals the token cost is not typed; the TRC or SPB watcher shows it as
     * an amount followed by the symbol. Only the literal USDCASH or RUBCASH text is removed, so
     * the shown symbol must be that literal for the number to come out.
     */
    val withdrawSendAmount: String
        get() {
            if (selectedWithdrawFiat?.outputCurrencyName == "USDT") {
                return binding.tvWithdrawTRCUSDCASHAmount.text.toString()
                    .replace("USDCASH", "")
            } else if (selectedWithdrawPair?.isSPB() == true) {
                return binding.tvWithdrawSPBRUBCASHAmount.text.toString()
                    .replace("RUBCASH", "")
            }

            return binding.etWithdrawToken.getNumberString()
        }

    /**
     * The receive amount comes from the field typed in each mode: the TRC field for USDT, the SPB
     * field for SPB pairs, otherwise the fiat field.
     */
    val withdrawReceiveAmount: String
        get() {
            if (selectedWithdrawFiat?.outputCurrencyName == "USDT") {
                return binding.etWithdrawTRC.getNumberString()
            } else if (selectedWithdrawPair?.isSPB() == true) {
                return binding.etWithdrawSPB.getNumberString()
            }

            return binding.etWithdrawCurrency.getNumberString()
        }

    /**
     * For USDT deposits the amount paid is typed in the TRC field; otherwise it is the fiat field.
     */
    val depositSendAmount: String
        get() {
            if (selectedDepositFiat?.inputCurrencyName == "USDT") {
                return binding.etDepositTRC.getNumberString()
            }

            return binding.etDepositCurrency.getNumberString()
        }

    /**
     * For USDT deposits the token received is read back from the watcher's display text with
     * spaces and USDCASH removed, so "10.5 USDCASH" gives "10.5".
     */
    val depositReceiveAmount: String
        get() {
            if (selectedDepositFiat?.inputCurrencyName == "USDT") {
                return binding.tvDepositTRCUSDCASHAmount.text.toString()
                    .replace(" ", "")
                    .replace("USDCASH", "")
            }

            return binding.etDepositToken.getNumberString()
        }

    /**
     * Returns on the first failed check and leaves that check's error shown; each call first
     * clears the errors of its branch, so stale messages disappear.
     */
    private fun validateWithdrawAmount(): Boolean {

        if (selectedWithdrawFiat?.outputCurrencyName == "USDT") {

            binding.layoutWithdrawUSDT.error = null
            binding.layoutWithdrawUSDT.isErrorEnabled = false

            if (binding.etWithdrawTRC.text.toStringReplaceComma().isEmpty()) {
                return false
            }

            // USDT: the typed amount is the USDT to receive, and receive holds the token cost from
            // calculateWithdrawSend, which must not exceed the token balance; a cost of 60 against
            // a balance of 50 shows not-enough-money. Limits apply to the typed amount.
            selectedWithdrawPair?.let { pair ->
                val amount = binding.etWithdrawTRC.text.toStringReplaceComma().toDoubleOrZero()
                val receive = fiatManager.calculateWithdrawSend(
                    selectedWithdrawFiat?.outputCurrencyName, selectedWithdrawPair, amount)

                if (receive > selectedWithdrawToken!!.amount.toDoubleOrZero()) {
                    binding.layoutWithdrawUSDT.error =
                        getString(R.string.error_swap_not_enought_money)
                    return false
                }

                if (amount < pair.getMinAmount()) {
                    binding.layoutWithdrawUSDT.error =
                        getString(R.string.error_swap_min_quantity)
                    return false
                }

                if (amount > pair.getMaxAmount()) {
                    binding.layoutWithdrawUSDT.error =
                        getString(R.string.error_swap_max_quantity)
                    return false
                }

                return amount >  0.0 && receive > 0
            } ?: return false
        } else if (selectedWithdrawPair?.isSPB() == true) {

            // SPB runs the same checks on the SPB field and requires the pair up front.
            binding.layoutWithdrawSPB.error = null
            binding.layoutWithdrawSPB.isErrorEnabled = false

            if (binding.etWithdrawSPB.text.toStringReplaceComma().isEmpty()) {
                return false
            }

            val pair = selectedWithdrawPair ?: return false

            val amount = binding.etWithdrawSPB.text.toStringReplaceComma().toDoubleOrZero()
            val receive = fiatManager.calculateWithdrawSend(
                selectedWithdrawFiat?.outputCurrencyName, selectedWithdrawPair, amount)

            if (receive > selectedWithdrawToken!!.amount.toDoubleOrZero()) {
                binding.layoutWithdrawSPB.error =
                    getString(R.string.error_swap_not_enought_money)
                return false
            }

            if (amount < pair.getMinAmount()) {
                binding.layoutWithdrawSPB.error =
                    getString(R.string.error_swap_min_quantity)
                return false
            }

            if (amount > pair.getMaxAmount()) {
                binding.layoutWithdrawSPB.error =
                    getString(R.string.error_swap_max_quantity)
                return false
            }

            return amount > 0.0 && receive > 0

        } else {

            binding.layoutWithdrawToken.error = null
            binding.layoutWithdrawCurrency.error = null
            binding.layoutWithdrawToken.isErrorEnabled = false
            binding.layoutWithdrawCurrency.isErrorEnabled = false

            if (binding.etWithdrawCurrency.text.toStringReplaceComma().isEmpty()) {
                return false
            }

            // Card path: the typed token amount is compared with the balance, and the fiat amount
            // with the pair's limits; both must be positive.
            selectedWithdrawPair?.let { pair ->
                val sendAmount = binding.etWithdrawToken.text.toStringReplaceComma().toDoubleOrZero()
                val receiveAmount = binding.etWithdrawCurrency.text.toStringReplaceComma().toDoubleOrZero()
                if (sendAmount > selectedWithdrawToken!!.amount.toDoubleOrZero()) {
                    binding.layoutWithdrawToken.error =
                        getString(R.string.error_swap_not_enought_money)
                    return false
                }

                if (receiveAmount < pair.getMinAmount()) {
                    binding.layoutWithdrawCurrency.error =
                        getString(R.string.error_swap_min_quantity)
                    return false
                }

                if (receiveAmount > pair.getMaxAmount()) {
                    binding.layoutWithdrawCurrency.error =
                        getString(R.string.error_swap_max_quantity)
                    return false
                }

                return sendAmount >  0.0 && receiveAmount > 0.0
            } ?: return false
        }
    }

    /**
     * Checks the paid amount, depositSendAmount, against the pair's limits and writes each error
     * to both the fiat layout and the USDT layout.
     */
    private fun validateDepositAmount(): Boolean {
        binding.layoutDepositCurrency.error = null
        binding.layoutDepositUSDT.error = null

        binding.layoutDepositUSDT.isErrorEnabled = false
        binding.layoutDepositCurrency.isErrorEnabled = false

        selectedDepositPair?.let { pair ->
            val receiveAmount = depositReceiveAmount.toDoubleOrZero()
            val depositAmount = depositSendAmount.toDoubleOrZero()

            // A non-positive amount fails without showing an error.
            if (depositAmount <= 0.0) {
                return false
            }

            if (depositAmount < pair.getMinAmount()) {
                binding.tvDepositEnterAmountHint.gone()
                binding.layoutDepositCurrency.error =
                    getString(R.string.error_swap_min_quantity)
                binding.layoutDepositUSDT.error =
                    getString(R.string.error_swap_min_quantity)
                return false
            }

            if (depositAmount > pair.getMaxAmount()) {
                binding.tvDepositEnterAmountHint.gone()
                binding.layoutDepositCurrency.error =
                    getString(R.string.error_swap_max_quantity)
                binding.layoutDepositUSDT.error =
                    getString(R.string.error_swap_max_quantity)
                return false
            }

            // AED amounts must be multiples of 5: 100 passes, while 102 leaves remainder 2 and
            // 102.5 leaves 2.5, and both are rejected.
            if (selectedDepositFiat?.inputCurrencyName == "AED" && depositAmount % 5 > 0.0) {
                binding.layoutDepositCurrency.error =
                    getString(R.string.aed_amount_hint)
                return false
            }

            // Finally, the converted token amount must be positive.
            return receiveAmount > 0.0
        } ?: return false
    }

    /**
     * Rebuilds the pickers' choices from FiatManager and walletViewModel, then applies either the
     * argument presets or the saved withdraw selection.
     */
    private fun initExchangePairs() {
        depositFiat = fiatManager.getSupportedDepositFiatPairs()
        withdrawFiat = fiatManager.getSupportedWithdrawFiat()

        depositTokens.clear()
        withdrawTokens.clear()
        fiatManager.getSupportedDepositCrypto().forEach {
            walletViewModel.searchTokenInAllAvailableTokens(it)
                ?.let { it1 -> depositTokens.add(it1) }
        }

        fiatManager.getSupportedWithdrawCrypto().forEach {
            walletViewModel.searchTokenInAllAvailableTokens(it)
                ?.let { it1 -> withdrawTokens.add(it1) }
        }

        // First call: deposit mode sets the title, shows the deposit container, hides the withdraw
        // one and presets the deposit pair and token; withdraw mode presets the withdraw fiat and
        // token.
        if(isFirstTimeInit) {
            isFirstTimeInit = false

            if (isDeposit) {
                binding.tvTitle.setText(R.string.common_deposit)
                binding.containerDeposit.visible()
                binding.containerWithdraw.gone()

                selectedDepositFiat = preselectedExchangePair
                selectedDepositToken = preselectedToken
            } else {
                selectedWithdrawFiat = preselectedFiat
                selectedWithdrawToken = preselectedToken
            }
        } else {
            // Later calls restore only the withdraw side. The token goes first, so the fiat
            // setter's updateWithdrawPair runs last with both sides set.
            selectedWithdrawToken = savedWithdrawToken
            selectedWithdrawFiat = savedWithdrawFiat
        }
    }

    /**
     * Resets the whole withdraw block, including typed amounts, wallet address and bank method,
     * before deciding what to show. With either side missing it hides the info and card and
     * returns.
     */
    fun updateWithdrawPair() {
        binding.btnMakeWithdraw.visible()
        binding.containerWithdrawTronInfo.gone()
        binding.containerWithdrawTronInfo2.gone()
        binding.containerSPBInfo.gone()

        binding.etWithdrawToken.setText("")
        binding.etWithdrawCurrency.setText("")
        binding.tvWithdrawMinimum.text = "-"
        binding.inputTronWallet.etInput.setText("")
        binding.tvWithdrawCommission.text = "-"
        binding.tvWithdrawExchangeRate.text = "-"
        selectedSbpMethod = null
        binding.iconBank.setImageResource(R.drawable.ic_pick_bank_placeholder)
        binding.tvBankName.text = getString(R.string.choose_bank)
        if (selectedWithdrawFiat == null || selectedWithdrawToken == null) {
            binding.containerWithdrawInfo.gone()
            binding.containerCard.gone()
            return
        }

        binding.containerCard.visible()

        binding.containerWithdrawInfo.visible()
        selectedWithdrawPair = fiatManager.getWithdrawPair(
            selectedWithdrawFiat!!, selectedWithdrawToken!!.symbol)

        // An unsupported combination clears the fiat, whose setter re-enters this method with a
        // null fiat and takes the early return.
        if (selectedWithdrawPair == null) {
            selectedWithdrawFiat = null
            validateWithdrawButtonState()
            return
        }

        // The commission is the pair's fixed fee followed by the output currency name.
        binding.tvWithdrawCommission.text =
            "${selectedWithdrawPair!!.getFeeFixed()} ${selectedWithdrawFiat!!.outputCurrencyName}"

        // USDT and SPB pairs replace the card with their own blocks, and broker pairs hide the
        // card as well.
        if (selectedWithdrawFiat?.outputCurrencyName == "USDT") {
            initWithdrawTRCInfo()
        }
        if (selectedWithdrawPair?.isSPB() == true) {
            initWithdrawSPBInfo()
        }

        if (selectedWithdrawPair?.isBroker() == true) {
            binding.containerCard.gone()
        }

        // The effective rate is the pair rate reduced by both fee percentages taken as fractions:
        // rate 90 with fees 0.01 and 0.02 gives 90 − 90 × 0.03 = 87.3, shown with format(5).
        val pair = selectedWithdrawPair!!.exchangeRate -
            (selectedWithdrawPair!!.exchangeRate * (selectedWithdrawPair!!.outputFeePercentage + selectedWithdrawPair!!.inputFeePercentage))

        binding.tvWithdrawExchangeRate.text =
            getString(R.string.template_exchange_rate_equal,
                selectedWithdrawToken!!.symbol, pair.toString().toBigDecimal().format(5),
                selectedWithdrawFiat!!.outputCurrencyName)

        // The limits are shown as min and max, each formatted with formatAmount(2), joined by " -
        // " and followed by the output currency.
        binding.tvWithdrawMinimum.text =
            "${
                selectedWithdrawPair!!.getMinAmount().toString()
                    .toBigDecimal()
                    .formatAmount(2)
            } - ${
                selectedWithdrawPair!!.getMaxAmount().toString()
                    .toBigDecimal()
                    .formatAmount(2)
            }" +
                " ${selectedWithdrawFiat!!.outputCurrencyName}"

        validateWithdrawButtonState()

    }

    /**
     * Called from updateWithdrawPair for SPB pairs. The bank card opens the method picker for the
     * fiat's output method id, or an empty id when there is none.
     */
    private fun initWithdrawSPBInfo() {
        binding.containerWithdrawInfo.gone()
        binding.containerCard.gone()
        binding.containerSPBInfo.visible()

        binding.bankCard.setOnClickListener {
            PickBankMethodActivity.startForResult(this, selectedWithdrawFiat?.outputMethodId ?: "")
        }

        // etWithdrawSPB carries two replaceable watchers, this two-decimal formatter and the
        // conversion watcher below; each is removed before it is recreated.
        textWatcherWithdrawSpbFormat?.let { binding.etWithdrawSPB.removeTextChangedListener(it) }
        textWatcherWithdrawSpbFormat = DecimalThousandSeparatorTextWatcher(
                binding.etWithdrawSPB, maxDecimals = 2)
        binding.etWithdrawSPB.addTextChangedListener(textWatcherWithdrawSpbFormat)

        textWatcherPhone?.let { binding.inputPhoneNumber.etInput.removeTextChangedListener(it) }
        textWatcherPhone =
            object  : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                    after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each change clears the error and revalidates, then marks an error when the text
                // is non-empty without a leading +, or longer than one character without +7. So
                // "+" passes, while "+8" and "7" fail; the length is checked only by
                // validatePhoneNumber.
                override fun afterTextChanged(s: Editable?) {
                    binding.inputPhoneNumber.setError(null)
                    validateWithdrawButtonState()
                    val text = binding.inputPhoneNumber.etInput.getNumberString()
                    var hasError = text.isNotEmpty() && !text.startsWith("+")
                    hasError = hasError || (text.length > 1 && !text.startsWith("+7"))


                    if (hasError) {
                        binding.inputPhoneNumber.setError(getString(R.string.fiat_phone_number_error))
                    }
                }

            }
        binding.inputPhoneNumber.etInput.addTextChangedListener(textWatcherPhone)

        textWatcherWithdrawSpb?.let { binding.etWithdrawSPB.removeTextChangedListener(it) }
        textWatcherWithdrawSpb = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The SPB amount is what the user receives. The token cost from calculateWithdrawSend
            // is shown as amount and symbol, which withdrawSendAmount reads back by removing
            // RUBCASH; a dash is shown when the text does not parse.
            override fun afterTextChanged(s: Editable?) {
                binding.tvWithdrawSPBHint.invisibleIfValueFalse(!s.isNullOrBlank())
                if (binding.etWithdrawSPB.isFocused) {
                    isEnterReceiveAmount = true
                    val amount = binding.etWithdrawSPB.getNumberString().toDoubleOrNull()
                    if (amount != null) {
                        val receive = fiatManager.calculateWithdrawSend(
                            selectedWithdrawFiat?.outputCurrencyName, selectedWithdrawPair, amount)
                        binding.tvWithdrawSPBRUBCASHAmount.text =
                            "${receive.formatDisplay(selectedWithdrawToken!!.precision)} ${selectedWithdrawToken?.symbol}"
                    } else {
                        binding.tvWithdrawSPBRUBCASHAmount.text =
                            "- ${selectedWithdrawToken?.symbol}"
                    }
                    validateWithdrawButtonState()
                }
            }
        }
        binding.etWithdrawSPB.addTextChangedListener(textWatcherWithdrawSpb)
    }

    /**
     * Called for USDT withdrawals: hides the card and info blocks and shows both TRC blocks.
     */
    private fun initWithdrawTRCInfo() {
        binding.containerCard.gone()
        binding.containerWithdrawInfo.gone()
        binding.containerWithdrawTronInfo.visible()
        binding.containerWithdrawTronInfo2.visible()

        textWatcherWithdrawTrc?.let { binding.etWithdrawTRC.removeTextChangedListener(it) }
        textWatcherWithdrawTrc = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Converts the USDT to receive into the token cost and writes it with the token
            // symbol, which withdrawSendAmount strips again; a dash is shown when the text does
            // not parse.
            override fun afterTextChanged(s: Editable?) {
                binding.tvWithdrawTRCHint.invisibleIfValueFalse(!s.isNullOrBlank())
                if (binding.etWithdrawTRC.isFocused) {
                    isEnterReceiveAmount = true
                    val amount = binding.etWithdrawTRC.getNumberString().toDoubleOrNull()
                    if (amount != null) {
                        val receive = fiatManager.calculateWithdrawSend(
                            selectedWithdrawFiat?.outputCurrencyName, selectedWithdrawPair, amount)
                        binding.tvWithdrawTRCUSDCASHAmount.text =
                            "${receive.formatDisplay(selectedWithdrawToken!!.precision)} ${selectedWithdrawToken?.symbol}"
                    } else {
                        binding.tvWithdrawTRCUSDCASHAmount.text =
                            "- ${selectedWithdrawToken?.symbol}"
                    }
                    validateWithdrawButtonState()
                }
            }
        }
        binding.etWithdrawTRC.addTextChangedListener(textWatcherWithdrawTrc)

    }

    /**
     * Called for USDT deposits: shows the TRC block instead of the regular deposit info.
     */
    private fun initDepositTRCInfo() {
        binding.containerDepositTronInfo.visible()
        binding.containerDepositInfo.gone()


        textWatcherDepositTrc?.let { binding.etDepositTRC.removeTextChangedListener(it) }
        textWatcherDepositTrc = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Converts the typed USDT amount into the token received via calculateDepositReceive;
            // depositReceiveAmount later reads this text back.
            override fun afterTextChanged(s: Editable?) {
                binding.tvDepositTRCHint.invisibleIfValueFalse(!s.isNullOrBlank())
                if (binding.etDepositTRC.isFocused) {
                    isEnterReceiveAmount = false
                    val amount = binding.etDepositTRC.getNumberString().toDoubleOrNull()
                    if (amount != null) {
                        val receive = fiatManager.calculateDepositReceive(selectedDepositPair, amount)
                        binding.tvDepositTRCUSDCASHAmount.text =
                            "${receive.formatDisplay(selectedDepositToken!!.precision)} ${selectedDepositToken?.symbol}"
                    } else {
                        binding.tvDepositTRCUSDCASHAmount.text = "- ${selectedDepositToken?.symbol}"
                    }
                    validateDepositButtonState()

                }

            }
        }
        binding.etDepositTRC.addTextChangedListener(textWatcherDepositTrc)


    }

    /**
     * Everything runs inside runCatching, so an exception from a !! or a view access ends the
     * update quietly. A return inside it leaves the whole method, because runCatching is inline.
     */
    fun updateDepositPair() {
        runCatching {
            binding.etDepositToken.setText("")
            binding.etDepositCurrency.setText("")
            binding.tvDepositCommission.text = "-"
            binding.tvDepositMinimum.text = "-"
            binding.tvDepositExchangeRate.text = "-"

            // With either side missing, the pair is cleared and the button revalidated, which
            // disables it.
            if (selectedDepositFiat == null || selectedDepositToken == null) {
                binding.containerDepositInfo.gone()
                binding.containerDepositTronInfo.gone()
                selectedDepositPair = null
                validateDepositButtonState()
                return
            }

            selectedDepositPair = fiatManager.getDepositPair(
                selectedDepositFiat!!, selectedDepositToken!!.symbol)

            // An unsupported combination drops the token. The token setter re-enters this method
            // and takes the branch above, and the validation below still runs afterwards.
            if (selectedDepositPair == null) {
                selectedDepositToken = null
            } else {

                if (selectedDepositFiat?.inputCurrencyName == "USDT") {
                    initDepositTRCInfo()
                } else {
                    binding.containerDepositTronInfo.gone()
                    binding.containerDepositInfo.visible()
                }

                // The shown rate is the inverse of the pair rate reduced by both fees: rate 4 with
                // fees 0.01 and 0.01 gives 0.25 − 0.02 × 0.25 = 0.245.
                val pair =
                    1.0 / selectedDepositPair!!.exchangeRate - ((selectedDepositPair!!.inputFeePercentage + selectedDepositPair!!.outputFeePercentage) * (1.0 / selectedDepositPair!!.exchangeRate))

                binding.tvDepositExchangeRate.text =
                    getString(R.string.template_exchange_rate_equal,
                        selectedDepositFiat!!.inputCurrencyName,
                        pair.toString().toBigDecimal().format(5),
                        selectedDepositToken!!.symbol)

                binding.tvDepositCommission.text =
                    "${selectedDepositPair!!.getFeeFixed()} ${selectedDepositFiat!!.inputCurrencyName}"

                binding.tvDepositMinimum.text =
                    "${
                        selectedDepositPair!!.getMinAmount().toString()
                            .toBigDecimal()
                            .formatAmount(2)
                    } - ${
                        selectedDepositPair!!.getMaxAmount().toString()
                            .toBigDecimal()
                            .formatAmount(2)
                    }" +
                        " ${selectedDepositFiat!!.inputCurrencyName}"

            }

            validateDepositButtonState()

        }
    }

    /**
     * Disables the activity's left header while the screen is started; onStop enables it again.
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
     * Clears the companion's saved withdraw selection and turns off the keyboard configuration
     * enabled in onResume.
     */
    override fun onDestroy() {
        super.onDestroy()

        savedWithdrawFiat = null
        savedWithdrawToken = null
        (activity as? MainActivity)?.configureKeyboard(false)

    }

    /**
     * The saved selection lives in the companion, so all instances of this fragment share it until
     * one is destroyed. The key constants name the arguments read by the lazy presets.
     */
    companion object {
        private var savedWithdrawToken: Token? = null
        private var savedWithdrawFiat: ExchangePair? = null
        const val KEY_IS_DEPOSIT = "key_is_deposit"
        const val KEY_TOKEN = "key_token"
        const val KEY_FIAT = "key_fiat"
        const val KEY_EXCHANGE_PAIR = "key_exchange_pair_id"

    }

}
