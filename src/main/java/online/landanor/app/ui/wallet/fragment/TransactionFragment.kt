/*
 * Shows one token's balance and its paged transaction history grouped under date headers, with
 * action buttons whose meaning depends on the token's flags and contract. onViewCreated reads the
 * Token from the arguments and sizes the buttons, then configureView wires the listeners and
 * observers. History comes back from walletViewModel.getHistory into prepareSections, which
 * appends headers and rows to the transactions list that the adapter renders; offset and limit
 * page through it. While resumed, a five-second timer requests balance and history updates, and
 * the sync observer decides whether to reset paging before reloading. Tapping a row opens a sheet
 * that can prefill a new send or re-send the same transfer through confirmation.
 */
package online.landanor.app.ui.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.navigation.navGraphViewModels
import com.muratozturk.click_shrink_effect.applyClickShrink
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.data.Constants
import online.landanor.app.data.db.model.EosTransaction
import online.landanor.app.data.remote.model.serializable.SerializableTransaction
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.history.HistoryUpdateStatus
import online.landanor.app.data.remote.model.wallet.token.DepositInfo
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentTransactionBinding
import online.landanor.app.extension.calculateMainButtonWidth
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.format
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.gone
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.removeFormat
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.swapVisibility
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.chat.adapter.EndlessRecyclerViewScrollListener
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.fiat.dialog.FiatExchangePairBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.dialog.CommonInfoBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.adapter.TransactionAdapter
import online.landanor.app.ui.wallet.adapter.TransactionDataItem
import online.landanor.app.ui.wallet.fragment.dialog.SendConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SendResultBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.TransactionInfoBottomSheet
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.handleError
import org.koin.android.ext.android.inject
import java.math.BigDecimal
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class TransactionFragment : BindingFragment<FragmentTransactionBinding>(), TransactionAdapter.OnItemClickListener {

    companion object {
        /**
         * Argument key used both to read the incoming token and to pass it on to the send,
         * deposit, swap and filter destinations.
         */
        const val TOKEN = "token"
    }

    /**
     * Recreated on every resume and cancelled on every pause.
     */
    private lateinit var timer: Timer
    /**
     * Starts as the argument value and is replaced by the matching entry whenever
     * walletViewModel.tokens emits, so click handlers send the latest balance onward.
     */
    private lateinit var token: Token
    private lateinit var transactionAdapter: TransactionAdapter

    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    /**
     * The adapter is built over this list, so it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private val transactions = mutableListOf<TransactionDataItem>()
    private val swapManager: SwapManager by inject()
    private val settingsManager: SettingsManager by inject()
    private val favoritesManager: FavoritesManager by inject()
    private val securityRepository: SecurityRepository by inject()

    /**
     * Start index of the next page; it moves 0, 20, 40 as the list scrolls and returns to 0 when
     * the history resets.
     */
    private var offset = 0
    private val limit = 20

    override fun getLayoutResId(): Int = R.layout.fragment_transaction

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the token check, so this text appears even when the fragment returns early.
        binding.textChecksOnBlocksIo.text = getString(R.string.template_blockchain_explorer, settingsManager.blockChainHost)
        // Without a Token argument nothing else is configured: no adapter, listeners or observers.
        val token = arguments?.get(TOKEN) as? Token ?: return
        this.token = token

        AnalyticsHelper.sendEvent("WalletTokenHistoryOpen", token.symbol)

        // All four action buttons get the same computed width; this step is skipped while detached
        // from an activity.
        activity?.let { activity ->
            val mainButtonWidth = calculateMainButtonWidth(activity)
            binding.btnSend.layoutParams.width = mainButtonWidth
            binding.btnReceive.layoutParams.width = mainButtonWidth
            binding.btnAction3.layoutParams.width = mainButtonWidth
            binding.btnAction4.layoutParams.width = mainButtonWidth
        }
        binding.btnSend.applyClickShrink(Constants.BUTTON_SHRINK_VALUE)
        binding.btnReceive.applyClickShrink(Constants.BUTTON_SHRINK_VALUE)
        binding.btnAction3.applyClickShrink(Constants.BUTTON_SHRINK_VALUE)
        binding.btnAction4.applyClickShrink(Constants.BUTTON_SHRINK_VALUE)

        configureView()
    }

    private fun configureView() {
        // An empty username is used when no account is loaded yet.
        val account = walletViewModel.currentEosAccount.value
        val username = account?.username ?: ""

        transactionAdapter = TransactionAdapter(transactions, favoritesManager.favorites, username, this)

        binding.btnFilter.setOnClickListener {
            navigateTo(R.id.action_navigation_transaction_filter, bundleOf(TOKEN to token))
        }
        binding.recyclerContent.adapter = transactionAdapter

        binding.toolbarTitle.text = token.symbol
        token.loadTokenIconToImageView(binding.ivTokenImage)

        val tokenName = token.getTokenStringDescription() ?: HostManager.getContractName(token.contract)

        binding.tvTokenRegion.setDescription(tokenName)

        binding.ivBack.setOnClickListener { dismiss() }

        val linearLayoutManager = WrapContentLinearLayoutManager(context)

        binding.recyclerContent.layoutManager = linearLayoutManager
        // Animations are off because updates replace the whole data set rather than inserting
        // single rows.
        binding.recyclerContent.itemAnimator = null

        binding.recyclerContent.addOnScrollListener(object : EndlessRecyclerViewScrollListener(
            linearLayoutManager, EndlessRecyclerViewScrollListener.LoadOnScrollDirection.BOTTOM
        ) {
            // The page number is ignored; each time the bottom is reached, offset moves by one
            // page and the next slice is requested.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                offset += limit
                getHistory()
            }
        })

        binding.srlUpdate.setOnRefreshListener {
            // Scrolling stays locked during a pull refresh until the sync observer below
            // re-enables it.
            linearLayoutManager.setScrollEnabled(false)
            walletViewModel.updateHistory()
        }

        // Runs on every sync event; the spinner tracks the status, and only a true event triggers
        // a reload.
        walletViewModel.actionsHistoryManager.syncActionsEvent.observe(viewLifecycleOwner) {
            val historyUpdateStatus = walletViewModel.historyUpdateStatus.value ?: return@observe

            // Any status other than UPDATING_REFRESH hides the pull-to-refresh spinner.
            binding.srlUpdate.isRefreshing = historyUpdateStatus == HistoryUpdateStatus.UPDATING_REFRESH

            if (it) {
                val status = when (historyUpdateStatus) {
                    HistoryUpdateStatus.UPDATING_REFRESH ->
                        HistoryUpdateStatus.UPDATED_REFRESH
                    else ->
                        HistoryUpdateStatus.UPDATED_PERIODICALLY
                }

                // A periodic update is dropped while the user has scrolled away from the top, so
                // the list does not jump under them.
                if (status == HistoryUpdateStatus.UPDATED_PERIODICALLY
                    && linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                    return@observe
                }

                // A refresh always resets paging. A periodic update that reaches this line has
                // first visible position 0, or -1 when empty, so it resets too; a user at position
                // 2 never gets here because the check above already returned.
                if (status == HistoryUpdateStatus.UPDATED_REFRESH || linearLayoutManager.findFirstVisibleItemPosition() < 3) {
                    transactions.clear()
                    offset = 0
                }

                linearLayoutManager.setScrollEnabled(true)
                getHistory()
            }
        }

        walletViewModel.tokens.observe(viewLifecycleOwner) {
            // Matched by symbol only; if the token is missing from the update, the balance and
            // stored token stay unchanged.
            val findToken = it.find { token -> token.symbol == this.token.symbol } ?: return@observe
            binding.tvBalance.setDecimalText(findToken.amount(), 16)
            this.token = findToken
        }

        binding.btnSend.setOnClickListener {
            val bundle = bundleOf(TOKEN to token)
            navigateTo(R.id.action_navigation_wallet_to_send_token, bundle)
        }
        binding.btnReceive.setOnClickListener {
            val bundle = bundleOf(TOKEN to token)
            navigateTo(R.id.action_navigation_wallet_to_deposit_token, bundle)
        }

        // For ordinary tokens the third button follows the swap setting; other tokens keep the
        // layout's default visibility unless the liquid case below applies.
        if (!token.isCashCertificate && !token.isLiquidToken) {
            if (settingsManager.isSwapActive) {
                binding.btnAction3.visible()
            } else {
                binding.btnAction3.gone()
            }
        }

        // Outside the light version, a liquid token turns the third button into an Add button that
        // opens the DeFi swap screen.
        if (token.isLiquidToken && !securityRepository.isLightVersion()) {
            binding.btnAction3.visible()
            binding.ivButton3.setImageResource(R.drawable.ic_btn_deposit)
            binding.tvButton3.text = getString(R.string.add)
        }

        binding.btnAction3.setOnClickListener {
            // The liquid check comes first, so liquid tokens never reach the exchangeability test.
            if (token.isLiquidToken) {
                val bundle = bundleOf(
                    TOKEN to token,
                    "isAdd" to true
                )

                navigateTo(R.id.action_navigation_to_defi_swap, bundle)
                return@setOnClickListener
            }

            if (swapManager.isTokenSwapExchangeable(walletViewModel, token.symbol)) {
                // The opposite token is prefilled only when the setting is on; it is looked up
                // from the last swap pair stored for this symbol and account.
                val anotherToken = if (securityRepository.prefillSwapTokens) walletViewModel.searchTokenInAllAvailableTokens(securityRepository.getLastOppositeSwapToken(token.symbol, username)) else null
                val bundle = bundleOf(
                    TOKEN to token,
                    "token_to" to anotherToken,
                    "key_show_back_button" to true
                )

                navigateTo(R.id.action_swap, bundle)

            } else {
                // Tokens that cannot be swapped get an explanatory sheet instead of navigation.
                CommonInfoBottomSheet.show(parentFragmentManager, getString(R.string.error_exchange_title), getString(R.string.token_exchange_error))
            }
        }

        if (token.isMalinka || token.isLiquidToken) {
            if (!securityRepository.isLightVersion()) {
                binding.btnStatistics.visible()
            }
        }

        binding.btnStatistics.setOnClickListener {
            // Does nothing without a current username; isMalinka chooses the account page, and
            // otherwise the pool page for this symbol is opened.
            walletViewModel.currentEosAccount.value?.username?.let {
                if (token.isMalinka) {
                    openBrowser("https://swap.example/account/%s".format(it))
                } else {
                    openBrowser("https://swap.example/account/%s/pools/%s".format(it, token.symbol))
                }
            }
        }

        configureSmartButton()
    }

    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.enableLeftHeader(false)

        // The first tick fires at once. The timer runs on its own thread, so each tick posts to
        // the UI thread, and ticks while detached are skipped.
        timer = fixedRateTimer(name = "timer", initialDelay = 0, period = 5000) {
            activity?.runOnUiThread(object : Runnable {
                override fun run() {
                    walletViewModel.doBalance()
                    walletViewModel.updateHistory(false)
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops polling while the screen is not in front.
        timer.cancel()
    }

    private fun getHistory() {
        // The callback can arrive after the view is gone; the null check keeps it from touching
        // the binding then.
        walletViewModel.getHistory(token.symbol, token.contract , offset, limit) {
            if (view == null) return@getHistory
            prepareSections(it)
        }
    }

    private fun configureSmartButton() {
        // Button 4 changes meaning by contract. It is hidden in light version for SWAP, for
        // CASH certificates and for unknown contracts.
        when (token.contract) {
            Contract.SWAP -> {
                if (securityRepository.isLightVersion()) {
                    binding.btnAction4.gone()
                } else if (!token.isMalinka) {
                    configureSmartButton(R.string.common_withdraw_plus, R.drawable.ic_menu_withdraw) {
                        val bundle = bundleOf(
                                TOKEN to token,
                                "isAdd" to false
                        )
                        navigateTo(R.id.action_navigation_to_defi_swap, bundle)
                    }
                } else {
                    configureSmartButton(R.string.collect_malinka, R.drawable.ic_collect_mlnk_menu) {
                        navigateTo(R.id.action_navigation_wallet_to_collect_malinka)
                    }
                }
            }

            Contract.CASH -> {
                // isFiatToken is tested before isCashToken, so a token with both flags gets the
                // exchange action.
                if (token.isFiatToken) {
                    configureSmartButton(R.string.title_card_exchange, R.drawable.ic_generate_cash) {
                        // Opens the in-app exchange sheet when that feature is active and the web
                        // exchange otherwise.
                        if (settingsManager.isExchangeInAppActive) {
                            FiatExchangePairBottomSheet.show(parentFragmentManager, null, token.symbol)
                        } else {
                            openBrowser("https://swap.example/exchange/")
                        }
                    }
                } else if (token.isCashToken) {
                    configureSmartButton(R.string.certificate_lock_message, R.drawable.ic_generate_cash) {
                        navigateTo(R.id.action_navigation_to_guarantee_exchange)
                    }
                } else {
                    binding.btnAction4.gone()
                }
            }

            Contract.EOSIO_TOKEN -> {
                configureSmartButton(R.string.common_resources, R.drawable.ic_configure_resources) {
                    navigateTo(R.id.action_navigation_to_free_transaction)
                }
            }

            else -> {
                binding.btnAction4.gone()
            }
        }

    }

    /**
     * Shared helper for the branches above: sets the title and icon of the fourth button and
     * routes its clicks to the given action.
     */
    private fun configureSmartButton(@StringRes titleRes: Int,
                                     @DrawableRes iconRes: Int,
                                     onButtonClicked: () -> Unit) {
        binding.tvButton4.text = getString(titleRes)
        binding.ivButton4.setImageResource(iconRes)
        binding.btnAction4.setOnClickListener {
            onButtonClicked()
        }
    }

    private fun prepareSections(actions: List<EosTransaction>) {
        // Snapshots of what earlier pages already added, taken before appending, so rows and
        // headers repeated across pages are skipped.
        val listSection = transactions.filterIsInstance<TransactionDataItem.TransactionHeader>()
        val transactionSection = transactions.filterIsInstance<TransactionDataItem.TransactionItem>()

        // LinkedHashMap keeps the order in which date tags first appear; timestamps in March,
        // March, February give keys March then February.
        val listTransactionSections = LinkedHashMap<String, MutableList<EosTransaction>>()
        actions.forEach { item ->
            val monthTag = DateFormatter.convertMillis(item.timestamp, DatePattern.CARD_TRANSACTION_DATE)
            val list = listTransactionSections[monthTag] ?: mutableListOf()

            listTransactionSections[monthTag] = list.apply {
                add(item)
            }
        }

        listTransactionSections.keys.forEach { month ->
            if (listSection.none { it.date == month }) {
                transactions.add(TransactionDataItem.TransactionHeader(month))
            }

            val transactionList = listTransactionSections[month]
            transactionList?.forEach { transaction ->
                if (transactionSection.none { it.transaction.transactionId == transaction.transactionId }) {
                    transactions.add(TransactionDataItem.TransactionItem(transaction))
                }
            }
        }

        // The empty state shows only when the first page is empty; an empty later page leaves the
        // existing list visible.
        if (offset == 0 && actions.isEmpty()) {
            binding.vwNoTransaction.swapVisibility(binding.recyclerContent)
            binding.containerHistoryFilter.gone()
        } else {
            binding.recyclerContent.swapVisibility(binding.vwNoTransaction)
            binding.containerHistoryFilter.visible()

            // runCatching discards any exception from clearing the view pool or notifying the
            // adapter.
            runCatching {
                binding.recyclerContent.recycledViewPool.clear()
                transactionAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onItemClick(transaction: EosTransaction) {
        parentFragmentManager.let {
            val username = walletViewModel.currentEosAccount.value?.username ?: ""
            // The two callbacks handle editing the transfer into a new send and repeating it
            // unchanged.
            TransactionInfoBottomSheet.show(it, transaction, username, {
                changeTransaction(transaction)
            }, {
                repeatTransaction(transaction)
            })
        }
    }

    /**
     * Prefills the send screen from the transaction, for example turning the amount "1.5000" into
     * "1.5"; precision comes from this screen's token, not the transaction's.
     */
    private fun changeTransaction(transaction: EosTransaction) {
        val args = DepositInfo(
            username = transaction.to,
            amount = transaction.amount.toBigDecimal().stripTrailingZeros().toPlainString(),
            symbol = transaction.symbol,
            contract = transaction.contract,
            precision = token.precision,
            memo = transaction.memo
        )

        navigateTo(R.id.action_navigation_wallet_to_send_token, bundleOf("deposit_info" to args))
    }

    private fun repeatTransaction(transaction: EosTransaction) {
        // Does nothing until tokens are loaded or when the amount does not parse.
        val tokens = walletViewModel.tokens.value ?: return
        val token = tokens.find { it.symbol == transaction.symbol }

        val username = transaction.to
        val memo = transaction.memo
        val amount = transaction.amount.toBigDecimalOrNull() ?: return
        // Fees are zero, so the total equals the amount.
        val fees = BigDecimal.ZERO
        val totalAmount = amount.subtract(fees)

        // No confirmation opens when the transaction's symbol is not among the wallet's tokens.
        if (token != null) {
            val serializableTransaction = SerializableTransaction(
                totalAmount.format(), amount.format(), username, memo ?: "", token, fees.format())

            parentFragmentManager.let {
                SendConfirmBottomSheet.show(it, serializableTransaction) {
                    confirmTransaction(serializableTransaction)
                }
            }
        }
    }

    /**
     * confirmAction supplies the account and the confirm dialog; the total is reformatted to the
     * token's precision before sending, and onTryAgain restarts this same flow.
     */
    private fun confirmTransaction(transaction: SerializableTransaction) {
        confirmAction(onSuccess = { account, confirmDialog ->
            val totalAmount = transaction.totalAmount.removeFormat()
            val amount = totalAmount.toDouble().formatWithPrecision(transaction.token.precision)

            walletViewModel.sendTransaction(
                transaction.token.contract,
                transaction.to, amount, transaction.memo, transaction.token.symbol, account) { success, resultTxId ->
                if (success) {
                    val tokenAmount = transaction.token.amount.toBigDecimalOrNull() ?: return@sendTransaction
                    val totalAmount = totalAmount.toBigDecimalOrNull() ?: return@sendTransaction
                    // Lowers the local balance by the amount sent, for example 10.5 minus 2.25
                    // gives "8.25"; if either value fails to parse, the dialog stays open and no
                    // result sheet is shown.
                    transaction.token.amount = tokenAmount.subtract(totalAmount).stripTrailingZeros().toPlainString()
                    confirmDialog.dismiss()

                    parentFragmentManager.let {
                        SendResultBottomSheet.show(it, transaction, resultTxId)
                    }

                } else {
                    // On failure, the returned value is passed as the error to the confirm dialog.
                    resultTxId?.let { requireActivity().handleError(confirmDialog, it) }
                }
            }
        }, onTryAgain = {
            confirmTransaction(transaction)
        })
    }

    /**
     * Re-enables the left header that onResume turned off.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }
}
