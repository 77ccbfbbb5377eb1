/*
 * Shows the user's inheritances from the shared wallet view model in two lists, one for
 * inheritances that are ready to execute and one for those that are not, each entry an inflated
 * card. Every emission of reverseInheritance clears both containers and rebuilds all cards, so no
 * card state survives a refresh. A card lists positive token balances and deposits grouped by
 * emitted token, and sums their values into one total shown with the currency symbol. Executing a
 * ready inheritance asks for confirmation, calls the view model, and on success reloads
 * inheritances and balance after a delay, which fires the observer again.
 */
package online.landanor.app.ui.inheritance

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.navGraphViewModels

import java.math.BigDecimal

import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.DepositSummary
import online.landanor.app.data.remote.model.wallet.token.Inheritance
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentMyInheritanceBinding
import online.landanor.app.extension.collapse
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.expand
import online.landanor.app.extension.format
import online.landanor.app.extension.formatShortDate
import online.landanor.app.extension.getTokenIconRes
import online.landanor.app.extension.getUsername
import online.landanor.app.extension.gone
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.toDoubleOrZero

import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

class InheritanceMyFragment : BindingFragment<FragmentMyInheritanceBinding>() {

    /**
     * Scoped to the mobile_navigation graph, so fragments in that graph share this view model and
     * the reverseInheritance data observed below.
     */
    private val viewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val favoritesManager: FavoritesManager by KoinJavaComponent.inject(FavoritesManager::class.java)
    private val swapManager: SwapManager by inject()
    private val securityRepository: SecurityRepository by inject()

    override fun getLayoutResId(): Int = R.layout.fragment_my_inheritance

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.sendEvent("InheritanceOpen")
        binding.lifecycleOwner = this
        binding.toolbar.configureView(
            getString(R.string.inheritance),
            R.drawable.ic_back_main,
            onClickedLeftButton = {
                dismiss()
            }
        )

