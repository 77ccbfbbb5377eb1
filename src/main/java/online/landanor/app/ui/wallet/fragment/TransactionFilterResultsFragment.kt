/*
 * Shows one token's wallet transactions that match a filter passed in the arguments, with totals
 * for sent and received amounts and a list grouped by date. When the view is created, the fragment
 * reads the filter and the token, builds the adapter over a shared mutable list and asks the view
 * model for the filtered transactions. Its callback totals the amounts and appends date headers
 * and rows to that list. Tapping a row opens an info sheet with two actions: one opens the send
 * screen filled in from the transaction, the other rebuilds it as a new send that passes through a
 * confirm sheet, confirmAction and sendTransaction.
 */
package online.landanor.app.ui.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.navGraphViewModels
import java.math.BigDecimal
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.data.db.model.EosTransaction
import online.landanor.app.data.remote.model.serializable.SerializableTransaction
import online.landanor.app.data.remote.model.wallet.history.TransactionsFilterModel
import online.landanor.app.data.remote.model.wallet.token.DepositInfo
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.FragmentTransactionFilterResultsBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.format
import online.landanor.app.extension.formatProfitSummary
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.removeFormat
import online.landanor.app.extension.toDecimal
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.adapter.TransactionAdapter
import online.landanor.app.ui.wallet.adapter.TransactionDataItem
import online.landanor.app.ui.wallet.fragment.dialog.SendConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SendResultBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.TransactionInfoBottomSheet
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.handleError
import org.koin.android.ext.android.inject

