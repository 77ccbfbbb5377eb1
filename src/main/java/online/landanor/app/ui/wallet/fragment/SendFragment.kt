/*
 * Runs the screen for sending a token to another user, keeping the chosen token and recipient in
 * two fragment fields that drive the whole form. configureView loads the transferable tokens from
 * the shared wallet view model and applies the token, receiver and deposit details from the
 * arguments. It then opens the token picker or the user picker for whatever is still missing. Each
 * amount edit re-checks the balance and re-evaluates the send button, and the button's tag carries
 * the formatted amount to the send step. Sending goes through a confirm sheet and confirmAction,
 * then walletViewModel.sendTransaction, and on success shows a result sheet and closes the screen.
 */
package online.landanor.app.ui.wallet.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import java.math.BigDecimal
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.data.remote.model.serializable.SerializableTransaction
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.CryptoCashToken
import online.landanor.app.data.remote.model.wallet.token.DepositInfo
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.format
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.gone
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.isEqual
import online.landanor.app.extension.isValidationSuccess
import online.landanor.app.extension.removeFormat
import online.landanor.app.extension.scrollToBottom
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.tagToString
import online.landanor.app.extension.toStringReplaceComma
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.PickUserActivity
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.fragment.dialog.SendConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SendResultBottomSheet
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.ToastManager
import online.landanor.app.util.handleError
import online.landanor.app.databinding.FragmentSendBinding
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