        // The emitted list must be non-null, because the !! throws on null.
        viewModel.reverseInheritance.observe(viewLifecycleOwner) {
            prepareInheritances(it!!)
        }
    }

    /**
     * Splits the list into two sets with no overlap, keeping the original order inside each set,
     * and each set fills its own container.
     */
    private fun prepareInheritances(currentInheritances: List<Inheritance>) {
        val readyInheritances = currentInheritances.filter { it.isReady }
        val unreadyInheritances = currentInheritances.filterNot { it.isReady }

        // Clearing comes first because every emission rebuilds the lists, and without it the cards
        // from earlier emissions would pile up.
        binding.containerInheritorList.removeAllViews()
        binding.containerInheritorListExecutable.removeAllViews()

        fillInheritanceItems(
            inheritances = readyInheritances,
            container = binding.containerInheritorListExecutable
        )
        fillInheritanceItems(
            inheritances = unreadyInheritances,
            container = binding.containerInheritorList
        )
    }

    /**
     * Inflates one card per inheritance and appends it to the container only after the card is
     * fully filled.
     */
    private fun fillInheritanceItems(
        inheritances: List<Inheritance>,
        container: LinearLayout
    ) {
        inheritances.forEach { inheritance ->
            val inheritanceView = layoutInflater.inflate(R.layout.item_inheritance, null)
            // A null ownerUsername leaves both the name and the avatar text empty.
            inheritanceView.findViewById<TextView>(R.id.tvInheritorName).text =
                inheritance.inheritance.ownerUsername?.getUsername(
                    requireContext(),
                    favoritesManager.favorites
                )
            // Avatar text is the first three characters, or the whole name if it is shorter.
            inheritanceView.findViewById<TextView>(R.id.tvAvatarText).text =
                inheritance.inheritance.ownerUsername?.take(3)

            val btnExecute = inheritanceView.findViewById<TextView>(R.id.btnExecute)
            // Only ready inheritances get a visible execute button and a click listener.
            if (inheritance.isReady) {
                btnExecute.visible()
                btnExecute.setOnClickListener {
                    executeInheritance(inheritance)
                }
            }


            val date =
                DateFormatter.getDateValue(inheritance.inheritance.shareDatetime, DatePattern.INHERITANCE_BACKEND)
            // The parsed date must be non-null, because the !! throws on null.
            inheritanceView.findViewById<TextView>(R.id.tvDate).text = date!!.formatShortDate()

            // Running total for this card: each shown token's value and each deposit's MLNK value
            // are added to it, and it is written once at the end.
            var profitAmountInUSD = 0.0
            val tvReceiveAmountInUSD =
                inheritanceView.findViewById<TextView>(R.id.tvReceiveAmountInUSD)
            val tokenContainerCollapsed = inheritanceView
                .findViewById<LinearLayout>(R.id.containerTokens)
            // The arrow toggles the token container based on its current visibility, pointing down
            // after a collapse and up after an expand.
            inheritanceView.findViewById<ImageView>(R.id.ivExpandArrow).apply {
                setOnClickListener {
                    if (tokenContainerCollapsed.visibility == View.VISIBLE) {
                        this.setImageResource(R.drawable.ic_arrow_down)
                        tokenContainerCollapsed.collapse()
                    } else {
                        this.setImageResource(R.drawable.ic_arrow_up)
                        tokenContainerCollapsed.expand()
                    }
                }
            }

            inheritance.tokens.forEach { token ->
                val tokenBalance = token.amount.toDoubleOrZero()
                // Tokens whose amount converts to zero or less get no row and add nothing to the
                // total.
                if (tokenBalance > 0) {
                    val tokenView =
                        layoutInflater.inflate(R.layout.item_inheritance_token_main, null)
                    val ivToken = tokenView.findViewById<ImageView>(R.id.ivToken)
                    val tvTokenAmount = tokenView.findViewById<TextView>(R.id.tvTokenAmount)
                    // This shadows the card-level total view and holds only this token's own
                    // value.
                    val tvReceiveAmountInUSD =
                        tokenView.findViewById<TextView>(R.id.tvTokenAmountUSD)
                    val tvTokenSymbol = tokenView.findViewById<TextView>(R.id.tvTokenSymbol)

                    token.loadTokenIconToImageView(ivToken)

                    // For example, a price of 2.5 and a balance of 4 adds 10.0 to the card total.
                    val amountInUSD = token.priceInUSD().toDouble() * tokenBalance
                    profitAmountInUSD += amountInUSD

                    val blockchainName = HostManager.getContractName(token.contract)
                    tvTokenSymbol.text =
                        getString(
                            R.string.template_token_contract_symbol,
                            token.symbol,
                            blockchainName
                        )

                    tvTokenAmount.setDecimalText(token.amount())
                    tvReceiveAmountInUSD.setDecimalText(
                        token.getPriceInUSDString(BigDecimal(tokenBalance.toString()))

                    )

                    tokenContainerCollapsed.addView(tokenView)
                }
            }
            // Deposits are summed up per emitted token
            val depositList = mutableListOf<DepositSummary>()
            // For example, two deposits with the same token_out and mlnk_in 1 and 2 merge into one
            // summary with an mlnkQuantity of 3.
            inheritance.deposits.forEach {
                val mlnkQuantity = it.mlnk_in.toQuantity().toDouble()
                val tokenInQuantity = it.token_in.toQuantity().toDouble()
                // Each deposit adds its MLNK quantity × malinkaPrice × selectedCurrencyRate, so 2
                // MLNK at 0.5 with a rate of 1.0 adds 1.0.
                profitAmountInUSD += (mlnkQuantity * swapManager.malinkaPrice.toDouble() * securityRepository.selectedCurrencyRate)
                val existingDeposit = depositList.firstOrNull { summary ->
                    summary.tokenOutSymbol == it.token_out.toToken()
                }

                if (existingDeposit != null) {
                    existingDeposit.mlnkQuantity += mlnkQuantity
                    existingDeposit.tokenInQuantity += tokenInQuantity
                } else {
                    depositList.add(
                        DepositSummary(
                            mlnkQuantity,
                            tokenInQuantity,
                            it.token_in.toToken(),
                            it.token_out.toToken()
                        )
                    )
                }
            }

            // Deposit rows reuse the token row layout, hiding the single icon and showing the
            // double-token container in its place.
            depositList.forEach { it ->
                val tokenDepositView =
                    layoutInflater.inflate(R.layout.item_inheritance_token_main, null)
                tokenDepositView.findViewById<View>(R.id.ivToken).gone()
                tokenDepositView.findViewById<View>(R.id.containerDoubleTokens).visible()

                val ivToken1 = tokenDepositView.findViewById<ImageView>(R.id.ivToken1)
                ivToken1.setImageResource(it.tokenInSymbol.getTokenIconRes(ivToken1))

                val tvTokenAmount = tokenDepositView.findViewById<TextView>(R.id.tvTokenAmount)
                val tvReceiveAmountInUSD =
                    tokenDepositView.findViewById<TextView>(R.id.tvTokenAmountUSD)
                val tvTokenSymbol = tokenDepositView.findViewById<TextView>(R.id.tvTokenSymbol)

                tvTokenSymbol.text = "${getString(R.string.common_emission)} ${it.tokenOutSymbol}"
                // Two lines: the input token amount to 4 decimal places, then MLNK to 8.
                val mlnkAmount =
                    "${BigDecimal(it.tokenInQuantity.toString()).format(4)} ${it.tokenInSymbol}\n" +
                            "${BigDecimal(it.mlnkQuantity.toString()).format(8)} MLNK"
                tvTokenAmount.text = mlnkAmount

                // Same formula as the total, so the deposit rows add up to the deposit share of
                // the card total.
                val usdAmount =
                    it.mlnkQuantity * swapManager.malinkaPrice.toDouble() * securityRepository.selectedCurrencyRate
                tvReceiveAmountInUSD.text =
                    "${securityRepository.currencySymbol}${BigDecimal(usdAmount.toString()).format(2)}"

                tokenContainerCollapsed.addView(tokenDepositView)
            }

            // Written only after all token and deposit rows have been added, so it includes every
            // contribution.
            tvReceiveAmountInUSD.setDecimalText(
                text = "${securityRepository.currencySymbol}${
                    BigDecimal(profitAmountInUSD.toString()).format(2)
                }",
                fractionSizeSp = 14
            )

            container.addView(inheritanceView)
        }

    }

    /**
     * onTryAgain calls this method again, which restarts the whole confirmation flow for the same
     * inheritance.
     */
    private fun executeInheritance(inheritance: Inheritance) {
        confirmAction(
            onSuccess = { privateKey, confirmDialog ->
                viewModel.filterTokensAndExecuteInheritance(inheritance, privateKey) { result ->
                    when (result) {
                        is RequestResult.Error -> confirmDialog.showFailureView(result.error)
                        is RequestResult.Success -> {
                            confirmDialog.showSuccessView()
                            // After BLOCKCHAIN_DELAY both reloads run. A new reverseInheritance
                            // emission rebuilds both lists, which moves or removes the executed
                            // card.
                            Handler().postDelayed({
                                viewModel.getReverseInheritance()
                                viewModel.doBalance()
                            }, Constants.BLOCKCHAIN_DELAY)
                        }
                    }
                }
            },
            onTryAgain = {
                executeInheritance(inheritance)
            }
        )
    }
}
