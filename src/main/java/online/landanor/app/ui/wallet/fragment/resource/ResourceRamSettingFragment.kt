/*
 * Lets the current account buy RAM with a chosen token or sell its own RAM, with the IS_BUY
 * argument choosing the mode. In buy mode it loads per-token RAM prices and the minimum purchase,
 * then builds the list of wallet tokens that have a price. It keeps the KB field and the cash
 * field converted into each other through the price helpers. In sell mode it loads a sell price
 * and checks the entered KB against free RAM from the account info the view model publishes.
 * Typing into any amount field flows through updateAmountText, checkButtonState and validate, and
 * only then is the action button enabled. The action opens a confirm bottom sheet, and after a
 * success the inputs are cleared and account data is refetched after a fixed delay.
 */
package online.landanor.app.ui.wallet.fragment.resource

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels

import java.math.BigDecimal

import kotlinx.coroutines.launch

import online.landanor.app.data.Constants
import org.koin.android.ext.android.inject

import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.data.remote.model.wallet.account.AccountInfo
import online.landanor.app.data.remote.model.wallet.account.Prices
import online.landanor.app.data.remote.model.wallet.account.RamInfoResponse
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.FragmentRamSettingBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.format
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.gone
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.parseError
import online.landanor.app.extension.percentage
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.toB
import online.landanor.app.extension.toKB
import online.landanor.app.extension.toStringReplaceComma
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.PickUserActivity
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.fragment.dialog.BuyRamConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SellRamConfirmBottomSheet
import online.landanor.app.ui.wallet.watcher.DecimalThousandSeparatorTextWatcher
import online.landanor.app.util.ToastManager
import online.landanor.app.util.formatAmount
import online.landanor.app.util.getRamAmountByCash
import online.landanor.app.util.getRamPrice
import online.landanor.app.util.getResourceColor
import online.landanor.app.util.handleError
import online.landanor.app.util.toDoubleOrZero

class ResourceRamSettingFragment : BindingFragment<FragmentRamSettingBinding>() {
    /**
     * Scoped to the mobile_navigation graph, so the current account, tokens and account info are
     * shared with the other screens of that graph.
     */
    private val viewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    /**
     * Wallet tokens that also appear in prices, in the order of prices; rebuilt by updatePriceInfo
     * and the only choices offered by the token picker.
     */
    private val quotaTokens = arrayListOf<Token>()
    private var selectedToken: Token? = null
    private val favoriteManager: FavoritesManager by inject()
    /**
     * Only requested in sell mode; stays null if the request fails, and getSellRamPrice then
     * returns null.
     */
    private var ramSellPriceInfo: RamInfoResponse? = null
    /**
     * Kept so the precision watcher on etCash can be removed before a new one is added for another
     * token.
     */
    private var textWatcherToken: DecimalThousandSeparatorTextWatcher? = null
    private var textWatcherRam: DecimalThousandSeparatorTextWatcher? = null
    private var prices: List<Prices>? = null
    /**
     * In bytes; 1024 until the buy price info replaces it with min_buy_ram_bytes.
     */
    private var minBuyBytesAmount = 1024
    /**
     * Last account info received; validate returns false while it is null.
     */
    private var info: AccountInfo? = null
    /**
     * Recipient account name, required only when the action-for-another-account switch is on.
     */
    private var selectedUser: String? = null

    /**
     * Missing arguments fall back to false, which means sell mode.
     */
    private val isBuy by lazy {
        arguments?.getBoolean(IS_BUY) ?: false
    }

    override fun getLayoutResId(): Int = R.layout.fragment_ram_setting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.configureView(
            getString(if (isBuy) R.string.buy_ram else R.string.sell_ram),
            R.drawable.ic_back_main,
            onClickedLeftButton = { this.dismiss() }
        )

        configureView()

        // Each change of current account refetches account info, which comes back through the
        // accountInfo observer below.
        viewModel.currentEosAccount.observe(viewLifecycleOwner, { eosAccount ->
            viewModel.getAccountInfo()
        })

        // When the token list refreshes, the selection is rebound by symbol to the fresh entry so
        // the shown balance updates. If the symbol disappears, the selection becomes null. The
        // quota tokens are then rebuilt from the fresh list, picking one if none is selected.
        viewModel.tokens.observe(viewLifecycleOwner, { list ->
            selectedToken?.let { currentToken ->
                setSelectedToken(list.firstOrNull { it.symbol == currentToken.symbol })
            }
            updatePriceInfo()
        })

