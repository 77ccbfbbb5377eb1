/*
 * Shows a bottom sheet confirming a completed flat purchase. The region, address and burned amount
 * passed to show are written into the layout, and a button opens the blockchain explorer for the
 * transaction. The SettingsManager injected through Koin supplies both the explorer host shown on
 * the button and the URL template the button opens.
 */
package online.landanor.app.ui.flat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.databinding.BottomSheetBuyFlatSuccessBinding
import online.landanor.app.extension.openBrowser
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class BuyFlatSuccessBottomSheet(
    private val region: String,
    private val address: String,
    private val amount: String,
    private val transactionId: String?
) : BaseBottomSheet() {

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_buy_flat_success

    private val settingsManager by inject<SettingsManager>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind returns null when the view is not a data-binding layout, so the assertion throws
        // here rather than leaving the sheet blank.
        val binding = DataBindingUtil.bind<BottomSheetBuyFlatSuccessBinding>(view)!!

        binding.tvRegion.text = region
        binding.tvAddress.text = address
        binding.tvBurn.text = amount
        // The button label is the explorer template filled with the configured host, so it names
        // the site the click will open.
        binding.btnCheck.text =
            getString(R.string.template_blockchain_explorer, settingsManager.blockChainHost)

        binding.btnCheck.setOnClickListener {

            // The activity is null once the sheet is detached, and then the click does nothing.
            // Otherwise blockChainURL is used as a format pattern with transactionId substituted
            // into it.
            activity?.let { activity ->
                val url = String.format(settingsManager.blockChainURL, transactionId)
                activity.openBrowser(url)
            }

        }

        binding.btnClose.setOnClickListener { dismiss() }

    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            region: String,
            address: String,
            amount: String,
            transactionId: String?
        ) {
            // The tag passed to show identifies this sheet in the fragment manager.
            BuyFlatSuccessBottomSheet(
                region,
                address,
                amount,
                transactionId
            ).show(fragmentManager, "BuyFlatSuccessBottomSheet")
        }
    }

}
