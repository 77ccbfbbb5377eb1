/*
 * Lets the user burn a held cash token in exchange for its backing token. Picking a token in the
 * bottom sheet feeds setSelectedToken, which takes the rate and the backing symbol from the
 * matching settingsManager.cashTokens entry and fills the screen. Each edit of the amount field
 * reruns calculateExchange, which enables the exchange button only for a positive multiple of the
 * rate that does not exceed the balance. The button opens a confirmation sheet whose confirm
 * callback runs confirmBurnToken, which gets an account through confirmAction and calls burnCash
 * in the lifecycle scope. selectedToken, receiveTokenSymbol and exchangeRate are the state these
 * steps share, and wallet token updates rerun the selection.
 */
package online.landanor.app.ui.stablecoin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.StableCoinManager
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.FragmentGuaranteeExchangeBinding
import online.landanor.app.extension.addBraces
import online.landanor.app.extension.closeKeyboardOnDone
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.format
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.stablecoin.dialog.GuaranteeExchangeConfirmBottomSheet
import online.landanor.app.ui.stablecoin.dialog.GuaranteeExchangeResultBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.formatAmount
import online.landanor.app.util.handleError
import online.landanor.app.util.toDoubleOrZero
import org.koin.android.ext.android.inject

class GuaranteeExchangeFragment : BindingFragment<FragmentGuaranteeExchangeBinding>() {

    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val settingsManager: SettingsManager by inject()
    private val stableCoinManager: StableCoinManager by inject()

    /**
     * Null until a token is picked, or after a wallet update drops the picked symbol; with no
     * token, any positive amount ends in the rate error or the low-balance error.
     */
    private var selectedToken: Token? = null
    /**
     * These defaults hold until setSelectedToken finds the token's cashTokens entry, which
     * overwrites both.
     */
    private var receiveTokenSymbol: String = "USDT"
    private var exchangeRate: Double = 100.0

    override fun getLayoutResId(): Int = R.layout.fragment_guarantee_exchange

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etAmount.closeKeyboardOnDone()

