/*
 * Lets the user hand back issued cash tokens for a pledged deposit and shows what is released in
 * exchange. The deposit comes in through the fragment arguments and sets the two symbols, the
 * issued balance and the MLNK-to-token ratio. Every edit to the amount field runs
 * calculateExchange, which checks the amount and fills in the returned token and MLNK amounts. The
 * button opens a confirmation sheet, then confirmReturnDeposit sends the request through
 * StableCoinManager. On success the wallet balances are refreshed after a delay and two screens
 * are popped.
 */
package online.landanor.app.ui.stablecoin

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.StableCoinManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.Deposit
import online.landanor.app.databinding.FragmentReturnPledgeBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.getTokenIconRes
import online.landanor.app.extension.gone
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.stablecoin.dialog.ReturnPledgeConfirmBottomSheet
import online.landanor.app.ui.stablecoin.dialog.ReturnPledgeResultBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.formatAmount
import online.landanor.app.util.handleError
import online.landanor.app.data.remote.model.wallet.token.Token
import org.koin.android.ext.android.inject

class ReturnPledgeFragment : BindingFragment<FragmentReturnPledgeBinding>() {

    /**
     * The amount entered must be a whole multiple of this step. It is replaced in onViewCreated by
     * SettingsManager.getMinIssueAmount for the pledged token, so 100.0 only stands until then.
     */
    private var exchangeRate: Double = 100.0
    private var cashBalance: Double = 0.0
    /**
     * The cash issued against this deposit, taken from token_out. A return larger than this is
     * rejected.
     */
    private var depositBalance: Double = 0.0
    /**
     * MLNK released per unit of pledged token, computed from the deposit's own totals.
     */
    private var mlnkExchangeRate: Double = 0.0
    private var isLastDeposit: Boolean = false

    private var depositId: Int = 0

    lateinit var cashSymbol: String
    lateinit var tokenSymbol: String

    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val stableCoinManager: StableCoinManager by inject()
    private val settingsManager: SettingsManager by inject()

    override fun getLayoutResId() = R.layout.fragment_return_pledge


