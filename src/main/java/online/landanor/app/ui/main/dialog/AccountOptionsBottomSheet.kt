/*
 * Bottom sheet that offers four actions on an account, forwards each tap to the Listener supplied
 * by the caller and then closes itself. The companion show builds the sheet with that listener and
 * attaches it to a FragmentManager, returning it to the caller. onViewCreated binds the inflated
 * layout and wires the buttons. When the security repository reports a light version the edit
 * button is hidden, so onChangePrivateKey cannot be triggered from this sheet.
 */
package online.landanor.app.ui.main.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.BottomSheetAccountOptionsBinding
import online.landanor.app.extension.gone
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.java.KoinJavaComponent

class AccountOptionsBottomSheet(val listener: Listener) : BaseBottomSheet() {

    interface Listener {

        fun onShowPrivateKey()

        fun onCopy()

        fun onRemove()

        fun onChangePrivateKey()

    }

    /**
     * Koin lazy injection, resolved on first access in onViewCreated.
     */
    private val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)

    companion object {

        fun show(fragmentManager: FragmentManager, listener: Listener): AccountOptionsBottomSheet {
            val bottomSheet = AccountOptionsBottomSheet(listener)
            bottomSheet.show(fragmentManager, "AccountOptionsBottomSheet")
            return bottomSheet
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_account_options
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: BottomSheetAccountOptionsBinding = DataBindingUtil.bind(view)!!
        if (securityRepository.isLightVersion()) {
            binding.btnEdit.gone()
        }
        // Each button calls the listener before dismiss, so the callback runs while the sheet is
        // still attached.
        binding.btnView.setOnClickListener {
            listener.onShowPrivateKey()
            dismiss()
        }
        binding.btnEdit.setOnClickListener {
            listener.onChangePrivateKey()
            dismiss()
        }
        binding.btnRemove.setOnClickListener {
            listener.onRemove()
            dismiss()
        }
        binding.btnCopy.setOnClickListener {
            listener.onCopy()
            dismiss()
        }
    }

}
