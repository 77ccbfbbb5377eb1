/*
 * Bottom sheet confirming a CPU/NET sale. show stores the confirm lambda in doOnConfirm and shows
 * the sheet. onViewCreated fills in the account message and the receive amount and wires the
 * confirm button.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.databinding.BottomSheetSellCpuNetConfirmBinding
import online.landanor.app.extension.fromHtml
import online.landanor.app.extension.getUsername
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class SellCpuNetConfirmBottomSheet(
    private val username: String?,
    private val amountCharged: String
) : BaseBottomSheet() {
    override fun getLayoutResId(): Int = R.layout.bottom_sheet_sell_cpu_net_confirm

    private val favoriteManager: FavoritesManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetSellCpuNetConfirmBinding>(view)!!
        // A null username leaves tvBuyCpuMessage as the layout sets it. Otherwise the name goes
        // through getUsername with the favorites list into the string template, and the result is
        // parsed as HTML.
        username?.let {
            binding.tvBuyCpuMessage.text = requireContext().getString(
                R.string.template_sell_cpu_account,
                username.getUsername(requireContext(), favoriteManager.favorites)
            ).fromHtml()
        }
        // amountCharged fills the receive field, passed unchanged to setDecimalText.
        binding.tvReceiveAmount.setDecimalText(amountCharged)
        // This sheet sets no cancel handler. Confirm dismisses first, then runs doOnConfirm if one
        // is set.
        binding.btnConfirm.setOnClickListener {
            this.dismiss()
            doOnConfirm?.invoke()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            username: String?,
            amountCharged: String,
            confirm: () -> Unit
        ) {
            val bottomSheet = SellCpuNetConfirmBottomSheet(username, amountCharged).apply {
                doOnConfirm = confirm
            }
            bottomSheet.show(fragmentManager, "SellCpuNetConfirmBottomSheet")
        }
    }
}
