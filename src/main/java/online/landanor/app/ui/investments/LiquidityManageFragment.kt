/*
 * Drives a screen for adding liquidity to a token pair's pool, creating the pool when it does not
 * exist, and withdrawing liquidity from it. Choosing the two tokens, through the pickers or from a
 * preselected liquidity token in the arguments, always leads to updateOnSelectToken. That method
 * looks up the exact pool, requests its stats, and records the pool volumes and an exchange rate
 * that the text watchers use to keep paired amount fields in step. Observers chain the view
 * models: a wallet token update reloads pools, a pools update re-resolves the chosen tokens, and
 * the stats feed the withdraw maths. Confirmed actions go to the swap view model, and a coroutine
 * then polls the action history until the transaction appears.
 */
package online.landanor.app.ui.investments

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import online.landanor.app.R
import online.landanor.app.business.manager.ActionsHistoryManager
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.model.pool.Pool
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.FragmentLiquidityManageBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.formatAmount
import online.landanor.app.extension.formatDisplay
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.gone
import online.landanor.app.extension.invisible
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.scrollToBottom
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.toLong
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toStringReplaceComma
import online.landanor.app.extension.toToken
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.investments.dialog.DefiAddLiquidConfirmBottomSheet
import online.landanor.app.ui.investments.dialog.DefiAddLiquidResultBottomSheet
import online.landanor.app.ui.investments.dialog.DefiCreatePoolBottomSheet
import online.landanor.app.ui.investments.dialog.DefiRefundLiquidConfirmBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.swap.SwapViewModel
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.Logger
import online.landanor.app.util.ToastManager
import online.landanor.app.util.formatAmount
import online.landanor.app.util.getResourceColor
import online.landanor.app.util.handleError
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * The layout holds a create container for a missing pool and, for an existing pool, an add
 * container and a remove container. updateOnSelectToken decides between create and existing, and
 * the switch flips between add and remove. Much of the state below is valid only once both tokens
 * are chosen, and the confirm handlers use it with !! on that basis.
 */
class LiquidityManageFragment : BindingFragment<FragmentLiquidityManageBinding>() {

    /**
     * Resolved from Koin on first use. Only the three transaction polling methods use it.
     */
    private val actionsHistoryManager: ActionsHistoryManager by KoinJavaComponent.inject(ActionsHistoryManager::class.java)

    /**
     * Read from the arguments once. A missing bundle or a missing key both mean add mode, so only
     * an explicit false under IS_ADD opens on the remove tab.
     */
    private val preselectIsAdd: Boolean by lazy {
        arguments?.getBoolean(IS_ADD, true) ?: true
    }

