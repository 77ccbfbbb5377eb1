/*
 * Shows the user's holdings in three sections: zero-risk deposits, liquidity-pool tokens and issue
 * deposits. Each section has a total, a list of cards and deposit and refund buttons, and there is
 * also an overall sum and a button to collect MLNK. Work starts from the shared wallet view
 * model's tokens LiveData. Each emission rebuilds the zero-risk and liquid token lists and draws
 * the pools section at once. It then calls updateDeposits, whose coroutine loads collectable MLNK,
 * zero-risk statistics and stable-coin deposits one after another. The three section totals are
 * kept in fields so that updateDeposits can add them up only after every section has written its
 * own.
 */
package online.landanor.app.ui.investments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.math.BigDecimal
import online.landanor.app.R
import online.landanor.app.business.manager.ActionsHistoryManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.StableCoinManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.business.manager.WalletManager
import online.landanor.app.business.manager.ZeroRiskManager
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.Deposit
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentInvestmentsMainBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.format
import online.landanor.app.extension.gone
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stopRefreshing
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.investments.adapter.InvestmentTokenAdapter
import online.landanor.app.ui.investments.dialog.AddDepositPickTokenBottomSheet
import online.landanor.app.ui.investments.dialog.PickPoolBottomSheet
import online.landanor.app.ui.investments.dialog.WithdrawPickTokenBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.ToastManager
import online.landanor.app.util.formatAmount
import online.landanor.app.util.toDoubleOrZero

class InvestmentsMainFragment: BindingFragment<FragmentInvestmentsMainBinding>() {

    companion object {
        /**
         * Symbols are matched exactly, case included, against each wallet token's symbol. Matching
         * tokens are copied into zeroRiskManager.zeroRiskTokens on every token update and later
         * offered by addDeposit.
         */
        val supportedZeroRiskTokens = arrayListOf("MLNK","USDBX", "RUBLES", "RMBC")
    }

