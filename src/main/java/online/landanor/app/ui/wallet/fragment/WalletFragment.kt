/*
 * Runs the wallet screen: the visible token list, the total USD balance header, the bank card
 * tile, the send, receive, deposit and withdraw buttons, and a banner for transaction sync. When
 * the view model publishes tokens, updateTokens refills the shared lists. Limit orders are then
 * loaded, and updateBalance adds token, investment and limit order values, stores the total per
 * account and shows it. When the current account changes, the cached total is shown first, then
 * card info, exchange pairs and orders are loaded with the private key. Hiding a token remembers
 * its position and the token itself, so the snackbar's undo can put it back.
 */
package online.landanor.app.ui.wallet.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.muratozturk.click_shrink_effect.applyClickShrink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.ActionsHistoryManager
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentWalletBinding
import online.landanor.app.extension.RenderCache
import online.landanor.app.extension.calculateMainButtonWidth
import online.landanor.app.extension.format
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.loadCardImageSmallSvg
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.renderAllSmallSvgToCache
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.fiat.card.BankCardActivity
import online.landanor.app.ui.fiat.card.OrderCardActivity
import online.landanor.app.ui.fiat.dialog.FiatExchangePairBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.dialog.InviteBottomSheet
import online.landanor.app.ui.paycash.PayCashViewModel
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.adapter.TokenAdapter
import online.landanor.app.util.ToastManager
import online.landanor.app.util.handleError
import online.landanor.app.views.segmentedbutton.ConversionHelper
import java.math.BigDecimal
import org.koin.android.ext.android.inject

class WalletFragment : BindingFragment<FragmentWalletBinding>(), TokenAdapter.ItemActionsListener {

