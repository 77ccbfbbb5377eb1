/*
 * Generic bottom sheet that shows a title and message with a single confirm button. show sets the
 * optional confirm callback and cancelability before attaching the sheet, and wraps the whole
 * sequence in runCatching, so any exception thrown while creating or showing it is discarded and
 * no sheet appears. Confirm dismisses first and then invokes the callback if one was given.
 */
package online.landanor.app.ui.main.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetCommonInfoBinding
import online.landanor.app.ui.base.BaseBottomSheet

class CommonInfoBottomSheet(private val title: String, private val message: String) : BaseBottomSheet() {

    companion object {

        fun show(fragmentManager: FragmentManager, title: String, message: String, isCancelable: Boolean = true, confirm: (() -> Unit)? = null) {
            runCatching {
                val bottomSheet = CommonInfoBottomSheet(title = title, message = message)
                bottomSheet.doOnConfirm = confirm
                // With isCancelable false, back press and outside taps do not close the sheet,
                // leaving the confirm button as the only way out.
                bottomSheet.isCancelable = isCancelable
                bottomSheet.show(fragmentManager, "CommonInfoBottomSheet")
            }
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_common_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: BottomSheetCommonInfoBinding = DataBindingUtil.bind(view)!!
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.btnConfirm.setOnClickListener {
            dismiss()
            doOnConfirm?.invoke()
        }
    }

}