    /**
     * Scoped to the mobile_navigation graph, so the current account and token list come from the
     * same view model instance the other screens in that graph use.
     */
    private val walletViewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)

    private val zeroRiskManager by inject<ZeroRiskManager>()
    private val settingsManager by inject<SettingsManager>()
    private val stableCoinManager by inject<StableCoinManager>()
    private val swapManager by inject<SwapManager>()
    private val walletManager by inject<WalletManager>()
    private val securityRepository by inject<SecurityRepository>()
    private val actionsHistoryManager by inject<ActionsHistoryManager>()

    /**
     * Refilled from scratch on every tokens emission. It is read by initPoolInvestments and by the
     * pools refund button.
     */
    private val liquidTokens = ArrayList<Token>()

    /**
     * These section totals are computed from priceInUSD. Pools is set in initPoolInvestments and
     * zero-risk at the end of updateZeroRisk. Issue is reset to 0 by each updateDeposits run and
     * set in initCashDeposits.
     */
    private var issueInvestmentsBalance = 0.0
    private var poolInvestmentsBalance = 0.0
    private var zeroRiskInvestmentsBalance = 0.0

    private var isFirstLoad = true
    private var username: String = ""

    override fun getLayoutResId() = R.layout.fragment_investments_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no current account, the method returns here before any listener or observer is
        // attached, so the screen shows its layout but never loads or reacts.
        username = walletViewModel.currentEosAccount.value?.username ?: return

        // Read once per view creation, so a settings change only shows up when the view is created
        // again.
        binding.containerZeroRiskMain.isVisible = settingsManager.isZeroRiskActive

        // Clears this user's disable flag in the shared manager each time the view is created.
        zeroRiskManager.userDisableZeroRiskInvestments[username] = false

        binding.btnBack.setOnClickListener { dismiss() }

        // Only asks for a new balance. The spinner is stopped at the end of the tokens observer.
        binding.swipeToRefresh.setOnRefreshListener {
            walletViewModel.doBalance()
        }

        binding.btnZeroRiskDeposit.setOnClickListener {
            addDeposit()
        }
        binding.btnZeroRiskDepositAdd.setOnClickListener {
            addDeposit()
        }
        binding.btnZeroRiskRefund.setOnClickListener {
            // Only items with a positive amount are offered, taken from investmentItems as last
            // built by updateZeroRisk. The chosen token and amount go to the same deposit
            // destination used for adding, with key_is_withdraw set to true.
            WithdrawPickTokenBottomSheet.show(parentFragmentManager, ArrayList(zeroRiskManager.investmentItems.filter { it.amount>0.0 }), zeroRiskManager.profitStatistics, object: WithdrawPickTokenBottomSheet.SelectTokenListener{
                override fun onTokenSelected(item: InvestmentTokenAdapter.TokenInfo) {
                    navigateTo(R.id.action_navigation_to_zerorisk_deposit, bundleOf(
                        Pair("key_token", item.token),
                        Pair("key_is_withdraw", true),
                        Pair("token_amount", item.amount)
                    ))
                }
            })
        }
        binding.btnCollect.setOnClickListener {
            navigateTo(R.id.action_navigation_wallet_to_collect_malinka)
        }
        binding.btnIssueDeposit.setOnClickListener {
            navigateTo(R.id.action_cryptocash_generate)
        }
        binding.btnIssueDepositAdd.setOnClickListener {
            navigateTo(R.id.action_cryptocash_generate)
        }
        binding.btnIssueRefund.setOnClickListener {
            navigateTo(R.id.action_navigation_to_cryptocash)
        }
        binding.btnPoolsDeposit.setOnClickListener {
            navigateTo(R.id.action_navigation_to_defi_swap)
        }
        binding.btnPoolsDepositAdd.setOnClickListener {
            navigateTo(R.id.action_navigation_to_defi_swap)
        }
        binding.btnPoolsRefund.setOnClickListener {
            val withdrawItems = ArrayList(liquidTokens.filter { it.amount.toDoubleOrZero()> 0.0 })
            // With zero items this check fails, and the picker opens with an empty list.
            if (withdrawItems.size == 1){
                //Не спрашиваем, из какого пула вывести, т.к. у пользователья только 1
                navigateTo(R.id.action_navigation_to_defi_swap, bundleOf(
                    Pair("token", withdrawItems.first()),
                    Pair("isAdd", false)
                ))
                return@setOnClickListener
            }
            PickPoolBottomSheet.show(parentFragmentManager, withdrawItems, object: PickPoolBottomSheet.SelectTokenListener{
                override fun onTokenSelected(item: Token) {
                    navigateTo(R.id.action_navigation_to_defi_swap, bundleOf(
                        Pair("token", item),
                        Pair("isAdd", false)
                    ))
                }
            })
        }

        // Runs on its own and is not awaited by updateDeposits. The deposit sheets and the card
        // click read whatever profitStatistics holds at that moment.
        lifecycleScope.launch {
            zeroRiskManager.loadProfitStatistics()
        }

        // Both lists are cleared and rebuilt in token order on each emission, so nothing from an
        // earlier emission survives. Duplicate symbols in tokens would be copied twice.
        walletViewModel.tokens.observe(viewLifecycleOwner) { tokens ->

            zeroRiskManager.zeroRiskTokens.clear()
            liquidTokens.clear()

            for (token in tokens) {
                if (supportedZeroRiskTokens.contains(token.symbol)) {
                    zeroRiskManager.zeroRiskTokens.add(token)
                }
            }

            liquidTokens.addAll(tokens.filter { it.isLiquidToken } )

            // Pools are drawn synchronously. updateDeposits only launches a coroutine, so the next
            // line stops the spinner while the deposit loads may still be running.
            initPoolInvestments()
            updateDeposits()

            binding.swipeToRefresh.stopRefreshing()
        }
    }

    /**
     * Sets the 24h income text only when the account statistics request succeeds; otherwise the
     * old text stays. It then sums positive amounts per token code and adds history tokens at 0.
     * Codes that are not found among the available tokens are skipped. The USD-priced total is
     * built from amount × priceInUSD. Example: statistics A:10, A:5, B:0 with history B, C give
     * A=15, B=0, C=0. If A is priced at 2, the total is 30.
     */
    private suspend fun updateZeroRisk(){
        val accountProfitStatistics = zeroRiskManager.getAccountProfitStatistics(username)
        if (accountProfitStatistics.isSuccess){
            val mlnk = accountProfitStatistics.getOrNull()?.data?.accountData?.value24hMlnk?.toDoubleOrZero() ?: 0.0
            binding.tvIncome24.setDecimalText("${mlnk.toString().formatAmount(2)} MLNK")
        }

        val tokenAmountMap = HashMap<String, Double>()

        val eosAccount = walletViewModel.currentEosAccount.value as EosAccount

        // A null result returns here. The cards, the refund button and zeroRiskInvestmentsBalance
        // then keep their previous values, while the income text may already be updated.
        val userStatistics = zeroRiskManager.getUserStatistics(eosAccount.username) ?: return

        binding.containerZeroRiskInvestments.removeAllViews()

        //Проходим по всем данным и сохраняем токены с их количеством
        for (statistic in userStatistics){
            if (statistic.amount.toDoubleOrZero() > 0.0) {
                if (tokenAmountMap.containsKey(statistic.token.code)){
                    //Увеличиваем значение существующего токена
                    tokenAmountMap[statistic.token.code] = tokenAmountMap[statistic.token.code]!! + statistic.amount.toDoubleOrZero()
                }else{
                    //Записываем новый токен
                    tokenAmountMap[statistic.token.code] = statistic.amount.toDoubleOrZero()
                }
            }
        }
        //Добавляем токены из истории зерориска, которых нет среди текущих, с количеством 0
        val historyTokens = actionsHistoryManager.getZeroRiskTokenHistory()
        for (tokenSymbol in historyTokens) {
            if (!tokenAmountMap.containsKey(tokenSymbol)) {
                tokenAmountMap[tokenSymbol] = 0.0
            }
        }

        var _zeroRiskInvestmentsBalance = 0.0

        zeroRiskManager.investmentItems.clear()

        // HashMap iteration order is not defined, so items arrive in arbitrary order until the
        // sort below.
        for (code in tokenAmountMap.keys){
            val token = walletViewModel.searchTokenInAllAvailableTokens(code) ?: continue
            _zeroRiskInvestmentsBalance += tokenAmountMap[code]!! * token.priceInUSD().toDouble()
            zeroRiskManager.investmentItems.add(InvestmentTokenAdapter.TokenInfo(token, tokenAmountMap[code]!!))
        }

        // Enabled only for a positive total. Tokens that exist only in history still get cards,
        // but on their own they leave refund disabled.
        binding.btnZeroRiskRefund.isEnabled = _zeroRiskInvestmentsBalance > 0
        binding.btnZeroRiskRefund.alpha = if (_zeroRiskInvestmentsBalance > 0) 1f else 0.2f

        // Empty only when no code resolved to a known token.
        if (zeroRiskManager.investmentItems.isEmpty()){
            binding.containerZeroRiskEmpty.visible()
            binding.containerZeroRiskControls.gone()
        }else{
            binding.containerZeroRiskEmpty.gone()
            binding.containerZeroRiskControls.visible()

            //Сортируем
            if (zeroRiskManager.investmentItems.size > 1){
                // Sorts by held value, priceInUSD × amount, largest first. The amount goes through
                // its string form so BigDecimal gets the decimal value the Double prints as, not
                // its binary expansion.
                zeroRiskManager.investmentItems.sortByDescending { it.token.priceInUSD().multiply(BigDecimal(it.amount.toString())) }
            }

            binding.containerZeroRiskInvestments.removeAllViews()
            for (investmenItem in zeroRiskManager.investmentItems){
                // Inflating with a null parent drops the layout parameters from the item layout's
                // root element.
                val itemView = layoutInflater.inflate(R.layout.item_token_investment_card, null)
                val balanceCard = itemView.findViewById<LinearLayout>(R.id.balanceCard)
                val ivTokenImage = itemView.findViewById<ImageView>(R.id.ivTokenImage)
                val tvTokenSymbol = itemView.findViewById<TextView>(R.id.tvTokenSymbol)
                val tvTokenPrice = itemView.findViewById<TextView>(R.id.tvTokenPrice)
                val tvTokenAmountInUSD = itemView.findViewById<TextView>(R.id.tvTokenAmountInUSD)
                val tvTokenAmount = itemView.findViewById<TextView>(R.id.tvTokenAmount)

                investmenItem.token.loadTokenIconToImageView(ivTokenImage)
                tvTokenSymbol.text = investmenItem.token.symbol
                tvTokenAmountInUSD.text = investmenItem.token.getPriceInUSDString(BigDecimal(investmenItem.amount.toString()))
                tvTokenPrice.text = investmenItem.token.getFormattedPrice()
                tvTokenAmount.setDecimalText("${investmenItem.amount.toString().formatAmount(investmenItem.token.precision)}")

                // Both values are looked up by matching the statistic's token code against this
                // item's symbol. Each falls back to 0.0 when no entry matches or the value does
                // not parse.
                balanceCard.setOnClickListener {
                    //Узнаём доход в MLNK за 24 часа и годовой процент по токену, чтобы передать их
                    val tokenStatistic = userStatistics.firstOrNull { it.token.code == investmenItem.token.symbol }?.mlnkIncome24h?.toDoubleOrZero() ?: 0.0
                    val percent = zeroRiskManager.profitStatistics.firstOrNull { it.token.code == investmenItem.token.symbol }?.annualRelativeProfit?.toDoubleOrZero() ?: 0.0
                    navigateTo(R.id.action_navigation_to_zerorisk_token, bundleOf(
                        Pair("key_token", investmenItem.token),
                        Pair("key_amount", investmenItem.amount),
                        Pair("key_apy_percent", percent),
                        Pair("key_mlnkincome", tokenStatistic)
                    ))
                }

                binding.containerZeroRiskInvestments.addView(itemView)
            }
        }
        // Written only here, so the overall sum in updateDeposits sees the previous value if this
        // run returned early.
        zeroRiskInvestmentsBalance = _zeroRiskInvestmentsBalance

        binding.tvZeroRiskBalance.setDecimalText(securityRepository.currencySymbol + BigDecimal(_zeroRiskInvestmentsBalance.toString()).format(2).toString(), 18)
    }

    /**
     * The total adds every non-null amountInUsd as BigDecimal before converting to Double. A token
     * whose value is null still gets a card but adds nothing. Example: 1.5, null and 2.25 give
     * 3.75.
     */
    private fun initPoolInvestments() {
        binding.containerPoolsInvestments.removeAllViews()

        poolInvestmentsBalance = liquidTokens.mapNotNull { it.amountInUsd() }.fold(BigDecimal.ZERO){acc, next -> acc.plus(next)}.toDouble()

        binding.tvPoolsBalance.setDecimalText(securityRepository.currencySymbol + BigDecimal(poolInvestmentsBalance.toString()).format(2).toString(), 18)
        binding.btnPoolsRefund.isEnabled = poolInvestmentsBalance > 0.0
        binding.btnPoolsRefund.alpha = if (poolInvestmentsBalance > 0.0) 1.0f else 0.2f


        // The check is on the list, not on the total, so zero-amount liquid tokens still show the
        // controls and cards.
        if (liquidTokens.isEmpty()) {
            binding.containerPoolsEmpty.visible()
            binding.containerPoolsControls.gone()
        }else{
            binding.containerPoolsEmpty.gone()
            binding.containerPoolsControls.visible()

            for (token in liquidTokens) {
                val itemView = layoutInflater.inflate(R.layout.item_token_investment_card, null)
                val balanceCard = itemView.findViewById<LinearLayout>(R.id.balanceCard)
                val ivTokenImage = itemView.findViewById<ImageView>(R.id.ivTokenImage)
                val tvTokenSymbol = itemView.findViewById<TextView>(R.id.tvTokenSymbol)
                val tvTokenPrice = itemView.findViewById<TextView>(R.id.tvTokenPrice)
                val tvTokenAmountInUSD = itemView.findViewById<TextView>(R.id.tvTokenAmountInUSD)
                val tvTokenAmount = itemView.findViewById<TextView>(R.id.tvTokenAmount)

                token.loadTokenIconToImageView(ivTokenImage)
                tvTokenSymbol.text = token.symbol
                // The price slot shows the pool description from swapManager rather than a price.
                tvTokenPrice.text = swapManager.getLiquidTokenDescription(token.symbol)
                tvTokenAmount.setDecimalText(token.amount())
                tvTokenAmountInUSD.text = token.getAmountInUserCurrency()

                balanceCard.setOnClickListener {
                    // The card opens the transaction list for this liquidity token.
                    navigateTo(R.id.action_navigation_wallet_to_transactions, bundleOf(Pair("token", token)))
                }

                binding.containerPoolsInvestments.addView(itemView)
            }
        }
    }

    /**
     * The steps run in order inside one coroutine: the skeleton, collectable MLNK, zero-risk,
     * issue deposits, and then the overall sum. Each suspend call finishes before the next starts,
     * so the sum uses this run's issue total, whatever updateZeroRisk left behind and the pools
     * total already set by the observer.
     */
    private fun updateDeposits() {
        lifecycleScope.launch {

            // lifecycleScope starts on Dispatchers.Main.immediate, so this check runs before the
            // observer stops the spinner. A pull-to-refresh therefore skips the skeleton.
            if (!binding.swipeToRefresh.isRefreshing) {
                binding.skeletonLayout.showSkeleton()
            }

            // A null anywhere in the chain, or a balance that is not positive or does not parse,
            // puts the button in the collected state. Only a positive balance enables it and shows
            // the amount.
            walletManager.getAvailableMalinka(username)?.data?.eosAccount?.mlnkBalance?.let {
                if (it.toDoubleOrZero() > 0.0) {
                    binding.btnCollect.isEnabled = true
                    binding.btnCollect.alpha = 1.0f
                    binding.tvCollectMLNKAmount.setDecimalText("${it.formatAmount(2)} MLNK")
                }else{
                    initMLNKCollectedState()
                }
            } ?: run {
                initMLNKCollectedState()
            }

            updateZeroRisk()

            // Reset before the request so that an error, an empty list or a missing MLNK token
            // adds 0 to the overall sum.
            issueInvestmentsBalance = 0.0

            when (val depositsRequest = stableCoinManager.getDeposits(username, true)) {
                is RequestResult.Success -> {
                    // A non-empty list is handed to initCashDeposits, which rebuilds the cards. An
                    // empty list only clears them.
                    if (depositsRequest.data.isNotEmpty()) {
                        binding.containerIssueControls.visible()
                        binding.containerIssueEmpty.gone()

                        initCashDeposits(depositsRequest.data)
                    }else{
                        binding.containerIssueInvestments.removeAllViews()
                        binding.containerIssueEmpty.visible()
                        binding.containerIssueControls.gone()
                    }
                }
                is RequestResult.Error -> {
                    // Shows the error and closes the screen through the dismiss extension.
                    ToastManager.showError(requireContext(), depositsRequest.error)
                    dismiss()
                }
            }

            val overallBalance = zeroRiskInvestmentsBalance + issueInvestmentsBalance + poolInvestmentsBalance

            // From 1 upward, the integer and fraction parts go to separate views. A fraction of
            // "0", or none at all, clears tvOverallBalance2.
            if (BigDecimal(overallBalance.toString()).compareTo(BigDecimal.ONE) >= 0){
                // If format(2) yields "12.34", the parts are "12" and "34", so the views show the
                // currency symbol with "12" and then ".34".
                val parseOverall = BigDecimal(overallBalance.toString()).format(2).split(".")
                binding.tvOverallBalance1.text = "${securityRepository.currencySymbol}${parseOverall.first()}"
                if (parseOverall.size > 1 && parseOverall.last() != "0") {
                    binding.tvOverallBalance2.text = ".${parseOverall.last()}"
                } else {
                    binding.tvOverallBalance2.text = ""
                }
            }else{
                // Below 1, for example 0.5, the whole formatted value goes into the first view.
                binding.tvOverallBalance1.text = securityRepository.currencySymbol + BigDecimal(overallBalance.toString()).format(2)
                binding.tvOverallBalance2.text = ""
            }

            // Restores the content only if the skeleton was shown at the start of this run.
            if (binding.skeletonLayout.isSkeleton()){
                binding.skeletonLayout.showOriginal()
            }
        }
    }

    /**
     * Sums the MLNK quantity put in across all deposits, and the output quantity separately for
     * USDCASH, RUBCASH and RMBCASH. Other output symbols get no row, but their MLNK still counts.
     * Example: (10 in, 5 USDCASH) and (4 in, 300 RUBCASH) give MLNK 14, USDCASH 5, RUBCASH 300 and
     * RMBCASH 0. The RMBCASH row is then skipped.
     */
    private fun initCashDeposits(depositesList: List<Deposit>) {
        var amountMLNK = 0.0
        var amountUSDCash = 0.0
        var amountRUBCash = 0.0
        var amountRMBCash = 0.0

        for (deposit in depositesList) {
            amountMLNK += deposit.mlnk_in.toQuantity().toDoubleOrZero()
            if (deposit.token_out.toToken() == "USDCASH") amountUSDCash += deposit.token_out.toQuantity().toDoubleOrZero()
            if (deposit.token_out.toToken() == "RUBCASH") amountRUBCash += deposit.token_out.toQuantity().toDoubleOrZero()
            if (deposit.token_out.toToken() == "RMBCASH") amountRMBCash += deposit.token_out.toQuantity().toDoubleOrZero()
        }

        val mlnkToken = walletViewModel.searchTokenInAllAvailableTokens("MLNK")
        binding.containerIssueInvestments.removeAllViews()

        // Without an MLNK token there is no MLNK row, issueInvestmentsBalance stays at the 0 set
        // by updateDeposits, and tvIssueBalance keeps its old text.
        if (mlnkToken != null){

            // The section total is the locked MLNK's value only. The output tokens listed below
            // are not added to it.
            issueInvestmentsBalance = mlnkToken.priceInUSD().toDouble() * amountMLNK

            val mlnkBinding = layoutInflater.inflate(R.layout.item_mlnk_locked_investment, null)
            val tvTokenAmount = mlnkBinding.findViewById<TextView>(R.id.tvTokenAmount)
            val tvTokenAmountInUSD = mlnkBinding.findViewById<TextView>(R.id.tvTokenAmountInUSD)
            tvTokenAmount.setDecimalText(BigDecimal(amountMLNK.toString()).format(8).toString())
            binding.tvIssueBalance.setDecimalText(securityRepository.currencySymbol + BigDecimal(issueInvestmentsBalance.toString()).format(2).toString(), 18)

            // Copies the formatted header text so the row and the section total always read the
            // same.
            tvTokenAmountInUSD.setDecimalText(binding.tvIssueBalance.text.toString())

            binding.containerIssueInvestments.addView(mlnkBinding)
        }

        val usdToken = walletViewModel.searchTokenInAllAvailableTokens("USDCASH")
        initIssueDepositItem(usdToken, amountUSDCash)
        val rubToken = walletViewModel.searchTokenInAllAvailableTokens("RUBCASH")
        initIssueDepositItem(rubToken, amountRUBCash)
        val rmbToken = walletViewModel.searchTokenInAllAvailableTokens("RMBCASH")
        initIssueDepositItem(rmbToken, amountRMBCash)
    }

    /**
     * Adds nothing when the token is unknown or the summed amount is zero or less. Otherwise the
     * row shows the amount at the token's precision and amount × priceInUSD rounded by format(2).
     */
    private fun initIssueDepositItem(token: Token?, totalDepositInTokens: Double){
        if (token == null || totalDepositInTokens <= 0.0) return

        val depositBinding = layoutInflater.inflate(R.layout.item_issue_token_investment, null)
        val tvTokenAmount = depositBinding.findViewById<TextView>(R.id.tvTokenAmount)
        val tvTokenAmountInUSD = depositBinding.findViewById<TextView>(R.id.tvTokenAmountInUSD)
        val tvTokenSymbol = depositBinding.findViewById<TextView>(R.id.tvTitle)
        val ivTokenImage = depositBinding.findViewById<ImageView>(R.id.imageToken)

        tvTokenAmount.setDecimalText(BigDecimal(totalDepositInTokens.toString()).format(token.precision).toString())
        tvTokenAmountInUSD.setDecimalText(securityRepository.currencySymbol + BigDecimal((totalDepositInTokens * token.priceInUSD().toDouble()).toString()).format(2))
        tvTokenSymbol.text = getString(R.string.template_locked_investment, token.symbol)
        token.loadTokenIconToImageView(ivTokenImage)

        depositBinding.findViewById<View>(R.id.container).setOnClickListener {
            // Opens the cryptocash screen with this token's symbol passed under key_token_symbol.
            navigateTo(R.id.action_navigation_to_cryptocash, bundleOf(Pair("key_token_symbol", token.symbol)))
        }

        binding.containerIssueInvestments.addView(depositBinding)
    }

    private fun addDeposit() {
        // Offers the tokens collected by the last observer run. A pick goes to the deposit
        // destination without key_is_withdraw, unlike the refund path.
        AddDepositPickTokenBottomSheet.show(parentFragmentManager, zeroRiskManager.zeroRiskTokens, zeroRiskManager.profitStatistics, object: AddDepositPickTokenBottomSheet.SelectTokenListener{
            override fun onTokenSelected(token: Token) {
                navigateTo(R.id.action_navigation_to_zerorisk_deposit, bundleOf(Pair("key_token", token)))
            }
        })
    }

    /**
     * Used both when no MLNK is collectable and when the lookup returned nothing.
     */
    private fun initMLNKCollectedState(){
        binding.tvCollectMLNKAmount.text = "0 MLNK"
        binding.btnCollect.isEnabled = false
        binding.btnCollect.alpha = 0.2f
    }

    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any OK result schedules a balance request after 4000
        // ms.
        if (resultCode == Activity.RESULT_OK){
            Handler().postDelayed({walletViewModel.doBalance()}, 4000)
        }
    }
}
