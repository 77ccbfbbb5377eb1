/*
 * Shows the user's QR payment history grouped by date, and starts a camera QR scan once camera
 * permission is granted. The list is first filled from FiatManager's cached payments for the
 * current account. Later refreshes come from FiatManager queries that need the private key from
 * getPrivateKey and run in lifecycleScope. On each resume the screen also loads maintenance info,
 * which decides whether the pay button is usable. The shared WalletViewModel must already hold a
 * current account, because every lookup of it uses !!.
 */
package online.landanor.app.ui.fiat

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.rx2.observe
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.data.remote.model.fiat.MaintenanceInfo
import online.landanor.app.data.remote.model.fiat.QrPaymentItem
import online.landanor.app.databinding.FragmentPayWithQrBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.gone
import online.landanor.app.extension.stopRefreshing
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.QRScanActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.ToastManager
import org.koin.android.ext.android.inject

class PayWithQRFragment : BindingFragment<FragmentPayWithQrBinding>() {

    private val fiatManager by inject<FiatManager>()

    /**
     * Scoped to the mobile_navigation graph, so this screen reads the same current account as
     * other screens in that graph.
     */
    private val viewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)

    override fun getLayoutResId(): Int = R.layout.fragment_pay_with_qr

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.enableLeftHeader(false)
        binding.btnBack.setOnClickListener {
            dismiss()
        }
        binding.btnPayWithQR.setOnClickListener {
            val request = permissionsBuilder(Manifest.permission.CAMERA).build()
            // The subscription is set up before send() below so the permission result reaches it,
            // and take(1) ends it after that first result.
            request.observe().take(1).subscribe { result ->
                if (result.allGranted()) {
                    activity?.let {
                        startActivityForResult(
                            Intent(it, QRScanActivity::class.java),
                            QRScanActivity.REQUEST_QR,
                        )
                    }
                } else {
                    // allGranted is false when the single CAMERA permission is refused, so the
                    // scanner is not opened.
                    ToastManager.showError(requireContext(), getString(R.string.camera_declined))
                }
            }
            request.send()
        }
        binding.swipeToRefresh.setOnRefreshListener {
            updateHistoryItems()
        }
        // Shows cached payments right away; if the map has no entry for this username, the list
        // stays empty until a refresh fills it.
        fiatManager.userQrPayments[viewModel.currentEosAccount.value!!.username]?.let {
            fillItems(it)
        }
    }

    fun updateHistoryItems() {
        getPrivateKey { privateKey ->
            if (privateKey == null) binding.swipeToRefresh.stopRefreshing()
            privateKey?.let {
                val username = viewModel.currentEosAccount.value!!.username
                lifecycleScope.launch {
                    // A null result leaves the current list as it is.
                    fiatManager.queryQRPaymentsHistory(username, it)?.let {
                        fillItems(it)
                    }
                    binding.swipeToRefresh.stopRefreshing()
                }
            }
        }
    }

    /**
     * Groups items by formatted date in a map that keeps first-seen order, then flattens each
     * group into a header followed by its items. For example, two payments on one date and one on
     * another give header, item, item, header, item. The !! on the parsed date throws if createdAt
     * cannot be parsed.
     */
    fun fillItems(items: List<QrPaymentItem>) {
        val datedTxList: MutableMap<String, MutableList<QrPaymentItem>> = mutableMapOf()
        items.forEach { tokenTx ->
            val date =
                DateFormatter.convertMillis(
                    DateFormatter.parseIsoToMillis(tokenTx.createdAt)!!,
                    DatePattern.CARD_TRANSACTION_DATE,
                )
            datedTxList.getOrPut(date) { mutableListOf() }.add(tokenTx)
        }
        val headers: List<QrPaymentDataItem.TransactionHeader> = emptyList()
        val mTransactions: MutableList<QrPaymentDataItem> = mutableListOf()
        datedTxList.keys.forEach {
            if (headers.none { item -> item.date == it }) {
                mTransactions.add(QrPaymentDataItem.TransactionHeader(it))
            }
            datedTxList.getValue(it).forEach { item ->
                mTransactions.add(QrPaymentDataItem.TransactionItem(item))
            }
        }
        val adapter =
            QrPaymentsAdapter(mTransactions, parentFragmentManager)
        binding.recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        // Removes earlier decorations so repeated calls do not stack them on the list.
        while (binding.recyclerOrders.itemDecorationCount > 0) binding.recyclerOrders.removeItemDecorationAt(0)
        binding.recyclerOrders.addItemDecoration(TransactionItemDecoration(adapter))
        binding.recyclerOrders.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The maintenance check runs apart from the history refresh at the end of this method, and
        // neither waits for the other.
        getPrivateKey { privateKey ->
            privateKey?.let {
                val username = viewModel.currentEosAccount.value!!.username
                lifecycleScope.launch {
                    val maintenanceInfo =
                        fiatManager.getQrPaymentServiceMaintenanceInformation(username, it)
                    setMaintenanceState(maintenanceInfo)
                }
            }
        }

        updateHistoryItems()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    /**
     * Reverses the header and keyboard changes made on creation and resume.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.enableLeftHeader(true)
        (activity as? MainActivity)?.configureKeyboard(false)
    }

    fun setMaintenanceState(maintenanceInfo: MaintenanceInfo?) {
        // The button is enabled only when info exists and isActive is false. Null info, for
        // example from a failed query, counts as maintenance and disables the button.
        if (maintenanceInfo != null && !maintenanceInfo.isActive) {
            binding.containerMaintenance.gone()
            binding.btnPayWithQR.isEnabled = true
            binding.btnPayWithQR.alpha = 1f
        } else {
            binding.containerMaintenance.visible()
            binding.btnPayWithQR.isEnabled = false
            binding.btnPayWithQR.alpha = 0.2f
            // A blank or missing description leaves the previous error text in place.
            if (!maintenanceInfo?.description.isNullOrBlank()) {
                binding.tvErrorMessage.text = maintenanceInfo!!.description
            }
        }
    }
}
