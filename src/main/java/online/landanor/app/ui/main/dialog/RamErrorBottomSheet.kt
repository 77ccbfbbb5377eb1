/*
 * Lets the user buy a fixed 5 KB block of RAM, paid with a wallet token. On view creation, RAM
 * prices load asynchronously. initTokens then keeps only the wallet tokens that have a price entry
 * and picks a default token. setSelectedToken refreshes the labels and calls validate, which
 * enables or disables the buy button. A confirmed purchase sets a flag, refreshes balances and
 * dismisses the sheet, and onDismiss passes that flag to the caller's listener.
 */
package online.landanor.app.ui.main.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.BlockChainTaskManager
import online.landanor.app.business.manager.WalletManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.wallet.account.Prices
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetRamErrorBinding
import online.landanor.app.extension.parseError
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.fragment.dialog.BuyRamConfirmBottomSheet
import online.landanor.app.util.ToastManager
import online.landanor.app.util.getRamPrice
import online.landanor.app.util.toDoubleOrZero
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

class RamErrorBottomSheet : BaseBottomSheet() {

    private lateinit var binding: BottomSheetRamErrorBinding
    /**
     * Stays null until a token is chosen, and it changes only through setSelectedToken.
     */
    private var selectedToken: Token? = null
    private val taskManager: BlockChainTaskManager by KoinJavaComponent.inject(BlockChainTaskManager::class.java)
    private var prices: List<Prices>? = null
    private val walletManager: WalletManager by inject()
    /**
     * 5 * 1024 = 5120. Each price lookup divides this by 1024, so the lookup receives 5.0, which
     * matches the "5" shown in the labels.
     */
    private var minBuyBytesAmount: Int = 5 * 1024
    var dismissListener: ((Boolean) -> Unit)? = null
    /**
     * Filled by initTokens in the order of the price list, then offered to the token picker.
     */
    private val quotaTokens = ArrayList<Token>()
    /**
     * Set only in the purchase-confirmed callback, so any other way of closing the sheet reports
     * false to dismissListener.
     */
    private var isRamPurchased: Boolean = false

    override fun getLayoutResId() = R.layout.bottom_sheet_ram_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!
        binding.btnPickToken.setOnClickListener {
            SelectTokenBottomSheet.show(
                parentFragmentManager,
                quotaTokens,
                selectedToken,
                object : SelectTokenBottomSheet.SelectTokenListener {
                    override fun onTokenSelected(token: Token) {
                        setSelectedToken(token)
                    }
                }
            )
        }
        // The fetch runs in lifecycleScope. If it fails, an error toast is shown and the sheet
        // closes, so the token list stays empty.
        lifecycleScope.launch {
            taskManager.getRam().onSuccess {
                this@RamErrorBottomSheet.prices = it.ram_prices
                initTokens()
            }.onFailure {
                ToastManager.showError(requireContext(), it.parseError().second)
                dismiss()
            }
        }
        binding.btnBuyRam.setOnClickListener {
            // The confirmation sheet receives the selected token, the price of the 5 KB block
            // rounded to the token's precision with its symbol appended, and the amount label.
            BuyRamConfirmBottomSheet.show(
                parentFragmentManager,
                null,
                selectedToken!!,
                getRamPrice(minBuyBytesAmount.toDouble())!!
                    .stripTrailingZeros(selectedToken!!.precision) + " " + selectedToken!!.symbol,
                getString(
                    R.string.template_ram_amount,
                    "5"
                )
            ) {
                isRamPurchased = true
                // Copied into a local val so the is-check can smart-cast it to MainActivity.
                val activity = activity
                if (activity is MainActivity) {
                    activity.updateBalance()
                } else {
                    // Not hosted in MainActivity: refresh through the shared wallet view model later
                    Handler().postDelayed(
                        { MainActivity.publicWalletViewModel!!.doBalance() },
                        Constants.BLOCKCHAIN_DELAY
                    )
                }
                // Dismissing runs onDismiss, which reports true because isRamPurchased was set
                // just above.
                dismiss()
            }
        }
    }

    private fun initTokens() {
        prices?.let { ramPrices ->
            ramPrices.forEach { ramPrice ->
                walletManager.tokens.find { it.symbol == ramPrice.token }?.let {
                    quotaTokens.add(it)
                }
            }
            // Keeps any token that is already selected rather than replacing it with the default.
            if (selectedToken == null) {
                quotaTokens.firstOrNull {
                    // Picks the first token whose balance covers the price. A token with no price
                    // counts as a price of 0.0, and an unparsable balance counts as 0. For
                    // example, a balance of 2.0 against a price of 1.5 is chosen.
                    it.amount.toDoubleOrZero() >= (ramPrices.getRamPrice(
                        minBuyBytesAmount / 1024.0,
                        it.symbol
                    ) ?: 0.0)
                }?.let {
                    // When no token can afford it, falls back to the first token. If the list is
                    // empty this passes null, which leaves the views and the button state as they
                    // were.
                    setSelectedToken(it)
                } ?: setSelectedToken(quotaTokens.firstOrNull())
            }
        }
    }

    /**
     * Converts the input to the lookup's unit by dividing by 1024. Returns null when no token is
     * selected or prices have not loaded.
     */
    private fun getRamPrice(ram: Double): Double? {
        selectedToken?.let {
            return prices?.let { ramPrices ->
                ramPrices.getRamPrice(
                    ram / 1024,
                    it.symbol
                )
            }
        }
        return null
    }

    internal fun setSelectedToken(token: Token?) {
        selectedToken = token

        if (selectedToken != null) {
            selectedToken!!.loadTokenIconToImageView(binding.ivToken)
            binding.tvTokenSymbol.visible()
            binding.tvTokenSymbol.text = selectedToken!!.symbol
            binding.tvTokenAmount.setDecimalText(selectedToken!!.amount())
            binding.tvTokenAmountInUSD.text = selectedToken!!.formattedAmountInUSD
            binding.tvTokenPrice.setDescription(selectedToken!!.getFormattedPrice())
            binding.tvPrice1.text = "5 ${getString(R.string.ram_unit).lowercase()}"
            binding.tvPrice2.setDecimalText(
                " = ${getRamPrice(minBuyBytesAmount.toDouble())!!
                    .stripTrailingZeros(selectedToken!!.precision)} ${selectedToken!!.symbol}"
            )
            validate()
        }
    }

    private fun validate() {
        if (selectedToken != null) {
            // The button is enabled only when the price is no more than the balance. For example,
            // a price of 0.8 against a balance of 0.5 shows the error and disables buying.
            val hasEnoughRam = getRamPrice(minBuyBytesAmount.toDouble())!! <= selectedToken!!.amount.toDouble()
            binding.tvError.visibility = if (hasEnoughRam) View.GONE else View.VISIBLE
            binding.btnBuyRam.isEnabled = hasEnoughRam
        } else {
            binding.btnBuyRam.isEnabled = false
        }
    }

    /**
     * Runs for every dismissal, including the one after a failed price fetch, and always reports
     * whether a purchase completed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(isRamPurchased)
    }

    companion object {
        /**
         * Attaches the listener before showing, so it is in place before the sheet can be
         * dismissed.
         */
        fun show(fragmentManager: FragmentManager, dismissListener: ((Boolean) -> Unit)? = null) {
            val dialog = RamErrorBottomSheet()
            dialog.dismissListener = dismissListener
            dialog.show(fragmentManager, "RamErrorBottomSheet")
        }
    }

}
