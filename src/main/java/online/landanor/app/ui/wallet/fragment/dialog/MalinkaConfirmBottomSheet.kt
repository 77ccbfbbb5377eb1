/*
 * Shows a confirmation sheet for collecting MLNK. The balance passed to show is formatted to MLNK
 * precision and displayed with the receiver from SecurityRepository, a fixed "1 USDCASH" amount
 * and a fixed memo. show stores the caller's confirm lambda on doOnConfirm before the sheet is
 * displayed. Tapping send dismisses the sheet and then runs that lambda.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.BottomSheetMalinkaConfirmBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.util.formatAmount
import org.koin.android.ext.android.inject

/**
 * MalinkaConfirmBottomSheet
 */
internal class MalinkaConfirmBottomSheet : BaseBottomSheet {

    val mlnkBalance: String

    constructor(mlnkBalance: String) {
        this.mlnkBalance = mlnkBalance
    }

    companion object {

        /**
         * Show MLNK collect confirmation
         *
         * @param fragmentManager [FragmentManager]
         */
        fun show(fragmentManager: FragmentManager, mlnkBalance: String, confirm: () -> Unit) {

            val sheet = MalinkaConfirmBottomSheet(mlnkBalance)

            // Assigned before show, so it is already in place by the time the send listener can
            // fire.
            sheet.doOnConfirm = confirm

            sheet.show(fragmentManager, "MalinkaConfirmBottomSheet")
        }
    }

    /**
     * Koin resolves this lazily, on first access in onViewCreated.
     */
    private val securityRepository: SecurityRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<BottomSheetMalinkaConfirmBinding>(view)!!

        val tvWillAmount = binding.tvWillCollect
        tvWillAmount.setDecimalText(mlnkBalance.formatAmount(Precision.MLNK.value))

        binding.tvWillCollectSymbol.setText("MLNK")

        binding.tvReceiver.setText(securityRepository.malinkaRecepient)
        binding.tvAmount.setText("1 USDCASH")
        binding.tvMemo.setText("collect mlnk")

        binding.btnSend.setOnClickListener {
            // close view dialog
            dismiss()

            // The sheet is dismissed first and the callback runs after. The ?.invoke does nothing
            // when doOnConfirm was never set, as when the sheet is built without show.
            doOnConfirm?.invoke()
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_malinka_confirm
}
