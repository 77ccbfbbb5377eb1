/*
 * Shows the current wallet account's fiat exchange orders in a list, reloading them on every
 * resume and on pull-to-refresh. A refresh takes the key from getPrivateKey, fetches orders from
 * FiatManager in the fragment's lifecycle scope, then shows either the list or the empty-state
 * container. A fragment argument hides the new-order button and changes the empty text, and
 * onStart and onStop switch the MainActivity left header off and back on as a pair.
 */
package online.landanor.app.ui.fiat

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.data.remote.model.fiat.ExchangeInfo
import online.landanor.app.databinding.FragmentFiatOrdersBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.gone
import online.landanor.app.extension.stopRefreshing
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.fiat.dialog.FiatExchangePairBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.WalletViewModel
import org.koin.android.ext.android.inject

class FiatOrdersFragment : BindingFragment<FragmentFiatOrdersBinding>() {

    private val walletViewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)

    private val fiatManager: FiatManager by inject()

    /**
     * The true default applies only when there is no arguments bundle at all; a bundle without
     * this key yields false, because Bundle.getBoolean defaults to false.
     */
    private val isShowNewOrder: Boolean by lazy {
        arguments?.getBoolean(KEY_SHOW_ORDER_BTN) ?: true
    }

    /**
     * Holds the last fetched list; while it is null or empty a refresh shows the progress bar, and
     * once it has rows a reload leaves them on screen without the bar.
     */
    var orders: ArrayList<ExchangeInfo>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_fiat_orders

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.configureView(
            getString(R.string.common_orders),
            R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() }
        )
        configureView()
    }

    private fun configureView() {
        binding.recyclerOrders.layoutManager = WrapContentLinearLayoutManager(context)
        binding.btnNewOrder.setOnClickListener {
            FiatExchangePairBottomSheet.show(parentFragmentManager)
        }
        binding.swipeToRefresh.setOnRefreshListener { refreshOrders() }
        binding.btnNewOrder.isVisible = isShowNewOrder

        // With the button hidden the empty state gets empty_orders_description; otherwise the
        // layout's own text stays.
        if (!isShowNewOrder) {
            binding.tvEmptyOrdersDescription.text = getString(R.string.empty_orders_description)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the new-order sheet or another screen reloads
        // the list.
        refreshOrders()
    }

    private fun refreshOrders() {
        getPrivateKey { privateKey ->
            lifecycleScope.launch {
                try {
                    if (orders.isNullOrEmpty()) {
                        binding.progressBar.visible()
                    }
                    // The !! calls throw when no account is loaded or the key is null, and the
                    // catch below then only stops the indicators.
                    orders = fiatManager.getUserOrders(
                        walletViewModel.currentEosAccount.value!!.username,
                        privateKey!!
                    )
                    binding.progressBar.gone()
                    binding.swipeToRefresh.stopRefreshing()
                    if (!orders.isNullOrEmpty()) {
                        // Each successful refresh builds a new adapter over the fetched list
                        // instead of updating the previous one.
                        binding.recyclerOrders.adapter = FiatOrdersAdapter(
                            requireActivity(),
                            orders!!
                        ) { exchange ->

                        }
                        binding.recyclerOrders.visible()
                        binding.containerOrdersEmpty.gone()
                    } else {
                        binding.recyclerOrders.gone()
                        binding.containerOrdersEmpty.visible()
                    }
                } catch (t: Throwable) {
                    // On failure the loading indicators stop; the list keeps its current state
                    binding.progressBar.gone()
                    binding.swipeToRefresh.stopRefreshing()
                }
            }
        }
    }

    override fun onStart() {
        // Turned off while this screen is started and back on in onStop; with any host other than
        // MainActivity both calls are skipped.
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }

    companion object {
        /**
         * Argument read by isShowNewOrder; passing false hides the new-order button.
         */
        const val KEY_SHOW_ORDER_BTN = "key_show_order_btn"
    }
}
