/*
 * Shows a confirmation bottom sheet that puts caller-supplied text into the date value field. On
 * confirm, the sheet closes itself and then runs the confirm callback. show builds the sheet,
 * attaches that callback and displays it under a fixed tag.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetUpdateInheritanceBinding
import online.landanor.app.ui.base.BaseBottomSheet

class UpdateInheritanceBottomSheet(private val text: String) : BaseBottomSheet() {

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_update_inheritance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetUpdateInheritanceBinding>(view)!!

        binding.apply {
            tvDateValue.text = text

            // The sheet is dismissed first, and the callback is skipped if none was assigned.
            btnConfirm.setOnClickListener {
                dismiss()
                doOnConfirm?.invoke()
            }
        }
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            text: String,
            confirm: () -> Unit
        ) {
            // The callback is set right after construction, before the sheet is shown.
            val bottomSheet = UpdateInheritanceBottomSheet(text).apply {
                doOnConfirm = confirm
            }
            bottomSheet.show(
                fragmentManager,
                "UpdateInheritanceBottomSheet"
            )
        }

    }
}