        binding.toolbar.configureView(
            title = getString(R.string.certificate_lock_message),
            leftButtonRes = R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() }
        )

        configureView()
    }

    /**
     * Paired with onDestroy, which switches the keyboard setting back off; outside MainActivity
     * the safe cast makes both calls do nothing.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.configureKeyboard(false)
    }

    /**
     * A null token only clears selectedToken and leaves the screen as it was. Otherwise the amount
     * is cleared first, so the old entry is never checked against the new rate. That clear fires
     * the text watcher, which with an empty field only resets errors and disables the button. A
     * symbol with no cashTokens entry returns early, leaving selectedToken set while the exchange
     * button and info stay hidden.
     */
    private fun setSelectedToken(token: Token?) {
        selectedToken = token

        if (token != null) {
            binding.etAmount.setText("")
            val cashToken = settingsManager.cashTokens.firstOrNull { it.symbol == token.symbol }
                ?: return
            binding.btnExchange.visible()

            // The !! throws if the matching cash-token entry has no backedTokenSymbol.
            receiveTokenSymbol = cashToken.backedTokenSymbol!!
            // The minimum-amount warning applies only to these three symbols, and its text is
            // built from the entry's ratio formatted to five decimals plus the symbol.
            binding.containerMinAmountWarning.hideIfValueFalse(token.symbol == "USDCASH" || token.symbol == "RUBCASH" || token.symbol == "RMBCASH")
            if (token.symbol == "USDCASH" || token.symbol == "RUBCASH" || token.symbol == "RMBCASH") {
                val amount = "${cashToken.ratio.toBigDecimal().format(5)} ${token.symbol}"
                binding.tvWarning.text = getString(R.string.template_warning, amount)
            }

            token.loadTokenIconToImageView(binding.ivSelectedTokenIcon)
            token.loadTokenIconToImageView(binding.ivAmount)

            binding.tvTokenSymbol.text = token.symbol

            binding.tvTokenBalance.setDecimalText(token.amount())
            binding.tvTokenDescription.setDescription(token.getTokenStringDescription())

            binding.containerExchangeInfo.visible()
            binding.tvTokenBalance.visible()
            binding.tvTokenContract.text = HostManager.getContractName(token.contract).addBraces()

            // exchangeRate is set here, before calculateExchange runs, so the divisibility check
            // uses the new token's ratio.
            settingsManager.cashTokens.firstOrNull { it.symbol == token.symbol }?.let {
                exchangeRate = it.ratio
                val amount = "${exchangeRate.toBigDecimal().format(5)} ${selectedToken?.symbol}"
                binding.tvRateAmount.text =
                    getString(R.string.template_exchange_rate_cash, amount)
            }

            // Runs with the field already cleared, so it only resets the error state and leaves
            // the button disabled.
            calculateExchange()
        }
    }

    private fun configureView() {
        binding.btnPickToken.setOnClickListener {
            // Only the wallet's cash tokens are offered; tokens.value must already be loaded, or
            // the !! throws.
            SelectTokenBottomSheet.show(
                parentFragmentManager,
                walletViewModel.tokens.value!!.filter { it.isCashToken },
                selectedToken,
                object : SelectTokenBottomSheet.SelectTokenListener {
                    override fun onTokenSelected(token: Token) {
                        setSelectedToken(token)
                    }
                }
            )
        }

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit hides the receive summary, and calculateExchange shows it again only for a
            // valid amount.
            override fun afterTextChanged(s: Editable?) {
                binding.containerReceiveInfo.gone()
                binding.tvAmount.invisibleIfValueFalse(!s.isNullOrBlank())

                calculateExchange()
            }
        })

        // The sheet shows the give and receive texts last written by calculateExchange; the burn
        // starts only from its confirm callback.
        binding.btnExchange.setOnClickListener {
            GuaranteeExchangeConfirmBottomSheet.show(
                fragmentManager = parentFragmentManager,
                amountGive = binding.tvYouGive.text.toString(),
                amountReceive = binding.tvYouReceive.text.toString(),
                confirm = { confirmBurnToken() }
            )
        }

        // Registered after the first watcher, so on each edit the listeners run in the order they
        // were added; this one is given a limit of five decimals.
        binding.etAmount.addTextChangedListener(
            DecimalThousandSeparatorTextWatcher(binding.etAmount, maxDecimals = 5)
        )

        // On each wallet token update, the selected token is looked up again by symbol and
        // reselected. This refreshes the balance but also clears the typed amount. If the symbol
        // is gone, selectedToken becomes null.
        walletViewModel.tokens.observe(viewLifecycleOwner) { t ->
            if (selectedToken != null) {
                val token = t.firstOrNull {
                    it.symbol == selectedToken!!.symbol
                }
                setSelectedToken(token)
            }
        }
    }

    /**
     * backedToken stays null when the wallet already holds a token with receiveTokenSymbol; only
     * otherwise is it searched for among all available tokens.
     */
    private fun confirmBurnToken() {
        val cashTokenToBurn = selectedToken ?: return
        var backedToken: Token? = null
        val ownTokens = walletViewModel.tokens.value
        val tokens = ownTokens?.firstOrNull { it.symbol == receiveTokenSymbol }
        if (tokens == null) {
            backedToken = walletViewModel.searchTokenInAllAvailableTokens(receiveTokenSymbol)
        }

        // confirmAction supplies the account and the dialog; dismissing it calls confirmBurnToken
        // again, which restarts this confirmation.
        confirmAction(
            onSuccess = { account, dialog ->
                val amount =
                    binding.etAmount.getNumberString().toDouble().formatWithPrecision(cashTokenToBurn.precision)
                val from = "$amount ${cashTokenToBurn.symbol}"

                lifecycleScope.launch {
                    when (val response = stableCoinManager.burnCash(cashTokenToBurn, from, backedToken, account)) {
                        is RequestResult.Success -> {
                            // On success, the result sheet reuses the summary texts and takes the
                            // response data as the transaction id, and then this fragment closes.
                            dialog.showSuccessView()
                            GuaranteeExchangeResultBottomSheet.show(
                                fragmentManager = parentFragmentManager,
                                amountGive = binding.tvYouGive.text.toString(),
                                amountReceive = binding.tvYouReceive.text.toString(),
                                transactionId = response.data
                            )
                            dismiss()
                        }
                        is RequestResult.Error -> {
                            // Errors go to handleError together with the dialog, and this screen
                            // stays open.
                            requireActivity().handleError(dialog, response.error)
                        }
                    }
                }
            },
            onDismiss = {
                confirmBurnToken()
            }
        )
    }

    /**
     * Starts from a reset state: button disabled, no error, rate line shown. An empty, unparsable
     * or non-positive amount stops there. With a rate of 100, an amount of 250 leaves a remainder
     * of 50, so the rate is shown as an error and the rate line is hidden. An amount of 300 passes
     * and is then compared with the token balance.
     */
    private fun calculateExchange() {
        binding.btnExchange.isEnabled = false
        binding.layoutAmount.error = null
        binding.layoutAmount.isErrorEnabled = false
        binding.tvRateAmount.visible()

        val amount = binding.etAmount.getNumberString().toDoubleOrNull()
        if (amount != null && amount > 0) {

            // This is a Double remainder, so a fractional rate such as 0.1 can leave a tiny
            // nonzero remainder for an amount like 0.3 that looks like a multiple.
            if (amount % exchangeRate != 0.0) {
                binding.layoutAmount.isErrorEnabled = true
                val rateText = "${exchangeRate.toBigDecimal().format(5)} ${selectedToken?.symbol}"
                binding.layoutAmount.error = getString(R.string.template_exchange_rate_cash, rateText)
                binding.tvRateAmount.gone()
                return
            } else if (selectedToken != null && amount <= selectedToken!!.amount.toDoubleOrZero()) {
                binding.containerReceiveInfo.visible()
                binding.tvYouGive.setDecimalText("${amount.toString().formatAmount(2)} ${selectedToken!!.symbol}")
                // For UAHCASH and EURCASH the receive amount is amount / rate × 100; for example,
                // 400 at a rate of 40 gives 1000. Every other symbol receives the same amount it
                // gives.
                val amountToCredit = when (selectedToken!!.symbol) {
                    "UAHCASH" -> (amount / exchangeRate) * 100
                    "EURCASH" -> (amount / exchangeRate) * 100
                    else -> amount
                }
                binding.tvYouReceive.setDecimalText("${amountToCredit.toString().formatAmount(2)} $receiveTokenSymbol")
                binding.btnExchange.isEnabled = true
            } else {
                binding.layoutAmount.isErrorEnabled = true
                binding.layoutAmount.error = getString(R.string.low_balance)
                binding.tvRateAmount.gone()
            }
        }
    }

    /**
     * The left header is disabled while this fragment is started and re-enabled in onStop.
     */
    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }
}
