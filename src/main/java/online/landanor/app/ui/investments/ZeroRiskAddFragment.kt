/*
 * Runs one screen for putting a token into, or taking it out of, a zero-risk investment; the
 * IS_WITHDRAW argument picks the mode. onViewCreated sets the starting token and the amount
 * ceiling availableAmount. The pick-token sheets can change both, and each change goes through
 * updateToken, which resets the input, labels and decimal watcher. The typed amount is checked
 * against availableAmount to enable Continue. Continue opens a confirm sheet, then
 * doZeroRiskAction either sends a transfer to the zero-risk contract or calls withDrawDeposit,
 * shows the result sheet and schedules a balance refresh.
 */
package online.landanor.app.ui.investments

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.ZeroRiskManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.FragmentZeroRiskAddBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.formatAmount
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.isValidationSuccess
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.toStringReplaceComma
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.investments.adapter.InvestmentTokenAdapter
import online.landanor.app.ui.investments.dialog.AddDepositPickTokenBottomSheet
import online.landanor.app.ui.investments.dialog.WithdrawPickTokenBottomSheet
import online.landanor.app.ui.investments.dialog.ZeroRiskConfirmBottomSheet
import online.landanor.app.ui.investments.dialog.ZeroRiskResultBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.handleError
import online.landanor.app.util.toDoubleOrZero
import org.koin.android.ext.android.inject

class ZeroRiskAddFragment : BindingFragment<FragmentZeroRiskAddBinding>() {

    /**
     * Supplies the investment items and profit statistics for the pickers, the user's deposits and
     * the withdraw request.
     */
    private val zeroRiskManager by inject<ZeroRiskManager>()

