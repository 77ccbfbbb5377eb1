/*
 * Bottom sheet showing a transfer's receiver, amount and memo before it is sent. show takes a
 * SerializableTransaction and the confirm lambda, stores the lambda in doOnConfirm and shows the
 * sheet. onViewCreated copies the transaction fields into the layout and runs the lambda when Send
 * is tapped.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.data.remote.model.serializable.SerializableTransaction
import online.landanor.app.databinding.BottomSheetSendConfirmBinding
import online.landanor.app.extension.getUsername
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.nullIfEmpty
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class SendConfirmBottomSheet(
    private val transaction: SerializableTransaction
) : BaseBottomSheet() {
    override fun getLayoutResId(): Int = R.layout.bottom_sheet_send_confirm

    private val favoriteManager: FavoritesManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetSendConfirmBinding>(view)!!
        // nullIfEmpty maps an empty memo to null before hideIfValueNull sets the memo row's
        // visibility from it.
        binding.containerMemo.hideIfValueNull(transaction.memo.nullIfEmpty())
        binding.tvReceiver.text =
            transaction.to.getUsername(requireContext(), favoriteManager.favorites)
        // Amount and symbol are joined with a space before decimal formatting. For example,
        // amountWithoutCommission 1.5 and symbol ABC give "1.5 ABC".
        binding.tvAmount.setDecimalText("${transaction.amountWithoutCommission} ${transaction.token.symbol}")
        // tvMemo is set even when its container is hidden.
        binding.tvMemo.text = transaction.memo
        binding.btnSend.setOnClickListener {
            this.dismiss()
            doOnConfirm?.invoke()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            transaction: SerializableTransaction,
            confirm: () -> Unit
        ) {
            val bottomSheet = SendConfirmBottomSheet(transaction).apply {
                this.doOnConfirm = confirm
            }
            bottomSheet.show(fragmentManager, "SendConfirmBottomSheet")
        }
    }
}
