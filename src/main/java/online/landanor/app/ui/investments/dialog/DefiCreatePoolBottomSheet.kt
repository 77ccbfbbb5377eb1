/*
 * Shows a confirmation sheet with the two token amounts for creating a pool and runs a
 * caller-supplied action on confirm. The companion show attaches that action as doOnConfirm before
 * showing the sheet.
 */
package online.landanor.app.ui.investments.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetDefiCreatePoolBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet

class DefiCreatePoolBottomSheet(
  private val amount1: String,
  private val amount2: String,
) : BaseBottomSheet() {
  override fun getLayoutResId() = R.layout.bottom_sheet_defi_create_pool

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    super.onViewCreated(view, savedInstanceState)
    val binding = DataBindingUtil.bind<BottomSheetDefiCreatePoolBinding>(view)!!

    binding.tvToken1.setDecimalText(amount1)
    binding.tvToken2.setDecimalText(amount2)
    // Dismisses before running the stored action, so the action runs after the sheet starts
    // closing. With no action set, the button only closes the sheet.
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
      val sheet = DefiCreatePoolBottomSheet(
        amount1 = amount1,
        amount2 = amount2
      )
      sheet.doOnConfirm = confirm
      sheet.show(fragmentManager, "DefiCreatePoolBottomSheet")
    }
  }
}