    /**
     * Sets up the screen from the Deposit argument. If that argument is missing the method returns
     * early, leaving cashSymbol and tokenSymbol uninitialized, so none of the later setup runs.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.configureView(getString(R.string.common_pledge_return), R.drawable.ic_back_main, onClickedLeftButton = {
            dismiss()
        })

        val deposit = arguments?.getSerializable(DEPOSIT) as? Deposit ?: return
        isLastDeposit = arguments?.getBoolean(KEY_IS_LAST) ?: false

        // The issued cash symbol comes from token_out and the pledged token symbol from token_in.
        cashSymbol = deposit.token_out.toToken()
        tokenSymbol = deposit.token_in.toToken()

        exchangeRate = settingsManager.getMinIssueAmount(tokenSymbol)


        // Each token list update clears the amount field, so a stale amount is never checked
        // against a new balance. The clear fires the text watcher, which runs calculateExchange
        // and disables the button.
        walletViewModel.tokens.observe(viewLifecycleOwner) {
            binding.etAmount.setText("")
            initToken()
        }

        val currencyIcon = cashSymbol.getTokenIconRes(binding.ivSelectedTokenIcon)
        binding.ivSelectedTokenIcon.setImageResource(currencyIcon)
        binding.ivAmount.setImageResource(currencyIcon)

        binding.tvTokenSymbol.text = cashSymbol
        binding.btnExchange.text = getString(R.string.resource_return) + " " + cashSymbol
        binding.tvRateAmount.text = getString(R.string.template_exchange_rate_cash, "${exchangeRate.toInt()} $cashSymbol")
        depositBalance = deposit.token_out.toQuantity().toDouble()

        depositId = deposit.id

        val pledgeAmounMLNK = deposit.mlnk_in.toQuantity().toDouble()
        val pledgeAmounUSDT = deposit.token_in.toQuantity().toDouble()
        // For example, with mlnk_in 50 and token_in 200 the ratio is 0.25, so returning 100 cash
        // releases 25 MLNK.
        mlnkExchangeRate = deposit.mlnk_in.toQuantity().toDouble() / deposit.token_in.toQuantity().toDouble()

        binding.tvPledgeMLNK.setDecimalText("${pledgeAmounMLNK.toString().formatAmount(8)} MLNK")
        binding.tvPledgeUSDT.setDecimalText("${pledgeAmounUSDT.toString().formatAmount(4)} $tokenSymbol")
        binding.tvIssuedUSDCASH.setDecimalText("${depositBalance.toString().formatAmount(5)} $cashSymbol")

        binding.etAmount.apply {
            // Formats the typed number with separators and at most 5 decimals, the same precision
            // used when the amount is read and sent.
            addTextChangedListener(DecimalThousandSeparatorTextWatcher(this, maxDecimals = 5))
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Hides the previous result until calculateExchange has checked the new text
                    // and shows it again.
                    binding.containerReturnPledge.gone()
                    binding.tvAmount.invisibleIfValueFalse(!s.isNullOrBlank())
                    calculateExchange()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        binding.btnExchange.setOnClickListener {
            // The amounts shown for confirmation are read from the views that calculateExchange
            // last filled.
            ReturnPledgeConfirmBottomSheet.show(
                parentFragmentManager,
                cashSymbol,
                binding.etAmount.getNumberString().formatAmount(5),
                binding.tvPledgeReturnUSDT.text.toString(),
                binding.tvPledgeReturnMLNK.text.toString(),
            ) {
                confirmReturnDeposit()
            }
        }
    }

    /**
     * onStart and onStop switch the activity's left header off and back on while this screen is
     * visible.
     */
    override fun onStart() {
        super.onStart()


        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.configureKeyboard(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }

    /**
     * Reads the cash token balance from the wallet. If the token is not in the list, or its amount
     * does not parse, the balance is 0 and any positive amount fails the balance check.
     */
    private fun initToken() {
        val cashToken = walletViewModel.tokens.value?.find { it.symbol == cashSymbol }
        cashBalance = cashToken?.amount?.toDoubleOrNull() ?: 0.0

        binding.tvTokenDescription.setDescription(cashToken?.getTokenStringDescription())
        binding.tvTokenBalance.setDecimalText("${cashBalance.toString().formatAmount(5)}", 16)
    }

    /**
     * Asks for account confirmation and then submits the return.
     */
    private fun confirmReturnDeposit() {
        // Dismissing this step calls confirmReturnDeposit again, so the confirmation is requested
        // once more.
        confirmAction(
            onSuccess = { account, dialog ->
                val cashAmount = binding.etAmount.getNumberString().toDouble().formatWithPrecision(5)
                val formattedCash = "$cashAmount $cashSymbol"

                lifecycleScope.launch {
                    var usdtToken: Token? = null
                    var mlnkToken: Token? = null

                    // A token is looked up among all available tokens only when the wallet lacks
                    // it. Otherwise null is passed for it.
                    if (walletViewModel.tokens.value?.find { it.symbol == tokenSymbol } == null) {
                        usdtToken = walletViewModel.searchTokenInAllAvailableTokens(tokenSymbol)
                    }

                    if (walletViewModel.tokens.value?.find { it.symbol == "MLNK" } == null) {
                        mlnkToken = walletViewModel.searchTokenInAllAvailableTokens("MLNK")
                    }

                    val returnResult = stableCoinManager.returnDeposit(depositId, formattedCash, account, usdtToken, mlnkToken)


                    when (returnResult) {
                        is RequestResult.Success -> {
                            // Balances are fetched again only after Constants.BLOCKCHAIN_DELAY,
                            // which gives the transaction time to be reflected on chain.
                            Handler().postDelayed({
                                walletViewModel.doBalance()
                            }, Constants.BLOCKCHAIN_DELAY)
                            dialog.showSuccessView()
                            // The result sheet gets the transaction data, cast to String, along
                            // with the same amounts shown in the confirmation.
                            ReturnPledgeResultBottomSheet.show(
                                parentFragmentManager, cashSymbol,
                                binding.etAmount.getNumberString().formatAmount(5),
                                binding.tvPledgeReturnUSDT.text.toString(),
                                binding.tvPledgeReturnMLNK.text.toString(),

                                returnResult.data as String
                            )

                            // Two pops leave both this screen and the one beneath it.
                            findNavController().popBackStack()
                            findNavController().popBackStack()
                        }

                        is RequestResult.Error -> {
                            // Failures go to the shared error handler together with the
                            // confirmation dialog.
                            requireActivity().handleError(dialog, returnResult.error)
                        }
                    }
                }
            },
            onDismiss = {
                confirmReturnDeposit()
            }
        )
    }

    /**
     * Validates the entered amount and, only if it passes every check, shows the return breakdown
     * and enables the button. The button is disabled and any error is cleared first, so each early
     * return leaves it disabled. Empty, unparsable or non-positive input returns with no error
     * shown.
     */
    private fun calculateExchange() {
        binding.btnExchange.isEnabled = false
        binding.layoutAmount.error = null
        binding.layoutAmount.isErrorEnabled = false
        binding.tvRateAmount.visible()

        val amount = binding.etAmount.getNumberString().toDoubleOrNull() ?: return

        if (amount <= 0) return

        // With a step of 100, an amount of 250 leaves 50 and fails, while 300 passes on to the
        // balance checks.
        if (amount % exchangeRate != 0.0) {
            binding.layoutAmount.error = getString(R.string.template_exchange_rate_cash, "${exchangeRate.toInt()} $cashSymbol")
            binding.tvRateAmount.gone()
            return
        }


        // The wallet balance is checked before the issued amount. With a balance of 500 and 200
        // issued, an entry of 300 gets the issued-amount error.
        if(amount > cashBalance){
            binding.tvRateAmount.gone()
            binding.layoutAmount.isErrorEnabled = true
            binding.layoutAmount.error = getString(R.string.error_not_enought_usdcash, cashSymbol)
            return
        }

        if(amount > depositBalance){
            binding.tvRateAmount.gone()
            binding.layoutAmount.isErrorEnabled = true
            binding.layoutAmount.error = getString(R.string.error_amount_more_that_issued)
            return
        }




        binding.containerReturnPledge.visible()

        // Cash is returned one to one for the pledged token, so the token amount equals the
        // entered amount, shown with 4 decimals.
        binding.tvPledgeReturnUSDT.setDecimalText("${amount.toString().formatAmount(4)} $tokenSymbol")
        // Using the ratio from onViewCreated, 0.25 × 300 gives 75 MLNK, shown with 8 decimals.
        binding.tvPledgeReturnMLNK.setDecimalText("${((amount * mlnkExchangeRate).toString()).formatAmount(8)} MLNK")


        binding.btnExchange.isEnabled = true
    }

    /**
     * Argument keys read in onViewCreated. DEPOSIT must hold a serializable Deposit.
     */
    companion object {
        const val TOKEN_SYMBOL = "key_token_symbol"
        const val DEPOSIT = "key_deposit"
        const val KEY_IS_LAST = "key_is_last"
    }
}
