/*
 * Shows the result sheet after an MLNK collection, with the same fields as the confirmation sheet.
 * These are the balance formatted to MLNK precision, the receiver from SecurityRepository, and a
 * fixed "1 USDCASH" amount and memo. It takes no callback: show only builds and displays it, and
 * the close button just dismisses it.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.BottomSheetMalinkaResultBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.util.formatAmount
import org.koin.android.ext.android.inject

/**
 * MalinkaResultBottomSheet
 */
internal class MalinkaResultBottomSheet : BaseBottomSheet {

    /**
     * The raw balance string. It is formatted to MLNK precision only when the view is built.
     */
    private val mlnkBalance: String

    constructor(mlnkBalance: String) {
        this.mlnkBalance = mlnkBalance
    }

    companion object {

        /**
         * Show MLNK collect result
         *
         * @param fragmentManager [FragmentManager]
         */
        fun show(fragmentManager: FragmentManager, mlnkBalance: String) {

            val sheet = MalinkaResultBottomSheet(mlnkBalance)

            sheet.show(fragmentManager, "MalinkaResultBottomSheet")
        }
    }

    /**
     * Resolved lazily through Koin on first use in onViewCreated.
     */
    private val securityRepository: SecurityRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<BottomSheetMalinkaResultBinding>(view)!!

        binding.tvAmount.setText("1 USDCASH")
        binding.tvReceiver.setText(securityRepository.malinkaRecepient)

        val tvWillAmount = binding.tvWillCollect
        // Uses the same Precision.MLNK.value formatting as the confirmation sheet, so both show
        // the same figure for the same input.
        tvWillAmount.setDecimalText(mlnkBalance.formatAmount(Precision.MLNK.value))

        binding.tvWillCollectSymbol.setText("MLNK")
        binding.tvMemo.setText("collect mlnk")

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_malinka_result
}
