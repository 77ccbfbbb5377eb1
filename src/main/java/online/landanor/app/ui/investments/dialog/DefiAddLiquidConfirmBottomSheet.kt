/*
 * Shows a confirmation sheet with two amounts for adding liquidity and runs a caller-supplied
 * action when confirm is pressed. The companion show builds the sheet, stores the action in
 * doOnConfirm and then shows it.
 */
package online.landanor.app.ui.investments.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetDefiAddLiquidConfirmBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet

class DefiAddLiquidConfirmBottomSheet(
  private val amount1: String,
  private val amount2: String,
) : BaseBottomSheet() {
  override fun getLayoutResId() = R.layout.bottom_sheet_defi_add_liquid_confirm

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = DataBindingUtil.bind<BottomSheetDefiAddLiquidConfirmBinding>(view)!!

    binding.tvToken1.setDecimalText(amount1)
    binding.tvToken2.setDecimalText(amount2)
    // The sheet is dismissed first and the stored action runs after. If no action was set,
    // pressing confirm only closes the sheet.
    binding.btnConfirm.setOnClickListener {
      dismiss()
      doOnConfirm?.invoke()
    }
  }

  companion object {
    fun show(
      fragmentManager: FragmentManager,
      amount1: String,
      amount2: String,
      confirm: () -> Unit
    ) {
      val sheet = DefiAddLiquidConfirmBottomSheet(
        amount1 = amount1,
        amount2 = amount2
      )
      // Assigned before show, so the action is in place before the button can be tapped.
      sheet.doOnConfirm = confirm
      sheet.show(fragmentManager, "DefiAddLiquidConfirmBottomSheet")
    }
  }
}