    /**
     * Both view models are scoped to the mobile_navigation graph, so other destinations in that
     * graph get the same instances and the same LiveData.
     */
    private val walletViewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)
    private val payCashViewModel by navGraphViewModels<PayCashViewModel>(R.id.mobile_navigation)

    private val fiatManager by inject<FiatManager>()
    private val securityRepository by inject<SecurityRepository>()
    private val settingsManager by inject<SettingsManager>()
    private val actionsHistoryManager by inject<ActionsHistoryManager>()
    private val swapManager by inject<SwapManager>()

    /**
     * Only the most recent hide is kept, so hiding a second token before undoing replaces the
     * first one here.
     */
    private var lastRemovedPosition: Int = 0
    private var lastRemovedToken: Token? = null

    /**
     * tokens is the filtered list handed to the adapter and refilled in place by updateTokens.
     * allTokens keeps hidden tokens too, so that updateBalance still counts them.
     */
    private val tokens = ArrayList<Token>()
    private val allTokens = ArrayList<Token>()
    private val tokenAdapter by lazy { TokenAdapter(parentFragmentManager, tokens, this) }
    override fun getLayoutResId(): Int = R.layout.fragment_wallet
    private lateinit var viewDataLoading: View

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataLoading = view.findViewById(R.id.view_data_loading)
        // All four action buttons get the same computed width. This step is skipped when the
        // fragment has no activity.
        activity?.let { activity ->
            val width = calculateMainButtonWidth(activity)
            binding.btnSend.layoutParams.width = width
            binding.btnReceive.layoutParams.width = width
            binding.btnDeposit.layoutParams.width = width
            binding.btnWithdraw.layoutParams.width = width
        }
        binding.btnSend.applyClickShrink(Constants.BUTTON_SHRINK_VALUE)
        binding.btnReceive.applyClickShrink(Constants.BUTTON_SHRINK_VALUE)
        binding.btnDeposit.applyClickShrink(Constants.BUTTON_SHRINK_VALUE)
        binding.btnWithdraw.applyClickShrink(Constants.BUTTON_SHRINK_VALUE)

        // Pull-to-refresh reloads the balance with the true flag and requeries card info. The
        // spinner is stopped by updateTokens or by a global error. updateVirtualCardUI moves its
        // own work to the main dispatcher, so it can be called from this IO coroutine.
        binding.srlHasAccount.setOnRefreshListener {
            walletViewModel.doBalance(true)
            getPrivateKey { privateKey ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // This query needs a signed-in account and a key. The account is force-unwrapped
                    // here. Without a key the error is shown and the query is skipped.
                    if (privateKey == null) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            ToastManager.showError(requireContext(), getString(R.string.error_private_key_encryption))
                        }
                        return@launch
                    }
                    fiatManager.queryActiveCardInfo(walletViewModel.currentEosAccount.value!!.username, privateKey)
                    updateVirtualCardUI()
                }
            }
        }

        // verticalOffset is 0 when the app bar is fully expanded and negative once it starts to
        // collapse, so the header shadow appears only while it is collapsed.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset < 0) {
                (requireActivity() as MainActivity).showTopHeaderShadow(true)
            } else {
                (requireActivity() as MainActivity).showTopHeaderShadow(false)
            }
        })

        binding.recyclerTokens.layoutManager = WrapContentLinearLayoutManager(this.context)
        binding.recyclerTokens.adapter = tokenAdapter

        binding.btnSend.setOnClickListener {
            navigateTo(R.id.action_navigation_wallet_to_send_token)
        }
        binding.btnReceive.setOnClickListener {
            navigateTo(R.id.action_navigation_wallet_to_deposit_token)
        }

        // Deposit and withdraw open the in-app exchange sheet when that setting is on. Otherwise
        // they open the external exchange page in a browser.
        binding.btnDeposit.setOnClickListener {
            if (settingsManager.isExchangeInAppActive) {
                FiatExchangePairBottomSheet.show(parentFragmentManager, isDeposit = true)
            } else this@WalletFragment.openBrowser("https://swap-service.example/exchange/")
        }

        binding.btnWithdraw.setOnClickListener {
            if (settingsManager.isExchangeInAppActive) {
                FiatExchangePairBottomSheet.show(parentFragmentManager, isDeposit = false)
            } else this@WalletFragment.openBrowser("https://swap-service.example/exchange/")
        }

        // The list is redrawn at once. The key callback's value is ignored here, and limit orders
        // are loaded before updateBalance because the total includes
        // swapManager.limitOrdersBalance.
        walletViewModel.tokens.observe(viewLifecycleOwner) {
            updateTokens()
            getPrivateKey { _ ->
                lifecycleScope.launch(Dispatchers.IO) {
                    swapManager.loadLimitOrders(walletViewModel)
                    updateBalance()
                }
            }
        }

        // The stored total for this account is shown right away, or zero when none is stored or it
        // does not parse, until updateBalance works out a new one. The observer needs a non-null
        // account.
        walletViewModel.currentEosAccount.observe(viewLifecycleOwner) {
            securityRepository.getOverallBalance(it!!.username).toBigDecimalOrNull()?.let { savedBalance ->
                updateBalanceValue(savedBalance)
            } ?: updateBalanceValue(BigDecimal.ZERO)
            updateVirtualCardUI()
            getPrivateKey { privateKey ->
                lifecycleScope.launch {
                    if (privateKey == null) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            ToastManager.showError(requireContext(), getString(R.string.error_private_key_encryption))
                        }

                        return@launch
                    }
                    // runCatching drops any failure. If one step throws, the steps after it do not
                    // run.
                    runCatching {
                        fiatManager.queryActiveCardInfo(walletViewModel.currentEosAccount.value!!.username, privateKey)
                        updateVirtualCardUI()
                        // The account passed to the observer is used here, while the other calls
                        // read the view model's current value.
                        fiatManager.loadExchangePairs(it.username, privateKey)
                        fiatManager.getUserOrders(walletViewModel.currentEosAccount.value!!.username, privateKey)
                    }
                }
            }
        }

        // The card screen opens when there is any sign of a card: a non-EMPTY status, loaded card
        // info or an order for this account. Otherwise the order flow starts. Without an account,
        // the name passed on is empty.
        binding.containerVirtualCard.setOnClickListener {
            val accountName = walletViewModel.currentEosAccount.value?.username ?: ""
            if (fiatManager.activeCardStatus != FiatManager.VirtualCardStatus.EMPTY
                || fiatManager.activeCardInfo != null
                || fiatManager.isCardOrdered(accountName)
            ) {
                BankCardActivity.start(requireContext())
            } else {
                OrderCardActivity.start(requireContext())
            }
        }

        walletViewModel.tokensLoadingEvent.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.hideIfValueFalse(loading)
        }

        binding.btnTokenSettings.setOnClickListener {
            navigateTo(R.id.action_navigation_wallet_to_add_token)
        }

        binding.btnInvite.setOnClickListener {
            InviteBottomSheet.show(parentFragmentManager)
        }

        binding.btnCloseInviteFriend.setOnClickListener {
            securityRepository.showInviteView = false
            binding.btnInvite.gone()
        }

        binding.btnInvite.visibility = if (securityRepository.showInviteView) View.VISIBLE else View.GONE

        with(walletViewModel) {

            // A global error also stops the pull-to-refresh spinner, which would otherwise keep
            // turning when updateTokens is never reached.
            globalErrorMessage.observe(viewLifecycleOwner) {
                ToastManager.showError(requireContext(), it)
                if (binding.srlHasAccount.isRefreshing) {
                    binding.srlHasAccount.isRefreshing = false
                }
            }

            // The sync count drives the bottom banner, and null hides it.
            actionsHistoryManager.syncTransactionsCount.observe(viewLifecycleOwner) { count ->
                updateLoadingBannerOrCreateIt(count)
            }
        }

        binding.viewDataLoading.tvDescription.text = getString(R.string.loading_description)

        if (securityRepository.isTutorialShowing) {
            scrollUp()
        }
    }


    /**
     * Shows one of three tile states: a loaded card, an offer to get a card when both card and
     * exchange settings are on, or no tile. The small SVG render cache is filled only when it is
     * empty. For the card number "1234567890123456" the tile reads "•• 3456". Without an available
     * balance the second line is just "$".
     */
    fun updateVirtualCardUI() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (RenderCache.smallRendersCard.isEmpty()) {
                renderAllSmallSvgToCache(binding.ivBankCardBackground)
            }
            if (fiatManager.activeCardInfo != null) {
                binding.containerVirtualCard.visible()

                if (fiatManager.isPhysicalCard()) {
                    binding.tvCardLine1.setText(R.string.common_physical_card)
                } else {
                    binding.tvCardLine1.setText(R.string.data_type_virtual_card_title)
                }

                val cardColor = fiatManager.activeCardTextColorMain()
                binding.tvCardNumber.setTextColor(cardColor)
                binding.tvCardLine2.setDecimalText("$" + fiatManager.activeCardInfo?.balance?.available?.toBigDecimal()?.format(2).orEmpty())
                binding.tvCardNumber.visible()
                binding.ivStub1.gone()
                binding.ivStub2.gone()

                val cardNumber = fiatManager.activeCardInfo?.privateInfo?.cardNumber ?: ""
                binding.tvCardNumber.text = "•• ${cardNumber.takeLast(4)}"

                fiatManager.activeCardSvgSmall()?.let {
                    binding.ivBankCardBackground.loadCardImageSmallSvg(it)
                }


            } else if (settingsManager.isVirtualCardActive && settingsManager.isExchangeInAppActive) {
                binding.containerVirtualCard.visible()
                binding.tvCardLine1.setText(R.string.card_virtual_or_physical)
                binding.tvCardLine2.setText(R.string.common_bank_card)
                binding.tvCardNumber.gone()
                binding.ivStub1.visible()
                binding.ivStub2.visible()
                binding.ivBankCardBackground.setImageResource(R.drawable.bg_white_rectangle_5)
            } else {
                binding.containerVirtualCard.gone()
            }
        }

    }


    /**
     * The scroll is posted so that it runs after the pending layout pass and is not overridden by
     * it.
     */
    fun scrollUp() {
        binding.appbar.setExpanded(true)
        binding.scrollView.post { binding.scrollView.scrollTo(0, 0) }
    }

    /**
     * Rebuilds both lists from the view model, then drops tokens hidden for the current account,
     * or for "" when there is none. With 5 tokens and 2 hidden, tokens holds 3 and allTokens 5.
     * The empty placeholder shows only when no visible token is left.
     */
    private fun updateTokens() {
        val tokensList = walletViewModel.tokens.value ?: ArrayList()
        val currentAccount = walletViewModel.currentEosAccount.value?.username ?: ""
        allTokens.clear()
        tokens.clear()
        tokens.addAll(tokensList)
        allTokens.addAll(tokensList)
        tokens.removeAll { securityRepository.isTokenHidden(currentAccount, it.symbol) }

        tokenAdapter.notifyDataSetChanged()

        binding.srlHasAccount.isRefreshing = false
        binding.containerEmptyTokens.visibility = if (tokens.isNotEmpty()) View.GONE else View.VISIBLE
    }


    /**
     * Runs on the main dispatcher because it touches views, even when it is called from an IO
     * coroutine. Liquid tokens and tokens without a USD amount are skipped, and hidden tokens
     * still count. For example, tokens worth 10.50 and 3.25, investments of 5 and no limit orders
     * give a total of 18.75.
     */
    internal fun updateBalance() {
        lifecycleScope.launch(Dispatchers.Main) {
            val currentAccount = walletViewModel.currentEosAccount.value?.username ?: ""

            var totalBalance = BigDecimal.ZERO

            allTokens.forEach {
                if (!it.isLiquidToken) {
                    it.amountInUsd()?.let { usdAmount ->
                        totalBalance = totalBalance.add(usdAmount)
                    }
                }
            }

            // Both values go through toString into BigDecimal, so their printed digits are added
            // and not a binary double.
            totalBalance = totalBalance.add(BigDecimal(walletViewModel.investmentsAmount.toString()))
            totalBalance = totalBalance.add(BigDecimal(swapManager.limitOrdersBalance.toString()))

            // Stored as a string under the account name. The account observer reads it back to
            // show an early value.
            securityRepository.saveOverallBalance(currentAccount, totalBalance.toString())

            updateBalanceValue(totalBalance)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateBalanceValue(balance: BigDecimal) {
        if (balance >= BigDecimal.ONE) {
            val amount = balance.format(2).split(".")
            binding.tvUsdIntBalance.text = securityRepository.currencySymbol + amount.first()

            if (amount.size > 1 && amount.last() != "0") {
                binding.tvUsdDecimalBalance.text = "." + amount.last()
            } else {
                binding.tvUsdDecimalBalance.text = ""
            }
        } else {
            binding.tvUsdIntBalance.text = securityRepository.currencySymbol + balance.format(2)
            binding.tvUsdDecimalBalance.text = ""
        }
    }

    override fun onItemClick(token: Token) {
        // The transactions screen receives the token under the "token" key.
        val args = bundleOf("token" to token)
        navigateTo(R.id.action_navigation_wallet_to_transactions, args)
    }

    private fun showUndoSnackbar() {
        // The text fills the template with the hidden token's symbol. The Undo action calls
        // undoDelete while the snackbar is shown.
        val snackbar = Snackbar.make(binding.clWallet, String.format(getString(R.string.template_remove_token), lastRemovedToken?.symbol), Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.snack_bar_undo) { undoDelete() }
        snackbar.show()
    }

    /**
     * Nothing happens without a remembered token or a signed-in account. The token is unhidden,
     * put back at its old position, and then updateTokens rebuilds the list from the view model
     * anyway.
     */
    private fun undoDelete() {
        lastRemovedToken ?: return
        val currentAccount = walletViewModel.currentEosAccount.value?.username ?: return
        securityRepository.setTokenHidden(currentAccount, lastRemovedToken!!.symbol, false)
        tokenAdapter.addAt(lastRemovedPosition, lastRemovedToken!!)
        updateTokens()
    }

    /**
     * The token is read from the adapter at the given position, not taken from the parameter. It
     * is marked hidden before updateTokens runs, so the rebuild filters it out as well.
     */
    override fun onHideTokenClick(token: Token, position: Int) {
        val currentAccount = walletViewModel.currentEosAccount.value?.username ?: ""
        with(binding.recyclerTokens.adapter as TokenAdapter) {
            lastRemovedPosition = position
            lastRemovedToken = getItem(position)
            securityRepository.setTokenHidden(currentAccount, getItem(lastRemovedPosition).symbol, true)
            removeAt(lastRemovedPosition)
        }
        updateTokens()
        showUndoSnackbar()
    }

    /**
     * confirmAction supplies the account and the dialog. An error is shown through that dialog. On
     * success, the balance is reloaded only after Constants.BLOCKCHAIN_DELAY, and the row is
     * removed at once.
     */
    override fun onCloseTokenClick(token: Token, position: Int) {
        confirmAction(onSuccess = { account, confirmDialog ->
            walletViewModel.closeToken(token, account) { errorMessage ->
                if (errorMessage != null) {
                    handleError(requireActivity(), confirmDialog, errorMessage);
                } else {
                    Handler().postDelayed({
                        walletViewModel.doBalance()
                    }, Constants.BLOCKCHAIN_DELAY);
                    confirmDialog.showSuccessView()
                    (binding.recyclerTokens.adapter as TokenAdapter).removeAt(position)
                }
            }
        })
    }

    /**
     * While syncing, the list's bottom padding equals the banner height plus 16dp, so the last
     * rows can scroll clear of the banner. With a 120px banner at density 2, that is 120 + 32 =
     * 152px. When the count is null, the padding drops to 4dp.
     */
    private fun updateLoadingBannerOrCreateIt(transactionCount: Int?) {
        if (transactionCount != null) {
            binding.viewDataLoading.tvTitle.text = getString(R.string.loading_count, transactionCount.toBigDecimal().format())
            binding.recyclerTokens.setPadding(
                binding.recyclerTokens.paddingLeft,
                binding.recyclerTokens.paddingTop,
                binding.recyclerTokens.paddingRight,
                viewDataLoading.height + ConversionHelper.dpToPx(context, 16f)
            )
        } else {
            binding.recyclerTokens.setPadding(
                binding.recyclerTokens.paddingLeft,
                binding.recyclerTokens.paddingTop,
                binding.recyclerTokens.paddingRight,
                ConversionHelper.dpToPx(context, 4f)
            )
        }
        viewDataLoading.hideIfValueNull(transactionCount)

        // The light version always hides the banner, but the padding set above still applies.
        if (securityRepository.isLightVersion()) {
            viewDataLoading.gone()
        }
    }
}
