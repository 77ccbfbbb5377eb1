/*
 * Bottom sheet that reports the result of a key change: how many keys were changed and the
 * transaction id. The explorer button label and link both come from the settings manager, with the
 * id substituted into blockChainURL as a format argument. Copy puts the id on the clipboard only
 * when it is non-null, and close is the only button that dismisses the sheet.
 */
package online.landanor.app.ui.main.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.databinding.BottomSheetChangeKeyResultBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.openBrowser
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class ChangeKeyResultBottomSheet(private val countKeys: Int, private val transactionId: String?) : BaseBottomSheet() {

    /**
     * Koin injection from the Android extension, resolved lazily on first use.
     */
    private val settingsManager: SettingsManager by inject()

    companion object {

        fun show(fragmentManager: FragmentManager, countKeys: Int, transactionId: String?) {
            val bottomSheet = ChangeKeyResultBottomSheet(countKeys, transactionId)
            bottomSheet.show(fragmentManager, "ChangeKeyResultBottomSheet")
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_change_key_result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: BottomSheetChangeKeyResultBinding = DataBindingUtil.bind(view)!!
        binding.btnCheck.text = getString(R.string.template_blockchain_explorer, settingsManager.blockChainHost)
        binding.tvTransactionValue.text = transactionId
        // countKeys is formatted into template_change_keys; if the sheet has no activity at this
        // point the text is set to null.
        binding.tvKeyChangeAmount.text = activity?.getString(R.string.template_change_keys, countKeys)
        binding.btnCopy.setOnClickListener {
            transactionId?.let {
                activity?.let { activity ->
                    activity.copyToClipboard(transactionId, R.string.copy_common)
                }
            }
        }
        binding.btnCheck.setOnClickListener {
            activity?.let {
                // Unlike copy, this does not check transactionId for null before formatting it
                // into the URL.
                it.openBrowser(String.format(settingsManager.blockChainURL, transactionId))
            }
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

}
