/*
 * Shows the wallet account's CPU, NET and RAM as percentage bars with current and maximum figures,
 * and sends the resource buttons to the RAM or CPU screens with a key_is_buy flag. Data comes from
 * a WalletViewModel shared across the navigation graph: a change of current account calls
 * getAccountInfo, and the resulting accountInfo redraws all three bars. The free-transactions
 * switch both shows and writes the view model's useFreeTrx flag, and the main activity's left
 * header is turned off from onStart until onStop.
 */
package online.landanor.app.ui.wallet.fragment.resource

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.navGraphViewModels
import online.landanor.app.R
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.isEmulator
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.percentage
import online.landanor.app.extension.toKB
import online.landanor.app.extension.toMs
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.databinding.FragmentFreeTransactionBinding
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.getResourceColor
import online.landanor.app.data.remote.model.wallet.account.AccountInfo

class FreeTransactionFragment : BindingFragment<FragmentFreeTransactionBinding>() {

    override fun getLayoutResId() = R.layout.fragment_free_transaction
    /**
     * Scoped to the mobile_navigation graph, so the fragments of that graph share this instance
     * and its account state.
     */
    private val viewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureView()
    }

    private fun configureView() {

        AnalyticsHelper.sendOneTimeEvent("WalletResourcesOpenFirstTime")
        AnalyticsHelper.sendEvent("WalletResourcesOpen")

        // Only selling RAM is blocked on an emulator; buying RAM and the CPU actions stay enabled.
        if (isEmulator()) {
            binding.btnSellRam.isEnabled = false
        }

        binding.toolbar.configureView(
            getString(R.string.menu_resources_transactions),
            R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() }
        )

        // Buy and sell share one destination; key_is_buy true means buy and false means sell.
        binding.btnBuyRam.setOnClickListener {
            navigateTo(
                R.id.action_buy_ram, bundleOf(
                    "key_is_buy" to true
                )
            )
        }

        binding.btnSellRam.setOnClickListener {
            navigateTo(
                R.id.action_buy_ram, bundleOf(
                    "key_is_buy" to false
                )
            )
        }

        // Same pattern for CPU: buying passes true, returning CPU passes false to the same action.
        binding.btnBuyCPU.setOnClickListener {
            navigateTo(
                R.id.action_buy_cpu, bundleOf(
                    "key_is_buy" to true
                )
            )
        }

        binding.btnReturnCPU.setOnClickListener {
            navigateTo(
                R.id.action_buy_cpu, bundleOf(
                    "key_is_buy" to false
                )
            )
        }

        // Each emission of the current account, including the value delivered when observing
        // starts, asks for fresh account info so the bars follow account switches.
        viewModel.currentEosAccount.observe(viewLifecycleOwner) {
            viewModel.getAccountInfo()
        }

        viewModel.accountInfo.observe(viewLifecycleOwner) {
            // The non-null assertion throws if a null AccountInfo is posted.
            initResources(it!!)
        }

        viewModel.useFreeTrx.observe(viewLifecycleOwner) {
            // Setting isChecked here also fires the change listener below, which hands the same
            // value back to useFreeTrx.
            binding.swUseFreeTransactions.isChecked = it!!
        }

        binding.swUseFreeTransactions.setOnCheckedChangeListener { _, isChecked ->
            viewModel.useFreeTrx(isChecked)
        }
    }

    private fun initResources(info: AccountInfo) {
        val currentCPU = info.cpu.available.toMs()
        val maxCPU = info.cpu.max.toMs()
        // The bar turns brick at 5 percent or less; for example 2 ms available of 50 ms max gives
        // 4, so it shows brick, while 3 of 50 gives 6 and stays primary.
        val percentageCPU = currentCPU.percentage(maxCPU).toInt()

        if (percentageCPU <= 5) {
            binding.progressCPU.setActiveColor(getResourceColor(R.color.brick))
        } else {
            binding.progressCPU.setActiveColor(
                getResourceColor(R.color.colorPrimary)
            )
        }

        binding.progressCPU.setProgress(percentageCPU)
        binding.tvCPUValueCurrent.text = getString(
            R.string.template_cpu_available2,
            currentCPU.toPlainString()
        )
        binding.tvCPUValueMax.text = getString(R.string.template_cpu_available2, maxCPU.toPlainString())

        val currentNET = info.net.available.toKB()
        val maxNET = info.net.max.toKB()
        val percentageNET = currentNET.percentage(maxNET).toInt()

        if (percentageNET <= 5) {
            binding.progressNET.setActiveColor(getResourceColor(R.color.brick))
        } else {
            binding.progressNET.setActiveColor(
                getResourceColor(R.color.colorPrimary)
            )
        }

        binding.progressNET.setProgress(percentageNET)
        binding.tvNETValueCurrent.text = getString(
            R.string.template_net_available2,
            currentNET.toPlainString()
        )

        binding.tvNETValueMax.text = getString(
            R.string.template_net_available2,
            maxNET.toPlainString()
        )

        // Free RAM is derived as ramMax minus ramUsage, e.g. 8192 max and 6144 used leaves 2048
        // before toKB converts it.
        val currentRAM = (info.ramMax - info.ramUsage).toKB()
        val maxRAM = info.ramMax.toKB()
        val percentageRAM = currentRAM.percentage(maxRAM).toInt()

        if (percentageRAM <= 5) {
            binding.progressRAM.setActiveColor(getResourceColor(R.color.brick))
        } else {
            binding.progressRAM.setActiveColor(
                getResourceColor(R.color.colorPrimary)
            )
        }

        binding.progressRAM.setProgress(percentageRAM)
        // RAM labels use the NET template, since both figures are in the units toKB produces.
        binding.tvMemoryValueCurrent.text = getString(
            R.string.template_net_available2,
            currentRAM.toPlainString()
        )
        binding.tvMemoryValueMax.text = getString(
            R.string.template_net_available2,
            maxRAM.toPlainString()
        )
    }

    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }
}
