/*
 * Lets the user issue USDCASH, RUBCASH or RMBCASH by pledging a base token together with MLNK. The
 * wallet token observer fills the picker list, and picking a token runs the selectedIssueToken
 * setter, which fills the views and calls onTokenSelected. onTokenSelected loads the minimum issue
 * amount, the pledge token and the MLNK rate for that token. Each pledge edit then derives the
 * MLNK amount and the issue amount, validates balances and the multiple rule, and rechecks the
 * button. The button opens a confirmation sheet, and confirmIssueToken submits through
 * stableCoinManager. The watcher and confirmIssueToken both read cryptoToken, mlnkToken,
 * issueMinAmount and exchangeRate, so they depend on a token having been selected first.
 */
package online.landanor.app.ui.stablecoin

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.launch
import online.landanor.app.data.Constants
import org.koin.android.ext.android.inject
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.StableCoinManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.FragmentIssueCryptocashBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.format
import online.landanor.app.extension.formatAmount
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.gone
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.isValidationSuccess
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.stablecoin.dialog.IssueUsdcashConfirmBottomSheet
import online.landanor.app.ui.stablecoin.dialog.IssueUsdcashResultBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.formatAmount
import online.landanor.app.util.handleError
import online.landanor.app.util.toDoubleOrZero

/**
 * Hosts the issue screen as a view-bound fragment, with the layout given by getLayoutResId.
 */