        viewModel.accountInfo.observe(viewLifecycleOwner, { info ->
            this.info = info
            initResources(info)
        })

        // Runs once per view creation on the fragment lifecycle; only the price data for the
        // active mode is loaded, with progress shown around it.
        lifecycleScope.launch {

            showProgress(true)

            if (isBuy) {
                // updatePriceInfo runs after the prices are stored, because the token list may
                // have arrived earlier while prices were still null and no token could be picked
                // then.
                viewModel.getRamPriceInfo().fold(onSuccess = { info ->
                    prices = info.ram_prices
                    minBuyBytesAmount = info.min_buy_ram_bytes
                    binding.tvBuyMinHint.text =
                        getString(R.string.template_min_ram, "${(info.min_buy_ram_bytes.toKB())}")
                    updatePriceInfo()
                }, onFailure = {
                    ToastManager.showError(requireContext(), it.parseError().second)
                })
            } else {
                // Sell mode needs only the sell price; on error a toast is shown and
                // ramSellPriceInfo is left unset.
                when (val result = viewModel.getMemorySellPrice()) {
                    is RequestResult.Success -> ramSellPriceInfo = result.data
                    is RequestResult.Error -> ToastManager.showError(requireContext(), result.error)
                }
            }

            showProgress(false)
        }

    }

    /**
     * Stores the recipient and rechecks the button first, then fills the recipient card: the first
     * three characters serve as avatar text, and when a favorite with a non-blank name matches,
     * that name goes on top and the account name below.
     */
    private fun setSelectedUser(value: String?) {
        selectedUser = value
        checkButtonState()
        value?.let { user ->
            lifecycleScope.launch {
                binding.ivSendArrow.gone()
                val recipientFromFavorite = favoriteManager.getFavoriteByName(user)
                binding.ivUserPlaceholder.setImageResource(R.drawable.bg_avatar_chat)
                binding.tvAvatarText.text = user.take(3)
                binding.tvReceiverLabel1.text = user
                binding.tvReceiverLabel2.gone()

                recipientFromFavorite?.let { recipient ->
                    if (recipient.name.isNotBlank()) {
                        binding.tvReceiverLabel2.visible()
                        binding.tvReceiverLabel1.text = recipient.name
                        binding.tvReceiverLabel2.text = user
                    }
                }
            }
        }
    }

    /**
     * Does nothing until prices are loaded. If no token is selected yet, it picks the first quota
     * token whose balance covers the price of the minimum purchase. For example, with a minimum of
     * 2048 bytes, it looks up the price of 2.0 KB in each token. A token with amount 0.5 against a
     * price of 0.8 is skipped. A missing price counts as 0.0, and if no token qualifies the first
     * quota token is taken, or null if the list is empty.
     */
    private fun updatePriceInfo() {
        prices?.let { prices ->
            quotaTokens.clear()

            prices.forEach { price ->
                viewModel.tokens.value?.firstOrNull { it.symbol == price.token }?.let(quotaTokens::add)
            }

            if (selectedToken == null) {
                setSelectedToken(quotaTokens.find { token ->
                    val price = prices.getRamPrice(minBuyBytesAmount / 1024.0, token.symbol) ?: 0.0
                    token.amount.toDoubleOrZero() >= price
                } ?: quotaTokens.firstOrNull())
            }
        }
    }

    /**
     * A null value only clears the field and leaves the UI as it was. A non-null token refreshes
     * the icon, symbol and balance, swaps the cash watcher to the token's precision, and clears
     * all inputs, since amounts typed for the previous token no longer apply.
     */
    private fun setSelectedToken(value: Token?) {
        selectedToken = value

        value?.let { token ->
            // Load token icon
            token.loadTokenIconToImageView(binding.ivSelectedTokenIcon)
            // Load token data into UI
            binding.tvTokenSymbol.text = token.symbol
            binding.tvTokenSymbol.visible()

            binding.tvTokenBalance.setDecimalText(token.amount(), 14)
            binding.tvTokenDescription.setDescription(token.getTokenStringDescription())

            setPrecisionTextWatcher(token.precision)
            updateToken()
            clearInputs()
        }

    }

    /**
     * Free RAM is ramMax minus ramUsage, converted to KB and taken as a percentage of the total,
     * which toInt truncates. At 5 percent or below the bar switches to the brick color. In sell
     * mode the free amount is also shown next to the input as the upper limit.
     */
    private fun initResources(resource: AccountInfo) {
        val availableRAM = (resource.ramMax - resource.ramUsage).toKB()
        val total = resource.ramMax.toKB()
        val available = availableRAM.percentage(total).toInt()

        if (available <= 5) {
            binding.progressRAM.setActiveColor(getResourceColor(R.color.brick))
        } else {
            binding.progressRAM.setActiveColor(getResourceColor(R.color.colorPrimary))
        }

        binding.progressRAM.progress = available

        binding.tvMemoryValueCurrent.text =
            getString(
                R.string.template_net_available2,
                availableRAM.toPlainString()
            )
        binding.tvMemoryValueMax.text =
            getString(R.string.template_net_available2, total.toPlainString())

        if (!isBuy) {
            binding.tvInputRamInfo.visible()
            binding.tvInputRamInfo.text =
                getString(R.string.available, availableRAM.toPlainString()) + " " + getString(R.string.ram_unit)
        }
    }

    /**
     * Each amount field gets a formatting watcher limited to two decimals plus a logic watcher;
     * etCash gets its formatting watcher later from setPrecisionTextWatcher, once a token's
     * precision is known.
     */
    private fun configureView() {
        binding.containerBuyRam.hideIfValueFalse(isBuy)
        binding.llRamBuy.hideIfValueFalse(isBuy)
        binding.layoutBuy.hideIfValueFalse(isBuy)
        binding.tvBuyHint.hideIfValueFalse(isBuy)
        binding.tvBuyMinHint.hideIfValueFalse(isBuy)
        binding.containerInputSell.hideIfValueFalse(!isBuy)

        binding.etRamSell.addTextChangedListener(
            DecimalThousandSeparatorTextWatcher(
                binding.etRamSell, maxDecimals = 2
            )
        )

        binding.etRamBuy.addTextChangedListener(
            DecimalThousandSeparatorTextWatcher(
                binding.etRamBuy, maxDecimals = 2
            )
        )

        binding.etRamSell.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(text: Editable?) {
                updateAmountText()
            }
        })

        binding.etRamBuy.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(text: Editable?) {
                // The floating label is shown only while the field holds a number.
                binding.tvRamHint.invisibleIfValueFalse(binding.etRamBuy.getNumberString().isNotBlank())
                selectedToken?.let { token ->
                    if (binding.etRamBuy.isFocused) {
                        // Text that does not parse as a number empties the cash field. Otherwise
                        // the KB amount is priced in the selected token and formatted to that
                        // token's precision.
                        val amount = text.toStringReplaceComma().toDoubleOrNull()
                        amount?.let { ram ->
                            binding.etCash.setText(
                                getRamPrice(ram)?.formatWithPrecision(token.precision)
                            )
                        } ?: binding.etCash.setText("")

                        updateAmountText()
                    }
                }
            }
        })

        binding.etCash.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(text: Editable?) {
                binding.tvCashHint.invisibleIfValueFalse(binding.etCash.getNumberString().isNotBlank())

                // Same focus guard as the KB field, for the reverse direction: cash is converted
                // to KB rounded to two decimals.
                if (binding.etCash.isFocused) {
                    val amount = text.toStringReplaceComma().toDoubleOrNull()
                    amount?.let { cash ->
                        binding.etRamBuy.setText(getRamByCash(cash))
                    } ?: binding.etRamBuy.setText("")

                    updateAmountText()
                }
            }
        })

        // When the switch is on, a recipient must be picked, so the button state is rechecked.
        binding.swActionAccount.setOnCheckedChangeListener { _, isChecked ->
            binding.btnPickRecipient.isVisible = isChecked
            checkButtonState()
        }

        binding.btnPickRecipient.setOnClickListener {
            // Assumes a current account is set; the double-bang throws if it is not.
            val ownerAccount = viewModel.currentEosAccount.value!!
            PickUserActivity.startForResult(this, ownerAccount.username, null, true)
        }

        binding.tvAction.setOnClickListener {
            onActionClicked()
        }

        binding.btnPickToken.setOnClickListener {
            SelectTokenBottomSheet.show(parentFragmentManager,
                quotaTokens,
                selectedToken,
                object : SelectTokenBottomSheet.SelectTokenListener {
                    override fun onTokenSelected(token: Token) {
                        setSelectedToken(token)
                    }
                })
        }

        // Sets the initial label, which shows a zero amount, and the initial disabled state.
        updateAmountText()
    }

    /**
     * The token symbol serves as both the hint and the label of the cash field.
     */
    private fun updateToken() {
        selectedToken?.symbol?.let {
            binding.etCash.hint = it
            binding.tvCashHint.text = it
        }
    }

    /**
     * Returns null until both a token and the buy prices are available; otherwise it gives the
     * price of the given KB amount in that token.
     */
    private fun getRamPrice(ram: Double): Double? {
        selectedToken?.let { token ->
            prices?.let { prices ->
                return prices.getRamPrice(ram, token.symbol)
            }
        }
        return null
    }

    /**
     * Returns null while the sell price is not loaded.
     */
    private fun getSellRamPrice(ram: Double): Double? {
        ramSellPriceInfo?.let {
            return it.getRamPrice(ram)
        }
        return null
    }

    /**
     * Inverse of getRamPrice: the amount of KB that the given cash buys in the selected token, as
     * a string with two decimals, or null while a token or the prices are missing.
     */
    private fun getRamByCash(cash: Double): String? {
        selectedToken?.let { token ->
            prices?.let { prices ->
                return prices.getRamAmountByCash(cash, token.symbol)?.formatWithPrecision(2)
            }
        }
        return null
    }

    /**
     * An empty or unparsable field counts as zero, so the label always shows a number with two
     * decimals.
     */
    private fun updateAmountText() {
        val amount = if (!isBuy) {
            binding.etRamSell.getNumberString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        } else {
            binding.etRamBuy.getNumberString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        }
        binding.tvAction.text =
            if (!isBuy) getString(R.string.sell_amount, amount.format(2))
            else getString(R.string.buy_amount, amount.format(2))
        checkButtonState()
    }

    /**
     * validate runs before the recipient check, so its error messages are updated even when the
     * switch requirement alone would disable the button.
     */
    private fun checkButtonState() {
        binding.tvAction.isEnabled = validate() && if (binding.swActionAccount.isChecked) {
            !selectedUser.isNullOrBlank()
        } else true
    }

    /**
     * Besides returning the result, this resets and sets the error texts on the input layouts. A
     * zero or empty amount clears the low-balance error and returns false.
     */
    private fun validate(): Boolean {
        val info = this.info ?: return false
        binding.layoutRamBuy.error = null
        binding.layoutRamBuy.isErrorEnabled = false
        binding.layoutCash.isErrorEnabled = false
        binding.tvBuyMinHint.visible()

        val amount = (if (isBuy) binding.etRamBuy.getNumberString().toDoubleOrNull()
        else binding.etRamSell.getNumberString().toDoubleOrNull()) ?: 0.0

        if (amount == 0.0) {
            setErrorMessagesIfNeeded(true)
            return false
        }

        if (!isBuy) {
            // The entered KB is converted to bytes and compared with the free bytes; exceeding
            // them shows the low-balance error on the sell field.
            val availableRam = info.ramMax - info.ramUsage

            setErrorMessagesIfNeeded((amount.toB() <= availableRam))
            return (amount.toB() <= availableRam)
        }

        // In buy mode the KB times 1024 must reach minBuyBytesAmount. For example, with a minimum
        // of 2048 bytes, 1.5 KB gives 1536, so the minimum error replaces the hint. The cash
        // amount must also be above zero and no more than the token balance.
        selectedToken?.let { token ->

            val isLowError =
                (binding.etRamBuy.getNumberString().toDoubleOrZero() * 1024) < minBuyBytesAmount

            if (isLowError) {
                binding.layoutRamBuy.error = getString(
                    R.string.template_min_ram,
                    "${minBuyBytesAmount.toKB()}"
                )
                binding.tvBuyMinHint.gone()
            }

            val tokenBalance = token.amount.toDouble()

            val billAmount = binding.etCash.getNumberString().toDoubleOrZero()
            setErrorMessagesIfNeeded((billAmount <= tokenBalance))
            return (billAmount > 0 && billAmount <= tokenBalance) && !isLowError
        }
        // No token is selected, so buying is not possible.
        return false
    }

    /**
     * A true condition clears the error on the active mode's field; false shows the low-balance
     * text there.
     */
    private fun setErrorMessagesIfNeeded(condition: Boolean) {
        val errorMessage = if (condition) null else getString(R.string.low_balance)
        if (isBuy) binding.layoutCash.error = errorMessage
        else binding.layoutRamSell.error = errorMessage
    }

    /**
     * The entered KB is sent as a byte count. On success the sheet shows success, the inputs are
     * cleared, and account info is refetched after BLOCKCHAIN_DELAY so the new RAM figures are
     * picked up. Errors go to handleError, and try-again restarts the whole action.
     */
    private fun sellRam() {
        confirmAction(onSuccess = { eosAccount, bottomSheet ->
            viewModel.sellRam(binding.etRamSell.getNumberString().toDoubleOrNull()?.toB().toString(), eosAccount) {
                it?.let {
                    handleError(requireActivity(), bottomSheet, it)
                } ?: kotlin.run {
                    bottomSheet.showSuccessView()
                    clearInputs()
                    Handler().postDelayed({
                        viewModel.getAccountInfo()
                    }, Constants.BLOCKCHAIN_DELAY)
                }
            }
        }, onTryAgain = {
            onActionClicked()
        })
    }

    /**
     * The receiver is the current account when the switch is off, and the method returns silently
     * if that account is unknown. The bottom sheets receive null for the receiver in that case.
     */
    private fun onActionClicked() {

        val isYourself = !binding.swActionAccount.isChecked
        var total: String

        val receiver: String?

        if (isYourself) {
            receiver = viewModel.currentEosAccount.value?.username ?: return
        } else {
            receiver = selectedUser
        }

        // In buy mode the total is the cash amount at the token's precision followed by its
        // symbol. After confirmation both account info and token balances are refetched after the
        // chain delay.
        if (isBuy) {
            total = "${
                binding.etCash.text.toStringReplaceComma()
                    .formatAmount(selectedToken!!.precision)
            } ${selectedToken?.symbol}"

            BuyRamConfirmBottomSheet.show(parentFragmentManager,
                if (isYourself) null else receiver,
                selectedToken!!,
                total,
                "${binding.etRamBuy.getNumberString().formatAmount(2)} KB",
                confirm = {

                    clearInputs()
                    Handler().postDelayed({
                        viewModel.getAccountInfo()
                        viewModel.doBalance()
                    }, Constants.BLOCKCHAIN_DELAY)

                }
            )

        } else {
            // The parsed KB value is turned back into a string, for example 1.5 becomes "1.5", and
            // is then formatted to two decimals for display and priced with the sell price.
            val kbAmount = binding.etRamSell.getNumberString().toDoubleOrNull().toString()
            total = "${
                kbAmount
                    .formatAmount(2)
            } KB"

            val eosAmount =
                getSellRamPrice(kbAmount.toDouble())?.toString()?.formatAmount(Precision.EOS.value)

            SellRamConfirmBottomSheet.show(parentFragmentManager,
                total,
                "$eosAmount EOS",
                { sellRam() }
            )
        }
    }

    /**
     * With the amounts empty, validate fails, so the button ends up disabled.
     */
    private fun clearInputs() {
        binding.etRamSell.text?.clear()
        binding.etRamBuy.text?.clear()
        binding.etCash.text?.clear()

        checkButtonState()
    }

    /**
     * The previous watcher is removed first; otherwise watchers with different decimal limits
     * would pile up on etCash with each token change.
     */
    private fun setPrecisionTextWatcher(precision: Int) {
        textWatcherToken?.let {
            binding.etCash.removeTextChangedListener(it)
        }

        textWatcherToken =
            DecimalThousandSeparatorTextWatcher(binding.etCash, maxDecimals = precision)

        textWatcherToken?.let { binding.etCash.addTextChangedListener(it) }
    }

    /**
     * A picked account name arrives in the pickUserResult extra; a missing extra leaves the
     * recipient unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PickUserActivity.REQUEST_CODE && data != null) {
            val value = data.getStringExtra("pickUserResult")
            value?.let { setSelectedUser(value) }
        }
    }

    /**
     * The activity's left header is disabled while this screen is visible and turned back on in
     * onStop.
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
     * Keyboard configuration is turned on at each resume and turned off only when the fragment is
     * destroyed.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.configureKeyboard(false)
    }

    companion object {
        /**
         * Argument key for the mode; true means buy, absent or false means sell.
         */
        const val IS_BUY = "key_is_buy"
    }
}
