/*
 * Shows a confirmation sheet for refunding liquidity, with the liquidity amount being returned and
 * the two token amounts expected back. It runs a caller-supplied action on confirm, which the
 * companion show attaches as doOnConfirm.
 */
package online.landanor.app.ui.investments.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetDefiRefundLiquidBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet

class DefiRefundLiquidConfirmBottomSheet(
  private val liquidAmount: String,
  private val amount1: String,
  private val amount2: String,
) : BaseBottomSheet() {
  override fun getLayoutResId() = R.layout.bottom_sheet_defi_refund_liquid

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = DataBindingUtil.bind<BottomSheetDefiRefundLiquidBinding>(view)!!

    // The liquidity amount is set as plain text, while the two token amounts go through
    // setDecimalText.
    binding.tvLiquidToken.text = liquidAmount
    // The ≈ prefix marks both token amounts as approximate.
    binding.tvToken1.setDecimalText("≈ $amount1")
    binding.tvToken2.setDecimalText("≈ $amount2")
    // Dismisses first, then runs the stored action if one was set.
    binding.btnConfirm.setOnClickListener {
      dismiss()
      doOnConfirm?.invoke()
    }
  }

  companion object {
    fun show(
      fragmentManager: FragmentManager,
      liquidAmount: String,
      amount1: String,
      amount2: String,
      confirm: () -> Unit
    ) {
      val sheet = DefiRefundLiquidConfirmBottomSheet(
        liquidAmount = liquidAmount,
        amount1 = amount1,
        amount2 = amount2
      )
      sheet.doOnConfirm = confirm
      sheet.show(fragmentManager, "DefiRefundLiquidConfirmBottomSheet")
    }
  }
}
