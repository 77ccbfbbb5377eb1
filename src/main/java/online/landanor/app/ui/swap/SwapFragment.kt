/*
 * Drives the screen for exchanging one wallet token for another, either as a market swap priced
 * along a chain of pools or as a limit order at a rate the user types. Wallet token updates reload
 * pools; each pool emission applies any preselected tokens, re-resolves the chosen pair and
 * rebuilds the send-token list. Assigning either selected token refreshes its views and runs
 * updateSwapInfo, which builds tokenPath, shows the rate and limit-order availability, then
 * recomputes amounts. Edits in either amount field get a synchronous whole-path quote, then a
 * coroutine re-quotes hop by hop. Those coroutines share searchExtraPathJob and the
 * isExchangeCalculation flag, which holds the exchange button disabled. Confirmation goes through
 * a bottom sheet, then confirmAction, then the view model.
 */
package online.landanor.app.ui.swap

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import online.landanor.app.R
import online.landanor.app.business.manager.ActionsHistoryManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.pool.Pool
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentSwapBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.scrollToBottom
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.toStringReplaceComma
import online.landanor.app.extension.toToken
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.swap.dialog.LimitOrderConfirmBottomSheet
import online.landanor.app.ui.swap.dialog.LimitOrderSuccessBottomSheet
import online.landanor.app.ui.swap.dialog.OrdersInfoBottomSheet
import online.landanor.app.ui.swap.dialog.SwapConfirmBottomSheet
import online.landanor.app.ui.swap.dialog.SwapResultBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.Logger
import online.landanor.app.util.ToastManager
import online.landanor.app.util.formatAmount
import online.landanor.app.util.handleError
import online.landanor.app.util.toDoubleOrZero
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Almost every member reads or writes binding, including both token setters, so tokens may only be
 * assigned while the view exists.
 */
@Suppress("UNCHECKED_CAST", "LongLogTag", "KotlinDeprecation")
class SwapFragment : BindingFragment<FragmentSwapBinding>() {

    companion object {
        /**
         * Argument key for a receive token read in onViewCreated; the send token arrives under the
         * plain "token" key.
         */
        const val TOKEN_TO = "token_to"
        /**
         * When this argument is true, the back button is shown and updateSwapInfo saves the pair
         * with setLastOppositeSwapToken instead of the separate last-from and last-to values.
         */
        const val SHOW_BACK_BUTTON = "key_show_back_button"
    }

    /**
     * Scoped to the mobile_navigation graph, so the token list and current account are shared with
     * the other screens in that graph.
     */
    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val actionsHistoryManager: ActionsHistoryManager by KoinJavaComponent.inject(ActionsHistoryManager::class.java)
    internal val swapViewModel: SwapViewModel by viewModel()
    private val securityRepository: SecurityRepository by inject()
    private val swapManager: SwapManager by inject()

    /**
     * Send candidates: wallet tokens that appear in at least one pool. getTokensFromPools rebuilds
     * the list on each pool emission.
     */
    private val tokens = ArrayList<Token>()
    /**
     * Receive candidates. The connectedTokens observer fills it for the chosen send token; the
     * pools observer fills it with all wallet tokens when no send token is chosen.
     */
    private val oppositeTokens = ArrayList<Token>()

    internal var selectedFrom: Token? = null
        set(value) {
            // Compared before field is overwritten, using Token equality, so picking the token
            // already shown keeps the current receive token.
            val isSame = field == value
            field = value
            if (value != null) {
                value.loadTokenIconToImageView(binding.ivSelectedTokenIcon)
                binding.tvTokenSymbol.text = value.symbol
                binding.tvTokenBalance.setDecimalText(value.amount())
                binding.tvTokenText.visible()
                binding.tvTokenSelect.gone()
                binding.tvHintRateFrom.text = value.symbol
                binding.inputRateFrom.hint = value.symbol
                // The receive picker list is replaced later, when connectedTokens emits in
                // observeViewModel.
                swapViewModel.getOppositeTokens(value.symbol)

                // A different send token invalidates the chosen receive token
                if (!isSame) {
                    // This runs the selectedTo setter, which clears the receive views without
                    // calling updateSwapInfo; the call below then sees a null receive token and
                    // hides the exchange container.
                    selectedTo = null
                }
            } else {
                binding.ivSelectedTokenIcon.setImageResource(R.drawable.ic_token_placeholder)
                binding.tvTokenBalance.text = ""
                binding.tvTokenSymbol.text = ""
                binding.tvExchangeRateDirect.text = "-"
                binding.tvExchangeRateReverse.text = "-"
                binding.tvTokenText.gone()
                binding.tvTokenSelect.visible()
            }
            // Runs for both a set and a cleared send token, so the amount fields and button state
            // always follow the new pair.
            updateSwapInfo()
        }

    internal var selectedTo: Token? = null
        set(value) {
            // Unlike the send setter, only a non-null value triggers updateSwapInfo; a caller that
            // clears this token is left to refresh the rest of the screen.
            field = value
            if (value != null) {
                value.loadTokenIconToImageView(binding.ivReceiveSelectedTokenIcon)
                binding.tvReceiveTokenSymbol.text = value.symbol
                binding.tvReceiveTokenBalance.setDecimalText(value.amount())
                binding.tvHintRateTo.text = value.symbol
                binding.inputRateTo.hint = value.symbol
                binding.tvReceiveTokenText.visible()
                binding.tvReceiveTokenSelect.gone()
                updateSwapInfo()
            } else {
                binding.ivReceiveSelectedTokenIcon.setImageResource(R.drawable.ic_token_placeholder)
                binding.tvReceiveTokenBalance.text = ""
                binding.tvReceiveTokenSymbol.text = ""
                binding.tvExchangeRateDirect.text = "-"
                binding.tvExchangeRateReverse.text = "-"
                binding.tvReceiveTokenText.gone()
                binding.tvReceiveTokenSelect.visible()
            }
        }

    /**
     * The three formatter watchers are kept so they can be removed before new ones with a
     * different precision are added.
     */
    private var textWatcherTo: DecimalThousandSeparatorTextWatcher? = null
    private var textWatcherMinReceive: DecimalThousandSeparatorTextWatcher? = null
    private var textWatcherFrom: DecimalThousandSeparatorTextWatcher? = null
    /**
     * Tokens from send to receive, resolved by updateSwapInfo. Market calculations force-unwrap
     * it, so they depend on updateSwapInfo having run with both tokens set.
     */
    internal var tokenPath: List<Token>? = null
    /**
     * True while the forward hop-by-hop coroutine runs; updateSendState keeps the exchange button
     * disabled until it clears.
     */
    private var isExchangeCalculation = false