    private val swapViewModel: SwapViewModel by viewModel()
    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)

    /**
     * Liquidity token handed in through the "token" argument. The first pools update consumes it
     * and sets it back to null, so the pair is preselected only once.
     */
    private var preselectedToken: Token? = null

    /**
     * The tokens chosen for the two cards, in display order. This order may differ from the pool's
     * own token1 and token2. Write them only through setSelectedToken1/2 so the cards and the
     * derived state refresh together.
     */
    internal var selectedToken1: Token? = null
    /**
     * Pool quantity strings for the sides that match selectedToken1 and selectedToken2, swapped
     * into display order by updateOnSelectToken. They stay null until a pool exists for the pair.
     */
    private var tokenVolume1: String? = null
    internal var selectedToken2: Token? = null
    private var tokenVolume2: String? = null
    private var selectedPool: Pool? = null
    /**
     * Units of selectedToken2 per one selectedToken1, taken from the pool volumes. It is 0.0 when
     * either pool side is empty, which turns off auto-filling the paired add field.
     */
    private var exchangeRate: Double = 0.0

    /**
     * Formatted amounts of the last add request, in pool order. They are kept so the result sheet
     * opened after polling can show them.
     */
    private var token1Amount: String? = null
    private var token2Amount: String? = null
    /**
     * The user's balance of the pool's liquidity token, found by matching the pool code against
     * wallet symbols. It is set to null when the pair has no pool; while it is null, withdrawal
     * shows an error and the return button stays disabled.
     */
    private var liquidToken: Token? = null
    /**
     * Liquidity amount in whole units plus the pool code. It is built when the return button is
     * pressed and read later by confirmWithdraw.
     */
    internal var liquidTokenAmount: String? = null

    /**
     * The formatters currently attached to the add and create fields, each limited to a precision.
     * They are kept so they can be removed before new ones are attached when the pair, and with it
     * the allowed decimals, changes.
     */
    private var textWatcherToken1: DecimalThousandSeparatorTextWatcher? = null
    private var textWatcherToken2: DecimalThousandSeparatorTextWatcher? = null
    private var textWatcherCreateToken1: DecimalThousandSeparatorTextWatcher? = null
    private var textWatcherCreateToken2: DecimalThousandSeparatorTextWatcher? = null

    /**
     * The four percent shortcut views, in the order 10, 25, 50 and 100 percent. withDrawSelected
     * switches on their index in this list.
     */
    private val withDrawPercents = arrayListOf<TextView>()

    /**
     * Handle to the keyboard listener. It lets the listener be dropped before re-registering and
     * when the view is destroyed.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    override fun getLayoutResId() = R.layout.fragment_liquidity_manage

    /**
     * Fills the first token card, then resets every input through updateOnSelectToken. A null
     * token shows the placeholder icon and the choose-pool prompt.
     */
    private fun setSelectedToken1(token: Token?) {
        selectedToken1 = token
        if (token != null) {
            token.loadTokenIconToImageView(binding.ivSelectedTokenIcon)
            binding.tvTokenSymbol.text = token.symbol
            binding.tvTokenAmount.setDecimalText(token.amount())
            binding.tvTokenPrice.setDescription(token.getFormattedPrice())
            binding.tvTokenAmountInUSD.text = token.formattedAmountInUSD
        } else {
            binding.ivSelectedTokenIcon.setImageResource(R.drawable.ic_token_placeholder)
            binding.tvTokenSymbol.text = getString(R.string.swap_choose_pool)
            binding.tvTokenAmount.text = ""
            binding.tvTokenPrice.setDescription(null)
            binding.tvTokenAmountInUSD.text = ""
        }
        updateOnSelectToken()
    }

    /**
     * Mirror of setSelectedToken1 for the second card. Because it also ends in
     * updateOnSelectToken, setting both sides runs the reset and the pool lookup once per side.
     */
    private fun setSelectedToken2(token: Token?) {
        selectedToken2 = token
        if (token != null) {
            token.loadTokenIconToImageView(binding.ivSelectedTokenIcon2)
            binding.tvTokenSymbol2.text = token.symbol
            binding.tvTokenAmount2.setDecimalText(token.amount())
            binding.tvTokenPrice2.setDescription(token.getFormattedPrice())
            binding.tvTokenAmountInUSD2.setDecimalText(token.formattedAmountInUSD)
        } else {
            binding.ivSelectedTokenIcon2.setImageResource(R.drawable.ic_token_placeholder)
            binding.tvTokenSymbol2.text = getString(R.string.swap_choose_pool)
            binding.tvTokenAmount2.text = ""
            binding.tvTokenPrice2.setDescription(null)
            binding.tvTokenAmountInUSD2.text = ""
        }

        updateOnSelectToken()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.sendEvent("DefiSwapOpen")
        // This must be read before configureView registers the pools observer that consumes it. A
        // value that is not a Token is treated as no preselection.
        preselectedToken = arguments?.getSerializable("token") as? Token

        // The three withdraw fields get formatters with no decimal limit, once per view. The add
        // and create fields get theirs later in setPrecisionTextWatcher, because their limit
        // depends on the chosen tokens.
        binding.etReceiveToken1.addTextChangedListener(
            DecimalThousandSeparatorTextWatcher(binding.etReceiveToken1))

        binding.etReceiveToken2.addTextChangedListener(
            DecimalThousandSeparatorTextWatcher(binding.etReceiveToken2))

        binding.etReceiveLiquid.addTextChangedListener(
            DecimalThousandSeparatorTextWatcher(binding.etReceiveLiquid))

        binding.toolbar.configureView(
            title = getString(R.string.common_liquidity),
            leftButtonRes = R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() })

        binding.btnAddLiquid.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.golos_ui_medium))
        binding.btnRemoveLiquid.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.golos_ui_medium))

        configureView()
    }

    /**
     * Wires the observers and click handlers. The data path runs: token update, loadPools, pools
     * update, token re-resolve, updateOnSelectToken, getStats, stat update.
     */
    private fun configureView() {
        swapViewModel.globalErrorMessage.observe(viewLifecycleOwner, {
            ToastManager.showError(requireContext(), it)
        })

        swapViewModel.isLoading.observe(viewLifecycleOwner) {
            showProgress(it)
        }

        // Shows the pool's liquidity token supply as the number followed by the symbol. The
        // withdraw watchers and setWithDrawLiquidTokensAmount read the same stat value directly,
        // so their conversions are skipped until it has arrived.
        swapViewModel.stat.observe(viewLifecycleOwner) { stat ->
            val balance = stat.supply.toQuantity().toBigDecimal().formatAmount() + " " + stat.supply.toToken()
            binding.tvLiquidTokens.text = balance
        }

        swapViewModel.successMessage.observe(viewLifecycleOwner, {
            ToastManager.showSuccess(requireContext(), it)
        })

        swapViewModel.pools.observe(viewLifecycleOwner) { pools ->
            // Select the pair of the preselected liquidity token once
            preselectedToken?.let { selectedToken ->
                for (pool in pools) {
                    if (pool.code == selectedToken.symbol) {
                        // Pool order decides the cards, so a preselected pool puts its token1 on
                        // the first side.
                        val tokenSymbol1 = pool.token1.quantity.toToken()
                        val tokenSymbol2 = pool.token2.quantity.toToken()
                        setSelectedToken1(walletViewModel.searchTokenInAllAvailableTokens(
                            tokenSymbol1
                        ))

                        setSelectedToken2(walletViewModel.searchTokenInAllAvailableTokens(
                            tokenSymbol2
                        ))

                        // Position 1 of the switch is the remove tab. The switch listener set
                        // further down swaps the containers.
                        if (!preselectIsAdd) {
                            binding.switchAddRemove.setPosition(1, true)
                        }

                        break
                    }
                }

                preselectedToken = null
            }

            // On every pools update the chosen tokens are looked up again by symbol, so their
            // balances come from the fresh list. This also empties all typed amounts via
            // updateOnSelectToken.
            selectedToken1?.let {
                setSelectedToken1(walletViewModel.searchTokenInAllAvailableTokens(
                    it.symbol
                ))
            }

            selectedToken2?.let {
                setSelectedToken2(walletViewModel.searchTokenInAllAvailableTokens(
                    it.symbol
                ))
            }
        }

        // Each change to the wallet tokens reloads the pools, keeping pools whose volume is empty.
        walletViewModel.tokens.observe(viewLifecycleOwner) {
            swapViewModel.loadPools(walletViewModel, excludeEmptyPools = false)
        }

        binding.btnPickToken.setOnClickListener {
            walletViewModel.tokens.value?.let {
                // The picker lists the wallet tokens, minus certificates and liquidity tokens,
                // minus the symbol already on the other side. This keeps both sides from holding
                // the same symbol.
                var tokens = ArrayList(swapViewModel.excludeCertificatesAndLiquidTokens(it))
                selectedToken2?.let { token2 ->
                    tokens = ArrayList(
                        tokens.filter { token ->
                            token.symbol != token2.symbol
                        })
                }

                if (tokens.size > 1) {
                    // Sorts by balance, largest first. A balance that does not parse becomes null,
                    // and compareByDescending places nulls after all numbers.
                    tokens.sortWith(compareByDescending { token -> token.amount.toDoubleOrNull() })
                }

                SelectTokenBottomSheet.show(
                    parentFragmentManager,
                    tokens,
                    selectedToken1,
                    object : SelectTokenBottomSheet.SelectTokenListener {
                        override fun onTokenSelected(token: Token) {
                            setSelectedToken1(token)
                        }
                    },
                )
            }
        }

        binding.btnPickReceiveToken.setOnClickListener {
            // Same filtering and ordering as the first picker, but against selectedToken1. With no
            // wallet tokens loaded, the click does nothing.
            var tokens = ArrayList(swapViewModel.excludeCertificatesAndLiquidTokens(
                walletViewModel.tokens.value ?: return@setOnClickListener))

            selectedToken1?.let { token2 ->
                tokens = ArrayList(
                    tokens.filter { token ->
                        token.symbol != token2.symbol
                    })
            }

            if (tokens.size > 1) {
                tokens.sortWith(compareByDescending { token -> token.amount.toDoubleOrNull() })
            }

            SelectTokenBottomSheet.show(
                parentFragmentManager,
                tokens,
                selectedToken2,
                object : SelectTokenBottomSheet.SelectTokenListener {
                    override fun onTokenSelected(token: Token) {
                        setSelectedToken2(token)
                    }
                },
            )
        }

        // Only the visible container changes, so amounts typed in the hidden one are kept.
        binding.switchAddRemove.setOnPositionChangedListener {
            if (it == 0) {
                binding.containerAddLiquid.visible()
                binding.containerRemoveLiquid.gone()
            } else {
                binding.containerRemoveLiquid.visible()
                binding.containerAddLiquid.gone()
            }
        }

        binding.btnCreatePool.setOnClickListener {
            // The !! here holds because only calculateShowInitialRate enables the create button,
            // and it reads both tokens before doing so.
            val amount1 = "${binding.etCreateToken1.getNumberString().formatAmount()} ${selectedToken1!!.symbol}"
            val amount2 = "${binding.etCreateToken2.getNumberString().formatAmount()} ${selectedToken2!!.symbol}"

            DefiCreatePoolBottomSheet.show(
                parentFragmentManager,
                amount1,
                amount2,
            ) { confirmCreatePool() }
        }

        binding.btnAddTokens.setOnClickListener {
            // Guards the !! below. Only updateAddLiquidButtonState enables the button.
            if (selectedToken1 == null || selectedToken2 == null) {
                return@setOnClickListener
            }

            // Each amount is formatted to its own token's precision and followed by that token's
            // symbol, for the confirmation sheet only. confirmAddPool reads the fields again when
            // the user confirms.
            val etAmount1 = binding.etAddToken1.getNumberString().toBigDecimal()
            val etAmount2 = binding.etAddToken2.getNumberString().toBigDecimal()
            val amount1 = "${etAmount1.formatAmount(selectedToken1!!.precision)} ${selectedToken1!!.symbol}"
            val amount2 = "${etAmount2.formatAmount(selectedToken2!!.precision)} ${selectedToken2!!.symbol}"

            DefiAddLiquidConfirmBottomSheet.show(parentFragmentManager, amount1, amount2) {
                confirmAddPool()
            }
        }

        binding.btnReturnTokens.setOnClickListener {
            if (selectedToken1 == null || selectedToken2 == null) {
                return@setOnClickListener
            }

            // Liquidity tokens are whole units (0 decimals) followed by the pool code.
            // confirmWithdraw strips the thousands separators from this string before sending it.
            liquidTokenAmount = "${binding.etReceiveLiquid.getNumberString().formatAmount(0)} ${selectedPool!!.code}"
            // The expected returns come from the withdraw fields, as written by
            // setWithDrawLiquidTokensAmount or typed by the user. Each is formatted to its token's
            // precision.
            val amount1 = "${binding.etReceiveToken1.getNumberString().formatAmount(selectedToken1!!.precision)} ${selectedToken1!!.symbol}"
            val amount2 = "${binding.etReceiveToken2.getNumberString().formatAmount(selectedToken2!!.precision)} ${selectedToken2!!.symbol}"

            DefiRefundLiquidConfirmBottomSheet.show(
                parentFragmentManager,
                liquidTokenAmount!!,
                amount1,
                amount2) { confirmWithdraw() }
        }

        initEmptyPoolControls()
        initPoolExistControl()
        initWidthDrawControl()

        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity()) {
            if (it) {
                binding.scrollView.scrollToBottom()
            }
        }
    }

    private fun confirmCreatePool() {
        // confirmAction gets a handler that runs with the account and the dialog, and a retry that
        // restarts the whole confirmation. The create amounts are read from the fields at the
        // moment of confirming.
        confirmAction(onSuccess = { account, dialog ->
            swapViewModel.createPool(
                selectedToken1!!,
                selectedToken2!!,
                binding.etCreateToken1.getNumberString(),
                binding.etCreateToken2.getNumberString(),
                account,
                {
                    dialog.showSuccessView()
                    // Empties every input and redoes the pool lookup for the current pair as soon
                    // as the request succeeds. Polling then starts with the returned transaction
                    // id.
                    updateOnSelectToken()
                    searchCreatePoolTransaction(account.username, it)
                },
                { handleError(requireActivity(), dialog, it) }
            )
        }, onTryAgain = {
            confirmCreatePool()
        })
    }

    private fun confirmWithdraw() {
        // Only whitespace followed by a digit is removed, so "1 250 XYZ" becomes "1250 XYZ" and
        // the space before the code stays. Each side's token is passed only when the wallet list
        // lacks its symbol; otherwise null is passed for that side.
        confirmAction(onSuccess = { account, dialog ->
            swapViewModel.withDrawLiquidToken(
                account,
                liquidTokenAmount!!.replace(Regex("\\s(?=\\d)"), ""),
                if (isTokenOpened(selectedToken1!!)) null else selectedToken1,
                if (isTokenOpened(selectedToken2!!)) null else selectedToken2,
                onFinish = {
                    dialog.showSuccessView()
                    updateOnSelectToken()
                    searchWithDrawTransaction(account.username, it)
                },
                onError = { handleError(requireActivity(), dialog, it) }
            )
        }, onTryAgain = {
            confirmWithdraw()
        })
    }

    /**
     * True when the loaded wallet token list contains the symbol. It requires that list to be
     * loaded.
     */
    private fun isTokenOpened(token: Token): Boolean {
        return walletViewModel.tokens.value!!.any {
            it.symbol == token.symbol
        }
    }

    private fun confirmAddPool() {
        // poolSymbol carries the pool code only when the user holds none of its liquidity token;
        // otherwise it is null. The pool's token1 decides the mapping. If the pool lists B then A
        // while the cards show A then B, fText1 comes from etAddToken2, so each amount travels
        // with its own token.
        confirmAction(onSuccess = { account, dialog ->
            val poolSymbol = if (liquidToken == null) selectedPool?.code.toString() else null

            val firstToken: Token
            val secondToken: Token
            val fText1: String
            val fText2: String

            // Amounts are passed in the pool's own token order
            if (selectedPool!!.token1.quantity.toToken() == selectedToken1!!.symbol) {
                firstToken = selectedToken1!!
                secondToken = selectedToken2!!
                fText1 = binding.etAddToken1.getNumberString()
                fText2 = binding.etAddToken2.getNumberString()
            } else {
                firstToken = selectedToken2!!
                secondToken = selectedToken1!!
                fText1 = binding.etAddToken2.getNumberString()
                fText2 = binding.etAddToken1.getNumberString()
            }

            token1Amount = fText1.toDouble().formatWithPrecision(firstToken.precision) + " " + firstToken.symbol
            token2Amount = fText2.toDouble().formatWithPrecision(secondToken.precision) + " " + secondToken.symbol

            swapViewModel.addPoolLiquid(
                account,
                firstToken,
                secondToken,
                token1Amount!!,
                token2Amount!!,
                selectedPool?.id.toString(),
                poolSymbol,
                onFinish = {
                    dialog.showSuccessView()
                    searchAddLiquidTransaction(account.username, it)
                    updateOnSelectToken()
                },
                onError = { handleError(requireActivity(), dialog, it) })
        }, onTryAgain = {
            confirmAddPool()
        })
    }

    /**
     * Each change to a create field shows or hides that field's hint, depending on whether the
     * field holds text. It then recomputes the initial rate, which also decides whether the create
     * button is enabled.
     */
    private fun initEmptyPoolControls() {
        binding.etCreateToken1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                binding.tvCreateToken1Hint.invisibleIfValueFalse(!text.isNullOrBlank())
                calculateShowInitialRate()
            }
        })

        binding.etCreateToken2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                binding.tvCreateToken2Hint.invisibleIfValueFalse(!text.isNullOrBlank())
                calculateShowInitialRate()
            }
        })
    }

    /**
     * Keeps three withdraw fields in step: the liquidity amount and the two token amounts it would
     * return. Each watcher acts only while its own field has focus, so text that
     * setWithDrawLiquidTokensAmount writes into the other fields does not start another round.
     */
    private fun initWidthDrawControl() {
        initWithDrawButtons()
        binding.etReceiveLiquid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                if (binding.etReceiveLiquid.isFocused) {
                    clearWithDrawButtons()
                    // Text that toLongOrNull rejects counts as 0, and
                    // setWithDrawLiquidTokensAmount then empties the field.
                    val receiveLiquidTokens = text.toStringReplaceComma().toLongOrNull() ?: 0L
                    setWithDrawLiquidTokensAmount(receiveLiquidTokens)
                }
            }
        })

        binding.etReceiveToken1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                if (binding.etReceiveToken1.isFocused) {
                    clearWithDrawButtons()
                    val token1Amount = text.toStringReplaceComma().toBigDecimalOrNull() ?: BigDecimal.ZERO
                    // Share of the pool volume converted into liquidity tokens
                    swapViewModel.stat.value?.takeIf { tokenVolume1!!.toQuantity().toDouble() > 0 }?.let {
                        // Converts a token amount into liquidity tokens. With 200 of token1 in the
                        // pool, a supply of 1000 and 20 typed, 20 / 200 = 0.1 and 0.1 × 1000 =
                        // 100, truncated by toLong. The takeIf skips this while that pool side is
                        // empty, so no division by zero happens.
                        val receiveLiquidTokens =
                            ((token1Amount.toDouble() / tokenVolume1!!.toQuantity()
                                .toDouble()).toString().toBigDecimal().multiply(it.supply.toQuantity()
                                .toBigDecimal())).toLong()
                        setWithDrawLiquidTokensAmount(receiveLiquidTokens)
                    }

                    // An empty field also empties the paired token field. The liquidity field is
                    // emptied by the zero result computed above.
                    if (text == null || text.isBlank()) {
                        binding.etReceiveToken2.setText("")
                    }
                }
            }
        })

        binding.etReceiveToken2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                if (binding.etReceiveToken2.isFocused) {
                    clearWithDrawButtons()
                    val token2amount = text.toStringReplaceComma().toBigDecimalOrNull() ?: BigDecimal.ZERO
                    swapViewModel.stat.value?.takeIf { tokenVolume2!!.toQuantity().toDouble() > 0 }?.let {
                        // Same conversion as for the first token, against the second pool side.
                        val receiveLiquidTokens =
                            ((token2amount.toDouble() / tokenVolume2!!.toQuantity()
                                .toDouble()).toString().toBigDecimal().multiply(it.supply.toQuantity()
                                .toBigDecimal())).toLong()
                        setWithDrawLiquidTokensAmount(receiveLiquidTokens)
                    }

                    // Emptying this field also empties the first token field.
                    if (text == null || text.isBlank()) {
                        binding.etReceiveToken1.setText("")
                    }
                }
            }
        })
    }

    /**
     * Applies a liquidity amount to the withdraw form. It fills the liquidity field unless the
     * user is typing there, derives both token returns from the share of supply, and checks the
     * amount against the user's balance. The return button starts disabled and is enabled only at
     * the end, for a positive amount within the balance.
     */
    private fun setWithDrawLiquidTokensAmount(receiveLiquidTokens: Long) {
        binding.tvReceiveLiquidHint.invisibleIfValueFalse(receiveLiquidTokens > 0)
        binding.layoutReceiveLiquid.error = null
        binding.btnReturnTokens.isEnabled = false

        // Skipped while focused, so the user's own typing is not rewritten.
        if (!binding.etReceiveLiquid.isFocused) {
            binding.etReceiveLiquid.setText("$receiveLiquidTokens")
        }

        if (binding.etReceiveLiquid.text.isNullOrBlank()) {
            return
        }

        try {
            // Zero counts as no amount, so the field is emptied rather than showing 0.
            if (receiveLiquidTokens == 0L) {
                binding.etReceiveLiquid.setText("")
                return
            }

            swapViewModel.stat.value?.let {
                if (selectedToken1 != null && selectedToken2 != null) {
                    // Reverses the watcher conversion: 100 of a 1000 supply gives 0.1, so pools of
                    // 200 and 50 return 20 and 5. Each result is cut to its token's precision with
                    // RoundingMode.DOWN, so it never exceeds the multiplied value.
                    val value = (receiveLiquidTokens / it.supply.toQuantity()
                        .toDouble()).toString().toBigDecimal()
                    val token1Volume = tokenVolume1!!.toQuantity().toBigDecimal()
                        .multiply(value).setScale(selectedToken1!!.precision, RoundingMode.DOWN)

                    val token2Volume = tokenVolume2!!.toQuantity().toBigDecimal()
                        .multiply(value).setScale(selectedToken2!!.precision, RoundingMode.DOWN)

                    // abs() keeps the returns from showing a minus sign.
                    val displayedToken1Volume = token1Volume.abs()
                    val displayedToken2Volume = token2Volume.abs()

                    // The focused token field keeps what the user typed; only the other fields are
                    // overwritten.
                    if (!binding.etReceiveToken1.isFocused) {
                        binding.etReceiveToken1.setText(
                            displayedToken1Volume.stripTrailingZeros().toPlainString())
                    }

                    if (!binding.etReceiveToken2.isFocused) {
                        binding.etReceiveToken2.setText(
                            displayedToken2Volume.stripTrailingZeros().toPlainString())
                    }
                }
            }

            // Checks the amount against the held liquidity balance. When no liquidity token is
            // held at all, a different error is shown and the button stays disabled.
            if (liquidToken != null) {
                if (receiveLiquidTokens > liquidToken!!.amount.toDouble()) {
                    binding.layoutReceiveLiquid.error = getString(R.string.error_swap_not_enought_money)
                } else {
                    binding.btnReturnTokens.isEnabled = true
                }
            } else {
                binding.layoutReceiveLiquid.error = getString(R.string.error_swap_no_tokens)
            }
        } catch (e: Exception) {
            // Any exception in parsing or arithmetic empties the liquidity field and leaves the
            // return button disabled.
            binding.etReceiveLiquid.setText("")
            return
        }
    }

    /**
     * Typing in one add field computes the other from exchangeRate and flags whichever side
     * exceeds its balance. Both watchers exit unless both tokens are chosen and their own field
     * has focus, so the value written into the opposite field does not trigger the reverse
     * calculation.
     */
    private fun initPoolExistControl() {
        binding.etAddToken1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                if (selectedToken1 == null || selectedToken2 == null || !binding.etAddToken1.isFocused) {
                    return
                }

                // Both errors are cleared first, so they reflect only this edit;
                // updateAddLiquidButtonState reads them at the end.
                val value = text.toStringReplaceComma()
                binding.layoutAdd.error = null
                binding.layoutAddOpposite.error = null

                if (value.isNotEmpty()) {
                    try {
                        val etAmount1 = value.toBigDecimal()
                        if (etAmount1 > BigDecimal.ZERO) {
                            if (exchangeRate > 0) {
                                // The rate goes through toString so BigDecimal gets the double's
                                // short decimal form rather than its full binary expansion. With a
                                // rate of 0.25, typing 8 puts 2 in the opposite field, cut to
                                // token2's precision.
                                val token2 = etAmount1.multiply(BigDecimal(exchangeRate.toString()))
                                    .setScale(selectedToken2!!.precision, RoundingMode.DOWN)
                                binding.etAddToken2.setText(token2.stripTrailingZeros().toPlainString())
                                // The computed amount is checked against the second balance here;
                                // the typed amount is checked against the first balance below.
                                if (token2 > BigDecimal(selectedToken2!!.amount)) {
                                    binding.layoutAddOpposite.error = getString(R.string.error_swap_not_enought_money)
                                }
                            }

                            if (etAmount1 > BigDecimal(selectedToken1!!.amount)) {
                                binding.layoutAdd.error = getString(R.string.error_swap_not_enought_money)
                            }
                        }
                    } catch (e: Exception) {
                        // A value that toBigDecimal rejects is wiped from the field.
                        binding.etAddToken1.setText("")
                    }
                } else {
                    // Emptying one add field also empties the other.
                    binding.etAddToken2.setText("")
                }

                // Runs after every focused edit, including emptied or rejected input, so the
                // button matches the current values and errors.
                updateAddLiquidButtonState()
            }
        })

        binding.etAddToken2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                if (selectedToken1 == null || selectedToken2 == null || !binding.etAddToken2.isFocused) {
                    return
                }

                val value = text.toStringReplaceComma()

                binding.layoutAdd.error = null
                binding.layoutAddOpposite.error = null

                if (value.isNotEmpty()) {
                    try {
                        val etAmount2 = value.toBigDecimal()
                        if (etAmount2 > BigDecimal.ZERO) {
                            if (exchangeRate > 0) {
                                // The inverse of the first watcher: the typed amount is divided by
                                // the rate at token1's precision, rounding down. Typing 2 at a
                                // rate of 0.25 gives 8.
                                val token1 = etAmount2.divide(BigDecimal(exchangeRate.toString()), selectedToken1!!.precision, RoundingMode.DOWN)
                                binding.etAddToken1.setText(token1.stripTrailingZeros().toPlainString())
                                if (token1 > BigDecimal(selectedToken1!!.amount)) {
                                    binding.layoutAdd.error = getString(R.string.error_swap_not_enought_money)
                                }
                            }

                            if (etAmount2 > BigDecimal(selectedToken2!!.amount)) {
                                binding.layoutAddOpposite.error = getString(R.string.error_swap_not_enought_money)
                            }
                        }
                    } catch (e: Exception) {
                        binding.etAddToken2.setText("")
                    }
                } else {
                    binding.etAddToken1.setText("")
                }
                updateAddLiquidButtonState()
            }
        })
    }

    /**
     * Clears the list first, so a repeated call does not add the views twice. Each view's click
     * passes its position in the list.
     */
    private fun initWithDrawButtons() {
        withDrawPercents.clear()
        withDrawPercents.add(binding.tvGet10Percent)
        withDrawPercents.add(binding.tvGet25Percent)
        withDrawPercents.add(binding.tvGet50Percent)
        withDrawPercents.add(binding.tvGet100Percent)

        withDrawPercents.forEachIndexed { index, view ->
            view.setOnClickListener { withDrawSelected(index) }
        }
    }

    /**
     * Returns every shortcut to the unselected look. Any manual edit to a withdraw field calls
     * this, so no percentage stays highlighted for a typed amount.
     */
    private fun clearWithDrawButtons() {
        withDrawPercents.forEach {
            it.setBackgroundResource(R.drawable.bg_package_unselected)
            it.setTextColor(getResourceColor(R.color.text_granite))
        }
    }

    /**
     * Highlights the tapped shortcut and applies that fraction of the held liquidity tokens.
     * Nothing is applied while none are held.
     */
    private fun withDrawSelected(index: Int) {
        clearWithDrawButtons()

        withDrawPercents[index].setTextColor(getResourceColor(R.color.white_text))
        withDrawPercents[index].setBackgroundResource(R.drawable.bg_package_selected)

        // Buttons stand for 10%, 25%, 50% and 100% of the liquidity tokens
        when (index) {
            // Integer division truncates. A balance of 1005 gives 100, 251, 502 and 1005 for the
            // four buttons.
            0 -> liquidToken?.amount?.toLong()?.let { setWithDrawLiquidTokensAmount(it / 10) }
            1 -> liquidToken?.amount?.toLong()?.let { setWithDrawLiquidTokensAmount(it / 4) }
            2 -> liquidToken?.amount?.toLong()?.let { setWithDrawLiquidTokensAmount(it / 2) }
            3 -> liquidToken?.amount?.toLong()?.let { setWithDrawLiquidTokensAmount(it) }
        }
    }

    /**
     * Enables the button only when both amounts are positive and neither add field shows an error.
     * Both add watchers call this after each edit.
     */
    private fun updateAddLiquidButtonState() {
        val value1 = binding.etAddToken1.getNumberString()
        val value2 = binding.etAddToken2.getNumberString()

        binding.btnAddTokens.isEnabled =
            value1.isNotBlank()
                    && value1.toBigDecimal() > BigDecimal.ZERO
                    && value2.isNotBlank()
                    && value2.toBigDecimal() > BigDecimal.ZERO
                    && binding.layoutAdd.error == null
                    && binding.layoutAddOpposite.error == null
    }

    /**
     * Shows the initial price for a new pool from the two create amounts, and enables creation
     * when both are positive and within balance. Amounts of 100 and 250 show "1 A = 2.5 B", with
     * the rate formatted to the second token's precision.
     */
    private fun calculateShowInitialRate() {
        binding.layoutToken1Value.error = null
        binding.layoutToken2Value.error = null
        binding.btnCreatePool.isEnabled = false

        // If either field is blank, the rate block is hidden and the button stays disabled.
        if (binding.etCreateToken1.text.isNullOrBlank() || binding.etCreateToken2.text.isNullOrBlank()) {
            binding.tvCreateExchangeRateLabel.gone()
            binding.tvCreateExchangeRate1.gone()
            binding.tvCreateExchangeRate2.gone()
            binding.scrollView.scrollToBottom()
            return
        }

        try {
            val value1 = binding.etCreateToken1.getNumberString()
            val value2 = binding.etCreateToken2.getNumberString()

            val price1 = value1.toDouble()
            val price2 = value2.toDouble()

            if (price1 > 0 && price2 > 0) {
                binding.tvCreateExchangeRateLabel.visible()
                binding.tvCreateExchangeRate1.visible()
                binding.tvCreateExchangeRate2.visible()

                val rate = price2 / price1
                binding.tvCreateExchangeRate1.text = "1 ${selectedToken1!!.symbol}"
                binding.tvCreateExchangeRate2.setDecimalText(" = ${rate.toString().formatAmount(
                    selectedToken2!!.precision)} ${selectedToken2!!.symbol}")

                // Each amount is checked against its own balance. Either error keeps the create
                // button disabled.
                if (price1 > selectedToken1!!.amount.toDouble()) {
                    binding.layoutToken1Value.error = getString(R.string.error_swap_not_enought_money)
                }

                if (price2 > selectedToken2!!.amount.toDouble()) {
                    binding.layoutToken2Value.error = getString(R.string.error_swap_not_enought_money)
                }

                if (binding.layoutToken1Value.error == null && binding.layoutToken2Value.error == null) {
                    binding.btnCreatePool.isEnabled = true
                }

                // The scroll is posted 10 ms later so it runs after the visibility changes above
                // are queued. The early return skips the hide path below.
                val handler = Handler()
                handler.postDelayed({ binding.scrollView.scrollToBottom() }, 10L)
                return
            }
        } catch (e: Exception) {
            Logger.e(e.toString())
        }

        // Reached when an amount is zero or negative or parsing threw. The rate block is hidden
        // and the button stays disabled.
        binding.tvCreateExchangeRateLabel.gone()
        binding.tvCreateExchangeRate1.gone()
        binding.tvCreateExchangeRate2.gone()
        binding.scrollView.scrollToBottom()
    }

    /**
     * Resets the form and then rebuilds state for the current pair. It runs after either token
     * changes and after each successful action: all inputs, errors and percent highlights are
     * cleared and both action buttons disabled before the pool state is recomputed.
     */
    private fun updateOnSelectToken() {
        binding.etAddToken1.setText("")
        binding.etAddToken2.setText("")
        binding.etCreateToken1.setText("")
        binding.etCreateToken2.setText("")
        binding.etReceiveLiquid.setText("")
        binding.etReceiveToken1.setText("")
        binding.etReceiveToken2.setText("")

        binding.layoutToken1Value.error = null
        binding.layoutToken2Value.error = null
        binding.layoutReceive1.error = null
        binding.layoutReceive2.error = null
        clearWithDrawButtons()

        binding.btnAddTokens.isEnabled = false
        binding.btnReturnTokens.isEnabled = false

        if (selectedToken1 != null && selectedToken2 != null) {
            // Swaps in formatters matching the decimals of the new pair before any amount is
            // typed.
            setPrecisionTextWatcher(selectedToken1!!.precision, selectedToken2!!.precision)

            // The result decides between the existing-pool view and the create form.
            selectedPool = swapViewModel.searchExactPool(selectedToken1!!, selectedToken2!!)
            if (selectedPool != null) {
                selectedToken1!!.loadTokenIconToImageView(binding.ivSendToken)
                selectedToken2!!.loadTokenIconToImageView(binding.ivReceiveToken)
                binding.containerPoolNotExist.gone()
                binding.containerPoolExist.visible()

                // The stats arrive through the stat observer, so the withdraw conversions wait
                // until then.
                swapViewModel.getStats(selectedPool!!.code)
                liquidToken = walletViewModel.tokens.value!!.firstOrNull { token ->
                    token.symbol == selectedPool!!.code
                }

                val tokenSymbol1 = selectedPool!!.token1.quantity.toToken()

                // Reorders the pool quantities so tokenVolume1 always belongs to selectedToken1.
                // If the pool lists B then A while the cards show A then B, the volumes are
                // swapped.
                if (tokenSymbol1 == selectedToken1!!.symbol) {
                    tokenVolume1 = selectedPool!!.token1.quantity
                    tokenVolume2 = selectedPool!!.token2.quantity
                } else {
                    tokenVolume1 = selectedPool!!.token2.quantity
                    tokenVolume2 = selectedPool!!.token1.quantity
                }

                val volume1 = tokenVolume1!!.toQuantity().toDouble()
                val volume2 = tokenVolume2!!.toQuantity().toDouble()
                // Pool volumes of 200 for the first card and 50 for the second give 0.25, shown as
                // "1 A ≈ 0.25 B".
                exchangeRate = if (volume1 > 0 && volume2 > 0) volume2 / volume1 else 0.0
                binding.tvExchangeRateDirect1.text = "1 ${selectedToken1!!.symbol}"
                binding.tvExchangeRateDirect2.setDecimalText(" ≈ ${exchangeRate.toString().formatAmount(selectedToken2!!.precision)} ${selectedToken2!!.symbol}")

                binding.tvPoolVolume1.setDecimalText("${volume1.formatDisplay(
                    selectedToken1!!.precision)} ${selectedToken1!!.symbol}")

                binding.tvPoolVolume2.setDecimalText(" / ${volume2.formatDisplay(
                    selectedToken2!!.precision)} ${selectedToken2!!.symbol}")

                binding.tvReceiveToken1Hint.text = selectedToken1?.symbol
                binding.tvReceiveToken2Hint.text = selectedToken2?.symbol
            } else {
                // With no pool, no liquidity token is tracked for the pair, and the create form is
                // shown with fresh inputs.
                liquidToken = null
                binding.containerPoolNotExist.visible()
                binding.containerPoolExist.gone()
                binding.etCreateToken1.setText("")
                binding.etCreateToken2.setText("")
                binding.btnCreatePool.text = getString(R.string.swap_create_pool)
                selectedToken1!!.loadTokenIconToImageView(binding.ivAddToken1Icon)
                selectedToken2!!.loadTokenIconToImageView(binding.ivAddToken2Icon)
            }
        } else {
            binding.containerPoolExist.gone()
            binding.containerPoolNotExist.gone()
        }

        // The held-liquidity panel shows the balance and the pool's pair in the pool's own order.
        if (liquidToken != null) {
            binding.tvMyLiquidTokens.visible()
            binding.btnLiquidToken.visible()
            binding.tvLiquidTokenSymbol.text = liquidToken!!.symbol
            binding.tvLiquidTokenBalance.text = liquidToken!!.amount()
            binding.tvLiquidAmountInUSD.setDecimalText(liquidToken!!.formattedAmountInUSD)
            binding.tvLiquidTokenDescription.text = "${selectedPool?.token1?.quantity?.toToken()} - ${selectedPool?.token2?.quantity?.toToken()}"
        } else {
            binding.tvMyLiquidTokens.gone()
            binding.btnLiquidToken.gone()
        }

        binding.layoutReceiveLiquid.error = null
        binding.tvReceiveLiquidHint.invisible()
    }

    // Polls the history every second until the transaction is found
    private fun searchCreatePoolTransaction(username: String, transactionId: String?) {
        // Each attempt waits one second before querying. The retry launches a new coroutine in the
        // same lifecycleScope, so polling ends when that scope is cancelled with the fragment and
        // otherwise continues at this pace.
        lifecycleScope.launch {
            delay(1000)

            val transaction =
                actionsHistoryManager.searchTransaction(username, transactionId)

            // Success is reported through successMessage, whose observer shows the toast.
            if (transaction != null) {
                swapViewModel.successMessage.postValue(getString(R.string.defi_pool_created))
                updateBalance()
            } else {
                searchCreatePoolTransaction(username, transactionId)
            }
        }
    }

    /**
     * Polls like searchCreatePoolTransaction, but restricts the search to the add-liquidity task
     * type. It then opens the result sheet with the amounts saved in confirmAddPool and the
     * liquidity amount the transaction reports.
     */
    private fun searchAddLiquidTransaction(username: String, transactionId: String?) {
        lifecycleScope.launch {
            delay(1000)

            val transaction = actionsHistoryManager.searchTransaction(
                username,
                transactionId,
                BlockChainTaskType.ADD_LIQUID.value
            )

            if (transaction != null) {
                DefiAddLiquidResultBottomSheet.show(
                    parentFragmentManager,
                    token1Amount,
                    token2Amount,
                    transaction.lqtoken,
                    transactionId
                )

                updateBalance()
            } else {
                searchAddLiquidTransaction(username, transactionId)
            }
        }
    }

    /**
     * Polls for the withdraw action using a fixed action filter string. It waits until more than
     * one matching entry comes back before showing the result, and otherwise retries each second.
     */
    private fun searchWithDrawTransaction(username: String, transactionId: String?) {
        // The history query runs on the IO dispatcher. The result sheet and the balance refresh are
        // switched back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            val transactions =
                actionsHistoryManager.searchTransactionsHyperion(username, transactionId, "swap.pcash: withdraw")
            if (transactions != null && transactions.size > 1) {
                lifecycleScope.launch(Dispatchers.Main) {
                    showWithDrawResult(this@LiquidityManageFragment, transactions, transactionId!!)
                }
            } else {
                searchWithDrawTransaction(username, transactionId)
            }
        }
    }

    /**
     * Each old formatter is removed before its replacement is added, so a field never carries
     * formatters for two precisions at once.
     */
    private fun setPrecisionTextWatcher(precision1: Int, precision2: Int) {
        textWatcherToken1?.let {
            binding.etAddToken1.removeTextChangedListener(it)
        }

        textWatcherToken1 =
            DecimalThousandSeparatorTextWatcher(binding.etAddToken1, maxDecimals = precision1)

        binding.etAddToken1.addTextChangedListener(textWatcherToken1)


        textWatcherToken2?.let {
            binding.etAddToken2.removeTextChangedListener(it)
        }

        textWatcherToken2 =
            DecimalThousandSeparatorTextWatcher(binding.etAddToken2, maxDecimals = precision2)

        binding.etAddToken2.addTextChangedListener(textWatcherToken2)


        textWatcherCreateToken1?.let {
            binding.etCreateToken1.removeTextChangedListener(it)
        }

        textWatcherCreateToken1 =
            DecimalThousandSeparatorTextWatcher(binding.etCreateToken1, maxDecimals = precision1)

        binding.etCreateToken1.addTextChangedListener(textWatcherCreateToken1)


        textWatcherCreateToken2?.let {
            binding.etCreateToken2.removeTextChangedListener(it)
        }

        textWatcherCreateToken2 =
            DecimalThousandSeparatorTextWatcher(binding.etCreateToken2, maxDecimals = precision2)

        binding.etCreateToken2.addTextChangedListener(textWatcherCreateToken2)
    }

    /**
     * Asks the wallet view model to reload balances. It is called once a polled transaction is
     * found.
     */
    internal fun updateBalance() {
        walletViewModel.doBalance()
    }

    /**
     * The header toggle set here is reversed in onStop, and the keyboard toggle set in onResume is
     * reversed in onDestroy.
     */
    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    /**
     * Drops the keyboard listener with the view; configureView registers a new one for the next
     * view.
     */
    override fun onDestroyView() {
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.configureKeyboard(false)
    }

    /**
     * Argument key read by preselectIsAdd.
     */
    companion object{
        const val IS_ADD = "isAdd"
    }
}
