/*
 * Bottom sheet offering two ways to get a wallet, relaying the choice to the caller's
 * AddAndCreateWalletInterface and then dismissing itself. show creates the sheet with the listener
 * and attaches it, returning nothing, so callers keep no reference to it. Importing a private key
 * reports LoginType.ADD, while creating a new wallet goes to onBuyWalletClicked.
 */
package online.landanor.app.ui.main.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.remote.model.users.LoginType
import online.landanor.app.databinding.BottomSheetAddWalletBinding
import online.landanor.app.ui.base.BaseBottomSheet

class AddWalletBottomSheet(val listener: AddAndCreateWalletInterface) : BaseBottomSheet() {

    interface AddAndCreateWalletInterface {

        fun onBuyWalletClicked()

        fun onAddWalletClicked(accountAddType: LoginType)

    }

    companion object {

        fun show(fragmentManager: FragmentManager, listener: AddAndCreateWalletInterface) {
            val bottomSheet = AddWalletBottomSheet(listener)
            bottomSheet.show(fragmentManager, "AddWalletBottomSheet")
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_add_wallet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: BottomSheetAddWalletBinding = DataBindingUtil.bind(view)!!
        // This sheet only ever passes LoginType.ADD; no other LoginType is sent from here.
        binding.btnImportPrivateKey.setOnClickListener {
            listener.onAddWalletClicked(LoginType.ADD)
            dismiss()
        }
        binding.btnCreateNewWallet.setOnClickListener {
            listener.onBuyWalletClicked()
            dismiss()
        }
    }

}