    /**
     * Held until the first pools emission, where they are assigned to the selected tokens and then
     * nulled so later emissions ignore them.
     */
    private var preselectedToken: Token? = null
    private var preselectedToToken: Token? = null

    private var isLimitOrderMode = false
    /**
     * When true, editing one amount derives the other from the rate fields. When false,
     * checkCalculateExchangeRate derives the rate fields from the amounts. It is set by editing a
     * rate or by leaving an amount field with both amounts positive. It is cleared by
     * updateSwapInfo or by leaving a rate field that holds no valid rate.
     */
    private var isLimitRateSetup = false

    /**
     * Minimum send amount for a limit order on the current send token; null makes updateSwapInfo
     * treat limit orders as unavailable.
     */
    private var minLimitOrderAmount: Double? = null

    /**
     * One job serves both search directions, so starting either search cancels whichever one is
     * still running.
     */
    private var searchExtraPathJob: Job? = null
    private var keyboardUnregistrar: Unregistrar? = null

    /**
     * Created with the thread that constructs the fragment, normally the main thread, so the
     * delayed unlock runs there.
     */
    private val debounceHandler = Handler()
    private val DEBOUNCE_DELAY: Long = 500

    /**
     * True for DEBOUNCE_DELAY milliseconds after lockDebounce; both token picker buttons ignore
     * taps while it is set.
     */
    private var debounceBlockerFlag = false

    private val showBackButton: Boolean by lazy {
        arguments?.getBoolean(SHOW_BACK_BUTTON, false) ?: false
    }

    override fun getLayoutResId() = R.layout.fragment_swap

    /**
     * LiveData observers registered here receive values only once the view lifecycle is started.
     * So the preselected tokens read below are already in place when the first pools emission
     * applies them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.isVisible = showBackButton

        // Blocks the picker buttons for the first half second after the view appears.
        lockDebounce()
        observeViewModel()
        configureView()

        preselectedToken = arguments?.get("token") as? Token
        preselectedToToken = arguments?.get(TOKEN_TO) as? Token

        // Saved tokens are used only when no "token" argument was passed, prefill is enabled and
        // a current account with a username is available.
        val username = walletViewModel.currentEosAccount.value?.username
        if (preselectedToken == null && securityRepository.prefillSwapTokens && username != null) {

            // If the last sent symbol is no longer among the wallet tokens, the fallback searches
            // with the last received symbol instead.
            val lastSwapTokenFrom = securityRepository.getLastSwapTokenFrom(username)
            preselectedToken = walletViewModel.tokens.value?.find { it.symbol == lastSwapTokenFrom }
            if (preselectedToken == null) {
                preselectedToken = walletViewModel.searchOpenBalanceSystemToken(securityRepository.getLastSwapTokenTo(username))
            }

            preselectedToToken = findToken(securityRepository.getLastSwapTokenTo(username))
            // Example: the saved send token was not found but the saved receive token Y was. Y
            // becomes the send token, and the check below then clears the receive side because
            // both symbols match.
            if (preselectedToToken != null && preselectedToken == null) {
                preselectedToken = preselectedToToken
            }

            // When neither token resolved, both safe calls give null and null equals null, so this
            // branch also runs and leaves both null.
            if (preselectedToToken?.symbol == preselectedToken?.symbol) {
                preselectedToToken = null
            }
        }

        initLimits()

        // Leaving the send field in limit mode with both amounts positive locks the amounts to the
        // rate; the receive field's listener below does the same.
        binding.etYouExchange.setOnFocusChangeListener { _, hasFocus ->
            if (isLimitOrderMode && !hasFocus) {
                if (binding.etYouExchange.getNumberString().toDoubleOrZero() > 0 && binding.etYouReceive.getNumberString().toDoubleOrZero() > 0) {
                    isLimitRateSetup = true
                }
            }
        }

        binding.etYouReceive.setOnFocusChangeListener { _, hasFocus ->
            if (isLimitOrderMode && !hasFocus) {
                if (binding.etYouExchange.getNumberString().toDoubleOrZero() > 0 && binding.etYouReceive.getNumberString().toDoubleOrZero() > 0) {
                    isLimitRateSetup = true
                }
            }
        }
    }

    /**
     * Wires the market and limit toggles, the info and history buttons, and the two rate fields
     * that define a limit price as "from" units buying "to" units.
     */
    private fun initLimits() {
        binding.btnHistory.setOnClickListener {
            navigateTo(R.id.action_navigation_to_limit_orders)
        }

        binding.btnOrderTypeInfo1.setOnClickListener {
            OrdersInfoBottomSheet.show(parentFragmentManager, isLimitOrderMode)
        }

        binding.btnOrderTypeInfo2.setOnClickListener {
            OrdersInfoBottomSheet.show(parentFragmentManager, isLimitOrderMode)
        }

        binding.btnOrderMarket.setOnClickListener {
            // Returning early avoids rerunning updateSwapInfo when the mode is already market.
            if (!isLimitOrderMode) return@setOnClickListener
            isLimitOrderMode = false

            binding.btnOrderMarket.setBackgroundResource(R.drawable.bg_rectangle_white_8)
            binding.btnOrderLimit.background = null

            binding.tvLimitRate.gone()
            binding.containerLimitOrderRate.gone()

            // updateSwapInfo drops the rate lock, shows the route again and recomputes the receive
            // amount through the market path.
            updateSwapInfo()
        }

        binding.btnOrderLimit.setOnClickListener {
            if (isLimitOrderMode) return@setOnClickListener
            isLimitOrderMode = true

            binding.btnOrderMarket.background = null
            binding.btnOrderLimit.setBackgroundResource(R.drawable.bg_rectangle_white_8)

            binding.tvLimitRate.visible()
            binding.containerLimitOrderRate.visible()

            // If the pair has no direct pool or no minimum amount, updateSwapInfo clicks the
            // market button, so the mode switches straight back.
            updateSwapInfo()
        }

        binding.inputRateFrom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The symbol hint beside the field shows only while the field holds no number.
                binding.tvHintRateFrom.hideIfValueFalse(binding.inputRateFrom.getNumberString().isNotBlank())
                checkHideExchangeRateLimitOrder()

                // Acts only on user typing. Programmatic text, such as that written by
                // checkCalculateExchangeRate, does not feed back into the amounts.
                if (binding.inputRateFrom.isFocused) {
                    // An empty or zero rate keeps the amounts as they are and only refreshes the
                    // button state, which stays disabled for a zero rate in limit mode.
                    if (p0.isNullOrEmpty() || p0.toString().toDoubleOrZero() == 0.0) {
                        updateSendState()
                    } else {
                        recalculateLimitAmountReceive()
                        // In limit mode updateExchangeRate replaces the ONE/ONE ratio with the
                        // rate from the fields.
                        updateExchangeRate(BigDecimal.ONE, BigDecimal.ONE)
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) = Unit
        })