class TransactionFilterResultsFragment :
    BindingFragment<FragmentTransactionFilterResultsBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_transaction_filter_results
    private val walletViewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)
    private val favoritesManager by inject<FavoritesManager>()

    private lateinit var token: Token
    /**
     * The adapter holds this same list object, so prepareSections changes it in place and then
     * notifies the adapter; giving the field a new list would leave the adapter showing the old
     * one.
     */
    private var transactions = mutableListOf<TransactionDataItem>()

    private lateinit var transactionAdapter: TransactionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            dismiss()
        }

        // If either argument is missing, the method returns before the adapter is built or any
        // request is made, and only the back button is wired.
        val filterParams = arguments?.getParcelable<TransactionsFilterModel>("key_filter_params")
            ?: return

        token = arguments?.get("token") as? Token ?: return

        // This non-null assertion throws if no current account is loaded yet. The click handler
        // below falls back to an empty username instead.
        transactionAdapter = TransactionAdapter(
            transactions,
            favoritesManager.favorites,
            walletViewModel.currentEosAccount.value!!.username,
            object : TransactionAdapter.OnItemClickListener {
                override fun onItemClick(transaction: EosTransaction) {
                    TransactionInfoBottomSheet.show(
                        parentFragmentManager,
                        transaction,
                        walletViewModel.currentEosAccount.value?.username ?: "",
                        { changeTransaction(transaction) },
                        { repeatTransaction(transaction) }
                    )
                }
            }
        )

        binding.rvItems.layoutManager = WrapContentLinearLayoutManager(requireContext())
        binding.rvItems.adapter = transactionAdapter

        // Results arrive through the callback. Its parameter shadows the transactions field, which
        // is why prepareSections refers to the field as this.transactions.
        walletViewModel.getFilteredTransactions(
            token.symbol,
            token.contract,
            filterParams
        ) { transactions ->
            prepareSections(transactions)
        }
    }

    private fun prepareSections(actions: List<EosTransaction>) {
        val username = walletViewModel.currentEosAccount.value!!.username
        // An action counts as sent if the current user is the sender or its amount string starts
        // with a minus. The receive filter below is the exact negation of this test, so each
        // action is added to exactly one total.
        val sendActions = actions.filter { it.from == username || it.amount.startsWith("-") }
        var amountSent = BigDecimal.valueOf(0)
        sendActions.forEach {
            // Taking abs() makes negative amounts add to the total as positive values, e.g. sent
            // amounts "-1.5" and "2" give 3.5.
            val value = it.amount.toDecimal().abs()
            amountSent += value
        }
        val receiveActions = actions.filter { it.from != username && !it.amount.startsWith("-") }
        var amountReceived = BigDecimal.valueOf(0)
        receiveActions.forEach {
            val value = it.amount.toDecimal().abs()
            amountReceived += value
        }
        // The sum is converted to a double before it is formatted at the token's precision. The
        // second view gets the token's own conversion into the user's currency.
        binding.tvSendAmount.text = amountSent.toDouble().formatProfitSummary(token.precision)
        binding.tvSendAmountInUSD.text = token.getSummaryAmountInUserCurrency(amountSent)

        binding.tvReceiveAmount.text =
            amountReceived.toDouble().formatProfitSummary(token.precision)
        binding.tvReceiveAmountInUSD.text = token.getSummaryAmountInUserCurrency(amountReceived)

        with(binding) {
            // The count is every action returned by the request, not only the rows appended below.
            tvSearchResults.text = getString(R.string.template_results, actions.size.toString())
        }

        // These snapshots are taken before anything is appended, so they only hold rows from
        // earlier calls.
        val headers = transactions.filterIsInstance<TransactionDataItem.TransactionHeader>()
        val items = transactions.filterIsInstance<TransactionDataItem.TransactionItem>()

        // Only headers and items not already in the list are appended
        actions.groupBy {
            // The group key is the formatted date string, and groupBy keeps the order in which
            // each date first appears in actions. A header is added only if no header with the
            // same string exists yet.
            DateFormatter.convertMillis(it.timestamp, DatePattern.CARD_TRANSACTION_DATE)
        }.forEach { (date, transactions) ->
            val foundHeaders = headers.filter { it.date == date }
            if (foundHeaders.isEmpty()) {
                this.transactions.add(TransactionDataItem.TransactionHeader(date))
            }

            transactions.forEach {
                // A row is skipped when a row with the same transactionId is already in the list.
                val foundItems = items.filter { _item -> _item.transaction.transactionId == it.transactionId }
                if (foundItems.isEmpty()) {
                    this.transactions.add(TransactionDataItem.TransactionItem(it))
                }
            }
        }

        transactionAdapter.notifyDataSetChanged()
    }

    private fun changeTransaction(transaction: EosTransaction) {
        // Fills in the send screen from the transaction. The amount has its trailing zeros
        // removed, e.g. "1.5000" becomes "1.5", and the precision comes from this fragment's
        // token.
        val info = DepositInfo(
            username = transaction.to,
            amount = BigDecimal(transaction.amount).stripTrailingZeros().toPlainString(),
            symbol = transaction.symbol,
            contract = transaction.contract,
            precision = token.precision,
            memo = transaction.memo
        )

        navigateTo(
            R.id.action_navigation_wallet_to_send_token,
            bundleOf("deposit_info" to info)
        )
    }

    private fun repeatTransaction(transaction: EosTransaction) {
        // Returns with no message if tokens are not loaded, no token has the transaction's symbol,
        // or the amount does not parse.
        val tokens = walletViewModel.tokens.value ?: return
        val token = tokens.find { it.symbol == transaction.symbol } ?: return

        val to = transaction.to
        val memo = transaction.memo
        val amount = transaction.amount.toBigDecimalOrNull() ?: return

        // With a zero fee, total equals amount, so both formatted amounts carry the same value.
        val fee = BigDecimal.ZERO
        val total = amount - fee

        val result = SerializableTransaction(
            amountWithoutCommission = total.format(),
            totalAmount = amount.format(),
            to = to,
            memo = memo ?: "",
            token = token,
            commission = fee.format(),
        )

        SendConfirmBottomSheet.show(
            parentFragmentManager,
            result
        ) {
            confirmTransaction(result)
        }
    }

    /**
     * On success, confirmAction supplies an account and the confirm dialog. onTryAgain runs the
     * whole flow again with the same transaction.
     */
    private fun confirmTransaction(transaction: SerializableTransaction) {
        confirmAction(
            onSuccess = { account, confirmDialog ->
                val amount = transaction.totalAmount.removeFormat()
                val value = amount.toDouble().formatWithPrecision(transaction.token.precision)

                walletViewModel.sendTransaction(
                    transaction.token.contract,
                    transaction.to,
                    value,
                    transaction.memo,
                    transaction.token.symbol,
                    account
                ) { success, txHash ->
                    if (success) {
                        // After a successful send, the token's local balance is reduced by the
                        // amount sent, e.g. "10.5" minus "2.25" gives "8.25". If either value
                        // fails to parse, the callback returns before the dialog is dismissed.
                        val tokenAmount =
                            transaction.token.amount.toBigDecimalOrNull() ?: return@sendTransaction
                        val withdrawAmount = amount.toBigDecimalOrNull() ?: return@sendTransaction

                        transaction.token.amount = tokenAmount.minus(withdrawAmount)
                            .stripTrailingZeros().toPlainString()

                        confirmDialog.dismiss()
                        SendResultBottomSheet.show(parentFragmentManager, transaction, txHash)
                    } else {
                        // When a send fails with a null hash, no error is shown and the confirm
                        // dialog stays open.
                        txHash?.also {
                            requireActivity().handleError(confirmDialog, txHash)
                        }
                    }
                }
            },
            onTryAgain = {
                confirmTransaction(transaction)
            }
        )
    }
}
