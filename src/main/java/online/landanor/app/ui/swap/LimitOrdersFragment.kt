/*
 * Shows the wallet's limit orders in a list and lets the user cancel one. Orders come from
 * SwapManager, scoped to the shared WalletViewModel. Tapping cancel on a row opens a confirmation
 * sheet, and the sheet supplies the account used for the cancel call. A successful cancel triggers
 * a delayed reload through the same updateOrders path used on first display. While the fragment is
 * started, the host MainActivity's left header is turned off.
 */
package online.landanor.app.ui.swap

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.extension.dismiss
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.swap.dialog.CancelOrderConfirmBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.databinding.FragmentLimitOrdersBinding
import online.landanor.app.util.ToastManager
import online.landanor.app.util.handleError
import org.koin.android.ext.android.inject

class LimitOrdersFragment : BindingFragment<FragmentLimitOrdersBinding>() {

    /**
     * Scoped to the mobile_navigation graph, so other fragments in that graph share this instance.
     */
    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val swapManager by inject<SwapManager>()
    private lateinit var adapter: LimitOrdersAdapter

    override fun getLayoutResId(): Int {
        return R.layout.fragment_limit_orders
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener { dismiss() }
        binding.rvItems.layoutManager = WrapContentLinearLayoutManager(requireContext())
        // The adapter starts empty and is filled by updateOrders; the lambda receives the order
        // whose cancel action was tapped.
        adapter = LimitOrdersAdapter(ArrayList(), walletViewModel) { order ->
            CancelOrderConfirmBottomSheet.show(parentFragmentManager) {
                confirmAction(onSuccess = { account, dialog ->
                    lifecycleScope.launch {
                        // The pool id, order id, sent token and creation time are all taken from
                        // the tapped order.
                        val result = swapManager.cancelLimitOrder(account, order.poolId, order.orderId, order.tokenSend, order.created)
                        when (result) {
                            is RequestResult.Success -> {
                                dialog.showSuccessView()
                                ToastManager.showSuccess(requireContext(), getString(R.string.limit_order_cancelled))
                                // The reload waits Constants.BLOCKCHAIN_DELAY rather than running
                                // at once, and the success view and toast appear first.
                                Handler().postDelayed({ updateOrders() }, Constants.BLOCKCHAIN_DELAY)
                            }
                            is RequestResult.Error -> {
                                requireActivity().handleError(dialog, result.error)
                            }
                        }
                    }
                })
            }
        }
        binding.rvItems.adapter = adapter
        updateOrders()
    }

    private fun updateOrders() {
        lifecycleScope.launch {
            // The delayed reload can fire after the fragment has been removed; returning here
            // keeps it from using a detached fragment.
            if (!isAdded) {
                return@launch
            }
            // Failures while loading are ignored; the list keeps its previous state.
            runCatching {
                showProgress(true)
                val result = swapManager.loadLimitOrders(walletViewModel, true)
                if (result is RequestResult.Success) {
                    // On an error result, neither the empty layout nor the list changes.
                    binding.emptyLayout.visibility = if (result.data.isEmpty()) View.VISIBLE else View.GONE
                    adapter.setOrders(result.data)
                }
                showProgress(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    /**
     * Re-enables the header turned off in onStart, so the two calls stay paired.
     */
    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }
}
