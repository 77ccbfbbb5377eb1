/*
 * Runs a fiat deposit or withdraw picker as a bottom-sheet wizard of up to three steps, whose
 * final choice opens the create-order screen and dismisses the sheet. Step one offers deposit and
 * withdraw buttons. moveToStep2 hides them and fills containerItems with fiat pairs for a deposit
 * or wallet tokens for a withdrawal. moveToStep3 clears that list and refills it with the tokens
 * for the chosen pair, or the fiat pairs for the chosen token, and their clicks navigate. The two
 * constructor values skip choices, and any list with exactly one entry is picked automatically.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.navigation.navGraphViewModels
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetFiatExchangePairBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.formatAmount
import org.koin.android.ext.android.inject

/**
 * A null preIsDeposit lets the user choose the direction; a non-null value skips step one.
 * selectedTokenSymbol narrows the offered pairs and selects the matching token without a click
 * when it is available.
 */
class FiatExchangePairBottomSheet(val preIsDeposit: Boolean? = null, val selectedTokenSymbol: String? = null) :
    BaseBottomSheet() {

    companion object {
        fun show(fragmentManager: FragmentManager, isDeposit: Boolean? = null, tokenSymbol: String? = null) {
            // Builds the sheet with both preselections and shows it under a fixed tag.
            FiatExchangePairBottomSheet(isDeposit, tokenSymbol).show(fragmentManager, "FiatExchangePairBottomSheet")
        }
    }

    private lateinit var binding: BottomSheetFiatExchangePairBinding

    private val fiatManager by inject<FiatManager>()

    /**
     * Scoped to the mobile_navigation graph, so this sheet shares one WalletViewModel instance
     * with other screens in that graph; it is used only to turn symbols into wallet Token objects.
     */
    private val walletViewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_fiat_exchange_pair
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view was already inflated from getLayoutResId, so it is only bound here; the !!
        // throws if that layout is not a data-binding layout.
        binding = DataBindingUtil.bind(view)!!

        // With a preset direction the first step indicator is hidden and step two is built at
        // once, so the buttons below are never shown.
        preIsDeposit?.let {
            binding.ivStep1.gone()
            moveToStep2(it)
        }

        binding.btnDeposit.setOnClickListener { moveToStep2(true) }

        binding.btnWithdraw.setOnClickListener { moveToStep2(false) }

        selectedTokenSymbol?.let {
            // Symbols the view model cannot resolve are dropped, so the withdraw button is
            // disabled when the preselected token is not among the resolvable withdrawable tokens.
            val walletsToken = fiatManager.getSupportedWithdrawCrypto().mapNotNull { walletViewModel.searchTokenInAllAvailableTokens(it) }

            // Dim the actions that are not available for the preselected token
            if (null == walletsToken.find { it.symbol == selectedTokenSymbol }) {
                binding.btnWithdraw.alpha = .2f
                binding.btnWithdraw.isEnabled = false
            }

            // Deposit is disabled when no fiat pair supports the preselected token.
            if (fiatManager.getSupportedDepositFiatPairs(selectedTokenSymbol).toMutableList().isEmpty()) {
                binding.btnDeposit.alpha = .2f
                binding.btnDeposit.isEnabled = false
            }

        }

    }

    /**
     * Does not clear containerItems first; step one's container is hidden here, so the buttons
     * cannot trigger a second fill.
     */
    private fun moveToStep2(isDeposit: Boolean) {

        binding.ivStep2.setBackgroundResource(R.drawable.ic_step_filled)

        // When step one was skipped, each later step is numbered one lower, so this screen is
        // labelled step 1.
        if (preIsDeposit != null) {
            binding.tvStepLabel.setText(R.string.step1)
        } else {
            binding.tvStepLabel.setText(R.string.step2)
        }

        binding.tvStepDescription.setText(if (isDeposit) R.string.fiat_deposit_description_label else R.string.fiat_withdraw_description_label)

        binding.tvTitle.setText(if (isDeposit) R.string.common_deposit else R.string.common_withdraw)

        binding.containerStep1.gone()

        binding.containerItems.visible()

        // Withdraw path: list the tokens first, then moveToStep3 lists fiat pairs for the tapped
        // token.
        if (!isDeposit) {

            val walletsToken = fiatManager.getSupportedWithdrawCrypto().mapNotNull { walletViewModel.searchTokenInAllAvailableTokens(it) }

            for (token in walletsToken) {

                val tokenView = this@FiatExchangePairBottomSheet.layoutInflater.inflate(R.layout.item_token_selectable, null)

                tokenView.findViewById<TextView>(R.id.tv_token_symbol).text = token.symbol

                // Falls back to the contract name when the token gives no description of its own.
                val tokenDescription = token.getTokenStringDescription() ?: HostManager.getContractName(token.contract)

                tokenView.findViewById<TextView>(R.id.tv_token_description).text = tokenDescription

                tokenView.findViewById<TextView>(R.id.tv_token_balance).setDecimalText(token.amount.formatAmount(token.precision), 16)

                val ivTokenImage = tokenView.findViewById<ImageView>(R.id.iv_token_image)

                token.loadTokenIconToImageView(ivTokenImage)

                tokenView.setOnClickListener {


                    moveToStep3(token = token)

                }

                binding.containerItems.addView(tokenView)

            }

            // With a preselected token, the list just built is bypassed. If the token is
            // withdrawable it goes straight to step three. Otherwise the order screen opens with
            // only the withdraw flag.
            selectedTokenSymbol?.let { tokenSymbol ->

                walletsToken.find { it.symbol == tokenSymbol }?.let {

                    moveToStep3(token = it)

                    // This return leaves moveToStep2 itself, because let is inline; without it the
                    // single-token check below could call moveToStep3 a second time.
                    return
                }

                navigateTo(R.id.action_fiat_create_order, bundleOf("key_is_deposit" to false))

                dismiss()

                return
            }

            // A single withdrawable token needs no choice, so step three opens for it directly.
            if (walletsToken.size == 1) {
                moveToStep3(token = walletsToken.first())
                return
            }

        } else {

            // A preselected token limits the list to pairs that accept it. Otherwise every
            // supported deposit pair is listed.
            val fiatPairs = selectedTokenSymbol?.let { tokenSymbol -> fiatManager.getSupportedDepositFiatPairs(tokenSymbol).toMutableList() } ?: fiatManager.getSupportedDepositFiatPairs().toMutableList()

            for (fiatPair in fiatPairs) {

                val fiatView = this@FiatExchangePairBottomSheet.layoutInflater.inflate(R.layout.item_currency_selectable, null)

                val tvFiatName = fiatView.findViewById<TextView>(R.id.tvFiatName)

                val tvDescription = fiatView.findViewById<TextView>(R.id.tvDescription)

                val tvFiatDescription = fiatView.findViewById<TextView>(R.id.tvFiatDescription)

                val ivFiatIcon = fiatView.findViewById<ImageView>(R.id.ivFiatIcon)

                val container = fiatView.findViewById<View>(R.id.container)

                tvFiatName.text = fiatPair.inputCurrencyName

                tvFiatDescription.text = fiatPair.getDepositTitle(requireContext())

                fiatPair.loadCurrencyIconToImageView(fiatPair.inputCurrencyName, ivFiatIcon)

                // The extra description line is shown only for a non-blank fiatDescription;
                // otherwise it keeps its visibility from the layout.
                fiatPair.fiatDescription?.let {
                    if (!it.isNullOrBlank()) {
                        tvDescription.visible()
                        tvDescription.text = fiatPair.fiatDescription
                    }
                }

                // A non-blank displayName replaces the input currency name set above.
                fiatPair.displayName?.let {
                    if (!it.isNullOrBlank()) {
                        tvFiatName.text = fiatPair.displayName
                    }
                }

                container.setOnClickListener {

                        moveToStep3(currencyExchangePair = fiatPair)

                }

                binding.containerItems.addView(fiatView)
            }

            // One pair means no choice, so step three is built for it immediately.
            if (fiatPairs.size == 1) {
                moveToStep3(currencyExchangePair = fiatPairs.first())
                return
            }

        }

    }

    private fun moveToStep3(token: Token? = null, currencyExchangePair: ExchangePair? = null) {
        binding.ivStep3.setBackgroundResource(R.drawable.ic_step_filled)
        // Same numbering shift as in moveToStep2: step three is labelled step 2 when step one was
        // skipped.
        if (preIsDeposit != null) {
            binding.tvStepLabel.setText(R.string.step2)
        } else {
            binding.tvStepLabel.setText(R.string.step3)
        }
        // Withdraw wording is the default; the deposit branch below overwrites it.
        binding.tvStepDescription.setText(R.string.choose_withdraw_label)

        // Removes the step-two list so only step-three options remain.
        binding.containerItems.removeAllViews()

        currencyExchangePair?.let { exchangePair ->

            binding.tvStepDescription.setText(R.string.choose_token_deposit)

            // Tokens this pair can deposit into, keeping only symbols the wallet view model
            // resolves.
            val walletsToken = fiatManager.getSupportedDepositCryptoPair(exchangePair).mapNotNull { symbol -> walletViewModel.searchTokenInAllAvailableTokens(symbol) }

            for (token in walletsToken) {
                val tokenView = this@FiatExchangePairBottomSheet.layoutInflater.inflate(R.layout.item_token_selectable, null)

                tokenView.findViewById<TextView>(R.id.tv_token_symbol).text = token.symbol

                val tokenDescription = token.getTokenStringDescription() ?: HostManager.getContractName(token.contract)

                tokenView.findViewById<TextView>(R.id.tv_token_description).text = tokenDescription

                tokenView.findViewById<TextView>(R.id.tv_token_balance).setDecimalText(token.amount.formatAmount(token.precision))

                val ivTokenImage = tokenView.findViewById<ImageView>(R.id.iv_token_image)

                token.loadTokenIconToImageView(ivTokenImage)

                tokenView.setOnClickListener {

                    // The order screen receives the deposit flag, the chosen Token and the pair
                    // id.
                    navigateTo(R.id.action_fiat_create_order, bundleOf(
                        "key_is_deposit" to true,
                        "key_token" to token,
                        "key_exchange_pair_id" to exchangePair.id)
                    )

                    dismiss()

                }

                binding.containerItems.addView(tokenView)

            }

            // A preselected token skips the list entirely. If this pair offers it, the order is
            // opened with token and pair. If not, only the deposit flag is sent.
            selectedTokenSymbol?.let { tokenSymbol ->
                val pairToken = walletsToken.find { it.symbol == tokenSymbol }

                if (pairToken != null) {
                    navigateTo(R.id.action_fiat_create_order, bundleOf(
                        "key_is_deposit" to true,
                        "key_token" to pairToken,
                        "key_exchange_pair_id" to exchangePair.id)
                    )
                } else {
                    navigateTo(R.id.action_fiat_create_order, bundleOf(
                        "key_is_deposit" to true
                    ))
                }

                dismiss()

                // Leaves moveToStep3 so the single-token check cannot navigate a second time.
                return
            }

            // With only one token for the pair, the order screen opens directly. The null token
            // argument means the withdraw branch below does nothing.
            if (walletsToken.size == 1) {
                navigateTo(R.id.action_fiat_create_order, bundleOf(
                    "key_is_deposit" to true,
                    "key_exchange_pair_id" to exchangePair.id,
                    "key_token" to walletsToken.first()))
                dismiss()
            }

        }

        // Withdraw path: list the fiat pairs that pay out the chosen token.
        token?.let { selectedToken ->
            val exchangePairs = fiatManager.getSupportedWithdrawFiatPairs(selectedToken.symbol).toMutableList()

            for (fiatPair in exchangePairs) {

                val fiatView = this@FiatExchangePairBottomSheet.layoutInflater.inflate(R.layout.item_currency_selectable, null)

                val tvFiatName = fiatView.findViewById<TextView>(R.id.tvFiatName)

                val tvFiatDescription = fiatView.findViewById<TextView>(R.id.tvFiatDescription)

                val ivFiatIcon = fiatView.findViewById<ImageView>(R.id.ivFiatIcon)

                val container = fiatView.findViewById<View>(R.id.container)

                var tvDescription = fiatView.findViewById<TextView>(R.id.tvDescription)

                tvFiatName.text = fiatPair.outputCurrencyName

                // Assignments run in order and the last one wins. For AED the description is first
                // the international-bank text, then fiat_withdraw_aed, then fiatTitle if that is
                // non-blank.
                if (fiatPair.outputCurrencyName == "RUB") {
                    tvFiatName.setText(R.string.fial_withdraw_rub)
                    tvFiatDescription.text = getString(R.string.fiat_inner_bank)
                } else {
                    tvFiatDescription.text = getString(R.string.fiat_international_bank)
                }

                if (fiatPair.outputCurrencyName == "EUR") {
                    tvFiatName.setText(R.string.fial_withdraw_eur)
                }

                if (fiatPair.outputCurrencyName == "AED") {
                    tvFiatDescription.setText(R.string.fiat_withdraw_aed)
                }

                if (fiatPair.outputCurrencyName == "USDT") {
                    tvFiatDescription.text = getString(R.string.network_trc_description)
                }


                // A non-blank fiatTitle overrides every currency-specific description set above.
                fiatPair.fiatTitle?.let {
                    if (!it.isNullOrBlank()) {
                        tvFiatDescription.text = fiatPair.fiatTitle
                    }
                }

                // A non-blank displayName overrides the currency name and the RUB and EUR labels.
                fiatPair.displayName?.let {
                    if (!it.isNullOrBlank()) {
                        tvFiatName.text = fiatPair.displayName
                    }
                }

                fiatPair.loadCurrencyIconToImageView(fiatPair.outputCurrencyName, ivFiatIcon)

                fiatPair.fiatDescription?.let {
                    if (!it.isNullOrBlank()) {
                        tvDescription.visible()
                        tvDescription.text = fiatPair.fiatDescription
                    }
                }

                container.setOnClickListener {

                    // The withdraw order bundle carries the token and the pair id under key_fiat,
                    // with no direction flag.
                    navigateTo(R.id.action_fiat_create_order, bundleOf(
                        "key_token" to token,
                        "key_fiat" to fiatPair.id))

                    dismiss()

                }

                binding.containerItems.addView(fiatView)
            }

            // A single payout pair is opened without waiting for a tap, the same as the click
            // handler above.
            if (exchangePairs.size == 1) {
                navigateTo(R.id.action_fiat_create_order, bundleOf(
                    "key_token" to token,
                    "key_fiat" to exchangePairs.first().id))
                dismiss()
                return
            }

        }

    }

}
