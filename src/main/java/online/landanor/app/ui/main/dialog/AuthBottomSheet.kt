/*
 * Bottom sheet that asks the user to confirm an authorization for a named account, optionally
 * naming the requesting site. show stores the confirm callback in doOnConfirm, inherited from
 * BaseBottomSheet, before showing the sheet. Confirm dismisses and then runs that callback; cancel
 * only dismisses, so the callback does not run.
 */
package online.landanor.app.ui.main.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetAuthBinding
import online.landanor.app.ui.base.BaseBottomSheet

class AuthBottomSheet(private val siteName: String?, private val accountName: String?) : BaseBottomSheet() {

    companion object {

        fun show(fragmentManager: FragmentManager, siteName: String?, accountName: String?, confirm: () -> Unit) {
            val bottomSheet = AuthBottomSheet(siteName, accountName)
            bottomSheet.doOnConfirm = confirm
            bottomSheet.show(fragmentManager, "AuthBottomSheet")
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_auth
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: BottomSheetAuthBinding = DataBindingUtil.bind(view)!!
        // A null siteName selects the title without a site; any non-null value, even an empty one,
        // is formatted into auth_title.
        val title = if (siteName != null) getString(R.string.auth_title, siteName) else getString(R.string.auth_title_without_site)
        binding.tvTitle.text = title
        binding.tvAccountName.text = accountName
        binding.btnConfirm.setOnClickListener {
            dismiss()
            doOnConfirm?.invoke()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

}
