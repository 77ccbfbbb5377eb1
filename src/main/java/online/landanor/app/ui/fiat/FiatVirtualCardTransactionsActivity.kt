/*
 * Shows a virtual card's transaction history: the card's available balance appears at once, then,
 * after getAccountWithPrivateKey supplies the account, a coroutine on lifecycleScope asks
 * FiatManager for the active card's transactions. The result either reveals the empty-state view
 * or is flattened into date header rows and transaction rows for the RecyclerView.
 * FiatManager.activeCardInfo is read by both steps, so without an active card the balance is blank
 * and the list falls to the empty state.
 */
package online.landanor.app.ui.fiat

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.databinding.ActivityFiatVirtualCardTransactionsBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import org.koin.android.ext.android.inject

class FiatVirtualCardTransactionsActivity : BindingActivity<ActivityFiatVirtualCardTransactionsBinding>() {

    /**
     * Resolved lazily through Koin on first access; its activeCardInfo supplies both the balance
     * label and the card id for the query.
     */
    val fiatManager by inject<FiatManager>()

    override fun getLayoutResId() = R.layout.activity_fiat_virtual_card_transactions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)

        binding.btnBack.setOnClickListener { finish() }

        with(binding) {

            // With no active card or no balance, the safe calls fall through to orEmpty, so the
            // label reads just "$".
            tvBalance.text = "$" + fiatManager.activeCardInfo?.balance?.available?.stripTrailingZeros(2).orEmpty()

            getAccountWithPrivateKey { account ->
                lifecycleScope.launch {
                    // This needs a non-null account and an active card. Either one being null
                    // throws here before the request is sent; like a failed request, that shows
                    // the empty state.
                    val items = try {
                        fiatManager.queryCardTransactions(
                            account!!.username,
                            account.privateKey,
                            fiatManager.activeCardInfo!!.id
                        )
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that when lifecycleScope is cancelled the
                        // coroutine stops, rather than being treated as a failed request and going
                        // on to touch the views.
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                    // Hidden on success, failure and empty results alike, before one of the two
                    // views is shown.
                    progressBar.gone()

                    if (items.isNullOrEmpty()) {
                        tvEmpty.visible()
                    } else {
                        val transactions = items.map { it.toTransactionInfo() }
                        // Transactions grouped by their formatted date, each group preceded by a date header
                        val groupedMap = transactions.groupBy {
                            DateFormatter.convertMillis(it.timestamp, DatePattern.CARD_TRANSACTION_DATE)
                        }

                        // groupBy keeps keys in first-seen order and items in input order:
                        // timestamps dated A, B, A give A:[1st, 3rd] and B:[2nd], so the list
                        // becomes header A, 1st, 3rd, header B, 2nd.
                        val finalData = buildList {
                            val lastHeaders = emptyList<TransactionDataItem.TransactionHeader>()

                            groupedMap.forEach { (header, data) ->
                                if (lastHeaders.none { it.date == header }) {
                                    add(TransactionDataItem.TransactionHeader(header))
                                }

                                data.forEach {
                                    add(TransactionDataItem.TransactionItem(it))
                                }
                            }
                        }

                        // The adapter and layout manager are set only once data arrives, so the
                        // RecyclerView has none while the progress bar shows; the decoration gets
                        // this same adapter.
                        val adapter = CardTransactionsAdapter(finalData, false, supportFragmentManager)
                        val layoutManager = LinearLayoutManager(this@FiatVirtualCardTransactionsActivity)

                        rvItems.layoutManager = layoutManager
                        rvItems.addItemDecoration(TransactionItemDecoration(adapter))
                        rvItems.adapter = adapter
                    }
                }
            }
        }
    }
}
