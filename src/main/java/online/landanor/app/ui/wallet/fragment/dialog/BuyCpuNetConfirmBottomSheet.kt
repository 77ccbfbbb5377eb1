/*
 * Shows a confirmation sheet for buying CPU/NET that displays the amount charged and, when a
 * target username is given, a message naming that account. The sheet performs no transaction
 * itself. show builds it and stores the caller's callback in doOnConfirm, and the confirm button
 * dismisses the sheet before running that callback.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.inject
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.databinding.BottomSheetBuyCpuNetConfirmBinding
import online.landanor.app.extension.fromHtml
import online.landanor.app.extension.getUsername
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet

class BuyCpuNetConfirmBottomSheet(
    private val username: String?,
    private val amountCharged: String
) : BaseBottomSheet() {

    private val favoriteManager by inject<FavoritesManager>()

    companion object {
        fun show(fragmentManager: FragmentManager, username: String?, amountCharged: String, confirm: () -> Unit) {
            BuyCpuNetConfirmBottomSheet(username, amountCharged).apply {
                doOnConfirm = confirm
            }.show(fragmentManager, "BuyCpuNetConfirmBottomSheet")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is forced non-null, so the view must come from the data-binding layout
        // returned by getLayoutResId.
        DataBindingUtil.bind<BottomSheetBuyCpuNetConfirmBinding>(view)!!.apply {
            // With a null username the message view keeps whatever text the layout defines.
            username?.let {
                tvBuyCpuMessage.text = context?.getString(R.string.template_buy_cpu_account,
                    it.getUsername(requireContext(), favoriteManager.favorites))
                    ?.fromHtml()
            }

            tvReceiveAmount.setDecimalText(amountCharged)

            // The sheet is dismissed before the callback runs, so the caller's follow-up work
            // starts with the sheet already closing.
            btnConfirm.setOnClickListener {
                dismiss()
                doOnConfirm?.invoke()
            }

        }
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_buy_cpu_net_confirm

}
