/*
 * Shows a bottom sheet confirming a tokenization. Region, address and description are filled in
 * every time, while the emission block with received amount, commission and receiver is filled and
 * made visible only when a received amount is given. As in the purchase sheet, the injected
 * SettingsManager provides the explorer host for the button label and the URL template that the
 * button opens with transactionId.
 */
package online.landanor.app.ui.flat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.databinding.BottomSheetTokenizationSuccessBinding
import online.landanor.app.extension.openBrowser
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class TokenizationSuccessBottomSheet(
    private val region: String,
    private val address: String,
    private val amountReceive: String? = null,
    private val commission: String? = null,
    private val description: String,
    private val to: String? = null,
    private val transactionId: String?
) : BaseBottomSheet() {

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_tokenization_success

    private val settingsManager by inject<SettingsManager>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<BottomSheetTokenizationSuccessBinding>(view)!!

        binding.tvRegion.text = region
        binding.tvAddress.text = address
        binding.tvDescription.text = description
        binding.btnCheck.text =
            getString(R.string.template_blockchain_explorer, settingsManager.blockChainHost)

        // When amountReceive is null the container keeps the visibility the layout gives it, and
        // commission and receiver are not written even if they were passed.
        if (amountReceive != null) {
            binding.containerEmission.visibility = View.VISIBLE
            binding.tvEmission.text = amountReceive
            binding.tvCommission.text = commission
            binding.tvReceiver.text = to
        }

        binding.btnCheck.setOnClickListener {

            // A detached sheet has no activity, so the click is ignored in that case.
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
            amount: String? = null,
            commission: String? = null,
            description: String,
            to: String? = null,
            transactionId: String?
        ) {
            // The show parameter amount becomes amountReceive, so leaving it out leaves the
            // emission block unfilled.
            TokenizationSuccessBottomSheet(
                region,
                address,
                amount,
                commission,
                description,
                to,
                transactionId
            )
                .show(fragmentManager, "TokenizationSuccessBottomSheet")
        }
    }

}