    /**
     * Shared with other screens in the mobile_navigation graph; it provides the wallet tokens, the
     * current account, sending and balance refresh.
     */
    internal val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)

    /**
     * False when there are no arguments or the key is absent.
     */
    internal val isWithdraw: Boolean by lazy { arguments?.getBoolean(IS_WITHDRAW) == true }
    /**
     * Bundle.getDouble gives 0.0 for a missing key, so this is null only when there are no
     * arguments; it is read only in withdraw mode.
     */
    private val tokenAmount: Double? by lazy { arguments?.getDouble(TOKEN_AMOUNT) }
    /**
     * Assigned at the start of onViewCreated; the listeners and updateToken read it afterwards.
     */
    internal lateinit var selectedToken: Token
    /**
     * Ceiling for the typed amount: the wallet balance when depositing, the deposited amount when
     * withdrawing.
     */
    internal var availableAmount = 0.0

    /**
     * Kept so the previous watcher can be removed before a new one is added; otherwise watchers
     * would pile up on each token change.
     */
    private var textWatcher: DecimalThousandSeparatorTextWatcher? = null
    /**
     * Stays 0 when no matching deposit is found and keeps its old value until the lookup in
     * updateToken finishes; the withdraw sends whatever value it holds at confirm time.
     */
    internal var depositId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener { this.dismiss() }

        // The TOKEN argument is used only for its symbol, and the actual Token comes from the view
        // model; a missing argument or an unknown symbol throws here.
        selectedToken = walletViewModel.searchTokenInAllAvailableTokens((arguments?.getSerializable(TOKEN) as Token).symbol)!!
        if (isWithdraw) {
            availableAmount = tokenAmount ?: 0.0
            binding.tvTitle.text = getString(R.string.zero_risk_withdraw)
        } else {
            availableAmount = selectedToken.amount.toDoubleOrZero()
        }
        updateToken()
        binding.btnPickToken.setOnClickListener {
            if (isWithdraw) {
                // Only investments with a positive amount are offered, since nothing else can be
                // withdrawn.
                val items = zeroRiskManager.investmentItems.filter { it.amount > 0 }
                WithdrawPickTokenBottomSheet.show(
                    fragmentManager = parentFragmentManager,
                    tokens = ArrayList(items),
                    profitStatistics = zeroRiskManager.profitStatistics,
                    listener = object : WithdrawPickTokenBottomSheet.SelectTokenListener {
                        override fun onTokenSelected(item: InvestmentTokenAdapter.TokenInfo) {
                            selectedToken = item.token
                            availableAmount = item.amount
                            updateToken()
                        }
                    }
                )
            } else {
                // Only wallet tokens whose symbol is in supportedZeroRiskTokens are offered; the
                // !! requires the token list to be loaded already.
                val zeroRiskTokens =
                    walletViewModel.tokens.value!!.filter { InvestmentsMainFragment.supportedZeroRiskTokens.contains(it.symbol) }
                AddDepositPickTokenBottomSheet.show(
                    fragmentManager = parentFragmentManager,
                    tokens = zeroRiskTokens,
                    profitStatistics = zeroRiskManager.profitStatistics,
                    listener = object : AddDepositPickTokenBottomSheet.SelectTokenListener {
                        override fun onTokenSelected(token: Token) {
                            selectedToken = token
                            availableAmount = token.amount.toDoubleOrZero()
                            updateToken()
                        }
                    }
                )
            }
        }
        // Writes the full ceiling in plain notation; for example 12.0 becomes "12.0", then
        // BigDecimal 1.2E+1, then "12", and 1.5E-4 becomes "0.00015".
        binding.btnMax.setOnClickListener {
            binding.etAmount.setText(
                availableAmount.toString().toBigDecimal().stripTrailingZeros().toPlainString()
            )
        }
        // Added only once, unlike the decimal watcher, which is replaced on every token change.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val amountText = s.toStringReplaceComma()
                // The amount caption is hidden while the field holds no number.
                binding.tvAmount.invisibleIfValueFalse(!binding.etAmount.getNumberString().isBlank())
                // The error is cleared first so that it stays only while the current value exceeds
                // the ceiling.
                binding.layoutAmount.error = null
                if (amountText.isNotEmpty()) {
                    try {
                        // With availableAmount 5.0, "5.01" sets the error and "5" passes.
                        if (amountText.toDouble() > availableAmount) {
                            binding.layoutAmount.error =
                                getString(R.string.error_swap_not_enought_money)
                        }
                    } catch (e: Exception) {
                        // Text that cannot be parsed is cleared; this fires afterTextChanged again
                        // with empty text, which skips the check.
                        binding.etAmount.setText("")
                    }
                }
                // Run on every edit, including empty text, so Continue always follows the current
                // error state.
                checkButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The confirm sheet shows the amount trimmed to the token's precision, and
        // doZeroRiskAction runs only from its confirm callback.
        binding.btnContinue.setOnClickListener {
            ZeroRiskConfirmBottomSheet.show(
                parentFragmentManager,
                selectedToken.symbol,
                binding.etAmount.getNumberString().stripTrailingZeros(selectedToken.precision),
                isWithdraw
            ) {
                doZeroRiskAction()
            }
        }
    }

    /**
     * Only one decimal watcher may be attached at a time, and it must use the current token's
     * precision.
     */
    private fun setDecimalTextWatcher(precision: Int) {
        textWatcher?.let {
            binding.etAmount.removeTextChangedListener(it)
        }
        textWatcher = DecimalThousandSeparatorTextWatcher(
            binding.etAmount,
            maxDecimals = precision
        )
        binding.etAmount.addTextChangedListener(textWatcher)
    }

    /**
     * Called once on setup and again after each pick, so every field shown here follows
     * selectedToken and availableAmount.
     */
    internal fun updateToken() {
        setDecimalTextWatcher(selectedToken.precision)
        if (isWithdraw) {
            // The lookup runs asynchronously, so depositId can still hold the previous token's id
            // if Continue is confirmed quickly.
            lifecycleScope.launch {
                val accountName = walletViewModel.currentEosAccount.value!!.username
                val userDeposits =
                    zeroRiskManager.getUserDeposits(accountName, selectedToken.symbol)
                // Takes the first deposit owned by the current account.
                val deposit = userDeposits.find { it.owner == accountName }
                depositId = deposit?.id ?: 0
            }
        }
        selectedToken.loadTokenIconToImageView(binding.ivTokenIcon)
        binding.tvTokenHint.setDescription(selectedToken.getFormattedPrice())
        binding.tvTokenSymbol.text = selectedToken.symbol
        binding.tvTokenAmount.setDecimalText(
            availableAmount.toString().toBigDecimal().formatAmount(selectedToken.precision)
        )
        binding.tvTokenAmountInUSD.text =
            selectedToken.getSummaryAmountInUserCurrency(availableAmount.toString().toBigDecimal())

        // Drops any amount typed for the previous token; the text change also re-runs validation
        // and the button state.
        binding.etAmount.setText("")
    }

    private fun doZeroRiskAction() {
        // The onSuccess callback supplies the pinCode and the dialog that the error handling and
        // dismissal below work with.
        confirmAction(onSuccess = { pinCode, dialog ->
            val amount = binding.etAmount.getNumberString().toDouble()
            val amountString = amount.formatWithPrecision(selectedToken.precision)

            lifecycleScope.launch {
                // A deposit is a plain transfer to the ZERO_RISK contract account with an empty
                // memo, signed with pinCode.
                if (!isWithdraw) {
                    walletViewModel.sendTransaction(
                        contract = selectedToken.contract,
                        toAccount = HostManager.getContractName(Contract.ZERO_RISK),
                        amountString = amountString,
                        memo = "",
                        coinName = selectedToken.symbol,
                        account = pinCode
                    ) { success, error ->
                        if (success) {
                            dialog.dismiss()
                            // The result sheet and the delayed balance refresh happen only when
                            // the callback's second value is non-null, but the screen is dismissed
                            // on every success.
                            error?.let {
                                // The refresh waits BLOCKCHAIN_LONG_DELAY so the chain can settle
                                // before the balance is reloaded.
                                Handler().postDelayed({
                                    walletViewModel.doBalance()
                                }, Constants.BLOCKCHAIN_LONG_DELAY)
                                ZeroRiskResultBottomSheet.show(
                                    parentFragmentManager,
                                    selectedToken.symbol,
                                    binding.etAmount.getNumberString().stripTrailingZeros(selectedToken.precision),
                                    it,
                                    isWithdraw
                                )
                            }
                            (this@ZeroRiskAddFragment).dismiss()
                        } else {
                            error?.let {
                                handleError(requireActivity(), dialog, it)
                            }
                        }
                    }
                } else {
                    // 比对available tokens
                    val list = walletViewModel.tokens.value
                    // Checks whether the selected token is still in the wallet's token list.
                    val realToken = list?.firstOrNull { it.symbol == selectedToken.symbol }
                    // It is passed to withDrawDeposit only when it is missing from that list;
                    // otherwise null is passed.
                    val selectedTokenNeedToSendToUser =
                        if (realToken == null) selectedToken else null
                    // The quantity is the formatted amount, a space and the symbol, for example
                    // "1.5000 SYM" at precision 4.
                    val withdraw = zeroRiskManager.withDrawDeposit(
                        pinCode, "${amountString} ${selectedToken.symbol}",
                        depositId,
                        selectedTokenNeedToSendToUser
                    )
                    when (withdraw) {
                        is RequestResult.Error -> {
                            // On failure the dialog is handed to handleError, and the screen stays
                            // open.
                            handleError(requireActivity(), dialog, withdraw.error)
                        }

                        is RequestResult.Success -> {
                            // On success the withdraw path mirrors the deposit path: close the
                            // dialog, refresh the balance later, show the result, dismiss.
                            dialog.dismiss()
                            Handler().postDelayed({
                                walletViewModel.doBalance()
                            }, Constants.BLOCKCHAIN_LONG_DELAY)
                            ZeroRiskResultBottomSheet.show(
                                parentFragmentManager,
                                selectedToken.symbol,
                                binding.etAmount.getNumberString().stripTrailingZeros(selectedToken.precision),
                                withdraw.data,
                                isWithdraw
                            )
                            (this@ZeroRiskAddFragment).dismiss()
                        }
                    }
                }
            }
        })
    }

    private fun checkButtonState() {
        // Continue is enabled only when the amount layout passes isValidationSuccess(false).
        val isValidationSuccess = binding.layoutAmount.isValidationSuccess(false)
        binding.btnContinue.isEnabled = isValidationSuccess
    }

    override fun getLayoutResId(): Int = R.layout.fragment_zero_risk_add

    override fun onStart() {
        // The activity's left header is disabled while this screen is visible and turned back on
        // in onStop.
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }

    override fun onResume() {
        // Keyboard handling is turned on at each resume but turned off only in onDestroy, not in
        // onPause.
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.configureKeyboard(false)
    }

    /**
     * Argument keys read by isWithdraw, tokenAmount and the token lookup in onViewCreated.
     */
    companion object {
        const val IS_WITHDRAW = "key_is_withdraw"
        const val TOKEN_AMOUNT = "token_amount"
        const val TOKEN = "key_token"
    }
}