class SendFragment : BindingFragment<FragmentSendBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_send

    companion object {
        /**
         * Argument keys read in configureView: TOKEN holds a serializable Token, RECEIVER a
         * username string and DEPOSIT_INFO a serializable DepositInfo.
         */
        const val TOKEN = "token"
        const val RECEIVER = "receiver"
        const val DEPOSIT_INFO = "deposit_info"
    }

    /**
     * Scoped to the mobile_navigation graph, so other screens in that graph share this instance;
     * tokens and currentEosAccount are read from it.
     */
    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val securityRepository: SecurityRepository by inject()

    private val settingsManager: SettingsManager by inject()
    private val favoriteManager by inject<FavoritesManager>()

    /**
     * Filtered list handed to SelectTokenBottomSheet; it is replaced on every tokens emission
     * rather than edited in place.
     */
    private var transferableTokens: ArrayList<Token> = arrayListOf()
    private var selectedToken: Token? = null
    /**
     * Kept so the previous watcher can be removed when a token with a different precision is
     * selected.
     */
    private var textWatcher: DecimalThousandSeparatorTextWatcher? = null
    /**
     * Released in onDestroyView so the keyboard listener does not outlive the view.
     */
    private var keyboardUnregistrar: Unregistrar? = null
    /**
     * Every assignment re-evaluates the send button. A non-null value also redraws the receiver
     * card inside lifecycleScope, where the favorite lookup runs. The avatar shows the first three
     * characters, so "alice" gives "ali". If a favorite with a non-blank name exists, label 1
     * shows that name and label 2 the username. Assigning null only updates the button and leaves
     * the card unchanged.
     */
    private var selectedUser: String? = null
        set(value) {
            field = value
            checkButtonState()
            if (value != null) {
                lifecycleScope.launch {
                    binding.ivSendArrow.gone()
                    val favorite = favoriteManager.getFavoriteByName(value)
                    binding.ivUserPlaceholder.setImageResource(R.drawable.bg_avatar_chat)
                    binding.tvAvatarText.text = value.take(3)
                    binding.tvReceiverLabel1.text = value
                    binding.tvReceiverLabel2.gone()

                    if (favorite != null && favorite.name.isNotBlank()) {
                        binding.tvReceiverLabel2.visible()
                        binding.tvReceiverLabel1.text = favorite.name
                        binding.tvReceiverLabel2.text = value
                    }
                }
            }
        }

    /**
     * Read once from the arguments on first access; it is used as the default recipient whenever a
     * token is set.
     */
    private val receiver by lazy {
        arguments?.getString(RECEIVER)
    }

    /**
     * Called from the pickers, the tokens observer, the arguments and deposit info, and it writes
     * to the binding, so it needs a live view. Null hides the token card and shows the dots
     * placeholder. A token fills the card, reinstalls the amount watcher with that token's
     * precision, then reformats and re-validates the amount.
     */
    fun setSelectedToken(value: Token?) {
        selectedToken = value
        // When a token is set and no recipient is chosen yet, the receiver from the arguments is
        // assigned, unless that user is blacklisted.
        if (selectedUser == null && receiver != null && !securityRepository.isUserInBlackList(receiver!!)) {
            selectedUser = receiver
        }
        if (value != null) {
            value.loadTokenIconToImageView(binding.ivSelectedTokenIcon)
            binding.tvTokenSymbol.text = value.symbol
            binding.tvTokenAmount.setDecimalText(value.amount())
            binding.tvTokenPrice.setDescription(value.getFormattedPrice())
            binding.tvTokenAmountInUSD.text = value.formattedAmountInUSD
            binding.inputAmount.visible()
            binding.llTokenInfo.visible()
            binding.ivDots.gone()
            // Installed before onTokenUpdated so the reformatted amount already passes through a
            // watcher limited to the new precision.
            setDecimalTextWatcher(value.precision)
            onTokenUpdated()
        } else {
            binding.llTokenInfo.gone()
            binding.ivDots.visible()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            dismiss()
        }

        configureView()
    }

    private fun configureView() {
        // Takes the current snapshot so the picker has a list even before the first observer
        // emission; it filters a copy, not the view model's list.
        walletViewModel.tokens.value?.toMutableList()?.let {
            transferableTokens = excludeNonTransferableAndEmptyTokens(ArrayList(it))
        }

        // Each emission refilters the list and re-resolves the selected token from the unfiltered
        // list, matching on symbol only. If the symbol is gone, setSelectedToken(null) hides the
        // token card.
        walletViewModel.tokens.observe(viewLifecycleOwner) {
            transferableTokens = excludeNonTransferableAndEmptyTokens(ArrayList(it))
            selectedToken?.let { token ->
                val selectedToken = it.find { item -> item.symbol == token.symbol }
                setSelectedToken(selectedToken)
            }
        }

        binding.btnPickToken.setOnClickListener {
            SelectTokenBottomSheet.show(parentFragmentManager, transferableTokens, selectedToken, object :
                SelectTokenBottomSheet.SelectTokenListener {
                override fun onTokenSelected(token: Token) {
                    setSelectedToken(token)
                }
            })
        }

        // Runs for every edit, including programmatic setText. The balance check runs only while
        // the field is focused, so calculateMax, onTokenUpdated and showDepositInfo call it
        // themselves after setting text.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvAmount.invisibleIfValueFalse(binding.etAmount.getNumberString().isNotBlank())
                checkButtonState()
                if (binding.etAmount.isFocused) {
                    calculateReverseCommissionIfNeeded()
                    checkButtonState()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.btnMax.setOnClickListener {
            calculateMax()
        }

        binding.btnSend.setOnClickListener {
            onSendClicked()
        }

        binding.btnPickRecipient.setOnClickListener {
            PickUserActivity.startForResult(this, walletViewModel.currentEosAccount.value!!.username)
        }

        // Scrolls the form to the bottom when the keyboard opens so the amount and send controls
        // stay visible.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity(), { isOpen ->
            if (isOpen) {
                scrollToBottom()
            }
        })

        // selectedToken is a fragment field and survives view recreation, so the token from the
        // arguments is applied only when none is set yet.
        if (selectedToken == null) {
            setSelectedToken(arguments?.getSerializable(TOKEN) as? Token)
        }

        // The returned token is discarded here; the call's only visible effect is the error toast
        // when the wallet has no token with that symbol and contract.
        selectedToken?.let {
            configureTokenFromSymbol(it.symbol, it.contract)
        }

        // Applied after the token so deposit details can override the token, amount, memo and
        // recipient.
        val depositInfo = arguments?.getSerializable(DEPOSIT_INFO) as? DepositInfo
        if (depositInfo != null) {
            showDepositInfo(depositInfo)
        }

        // With no token, the picker opens, and after a choice the user picker follows if no
        // recipient is set. With a token but no recipient, the user picker opens directly. Either
        // way, nothing is launched unless the current account is an EosAccount.
        if (selectedToken == null) {
            SelectTokenBottomSheet.show(parentFragmentManager, transferableTokens, selectedToken, object : SelectTokenBottomSheet.SelectTokenListener {
                override fun onTokenSelected(token: Token) {
                    setSelectedToken(token)
                    if (selectedUser == null) {
                        val account = walletViewModel.currentEosAccount.value as? EosAccount
                        account?.username?.let {
                            PickUserActivity.startForResult(this@SendFragment, it)
                        }
                    }
                }
            })
        } else if (selectedUser == null) {
            val account = walletViewModel.currentEosAccount.value as? EosAccount
            account?.username?.let {
                PickUserActivity.startForResult(this@SendFragment, it)
            }
        }
    }

    private fun scrollToBottom() {
        // Skipped while a tutorial is showing.
        if (securityRepository.isTutorialShowing) {
            return
        }
        binding.scrollView.scrollToBottom()
    }

    /**
     * Fills the field with the whole balance, so "12.5000" becomes "12.5". A missing or unparsable
     * balance leaves the field untouched.
     */
    private fun calculateMax() {
        selectedToken?.amount?.toBigDecimalOrNull()?.let {
            binding.etAmount.setText(it.stripTrailingZeros().toPlainString())
            calculateReverseCommissionIfNeeded()
            checkButtonState()
        }
    }

    /**
     * Removes items from the list it is given and returns that same list, which is why callers
     * pass a fresh ArrayList. It drops CASH-contract tokens whose symbol is absent from
     * settingsManager.cashTokens, and tokens hidden for the current account.
     */
    private fun excludeNonTransferableAndEmptyTokens(tokens: ArrayList<Token>): ArrayList<Token> {
        val cashTokens = settingsManager.cashTokens

        val iterator = tokens.iterator()
        while (iterator.hasNext()) {
            val token = iterator.next()
            when {
                token.contract == Contract.CASH && cashTokens.none { symbol: CryptoCashToken -> symbol.symbol == token.symbol } -> {
                    iterator.remove()
                }
                securityRepository.isTokenHidden(walletViewModel.currentEosAccount.value!!.username, token.symbol) -> {
                    iterator.remove()
                }
            }
        }
        return tokens
    }

    /**
     * Re-renders any existing amount at the new token's precision and strips trailing zeros, so
     * switching tokens does not keep extra decimals. It then clears the old error and re-runs
     * validation.
     */
    private fun onTokenUpdated() {
        val token = selectedToken ?: return

        // format amount input
        val amountRaw = binding.etAmount.text.toStringReplaceComma().toDoubleOrNull()
        if (amountRaw != null) {
            binding.etAmount.setText(amountRaw.formatWithPrecision(token.precision).toBigDecimal().stripTrailingZeros().toPlainString())
        }
        binding.layoutAmount.error = null

        calculateReverseCommissionIfNeeded()
        checkButtonState()
    }

    /**
     * Each token change leaves exactly one decimal watcher on the field, because the old one is
     * removed first.
     */
    private fun setDecimalTextWatcher(decimalPrecision: Int) {
        textWatcher?.let {
            binding.etAmount.removeTextChangedListener(it)
        }
        textWatcher = DecimalThousandSeparatorTextWatcher(binding.etAmount, maxDecimals = decimalPrecision)
        binding.etAmount.addTextChangedListener(textWatcher)
    }

    /**
     * Enabled only when the amount field shows no error, the amount is non-zero, the recipient is
     * non-blank and a token is chosen. Empty or unparsable text counts as zero and disables the
     * button.
     */
    private fun checkButtonState() {
        val amount = binding.etAmount.getNumberString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        binding.btnSend.isEnabled = binding.layoutAmount.isValidationSuccess() &&
            !amount.isEqual(BigDecimal.ZERO) &&
            selectedUser?.isNotBlank() == true &&
            selectedToken != null
    }

    /**
     * The send button's tag carries the formatted amount that onSendClicked reads as totalAmount.
     * A zero amount clears both the error and the tag.
     */
    private fun calculateReverseCommissionIfNeeded() {
        if (selectedToken == null) {
            return
        }
        val amount = binding.etAmount.getNumberString().toBigDecimalOrNull() ?: BigDecimal.ZERO

        if (amount.isEqual(BigDecimal.ZERO)) {
            binding.layoutAmount.error = null
            binding.btnSend.tag = null
            checkButtonState()
        } else {
            checkIfHasBalance(amount)
            binding.btnSend.tag = amount.format()
        }
    }

    /**
     * Compares the token's balance string with the amount, so a balance of "10" against 12 sets
     * the low_balance error. Without a token it returns before touching the button.
     */
    private fun checkIfHasBalance(amount: BigDecimal) {
        selectedToken?.let {
            if (BigDecimal(it.amount) < amount) {
                binding.layoutAmount.error = getString(R.string.low_balance)
            } else {
                binding.layoutAmount.error = null
            }
        } ?: return
        checkButtonState()
    }

    /**
     * Searches the full wallet token list by both symbol and contract. It returns null when the
     * list is not loaded, either key is null, or nothing matches; only the last case shows a
     * toast.
     */
    private fun configureTokenFromSymbol(symbol: String?, contract: Contract?): Token? {
        val tokens = walletViewModel.tokens.value ?: return null
        return if (symbol != null && contract != null) {
            val token = tokens.firstOrNull { it.symbol == symbol && it.contract == contract }
            if (token == null) {
                ToastManager.showError(requireContext(), getString(R.string.you_dont_have_token, symbol))
                null
            } else {
                token
            }
        } else {
            null
        }
    }

    /**
     * Returns silently without a token, a recipient or a parseable amount. Both the displayed
     * amount and the tag-based total go into the transaction shown in the confirm sheet.
     */
    private fun onSendClicked() {
        val token = selectedToken ?: return
        val receiver = selectedUser ?: return
        val memo = binding.inputMemo.etInput.text.toString()
        val amount = binding.etAmount.getNumberString().toBigDecimalOrNull()?.format() ?: return
        val totalAmount = binding.btnSend.tagToString()
        val transactionRequest = SerializableTransaction(amount, totalAmount, receiver, memo, token)

        SendConfirmBottomSheet.show(parentFragmentManager, transactionRequest) {
            confirmTransaction(transactionRequest)
        }
    }

    /**
     * The total has its formatting removed and is rendered at the token's precision before
     * sending. On success the sent total is subtracted from the token's local amount, so 10 minus
     * 2.5 leaves "7.5". If either value fails to parse, the callback returns before the dialogs
     * are dismissed.
     */
    private fun confirmTransaction(transaction: SerializableTransaction) {
        confirmAction(onSuccess = { account, confirmDialog ->
            val total = transaction.totalAmount.removeFormat()
            val formattedTotal = total.toDouble().formatWithPrecision(transaction.token.precision)
            walletViewModel.sendTransaction(
                transaction.token.contract,
                transaction.to,
                formattedTotal,
                transaction.memo,
                transaction.token.symbol,
                account
            ) { success, message: String? ->
                if (success) {
                    // The message returned by the send call is passed to the balance update.
                    message?.let { walletViewModel.updateBalanceAfterTransactionComplete(it) }
                    val tokenAmount = transaction.token.amount.toBigDecimalOrNull() ?: return@sendTransaction
                    val sendAmount = total.toBigDecimalOrNull() ?: return@sendTransaction
                    transaction.token.amount = tokenAmount.subtract(sendAmount).stripTrailingZeros().toPlainString()
                    confirmDialog.dismiss()
                    SendResultBottomSheet.show(parentFragmentManager, transaction, message)
                    dismiss()
                } else {
                    message?.let { handleError(requireActivity(), confirmDialog, it) }
                }
            }
        }) {
            // The second lambda given to confirmAction calls confirmTransaction again with the
            // same transaction.
            confirmTransaction(transaction)
        }
    }

    /**
     * The token is replaced only when a contract name is present, and an unknown token clears the
     * selection. The amount is re-validated right after it is set. The recipient goes through the
     * selectedUser setter unless that user is blacklisted.
     */
    private fun showDepositInfo(depositInfo: DepositInfo) {
        depositInfo.contract?.let { contract ->
            val hostManager: HostManager by KoinJavaComponent.inject(HostManager::class.java)
            setSelectedToken(configureTokenFromSymbol(depositInfo.symbol, hostManager.getContractByName(contract)))
        }

        if (depositInfo.amount != null) {
            binding.etAmount.setText(depositInfo.amount)
            calculateReverseCommissionIfNeeded()
        }

        if (depositInfo.memo != null) {
            binding.inputMemo.etInput.setText(depositInfo.memo)
        }

        if (!securityRepository.isUserInBlackList(depositInfo.username)) {
            selectedUser = depositInfo.username
        }
    }

    /**
     * PickUserActivity may return a username under "pickUserResult" or a DepositInfo under
     * "pickDepositResult", and each is applied if present. resultCode is not inspected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PickUserActivity.REQUEST_CODE) {
            data?.getStringExtra("pickUserResult")?.let { user ->
                if (!securityRepository.isUserInBlackList(user)) {
                    selectedUser = user
                }
            }
            data?.getParcelableExtra<DepositInfo>("pickDepositResult")?.let { depositInfo ->
                showDepositInfo(depositInfo)
            }
        }
    }

    /**
     * Disables the activity's left header while this screen is started; onStop re-enables it.
     */
    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.let {
            it.enableLeftHeader(false)
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView, while the activity is still attached.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    /**
     * Keyboard configuration is turned on at every resume but turned off only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.configureKeyboard(false)
    }
}