class IssueCryptocashFragment :
    BindingFragment<FragmentIssueCryptocashBinding>() {

    companion object {
        /**
         * The symbol constants are compared with selectedIssueToken.symbol and passed to
         * searchTokenInAllAvailableTokens. RUBLES, RMBC and MLNK are pledge tokens, while the
         * three CASH symbols are the tokens that can be issued.
         */
        const val TOKEN = "key_token"
        const val TOKEN_RUBLES = "RUBLES"
        const val TOKEN_RUBCASH = "RUBCASH"
        const val TOKEN_USDCASH = "USDCASH"
        const val TOKEN_RMBCASH = "RMBCASH"
        const val TOKEN_RMBC = "RMBC"
        const val TOKEN_MLNK = "MLNK"
    }

    /**
     * mlnkToken is looked up once in onViewCreated. cryptoToken is replaced on each token
     * selection and holds the pledge token for the chosen issue token.
     */
    private var mlnkToken: Token? = null
    private var cryptoToken: Token? = null

    internal val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)

    private val swapManager: SwapManager by inject()

    internal val stableCoinManager: StableCoinManager by inject()

    private val settingsManager: SettingsManager by inject()

    /**
     * Both hold their defaults until onTokenSelected overwrites them. exchangeRate is the MLNK
     * price of one issueMinAmount of the pledge token, which is how tvRate1 and tvRate2 present
     * it.
     */
    private var exchangeRate = 0.0
    private var issueMinAmount = 100.0

    /**
     * The setter reads binding, so it may only be assigned while the view exists. Assigning null
     * stores null and leaves every view unchanged. Any non-null token refreshes the labels, icons
     * and balance, and then recomputes the pledge setup.
     */
    internal var selectedIssueToken: Token? = null
        set(value) {
            field = value
            value?.let {
                it.loadTokenIconToImageView(binding.ivSelectedToken)
                it.loadTokenIconToImageView(binding.ivIssue)

                binding.tvTokenSymbol.visible()

                binding.tvTokenSymbol.text = it.symbol
                binding.tvIssue.text = "${getString(R.string.issue_hint)} ${it.symbol}"
                binding.etIssue.hint = "${getString(R.string.issue_hint)} ${it.symbol}"
                binding.btnIssueTokens.text = "${getString(R.string.common_issue)} ${it.symbol}"

                binding.tvTokenAmount.setDecimalText(it.amount())

                binding.containerIssueInfo.visible()
                binding.btnIssueTokens.visible()

                onTokenSelected()
            }
        }

    /**
     * Starts empty and is filled only by the tokens observer, so the picker gets an empty list
     * before the first emission.
     */
    private var issueTokens: List<Token> = arrayListOf()

    /**
     * Clearing the pledge first fires the pledge watcher, so values derived from the previous
     * token do not stay on screen. If a symbol matches no branch, issueMinAmount, exchangeRate and
     * cryptoToken keep their previous values.
     */
    private fun onTokenSelected() {
        binding.etPledge1.setText("")
        when (selectedIssueToken?.symbol) {
            TOKEN_RUBCASH -> {
                issueMinAmount = settingsManager.getMinIssueAmount(TOKEN_RUBLES)
                binding.tvIssueDescription.text = getString(
                    R.string.issue_rubcash_description,
                    issueMinAmount.toBigDecimal().format(4)
                )
                binding.tvPledge1.text = "${getString(R.string.pledge_in)} $TOKEN_RUBLES"
                binding.etPledge1.hint = "${getString(R.string.pledge_in)} $TOKEN_RUBLES"
                binding.ivPledge1.setImageResource(R.drawable.token_rubles)
                cryptoToken = walletViewModel.searchTokenInAllAvailableTokens(TOKEN_RUBLES)

                exchangeRate = swapManager.getIssueMlnkTokenPrice(
                    minAmount = issueMinAmount,
                    walletViewModel = walletViewModel,
                    symbol = TOKEN_RUBLES
                )
                binding.tvRate1.text = "${
                    issueMinAmount.toBigDecimal().format(4)
                } $TOKEN_RUBLES"
            }

            TOKEN_USDCASH -> {
                // The USDCASH pledge symbol comes from settings rather than a constant. Only
                // "USDT" gets the USDT icon, and any other symbol shows the USDBX icon.
                val symbol = settingsManager.getUsdcashIssueSymbol()

                issueMinAmount = settingsManager.getMinIssueAmount(symbol)
                binding.tvIssueDescription.text = getString(
                    R.string.issue_usdcash_description,
                    symbol,
                    issueMinAmount.toBigDecimal().format(4),
                    symbol
                )
                binding.tvPledge1.text = "${getString(R.string.pledge_in)} $symbol"
                binding.etPledge1.hint = "${getString(R.string.pledge_in)} $symbol"
                if (symbol == "USDT") {
                    binding.ivPledge1.setImageResource(R.drawable.token_usdt)
                } else {
                    binding.ivPledge1.setImageResource(R.drawable.token_usdbx)
                }
                cryptoToken = walletViewModel.searchTokenInAllAvailableTokens(symbol)

                exchangeRate = swapManager.getIssueMlnkTokenPrice(
                    minAmount = issueMinAmount,
                    walletViewModel = walletViewModel,
                    symbol = symbol
                )
                binding.tvRate1.text = "${
                    issueMinAmount.toBigDecimal().format(4)
                } $symbol"
            }

            TOKEN_RMBCASH -> {
                issueMinAmount = settingsManager.getMinIssueAmount(TOKEN_RMBC)
                binding.tvIssueDescription.text = getString(
                    R.string.issue_rmbcash_description,
                    issueMinAmount.toBigDecimal().format(4)
                )
                binding.tvPledge1.text = "${getString(R.string.pledge_in)} $TOKEN_RMBC"
                binding.etPledge1.hint = "${getString(R.string.pledge_in)} $TOKEN_RMBC"
                binding.ivPledge1.setImageResource(R.drawable.token_rmbc)
                cryptoToken = walletViewModel.searchTokenInAllAvailableTokens(TOKEN_RMBC)

                exchangeRate = swapManager.getIssueMlnkTokenPrice(
                    minAmount = issueMinAmount,
                    walletViewModel = walletViewModel,
                    symbol = TOKEN_RMBC
                )
                binding.tvRate1.text = "${
                    issueMinAmount.toBigDecimal().format(4)
                } $TOKEN_RMBC"
            }
        }

        // Renders the rate line as "<min> <symbol> = <rate> MLNK". For example, a minimum of 100
        // and a rate of 2.5 show as 100 RUBLES = 2.5 MLNK.
        binding.tvRate2.setDecimalText(
            text = " = ${exchangeRate.toString().formatAmount(8)} $TOKEN_MLNK"
        )

        // Runs after the reset and the new limits so the button reflects the cleared pledge.
        checkButtonState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.configureView(
            title = getString(R.string.issue_new_cryptocash),
            leftButtonRes = R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() }
        )

        configureView()
        // Looked up after configureView registers the tokens observer, and never refreshed later.
        mlnkToken = walletViewModel.searchTokenInAllAvailableTokens(TOKEN_MLNK)

        // Drives every derived value on the screen. The issue amount equals the pledge, and the
        // MLNK amount is pledge / issueMinAmount * exchangeRate.
        binding.etPledge1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The three visibility calls depend only on whether the text is blank, not on
                // whether it parses as a number.
                binding.tvPledge1.invisibleIfValueFalse(!s.isNullOrBlank())
                binding.containerPledge2.invisibleIfValueFalse(!s.isNullOrBlank())
                binding.containerIssue.invisibleIfValueFalse(!s.isNullOrBlank())

                // Cleared before each validation so an old error does not survive an edit that
                // fixes it.
                binding.layoutPledge1.error = null
                // Empty or unparsable text ends here and disables the button. The other fields
                // keep their last values.
                binding.etPledge1.getNumberString().toDoubleOrNull().apply {
                    if (this == null) {
                        binding.btnIssueTokens.isEnabled = false
                    }
                    if (this != null) {
                        // Zero or negative pledges hide the derived sections but still go through
                        // the computations and errors below.
                        if (this <= 0.0) {
                            binding.containerIssue.gone()
                            binding.containerPledge2.gone()
                        }
                        if (this > cryptoToken!!.amount.toDoubleOrZero()) {
                            binding.layoutPledge1.error = getString(R.string.low_balance)
                        }
                        // The issue field mirrors the pledge one to one, shown with 5 decimals.
                        binding.etIssue.setDecimalText(
                            toBigDecimal().format(5)
                        )
                        // Example: with minimum 100, rate 2.5 and pledge 300, exchange is 3 * 2.5
                        // = 7.5 MLNK, which is formatted with the MLNK precision or 8 decimals.
                        val exchange = (this / issueMinAmount) * exchangeRate
                        binding.etPledge2.setDecimalText(
                            exchange.toBigDecimal().format(mlnkToken?.precision ?: 8)
                        )
                        binding.layoutPledge2.error = null
                        // Flags pledge2 when the required MLNK exceeds the MLNK balance, and the
                        // check runs independently of the pledge1 error.
                        if (exchange > mlnkToken!!.amount.toDoubleOrZero()) {
                            binding.layoutPledge2.error = getString(R.string.low_balance)
                        }

                        // The pledge must be a multiple of the minimum issue amount
                        if (this.rem(issueMinAmount) != 0.0) {
                            // Runs after the balance check, so when both fail, layoutPledge1 shows
                            // this message instead of low balance. Example: a pledge of 250 with a
                            // minimum of 100 leaves 50, which sets this error, while 300 leaves 0
                            // and passes.
                            binding.layoutPledge1.error = getString(
                                R.string.error_100,
                                issueMinAmount.toBigDecimal().format(4)
                            )
                        }

                        checkButtonState()
                    }
                }
            }
        })

        // Registered after the computing watcher, so both watchers receive each pledge edit.
        binding.etPledge1.addTextChangedListener(
            DecimalThousandSeparatorTextWatcher(
                editText = binding.etPledge1,
                maxDecimals = 4
            )
        )

        // Only toggles the pledge2 label. Its value is written by the pledge watcher.
        binding.etPledge2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvPledge2.invisibleIfValueFalse(!s.isNullOrBlank())
            }
        })

        // Clears the issue error on every change, including changes written by the pledge watcher.
        binding.etIssue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.layoutIssue.error = null
                binding.tvIssue.invisibleIfValueFalse(!s.isNullOrBlank())
            }
        })
    }

    private fun checkButtonState() {
        // The button is enabled only when a pledge is entered and all three layouts pass
        // validation. It is rechecked after each pledge edit and each token change.
        binding.btnIssueTokens.isEnabled =
            binding.etPledge1.getNumberString().toDoubleOrNull() != null &&
                    binding.layoutPledge1.isValidationSuccess(false) &&
                    binding.layoutPledge2.isValidationSuccess(true) &&
                    binding.layoutIssue.isValidationSuccess(true)
    }

    private fun configureView() {
        // The picker gets the current issueTokens list and the current selection. Choosing a token
        // goes through the selectedIssueToken setter.
        binding.btnPickToken.setOnClickListener {
            SelectTokenBottomSheet.show(
                fragmentManager = parentFragmentManager,
                tokens = issueTokens,
                selectedToken = selectedIssueToken,
                listener = object :
                    SelectTokenBottomSheet.SelectTokenListener {
                    override fun onTokenSelected(token: Token) {
                        selectedIssueToken = token
                    }
                }
            )
        }

        // The confirmation sheet shows the three amounts re-read from the fields. Each is
        // formatted with the token precision, falling back to the Precision defaults when a token
        // is missing. Confirming starts confirmIssueToken.
        binding.btnIssueTokens.setOnClickListener {
            IssueUsdcashConfirmBottomSheet.show(
                parentFragmentManager,
                selectedIssueToken!!.symbol,
                "${
                    binding.etPledge1.getNumberString().formatAmount(cryptoToken?.precision ?: Precision.USDT.value)
                } ${cryptoToken?.symbol}",
                "${
                    binding.etPledge2.getNumberString().formatAmount(mlnkToken?.precision ?: Precision.MLNK.value)
                } $TOKEN_MLNK",
                "${binding.etIssue.getNumberString().formatAmount(Precision.CASH.value)} ${selectedIssueToken?.symbol}"
            ) {
                confirmIssueToken()
            }
        }

        // issueTokens is built from all available tokens, not from the emitted wallet list, and
        // listOfNotNull drops any symbol that is not found.
        walletViewModel.tokens.observe(viewLifecycleOwner) { tokens ->
            issueTokens = listOfNotNull(
                walletViewModel.searchTokenInAllAvailableTokens(TOKEN_USDCASH),
                walletViewModel.searchTokenInAllAvailableTokens(TOKEN_RUBCASH),
                walletViewModel.searchTokenInAllAvailableTokens(TOKEN_RMBCASH)
            )
            // Re-assigning runs the setter again, which resets the pledge input. If the symbol is
            // not in the wallet tokens, the current token is kept.
            if (selectedIssueToken != null) {
                selectedIssueToken = tokens.find {
                    it.symbol == selectedIssueToken!!.symbol
                } ?: selectedIssueToken
            }
        }
    }

    /**
     * Submits the issue and does nothing when either token is missing. The fields are copied to
     * locals so the lambdas below see stable non-null values.
     */
    private fun confirmIssueToken() {
        val cryptoToken = this.cryptoToken
        val mlnkToken = this.mlnkToken
        if (cryptoToken != null && mlnkToken != null) {
            // Token to open when the issued token is not in the wallet yet
            val tokenToOpen =
                if (walletViewModel.tokens.value?.find { it.symbol == selectedIssueToken?.symbol } == null) {
                    // Set only when the emitted wallet tokens lack the issued symbol, and passed
                    // as tokenToOpen to the issue request.
                    walletViewModel.searchTokenInAllAvailableTokens(selectedIssueToken!!.symbol)
                } else null

            // The success lambda receives an account and a dialog. The trailing lambda calls
            // confirmIssueToken again, which restarts the whole flow.
            confirmAction(
                onSuccess = { account, dialog ->
                    val pledge1 =
                        binding.etPledge1.getNumberString().toDouble()
                    val issueMlnkAmount = "${
                        pledge1.formatWithPrecision(cryptoToken.precision)
                    } ${cryptoToken.symbol}"
                    val spendMlnkAmount = "${
                        ((pledge1 / issueMinAmount) * exchangeRate).formatWithPrecision(mlnkToken.precision)
                    } ${mlnkToken.symbol}"

                    lifecycleScope.launch {
                        // All three cash tokens go through issueUSDCASH. quantity1 is the pledge
                        // in cryptoToken, and quantity2 is the MLNK amount recomputed with the
                        // watcher's formula instead of read from etPledge2.
                        when (
                            val result = stableCoinManager.issueUSDCASH(
                                token1 = cryptoToken,
                                token2 = mlnkToken,
                                quantity1 = issueMlnkAmount,
                                quantity2 = spendMlnkAmount,
                                tokenToOpen = tokenToOpen,
                                account = account
                            )
                        ) {
                            is RequestResult.Success -> {
                                // The balance refresh is delayed by Constants.BLOCKCHAIN_DELAY and
                                // not run immediately.
                                Handler().postDelayed(
                                    { walletViewModel.doBalance() },
                                    Constants.BLOCKCHAIN_DELAY
                                )
                                dialog.showSuccessView()
                                // The result sheet re-reads the field texts and receives the
                                // transaction id from the success data.
                                IssueUsdcashResultBottomSheet.show(
                                    fragmentManager = parentFragmentManager,
                                    amount1 = "${
                                        binding.etPledge1.getNumberString().toBigDecimal().formatAmount(cryptoToken.precision)
                                    } ${cryptoToken.symbol}",
                                    amount2 = "${
                                        binding.etPledge2.getNumberString().toBigDecimal().formatAmount()
                                    } $TOKEN_MLNK",
                                    youReceive = "${
                                        binding.etIssue.getNumberString().toBigDecimal().formatAmount()
                                    } ${selectedIssueToken!!.symbol}",
                                    transactionId = result.data
                                )

                                // Closes this screen after handing the result sheet to the parent
                                // fragment manager.
                                dismiss()
                            }

                            is RequestResult.Error -> {
                                // Errors go to handleError with the activity and the confirm
                                // dialog, and the screen stays open.
                                handleError(requireActivity(), dialog, result.error)
                            }
                        }
                    }
                }
            ) {
                confirmIssueToken()
            }
        }
    }

    /**
     * Disables the left header while the fragment is started, and onStop enables it again.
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
     * Calls configureKeyboard(true) on each resume, while configureKeyboard(false) is called only
     * in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.configureKeyboard(false)
    }

    override fun getLayoutResId() = R.layout.fragment_issue_cryptocash
}