        binding.inputRateTo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.tvHintRateTo.hideIfValueFalse(binding.inputRateTo.getNumberString().isNotBlank())
                checkHideExchangeRateLimitOrder()

                if (binding.inputRateTo.isFocused) {
                    if (p0.isNullOrEmpty() || p0.toString().toDoubleOrZero() == 0.0) {
                        updateSendState()
                    } else {
                        recalculateLimitAmountReceive()
                        updateExchangeRate(BigDecimal.ONE, BigDecimal.ONE)
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) = Unit
        })

        // Leaving a rate field while the rate is incomplete drops the lock and clears both amount
        // errors, so amount edits fill the rate fields again.
        binding.inputRateTo.setOnFocusChangeListener { _, isFocused ->
            if (!isFocused && getLimitExchangeRate() == null) {
                isLimitRateSetup = false

                binding.layoutTransfer.error = null
                binding.layoutReceive.error = null
            }
        }

        binding.inputRateFrom.setOnFocusChangeListener { _, isFocused ->
            if (!isFocused && getLimitExchangeRate() == null) {
                isLimitRateSetup = false

                binding.layoutTransfer.error = null
                binding.layoutReceive.error = null
            }
        }
    }

    /**
     * Removing pending callbacks first means repeated calls extend the block to DEBOUNCE_DELAY
     * after the last call, not the first.
     */
    internal fun lockDebounce() {
        debounceHandler.removeCallbacksAndMessages(null)
        debounceBlockerFlag = true
        debounceHandler.postDelayed({ debounceBlockerFlag = false }, DEBOUNCE_DELAY)
    }

    private fun configureView() {
        binding.btnBack.setOnClickListener {
            dismiss()
        }

        binding.swipePoolsRefresh.setOnRefreshListener {
            swapViewModel.loadPools(walletViewModel, true)
        }

        // Example: from A, to B. Setting selectedFrom to B differs from A, so its setter clears
        // the receive side; selectedTo = A then restores it. If the receive side was empty, the
        // send side becomes empty too. Each assignment runs updateSwapInfo.
        binding.btnSwapTokens.setOnClickListener {
            val temp = selectedFrom
            selectedFrom = selectedTo
            selectedTo = temp
        }

        binding.btnPickToken.setOnClickListener {
            if (debounceBlockerFlag) return@setOnClickListener
            lockDebounce()

            // Hidden tokens are filtered per current account; the account is force-unwrapped here.
            val list = tokens.filter { !securityRepository.isTokenHidden(walletViewModel.currentEosAccount.value!!.username, it.symbol) }

            SelectTokenBottomSheet.show(
                fragmentManager = parentFragmentManager,
                tokens = list,
                selectedToken = selectedFrom,
                listener = {
                    selectedFrom = it
                },
                message = getString(R.string.token_send_hint),
            )
        }

        binding.btnPickReceiveToken.setOnClickListener {
            if (debounceBlockerFlag) return@setOnClickListener
            lockDebounce()

            // Receive candidates are offered without the hidden-token filter applied to the send
            // list.
            SelectTokenBottomSheet.show(
                fragmentManager = parentFragmentManager,
                tokens = oppositeTokens,
                selectedToken = selectedTo,
                listener = {
                    selectedTo = it
                },
                message = getString(R.string.token_receive_hint),
            )
        }

        binding.rrvMax.setOnClickListener {
            selectedFrom ?: return@setOnClickListener
            // Focus is requested before setText because the send watcher recalculates only while
            // the field is focused.
            binding.etYouExchange.requestFocus()
            binding.etYouExchange.setText(selectedFrom!!.amount.toBigDecimal().stripTrailingZeros().toPlainString())
            // Puts the cursor after the last digit of the filled balance.
            binding.etYouExchange.setSelection(binding.etYouExchange.getNumberString().length)
        }

        binding.etMinReceive.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(p0: Editable?) {
                binding.tvMinReceiveHint.invisibleIfValueFalse(!p0.isNullOrBlank())
            }
        })

        // Recalculates only for focused edits, so the send amount written by the reverse
        // calculation does not trigger a forward one.
        binding.etYouExchange.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(p0: Editable?) {
                checkHideExchangeRateLimitOrder()
                binding.tvSendAmount.invisibleIfValueFalse(!p0.isNullOrBlank())

                if (binding.etYouExchange.isFocused) {
                    calculateAndFillReceiveAmount()
                }
            }
        })

        binding.etYouReceive.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(p0: Editable?) {
                binding.tvReceiveAmount.invisibleIfValueFalse(!p0.isNullOrBlank())

                checkHideExchangeRateLimitOrder()

                // Only user edits run the reverse calculation, which fills the send field from the
                // receive amount.
                if (binding.etYouReceive.isFocused) {
                    val amount = p0.toStringReplaceComma()
                    binding.layoutReceive.error = null
                    binding.layoutTransfer.error = null

                    if (amount.isNotEmpty()) {
                        try {
                            // The typed amount is first rounded to the receive token's precision.
                            // Any failure in this block, including a null token or tokenPath, is
                            // caught below.
                            val receiveAmount = amount.toDouble().formatWithPrecision(selectedTo!!.precision)
                            val amountBigDecimal = BigDecimal(receiveAmount)

                            if (amountBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                                if (isLimitOrderMode) {
                                    val rate = getLimitExchangeRate()
                                    if (rate != null) {
                                        if (isLimitRateSetup) {
                                            // Send equals receive divided by the rate. Example:
                                            // rate 2 and receive 10 give send 5.
                                            val sendAmount = amountBigDecimal.toDouble() * (1 / rate)
                                            binding.etYouExchange.setText(sendAmount.stripTrailingZeros(selectedFrom!!.precision))
                                        }
                                    }

                                    checkSendAmountBalance()
                                    checkCalculateExchangeRate()
                                    updateExchangeRate(BigDecimal.ONE, BigDecimal.ONE)
                                } else {
                                    // Whole-path reverse quote first; searchReverseExtraPath then
                                    // refines it hop by hop and may overwrite the send field.
                                    val result = swapViewModel.calculateReverseSwapInfo(tokenPath!!, amountBigDecimal)

                                    if (result is RequestResult.Success) {
                                        val amountSend = result.data
                                        updateOnCalculation(amountSend, amountBigDecimal)
                                        binding.etYouExchange.setText(amountSend.toDouble().formatWithPrecision(selectedFrom!!.precision))
                                        searchReverseExtraPath(amountSend, amountBigDecimal)
                                    }

                                    if (result is RequestResult.Error) {
                                        binding.layoutReceive.error = result.error
                                        // Starting from Double.MAX_VALUE leaves the send field
                                        // untouched unless the per-hop reverse walk succeeds.
                                        searchReverseExtraPath(BigDecimal.valueOf(Double.MAX_VALUE), amountBigDecimal)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Clearing the focused field runs this watcher again with empty text,
                            // which empties the send and min-receive fields.
                            binding.etYouReceive.setText("")
                        }
                    } else {
                        binding.etYouExchange.setText("")
                        binding.etMinReceive.setText("")
                    }

                    updateSendState()
                }
            }
        })

        binding.btnExchange.setOnClickListener {
            val account = walletViewModel.currentEosAccount.value ?: return@setOnClickListener
            val username = account.username ?: return@setOnClickListener

            // Strings shown in the market confirmation as "amount symbol", rounded to each token's
            // precision.
            val amountSend = binding.etYouExchange.getNumberString().formatAmount(selectedFrom!!.precision) + " " + selectedFrom!!.symbol
            val amountReceive = binding.etYouReceive.getNumberString().formatAmount(selectedTo!!.precision) + " " + selectedTo!!.symbol
            // The min-receive line is omitted from the confirmation when that field is empty.
            val minReceive = if (binding.etMinReceive.getNumberString().isNotEmpty()) binding.etMinReceive.getNumberString() + " " + selectedTo!!.symbol else null

            // Limit mode shows its own confirmation with bare amounts and returns before the
            // market flow.
            if (isLimitOrderMode) {
                LimitOrderConfirmBottomSheet.show(
                    parentFragmentManager,
                    selectedFrom!!,
                    selectedTo!!,
                    binding.etYouExchange.getNumberString().formatAmount(selectedFrom!!.precision),
                    binding.etYouReceive.getNumberString().formatAmount(selectedTo!!.precision)
                ) {
                    createLimitOrder()
                }

                return@setOnClickListener
            }

            SwapConfirmBottomSheet.show(
                parentFragmentManager,
                amountSend,
                amountReceive,
                minReceive,
            ) {
                confirmTransaction(username)
            }
        }

        // Unregistered in onDestroyView because the listener touches binding. When no amount field
        // has focus, the scroll container gets extra bottom padding; every visibility change
        // scrolls to the bottom.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity()) {
            val context = context ?: return@registerEventListener

            if (!binding.etYouExchange.isFocused && !binding.etYouReceive.isFocused && !binding.etMinReceive.isFocused) {
                binding.swipePoolsRefresh.updatePadding(bottom = context.resources.getDimension(R.dimen.swap_scroll_keyboard_padding).toInt())
            }

            scrollToBottom()
        }
    }

    private fun scrollToBottom() {
        // No automatic scrolling while the tutorial is on screen.
        if (securityRepository.isTutorialShowing) return
        binding.svContent.scrollToBottom()
    }

    /**
     * Forward counterpart of the receive watcher. It fills the receive and min-receive fields from
     * the send amount, then refreshes the button state.
     */
    private fun calculateAndFillReceiveAmount() {
        val amount = binding.etYouExchange.getNumberString()

        binding.layoutTransfer.error = null
        binding.layoutReceive.error = null

        if (amount.isNotEmpty()) {
            try {
                // A non-numeric string makes this constructor throw, and a null tokenPath or token
                // throws below; the catch clears the send field.
                val amountBigDecimal = BigDecimal(amount)

                if (amountBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    if (isLimitOrderMode) {
                        checkSendAmountBalance()
                        val rate = getLimitExchangeRate()
                        if (rate != null) {
                            if (isLimitRateSetup) {
                                // Receive equals send multiplied by the rate. Example: send 5 and
                                // rate 2 give receive 10.
                                binding.etYouReceive.setText((amountBigDecimal.toDouble() * rate).stripTrailingZeros(selectedTo!!.precision))
                            }
                        }

                        checkCalculateExchangeRate()
                        updateExchangeRate(BigDecimal.ONE, BigDecimal.ONE)
                    } else {
                        // Whole-path quote; the hop-by-hop search launched next may replace the
                        // receive amount.
                        val result = swapViewModel.calculateSwapInfo(tokenPath!!, amountBigDecimal)

                        if (result is RequestResult.Success) {
                            val receiveAmount = result.data
                            updateOnCalculation(amountBigDecimal, receiveAmount)
                            binding.etYouReceive.setText(receiveAmount.toDouble().formatWithPrecision(selectedTo!!.precision))
                            searchExtraPath(amountBigDecimal, receiveAmount, true)
                        }

                        if (result is RequestResult.Error) {
                            binding.layoutTransfer.error = result.error
                            // With a zero fallback, a failed hop writes zero into the receive
                            // field while the send field is non-empty.
                            searchExtraPath(amountBigDecimal, BigDecimal.ZERO, true)
                        }
                    }
                }
            } catch (e: Exception) {
                binding.etYouExchange.setText("")
            }
        } else {
            binding.etYouReceive.setText("")
            binding.etMinReceive.setText("")
        }

        updateSendState()
    }

    /**
     * Called when a rate field is edited. It locks amounts to the rate, and the send amount wins
     * when both amounts are set. Example: send 3 at rate 1.5 gives receive 4.5; with send empty
     * and receive 9, send becomes 6.
     */
    private fun recalculateLimitAmountReceive() {
        isLimitRateSetup = true
        val rate: Double? = getLimitExchangeRate()

        if (rate != null) {
            if (binding.etYouExchange.getNumberString().toDoubleOrZero() > 0.0) {
                binding.etYouReceive.setText((binding.etYouExchange.getNumberString().toDoubleOrZero() * rate).stripTrailingZeros(selectedTo!!.precision))
            } else if (binding.etYouReceive.getNumberString().toDoubleOrZero() > 0.0) {
                binding.etYouExchange.setText((binding.etYouReceive.getNumberString().toDoubleOrZero() / rate).stripTrailingZeros(selectedFrom!!.precision))
            }
        } else {
            binding.layoutTransfer.error = null
        }

        updateSendState()
    }

    /**
     * Returns "to" units per one "from" unit. Example: from "2" and to "5" give 2.5. Returns null
     * unless both fields hold positive numbers.
     */
    private fun getLimitExchangeRate(): Double? {
        val sendRate = binding.inputRateFrom.getNumberString().toDoubleOrZero()
        val receiveRate = binding.inputRateTo.getNumberString().toDoubleOrZero()

        return if (sendRate > 0.0 && receiveRate > 0) {
            receiveRate / sendRate
        } else null
    }

    /**
     * Central refresh after the pair or mode changes. It rebuilds tokenPath, rate, route and limit
     * availability, then recomputes the receive amount. With either token missing, it hides the
     * exchange area and clears every amount field.
     */
    private fun updateSwapInfo() {
        isLimitRateSetup = false
        binding.layoutTransfer.error = null
        binding.layoutReceive.error = null

        if (selectedFrom != null && selectedTo != null) {
            // Watchers are rebuilt with the new precisions so the fields limit decimals per token.
            setTextWatcherFrom(selectedFrom!!.precision)
            setTextWatcherTo(selectedTo!!.precision)
            // The current account is force-unwrapped here.
            val account = walletViewModel.currentEosAccount.value!!.username

            if (showBackButton) {
                securityRepository.setLastOppositeSwapToken(selectedFrom!!.symbol, account, selectedTo!!.symbol)
            } else {
                securityRepository.setLastSwapTokenFrom(account, selectedFrom!!.symbol)
                securityRepository.setLastSwapTokenTo(account, selectedTo!!.symbol)
            }
            binding.containerExchange.visible()
            binding.btnExchange.visible()

            val paymentPath = swapViewModel.searchExchangePath(selectedFrom!!.symbol, selectedTo!!.symbol)
            // Each symbol on the path must resolve through findToken, or the force-unwrap throws.
            tokenPath = paymentPath.map { symbol -> findToken(symbol)!! }

            // Quoting one unit gives the initial rate before the hop-by-hop search refines it.
            val result = swapViewModel.calculateSwapInfo(tokenPath!!, BigDecimal.ONE, false)

            if (result is RequestResult.Success) {
                // A null send amount makes the search quote one unit and update only the rate and
                // route, not the amount fields.
                searchExtraPath(null, result.data, false)
                updateExchangeRate(result.data, BigDecimal.ONE)
            }

            if (result is RequestResult.Error) {
                swapViewModel.globalErrorMessage.value = result.error
            }

            if (selectedTo != null) {
                selectedTo!!.loadTokenIconToImageView(binding.ivReceiveTokenMin)
                selectedTo!!.loadTokenIconToImageView(binding.ivReceiveToken)
            }

            if (selectedFrom != null) {
                selectedFrom!!.loadTokenIconToImageView(binding.ivSendToken)
            }

            if (selectedFrom != null) {
                selectedFrom!!.loadTokenIconToImageView(binding.ivRateToken1)
            }

            if (selectedTo != null) {
                selectedTo!!.loadTokenIconToImageView(binding.ivRateToken2)
            }

            // The route is shown only for market swaps.
            binding.tvRoute.isVisible = !isLimitOrderMode
            binding.containerRoute.isVisible = !isLimitOrderMode

            updateTokenPath()

            // Limit orders need a direct pool for the pair and a minimum amount for the send
            // token.
            val exactPoll = swapViewModel.searchExactPool(selectedFrom!!, selectedTo!!)

            minLimitOrderAmount = swapManager.getMinLimitOrderAmount(selectedFrom)
            if (exactPoll != null && minLimitOrderAmount != null) {
                binding.tvOrderLimit.alpha = 1.0f
                binding.tvLimitOrderUnavailable.gone()

                // The rate fields are cleared every time this branch runs, so each refresh of an
                // eligible pair starts without a limit price.
                binding.inputRateFrom.setText("")
                binding.inputRateTo.setText("")
            } else {
                binding.tvOrderLimit.alpha = 0.4f
                binding.tvLimitOrderUnavailable.visible()

                if (isLimitOrderMode) {
                    // The market click handler calls updateSwapInfo again, which runs nested with
                    // the mode already set to market.
                    binding.btnOrderMarket.callOnClick()
                }
            }

            // Recomputes the receive side from whatever send amount is already typed.
            calculateAndFillReceiveAmount()
        } else {
            binding.btnExchange.gone()
            binding.containerExchange.gone()

            binding.etYouReceive.setText("")
            binding.etYouExchange.setText("")
            binding.etMinReceive.setText("")
        }

        updateSendState()
    }

    private fun updateBalance() {
        walletViewModel.doBalance()
    }

    private fun observeViewModel() {
        swapViewModel.globalErrorMessage.observe(viewLifecycleOwner) { error ->
            ToastManager.showError(requireContext(), error)
        }

        swapViewModel.successMessage.observe(viewLifecycleOwner) {
            ToastManager.showSuccess(requireContext(), it)
        }

        swapViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            showProgress(isLoading)
        }

        // Symbols that findToken cannot resolve are skipped, and the rest are sorted in descending
        // symbol order.
        swapViewModel.connectedTokens.observe(viewLifecycleOwner) { symbols ->
            oppositeTokens.clear()
            symbols.forEach { symbol ->
                val token = findToken(symbol)
                if (token != null) {
                    oppositeTokens.add(token)
                }
            }

            if (oppositeTokens.size > 1) {
                oppositeTokens.sortByDescending { it.symbol }
            }

            if (oppositeTokens.size > 1) {
                oppositeTokens.sortByDescending { it.symbol }
            }
        }

        swapViewModel.pools.observe(viewLifecycleOwner) { pools ->
            if (binding.swipePoolsRefresh.isRefreshing) {
                binding.swipePoolsRefresh.isRefreshing = false
            }

            // Preselected tokens apply once, on the first emission after the view is created.
            if (preselectedToken != null) {
                selectedFrom = preselectedToken
                preselectedToken = null
            }

            if (preselectedToToken != null) {
                selectedTo = preselectedToToken
                preselectedToToken = null
            }

            // Re-resolves both selections against fresh data so balances update. The send token is
            // looked up only in wallet tokens, so one no longer held becomes null and clears the
            // receive side too. Otherwise the receive token is reassigned after the send setter
            // may have cleared it.
            val selected = selectedFrom
            val token = if (selected != null) walletViewModel.tokens.value?.find { it.symbol == selected.symbol } else null
            val oppositeToken = if (selectedTo != null) findToken(selectedTo!!.symbol) else null
            selectedFrom = token
            selectedTo = oppositeToken

            if (selectedFrom == null) {
                oppositeTokens.clear()
                // With no send token, the receive picker offers every wallet token.
                oppositeTokens.addAll(walletViewModel.tokens.value ?: ArrayList())
            }

            getTokensFromPools(pools)
        }

        walletViewModel.tokens.observe(viewLifecycleOwner) {
            // Each wallet token update reloads pools, and that emission then runs the pools
            // observer above.
            swapViewModel.loadPools(walletViewModel, excludeEmptyPools = true)
        }
    }

    /**
     * Collects both token symbols of every pool into a set to drop duplicates. Only symbols the
     * wallet holds are kept, sorted in descending symbol order because set iteration order is not
     * fixed.
     */
    private fun getTokensFromPools(pools: List<Pool>) {
        tokens.clear()
        val set = HashSet<String>()
        pools.forEach {
            set.add(it.token1.quantity.toToken())
            set.add(it.token2.quantity.toToken())
        }

        set.forEach { symbol ->
            val token = walletViewModel.tokens.value?.find { token -> token.symbol == symbol }
            if (token != null) {
                tokens.add(token)
            }
        }

        if (tokens.size > 1) {
            tokens.sortByDescending { it.symbol }
        }

        if (tokens.size > 1) {
            tokens.sortByDescending { it.symbol }
        }
    }

    /**
     * The previous formatter is removed first, so only one formatter edits the field at a time.
     */
    private fun setTextWatcherFrom(precision: Int) {
        if (textWatcherFrom != null) {
            binding.etYouExchange.removeTextChangedListener(textWatcherFrom)
        }

        textWatcherFrom = DecimalThousandSeparatorTextWatcher(binding.etYouExchange, maxDecimals = precision)
        binding.etYouExchange.addTextChangedListener(textWatcherFrom)
    }

    /**
     * The min-receive field is in the receive token, so it gets the same precision as the receive
     * field.
     */
    private fun setTextWatcherTo(precision: Int) {
        if (textWatcherTo != null) {
            binding.etYouReceive.removeTextChangedListener(textWatcherTo)
        }

        if (textWatcherMinReceive != null) {
            binding.etMinReceive.removeTextChangedListener(textWatcherMinReceive)
        }

        textWatcherTo = DecimalThousandSeparatorTextWatcher(binding.etYouReceive, maxDecimals = precision)
        textWatcherMinReceive = DecimalThousandSeparatorTextWatcher(binding.etMinReceive, maxDecimals = precision)
        binding.etYouReceive.addTextChangedListener(textWatcherTo)
        binding.etMinReceive.addTextChangedListener(textWatcherMinReceive)
    }

    /**
     * Rebuilds the route row from tokenPath with one item per token and hides the arrow on the
     * last one.
     */
    private fun updateTokenPath() {
        if (tokenPath != null) {
            binding.containerRoute.removeAllViews()
            val inflater = LayoutInflater.from(context)

            for (i in tokenPath!!.indices) {
                val token = tokenPath!![i]
                val item = inflater.inflate(R.layout.item_token_path, null)

                val ivItemToken: ImageView = item.findViewById(R.id.iconToken)
                val ivArrowForward: ImageView = item.findViewById(R.id.ivArrowForward)
                val tvTokenSymbol: TextView = item.findViewById(R.id.tvTokenSymbol)
                tvTokenSymbol.text = token.symbol
                token.loadTokenIconToImageView(ivItemToken)

                if (i == tokenPath!!.size - 1) ivArrowForward.gone()
                binding.containerRoute.addView(item)
            }
        }
    }

    /**
     * Rate equals receive divided by send. Example: 1 A quoting 0.25 B gives 0.25 and an opposite
     * of 4, each rounded to the other token's precision. In limit mode the rate from the fields
     * replaces it, rounded to 12 digits. Texts are written only for a positive rate, so otherwise
     * the previous text stays.
     */
    private fun updateExchangeRate(amountReceive: BigDecimal, amountSend: BigDecimal) {
        var rate = amountReceive.toDouble() / amountSend.toDouble()
        var opposite = if (rate > 0.0) (1 / rate) else 0.0
        var roundedRate = rate.stripTrailingZeros(selectedTo!!.precision)
        var roundedOpposite = opposite.stripTrailingZeros(selectedFrom!!.precision)

        binding.containerRate.visible()
        if (isLimitOrderMode) {
            val limitRate = getLimitExchangeRate()
            if (limitRate != null) {
                rate = limitRate
                opposite = 1 / rate
            } else {
                binding.containerRate.gone()
                rate = 0.0
                opposite = 0.0
            }

            roundedRate = rate.stripTrailingZeros(12)
            roundedOpposite = opposite.stripTrailingZeros(12)
        }

        if (rate > 0.0 || opposite > 0) {
            binding.tvExchangeRateDirect.text = getString(R.string.template_exchange_rate, selectedFrom!!.symbol, roundedRate, selectedTo!!.symbol)
            binding.tvExchangeRateReverse.text = getString(R.string.template_exchange_rate_reverse, selectedTo!!.symbol, roundedOpposite, selectedFrom!!.symbol)
        }
    }

    /**
     * Errors are cleared before validateMinQuantity runs. A balance shortfall then replaces any
     * min-quantity error on the send side.
     */
    private fun updateOnCalculation(amountSend: BigDecimal, amountReceive: BigDecimal) {
        updateExchangeRate(amountReceive, amountSend)
        binding.layoutTransfer.error = null
        binding.layoutReceive.error = null
        validateMinQuantity(amountSend, amountReceive)

        if (amountSend.toDouble() > selectedFrom!!.amount.toDoubleOrZero()) {
            binding.layoutTransfer.error = getString(R.string.error_swap_not_enought_money)
        }

        // Minimum receive equals receive minus receive multiplied by Constants.MIN_AROUND, rounded
        // to the receive token's precision.
        binding.etMinReceive.setText(
            amountReceive.subtract(amountReceive.multiply(Constants.MIN_AROUND)).toDouble().formatWithPrecision(selectedTo!!.precision)
        )
    }

    /**
     * Sends the market swap through confirmAction. The trailing lambda reruns this method when
     * confirmAction asks for a retry.
     */
    private fun confirmTransaction(username: String) {
        val fromQuantity = binding.etYouExchange.text.toStringReplaceComma()
        if (fromQuantity.isBlank()) return

        // Null when the wallet has no token matching the last path symbol, in which case
        // makeExchange is told to open a wallet for the receive token.
        val payoutAccount = walletViewModel.tokens.value?.let { tokens -> tokens.firstOrNull { token ->
            token.symbol == tokenPath?.last()?.symbol
        }}

        confirmAction(
            onSuccess = { account, confirmDialog ->
                swapViewModel.makeExchange(
                    account = account,
                    quantity = fromQuantity,
                    minQuantity = binding.etMinReceive.text.toStringReplaceComma(),
                    path = tokenPath!!,
                    isNeedOpenWalletForReceiveToken = payoutAccount == null,
                    onFinish = {
                        confirmDialog.showSuccessView()
                        searchTransaction(username, it, fromQuantity, selectedFrom?.symbol!!)
                        updateSwapInfo()
                    },
                    onError = {
                        handleError(requireActivity(), confirmDialog, it)
                    }
                )
            }
        ) {
            confirmTransaction(username)
        }
    }

    /**
     * Waits one second, then looks for the swap in the action history; each miss launches another
     * attempt. Attempts run in lifecycleScope, so they stop when the fragment is destroyed.
     */
    @Suppress("SameParameterValue")
    private fun searchTransaction(username: String, transactionId: String, fromQuantity: String, fromSymbol: String) {
        lifecycleScope.launch {
            delay(1000)

            val transaction = actionsHistoryManager.searchTransaction(
                username = username,
                transactionId = transactionId,
                memo = "swap.pcash: swap token"
            )

            if (transaction != null) {
                val fromToken = findToken(fromSymbol)
                // The history quantity is split on spaces: the last part names the received token
                // and the first part is the received amount.
                val toToken = findToken(transaction.quantity!!.split(" ").last())

                try {
                    SwapResultBottomSheet.show(
                        parentFragmentManager,
                        fromToken,
                        toToken,
                        fromQuantity,
                        transaction.quantity!!.split(" ").first(),
                        transactionId
                    )
                } catch (e: Exception) {}

                // Balances are refreshed only after the transaction has been found.
                updateBalance()
            } else {
                // Not indexed yet: poll again
                searchTransaction(username, transactionId, fromQuantity, fromSymbol)
            }
        }
    }

    /**
     * Searches every available token, not just those in the wallet, so receive tokens the user
     * does not hold still resolve.
     */
    internal fun findToken(symbol: String): Token? {
        return walletViewModel.searchTokenInAllAvailableTokens(symbol)
    }

    /**
     * Each side is checked against its own token's minimum exchange amount and gets its own error.
     */
    private fun validateMinQuantity(amountFrom: BigDecimal, amountTo: BigDecimal) {
        if (selectedFrom != null && amountFrom.toDouble() < selectedFrom!!.getMinExchangeAmount()) {
            binding.layoutTransfer.error = getString(R.string.error_swap_min_quantity)
        }

        if (selectedTo != null && amountTo.toDouble() < selectedTo!!.getMinExchangeAmount()) {
            binding.layoutReceive.error = getString(R.string.error_swap_min_quantity)
        }
    }

    /**
     * The exchange button is enabled only when both amounts parse as positive numbers and neither
     * field has an error. In limit mode both rate fields must also be non-zero, and no forward
     * calculation may be pending.
     */
    private fun updateSendState() {
        val amountReceived = binding.etYouExchange.text.toStringReplaceComma()
        val amountSend = binding.etYouReceive.text.toStringReplaceComma()

        try {
            val isValidSend = amountReceived.isNotBlank() && amountReceived.toBigDecimal().compareTo(BigDecimal.ZERO) > 0 &&
                    amountSend.isNotBlank() && amountSend.toBigDecimal().compareTo(BigDecimal.ZERO) > 0 &&
                    binding.layoutReceive.error == null && binding.layoutTransfer.error == null

            // Minimum receive applies only to market swaps.
            binding.containerMinReceive.isVisible = !isLimitOrderMode
            binding.btnExchange.isEnabled = isValidSend

            if (isLimitOrderMode) {
                if (binding.inputRateTo.getNumberString().toDoubleOrZero() == 0.0) {
                    binding.btnExchange.isEnabled = false
                } else if (binding.inputRateFrom.getNumberString().toDoubleOrZero() == 0.0) {
                    binding.btnExchange.isEnabled = false
                }
            }
        } catch (e: Exception) {
            binding.btnExchange.isEnabled = false
        }

        if (isExchangeCalculation) binding.btnExchange.isEnabled = false
    }

    /**
     * In limit mode the rate row shows only while both rate fields form a valid rate.
     */
    private fun checkHideExchangeRateLimitOrder() {
        if (isLimitOrderMode) {
            binding.containerRate.isVisible = getLimitExchangeRate() != null
        }
    }

    /**
     * Until the rate is locked, the rate fields follow the amounts. Example: send 4 and receive 10
     * give "1" and "2.5". The rate watchers ignore these writes because the fields are not
     * focused.
     */
    private fun checkCalculateExchangeRate() {
        if (!isLimitRateSetup) {
            val sendAmount = binding.etYouExchange.getNumberString().toDoubleOrZero()
            val receiveAmount = binding.etYouReceive.getNumberString().toDoubleOrZero()

            if (sendAmount > 0.0 && receiveAmount > 0) {
                binding.inputRateFrom.setText("1")
                binding.inputRateTo.setText((receiveAmount / sendAmount).stripTrailingZeros(12))
            }
        }
    }

    /**
     * The below-minimum error is set first; the insufficient-balance error then replaces it. The
     * send token is force-unwrapped here.
     */
    private fun checkSendAmountBalance() {
        val sendAmount = binding.etYouExchange.getNumberString().toDoubleOrZero()

        minLimitOrderAmount?.let {
            if (sendAmount > 0.0 && isLimitOrderMode && sendAmount < it) {
                selectedFrom?.let { token ->
                    binding.layoutTransfer.error = getString(
                        R.string.template_error_swap_min_quantity,
                        it.toString().formatAmount(token.precision) + " " + token.symbol
                    )
                }
            }
        }

        if (sendAmount > selectedFrom!!.amount.toDouble()) {
            binding.layoutTransfer.error = getString(R.string.error_swap_not_enought_money)
        }
    }

    /**
     * Amounts are sent as typed strings and formatted only for the success sheet. The trailing
     * lambda reruns this method when confirmAction asks for a retry.
     */
    private fun createLimitOrder() {
        val sendAmount = binding.etYouExchange.text.toStringReplaceComma()
        val receiveAmount = binding.etYouReceive.text.toStringReplaceComma()

        if (sendAmount.isBlank() || receiveAmount.isBlank()) return

        confirmAction(onSuccess = { account, confirmDialog ->
            swapViewModel.createLimitOrder(account, sendAmount, receiveAmount, selectedFrom!!, selectedTo!!) { isSuccess, transactionId ->
                if (isSuccess) {
                    if (transactionId != null) {
                        // Balance refresh is tied to the transaction id when one is returned.
                        walletViewModel.updateBalanceAfterTransactionComplete(transactionId)
                    }
                    // Resets the form for the same pair, including clearing the rate fields when
                    // limit orders stay available.
                    updateSwapInfo()
                    confirmDialog.showSuccessView()
                    LimitOrderSuccessBottomSheet.show(
                        parentFragmentManager,
                        selectedFrom!!,
                        selectedTo!!,
                        sendAmount.formatAmount(selectedFrom!!.precision),
                        receiveAmount.formatAmount(selectedTo!!.precision),
                    )
                } else if (transactionId != null) {
                    // On failure the second callback value is passed to handleError, and only when
                    // it is non-null.
                    handleError(requireActivity(), confirmDialog, transactionId)
                }
            }
        }) {
            createLimitOrder()
        }
    }

    /**
     * Refines a forward quote by pricing each hop separately. With updateReceiveField true it
     * writes the result into the receive field. The flag is set before launching so the button
     * stays disabled from this point.
     */
    private fun searchExtraPath(amountSend: BigDecimal? = null, amountReceive: BigDecimal, updateReceiveField: Boolean = false) {
        isExchangeCalculation = true

        // Отменяем предыдущую асинхронную задачу, если она выполняется
        searchExtraPathJob?.cancel()

        // Запускаем новую асинхронную задачу
        searchExtraPathJob = lifecycleScope.launch {
            if (tokenPath == null || tokenPath!!.size < 2) {
                return@launch
            }

            // With no send amount, one unit is priced, so only the rate and route are updated.
            val amountFrom = amountSend ?: BigDecimal.ONE
            var amountTo = amountFrom

            try {
                withContext(Dispatchers.Default) {
                    val previousTokenPath = tokenPath!!
                    // The loop walks the path from the first token to the last, feeding each hop's
                    // output into the next. For a path A, B, C it quotes A→B and then B→C. At the
                    // first failed hop it stops and keeps the amount it was given.
                    for (i in 1 until previousTokenPath.size) {
                        val fromToken = previousTokenPath[i - 1]
                        val toToken = previousTokenPath[i]
                        val tempPath = listOf(fromToken, toToken)
                        val result = swapViewModel.calculateSwapInfo(tempPath, amountTo, false)

                        if (result is RequestResult.Success) {
                            amountTo = result.data
                        } else {
                            amountTo = amountReceive
                            break
                        }
                    }
                }

                updateExchangeRate(amountTo, amountFrom)
                updateTokenPath()

                // The send field is checked again because the user may have cleared it while the
                // hops were quoted.
                if (updateReceiveField && !binding.etYouExchange.text.isNullOrEmpty()) {
                    if (amountSend != null) {
                        updateOnCalculation(amountSend, amountTo)
                    }

                    binding.etYouReceive.setText(amountTo.toDouble().formatWithPrecision(selectedTo!!.precision))
                    updateSendState()
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so a replaced job skips the flag reset below and leaves
                // it to the newer job.
                if (e is CancellationException) throw e
                Logger.e(e.toString())
            }

            // Clearing the flag lets updateSendState enable the button again.
            isExchangeCalculation = false
            updateSendState()
        }
    }

    /**
     * Reverse counterpart of searchExtraPath. It clears the busy flag because any forward job was
     * just cancelled. It has no try block, so cancellation simply ends it.
     */
    private fun searchReverseExtraPath(amountSend: BigDecimal, amountReceive: BigDecimal) {
        // Отменяем предыдущую асинхронную задачу, если она выполняется
        searchExtraPathJob?.cancel()
        isExchangeCalculation = false

        // Запускаем новую асинхронную задачу
        searchExtraPathJob = lifecycleScope.launch {
            if (tokenPath == null || tokenPath!!.size < 2) {
                return@launch
            }

            var amountFrom = amountSend
            val amountTo = amountReceive

            withContext(Dispatchers.Default) {
                val previousTokenPath = tokenPath!!
                // Walks the path backwards: each hop gives what its first token must send for the
                // amount the next hop needs, so only a full walk yields the send amount.
                var amount = amountTo
                for (i in previousTokenPath.size - 1 downTo 1) {
                    val fromToken = previousTokenPath[i - 1]
                    val toToken = previousTokenPath[i]
                    val tempPath = listOf(fromToken, toToken)
                    val result = swapViewModel.calculateReverseSwapInfo(tempPath, amount)

                    if (result is RequestResult.Success) {
                        amount = result.data
                        // Only the hop that starts at the first token gives the send amount, so a
                        // walk that breaks earlier leaves the starting amount.
                        if (i == 1) amountFrom = amount
                    } else {
                        break
                    }
                }
            }

            // The result is applied only when every hop replaced the Double.MAX_VALUE starting
            // amount, and only while the receive field still holds a value the user has not
            // cleared.
            if (amountFrom < BigDecimal.valueOf(Double.MAX_VALUE) && binding.etYouReceive.getNumberString().isNotEmpty()) {
                updateTokenPath()
                updateOnCalculation(amountFrom, amountTo)
                binding.etYouExchange.setText(amountFrom.toDouble().formatWithPrecision(selectedFrom!!.precision))
                updateSendState()
            }
        }
    }

    /**
     * Turns on MainActivity's keyboard configuration while this screen is shown; onDestroy turns
     * it off.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    override fun onDestroyView() {
        // The keyboard listener writes to binding, so it is removed along with the view.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.configureKeyboard(false)
    }
}
