/*
 * Shows one token's zero-risk deposit: its symbol, icon, deposited amount with a USD value,
 * 24-hour MLNK income, and a list of transactions grouped by date, with buttons that open the
 * deposit screen in deposit or withdraw mode. The first values come from the fragment arguments.
 * Each time the wallet view model's token list emits, the fragment starts a blockchain sync of the
 * account's actions and re-sums the deposited amount from user statistics. When the sync event
 * reports true, the transaction list is rebuilt. The amount field is shared state that drives the
 * withdraw button and the withdraw navigation arguments.
 */
package online.landanor.app.ui.investments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import java.math.BigDecimal
import online.landanor.app.R
import online.landanor.app.business.manager.ActionsHistoryManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.ZeroRiskManager
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.FragmentZeroRiskTokenBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.formatAmount
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.investments.adapter.TransactionItem
import online.landanor.app.ui.investments.adapter.ZeroRiskTransactionsAdapter
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.formatAmount
import online.landanor.app.util.toDoubleOrZero

class ZeroRiskTokenFragment : BindingFragment<FragmentZeroRiskTokenBinding>() {

    /**
     * Scoped to the mobile_navigation graph, so this instance is shared with the other
     * destinations in that graph.
     */
    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    /**
     * Starts as the AMOUNT argument and is later replaced by the sum from user statistics. The
     * withdraw click reads it at click time, so it passes the latest value.
     */
    private var amount: Double = 0.0

    override fun getLayoutResId(): Int = R.layout.fragment_zero_risk_token

    private val zeroRiskManager : ZeroRiskManager by inject()
    val actionsHistoryManager: ActionsHistoryManager by KoinJavaComponent.inject(ActionsHistoryManager::class.java)



    /**
     * Argument keys; TOKEN must hold a serializable Token.
     */
    companion object {
        const val TOKEN = "key_token"
        const val AMOUNT = "key_amount"
        const val MLNK_INCOME = "key_mlnkincome"
        const val APY_PERCENT = "key_apy_percent"

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener {
            dismiss()
        }

        // A missing TOKEN argument makes this cast throw, because null cannot be cast to the
        // non-null Token type.
        val token = arguments?.getSerializable(TOKEN) as Token
        amount = arguments?.getDouble(AMOUNT) ?: 0.0
        val mlnkIncome = arguments?.getDouble(MLNK_INCOME) ?: 0.0

        binding.apply {
            tvTokenSymbol.text = token.symbol
            token.loadTokenIconToImageView(ivToken)
            if (token.tokenPrice != null) {
                // Converting through toString keeps the decimal form Kotlin prints for the double.
                // For example, 0.1 becomes BigDecimal 0.1 instead of the long binary expansion
                // that BigDecimal(0.1) would give.
                val amountPrice = token.getPriceInUSDString((amount.toString().toBigDecimal()))
                tvAmountTokenInUSD.setDecimalText(amountPrice)
            } else
                    tvAmountTokenInUSD.text = ""
                    // Only the line above belongs to the else, so this line runs whether or not
                    // the token has a price.
                    tvAmountToken.setDecimalText(amount.toString().formatAmount(token.precision), 26)
            tvIncome24.setDecimalText("${mlnkIncome.stripTrailingZeros(8)} MLNK")
            btnAddDeposit.setOnClickListener {
                navigateTo(R.id.action_navigation_to_zerorisk_deposit, bundleOf(TOKEN to token))
            }
            btnWithdrawDeposit.setOnClickListener {
                // Opens the same destination as deposit; key_is_withdraw switches the mode and
                // token_amount carries the current amount.
                navigateTo(R.id.action_navigation_to_zerorisk_deposit, bundleOf(TOKEN to token,
                    "key_is_withdraw" to true, "token_amount" to amount))
            }
            recyclerContent.layoutManager = WrapContentLinearLayoutManager(requireContext())
        }

        // Runs after the bindings above, so the overlay is sized once the content is laid out.
        updateOverlapHeight()
        updateWithdrawButtonState()


        // Every true event rebuilds the whole list; false events are ignored.
        walletViewModel.actionsHistoryManager.syncActionsEvent.observe(viewLifecycleOwner,
            { event ->
                if (event)
                    initTransactions(token)
            })


        // The double-bang requires currentEosAccount to be set whenever tokens emit, or this
        // throws.
        walletViewModel.tokens.observe(viewLifecycleOwner, Observer { tokens ->
            val account = walletViewModel.currentEosAccount.value!!
            actionsHistoryManager.syncActionWithBlockChainJob(account.username)
            lifecycleScope.launch {
                val stats = zeroRiskManager.getUserStatistics(walletViewModel.currentEosAccount.value!!.username)
                if (stats!=null) {
                    // Reset before summing so repeated emissions do not accumulate. Entries with
                    // 1.5 and 2.0 for this symbol give 3.5. When stats is null, the previous
                    // amount and button state are kept.
                    amount = 0.0
                    stats.forEach {
                        if (it.token.code == token.symbol)
                            amount += it.amount.toDoubleOrZero()
                    }
                    binding.tvAmountToken.setDecimalText(
                        BigDecimal(amount.toString()).formatAmount(token.precision), 26
                    )
                    updateWithdrawButtonState()
                }

            }

        })
    }


    private fun updateWithdrawButtonState() {
        // Withdraw is allowed only for a positive amount; 0.2 alpha dims the button while it is
        // disabled.
        binding.btnWithdrawDeposit.isEnabled = amount > 0.0
        binding.btnWithdrawDeposit.alpha = if (amount > 0.0) 1F else 0.2F
    }


    private fun initTransactions(token: Token){
        lifecycleScope.launch {
            var groupedItems = mutableListOf<TransactionItem>()
            // Items already in the list, used to skip duplicate dates and transactions
            val oldDateItems = groupedItems.filterIsInstance<TransactionItem.DateItem>()
            val oldContentItems = groupedItems.filterIsInstance<TransactionItem.ContentItem>()
            // Requests up to 1000 transactions from offset 0, using the token symbol and the
            // contract name resolved by HostManager.
            val transactions = actionsHistoryManager.getZeroRiskTransactions(
                token.symbol, HostManager.getContractName(token.contract), offset = 0, 1000
            )
            // groupBy keeps keys in order of first appearance and keeps each group's items in
            // input order. Transactions dated A, A, B therefore produce header A, two rows, header
            // B, one row.
            val grouped = transactions.groupBy {
                DateFormatter.convertMillis(
                    it.timestamp,
                    DatePattern.CARD_TRANSACTION_DATE
                )
            }
            grouped.keys.forEach {
                if (oldDateItems
                        .all { item -> item.date != it }
                ) {
                    groupedItems.add(TransactionItem.DateItem(it))
                }
                grouped.getValue(it).forEach { transaction ->
                    if (!oldContentItems
                            .any { item -> transaction.transactionId == item.transaction.transactionId })
                        groupedItems.add(TransactionItem.ContentItem(transaction))
                }
            }
            // A new adapter replaces the previous one on every rebuild.
            val adapter = ZeroRiskTransactionsAdapter(token, groupedItems)
            binding.recyclerContent.adapter = adapter
        }
    }



    private fun updateOverlapHeight() {
        // post defers the work until after layout, so clContent reports its measured height and
        // the overlay can match it.
        view?.post {
            binding.vwOverlap.updateLayoutParams<ViewGroup.LayoutParams> {
                height = binding.clContent.height
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result closes this screen, whatever the request code.
        if (resultCode == Activity.RESULT_OK)
            dismiss()
    }




}
