/*
 * Shows card transactions matching a filter passed in by start(), with expense and income totals
 * and a result count. onCreate wires the back button and then calls initTransactionsInfo, which
 * loads the filtered transactions for the current user. It lays them out in a RecyclerView either
 * as one flat list or grouped under date headers, depending on the filter's sort value.
 */
package online.landanor.app.ui.fiat.card

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.wallet.history.TransactionsFilterModel
import online.landanor.app.databinding.ActivityFilterCardTransactionsResultBinding
import online.landanor.app.extension.formatProfitSummary
import online.landanor.app.extension.formatWithPrecision
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.toDecimal
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.fiat.CardTransactionsAdapter
import online.landanor.app.ui.fiat.TransactionDataItem
import online.landanor.app.ui.fiat.TransactionItemDecoration
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern

import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

class FilterCardTransactionsResultActivity : BindingActivity<ActivityFilterCardTransactionsResultBinding>() {

    /**
     * Read from the intent on first use. start() stores it under KEY_FILTER_PARAMS, and the !!
     * throws if the extra is absent.
     */
    private val filterParams by lazy {
        intent?.getParcelableExtra<TransactionsFilterModel>(KEY_FILTER_PARAMS)!!
    }

    private val fiatManager : FiatManager by inject()

    private val userManager : UserManager by KoinJavaComponent.inject(UserManager::class.java)

    override fun getLayoutResId(): Int {
        return R.layout.activity_filter_card_transactions_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)

        binding.btnBack.setOnClickListener { finish() }

        initTransactionsInfo()
    }

    private fun initTransactionsInfo() {
        // With no username, the method returns here, so the list, totals and result count are
        // never filled.
        val username = userManager.getUsername() ?: return
        val cardTransactions = fiatManager.getCardTransactionsWithFilter(username, filterParams)
        // groupBy keeps the order in which each formatted date first appears, so the sections
        // follow the order of the list returned by fiatManager.
        val cardTransactionsByDate = cardTransactions.groupBy { card ->
            DateFormatter.convertMillis(card.timestamp, DatePattern.CARD_TRANSACTION_DATE)
        }
        val headers = emptyList<TransactionDataItem.TransactionHeader>()
        val items = mutableListOf<TransactionDataItem>()
        // A sort value above 1, for example 2, gives a flat list with no date headers. A value of
        // 0 or 1 gives the grouped layout.
        val showOnlyDigitalChecks = filterParams.transactionSort > 1
        if (showOnlyDigitalChecks) {
            cardTransactions.forEach { transaction ->
                items.add(TransactionDataItem.TransactionItem(transaction))
            }
        } else {
            cardTransactionsByDate.forEach { (date, transactions) ->
                if (headers.none { header -> header.date == date }) {
                    items.add(TransactionDataItem.TransactionHeader(date = date))
                }

                transactions.forEach { cardTransaction ->
                    items.add(TransactionDataItem.TransactionItem(cardTransaction))
                }
            }
        }
        // The adapter gets the same flag, so it knows whether header rows can occur.
        val adapter = CardTransactionsAdapter(items, showOnlyDigitalChecks, supportFragmentManager)
        val layoutManager = LinearLayoutManager(this)
        binding.rvItems.layoutManager = layoutManager
        // The decoration is added only in the grouped layout, the only one where header items
        // exist.
        if (!showOnlyDigitalChecks) {
            binding.rvItems.addItemDecoration(TransactionItemDecoration(adapter))
        }
        binding.rvItems.adapter = adapter

        // abs() makes the sign of the stored amount irrelevant. For example, an expense of "-10.5"
        // and an income of "20" give expenses 10.5 and incomes 20.
        val expenses = cardTransactions.filter { card -> card.isExpense }
            .sumOf { card -> card.amount.toDecimal().abs() }
        val incomes = cardTransactions.filterNot { card -> card.isExpense }
            .sumOf { card -> card.amount.toDecimal().abs() }
        binding.tvSendAmount.setDecimalText(expenses.toDouble().formatProfitSummary(2))
        // Totals are converted to Double only for formatting. The USD line gets a "$" prefix and 2
        // decimals.
        binding.tvSendAmountInUSD.setDecimalText("$${expenses.toDouble().formatWithPrecision(2)}", 8)
        binding.tvReceiveAmount.setDecimalText(incomes.toDouble().formatProfitSummary(2))
        binding.tvReceiveAmountInUSD.setDecimalText("$${incomes.toDouble().formatWithPrecision(2)}", 8)
        binding.tvSearchResults.text = getString(R.string.template_results, cardTransactions.size.toString())
    }

    companion object {
        const val KEY_FILTER_PARAMS = "key_filter_params"

        /**
         * Callers should open this screen through start(), since it is what supplies the filter
         * extra that filterParams needs.
         */
        fun start(context: Context, filterParams: TransactionsFilterModel) {
            val intent = Intent(context, FilterCardTransactionsResultActivity::class.java)
            intent.putExtra(KEY_FILTER_PARAMS, filterParams)
            context.startActivity(intent)
        }
    }
}
