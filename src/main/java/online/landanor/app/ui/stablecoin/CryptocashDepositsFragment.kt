/*
 * Shows the signed-in account's stablecoin deposits as cards, optionally narrowed to deposits
 * whose token_out matches a token symbol passed in the arguments. onViewCreated reads that symbol,
 * picks the toolbar title, and hides the issue button when no symbol is given. onResume reloads
 * pools and deposits each time the screen becomes active, toggles between the list and the empty
 * placeholder, and hands the list to showDeposits. showDeposits rebuilds the card container from
 * scratch. Each card's return button opens the return screen for its deposit.
 */
package online.landanor.app.ui.stablecoin

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.StableCoinManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.token.Deposit
import online.landanor.app.databinding.FragmentCryptocashDepositsBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.format
import online.landanor.app.extension.gone
import online.landanor.app.extension.getTokenIconRes
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.toToken
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.ToastManager
import org.koin.android.ext.android.inject
import java.math.BigDecimal

class CryptocashDepositsFragment :
    BindingFragment<FragmentCryptocashDepositsBinding>() {

    /**
     * Null means no symbol was passed. It is set in onViewCreated and read later by configureView
     * and onResume to decide whether to hide the issue button and whether to filter deposits.
     */
    private var selectedTokenSymbol: String? = null

    /**
     * Scoped to the mobile_navigation graph, so other fragments in that graph share this instance;
     * onResume takes the current account from it.
     */
    private val walletViewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)
    private val swapManager by inject<SwapManager>()
    private val stableCoinManager by inject<StableCoinManager>()

    override fun getLayoutResId() = R.layout.fragment_cryptocash_deposits

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedTokenSymbol = arguments?.getString("key_token_symbol")
        binding.toolbar.configureView(
            String.let {
                selectedTokenSymbol?.let {
                    getString(R.string.generate_token_title)
                } ?: run {
                    getString(R.string.investments_choose_issue)
                }
            },
            R.drawable.ic_back_main,
            onClickedLeftButton = {
                dismiss()
            }
        )
        // Must run after selectedTokenSymbol is read above, because configureView checks it.
        configureView()
    }

    private fun configureView() {
        if (selectedTokenSymbol == null) {
            binding.btnIssueCryptoCash.gone()
        }
        binding.btnIssueCryptoCash.setOnClickListener {
            navigateTo(R.id.action_cryptocash_generate)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the return or generate screens reloads
        // the list. If there is no current account or username, nothing loads and the layout stays
        // as inflated.
        walletViewModel.currentEosAccount.value?.username?.let { accountName ->
            lifecycleScope.launch {
                showProgress(true)

                // Pools are fetched before deposits, and the returned value is discarded here.
                swapManager.getPools(walletViewModel, true)

                when (val result = stableCoinManager.getDeposits(accountName, true)) {
                    is RequestResult.Success -> {
                        result.data.let { deposits ->
                            if (deposits.isEmpty()) {
                                binding.containerCertificates.gone()
                                binding.containerEmptyCertificates.visible()
                            } else {
                                binding.containerCertificates.visible()
                                binding.containerEmptyCertificates.gone()
                                // Only deposits backing the selected token are shown when one is given
                                selectedTokenSymbol?.let { tokenSymbol ->
                                    val selectedDeposits =
                                        deposits.filter { it.token_out.toToken() == tokenSymbol }
                                    // Suppose three deposits are loaded and none backs the
                                    // selected token. The filtered list is then empty, so the
                                    // placeholder replaces the container even though the account
                                    // has deposits. showDeposits still runs and fills the hidden
                                    // container with only the header.
                                    if (selectedDeposits.isEmpty()) {
                                        binding.containerCertificates.gone()
                                        binding.containerEmptyCertificates.visible()
                                    }
                                    showDeposits(selectedDeposits)
                                } ?: showDeposits(deposits)
                            }
                        }
                    }
                    is RequestResult.Error -> {
                        // On failure the error is shown and the screen is dismissed.
                        // showProgress(false) below still runs afterwards.
                        ToastManager.showError(requireContext(), result.error)
                        dismiss()
                    }
                }
                showProgress(false)
            }
        }
    }

    private fun showDeposits(deposits: List<Deposit>) {
        // Clearing first stops repeated onResume calls from stacking duplicate headers and cards.
        binding.containerCertificates.removeAllViews()

        val headerView =
            layoutInflater.inflate(R.layout.item_deposit_header, null)
        binding.containerCertificates.addView(headerView)

        for (deposit in deposits) {
            val cardView =
                layoutInflater.inflate(R.layout.item_deposit, null)
            val tvTradeDate = cardView.findViewById<TextView>(R.id.tvTokenDescription)
            val tvPledge = cardView.findViewById<TextView>(R.id.tvTokenBalance)
            val tvPledgeUSDT = cardView.findViewById<TextView>(R.id.tvPledgeUSDT)
            val tvPledgeMLNK = cardView.findViewById<TextView>(R.id.tvPledgeMLNK)
            val btnReturnPledge = cardView.findViewById<TextView>(R.id.btnReturnPledge)
            val tvTokenSymbol = cardView.findViewById<TextView>(R.id.tvTokenSymbol)
            val ivTokenIcon = cardView.findViewById<ImageView>(R.id.ivSelectedTokenIcon)

            // The listener captures this iteration's deposit and the full list passed in.
            // key_is_last is true only when that list has exactly one entry; when a filter is
            // applied, this counts only the selected token's deposits.
            btnReturnPledge.setOnClickListener {
                navigateTo(
                    R.id.action_deposit_return,
                    bundleOf(
                        "key_deposit" to deposit,
                        "key_is_last" to (deposits.size == 1)
                    )
                )
            }

            // token_in is shown as the stablecoin amount, token_out as the backed token amount,
            // and mlnk_in as the MLNK amount. All three are run through toQuantity, BigDecimal and
            // format before display.
            val stablecoinStr = deposit.token_in.toToken()
            val backedTokenStr = deposit.token_out.toToken()

            ivTokenIcon.setImageResource(backedTokenStr.getTokenIconRes(ivTokenIcon))
            tvTokenSymbol.text = backedTokenStr

            tvPledgeUSDT.setDecimalText(
                "${BigDecimal(deposit.token_in.toQuantity()).format()} $stablecoinStr",
                10
            )
            tvPledgeMLNK.setDecimalText(
                "${BigDecimal(deposit.mlnk_in.toQuantity()).format()} MLNK",
                10
            )
            // The backed token amount is passed 16 where the other two amounts are passed 10.
            tvPledge.setDecimalText(BigDecimal(deposit.token_out.toQuantity()).format(), 16)
            tvTradeDate.text =
                DateFormatter.getDateTime(deposit.creation_date, DatePattern.INHERITANCE_BACKEND)

            binding.containerCertificates.addView(cardView)
        }
    }

    /**
     * Paired with onStop: the main activity's left header is disabled while this fragment is
     * started and re-enabled when it stops. The as? cast makes both calls do nothing under any
     * other activity.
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
