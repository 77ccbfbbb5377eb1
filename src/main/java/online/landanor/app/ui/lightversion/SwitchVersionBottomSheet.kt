/*
 * Asks the user to confirm a version switch in a fully expanded bottom sheet and reports the
 * answer through the callback given to show. Each button calls confirm with true or false and then
 * dismisses the sheet. Closing the sheet any other way does not call the callback.
 */
package online.landanor.app.ui.lightversion

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetSwitchVersionBinding
import online.landanor.app.extension.fullyExpand
import online.landanor.app.ui.base.BaseBottomSheet

class SwitchVersionBottomSheet(
    private val confirm: (Boolean) -> Unit
) : BaseBottomSheet() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullyExpand()
        val binding = DataBindingUtil.bind<BottomSheetSwitchVersionBinding>(view)!!
        // The callback runs before dismiss, so it executes while the sheet is still attached.
        binding.btnConfirm.setOnClickListener { confirm(true); dismiss() }
        binding.btnCancel.setOnClickListener { confirm(false); dismiss() }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_switch_version

    companion object {
        fun show(fragmentManager: FragmentManager, confirm: (Boolean) -> Unit) {
            SwitchVersionBottomSheet(confirm).show(fragmentManager, "SwitchVersionBottomSheet")
        }
    }
}
