/*
 * Shows a two-action bottom sheet for one favorite. Each button first dismisses the sheet and then
 * passes the same favorite to the Listener's onEdit or onRemove. show builds the sheet from the
 * favorite and listener, displays it under a fixed tag, and returns the instance.
 */
package online.landanor.app.ui.favorites

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.databinding.BottomSheetEditAccountBinding
import online.landanor.app.ui.base.BaseBottomSheet

class EditAccountBottomSheet(private val favorite: Favorite, val listener: Listener) :
    BaseBottomSheet() {

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_edit_account
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetEditAccountBinding>(view)!!

        // The sheet is dismissed before the listener is called, so any follow-up UI the listener
        // opens runs with this sheet already closing.
        binding.btnEdit.setOnClickListener {
            dismiss()
            listener.onEdit(favorite)
        }

        binding.btnRemove.setOnClickListener {
            dismiss()
            listener.onRemove(favorite)
        }
    }

    interface Listener {
        fun onEdit(item: Favorite)
        fun onRemove(item: Favorite)
    }

    companion object
    {
        // Returns the shown instance, so the caller can keep a reference to it.
        fun show(fragmentManager: FragmentManager, favorite: Favorite, listener: Listener) : EditAccountBottomSheet
        {
            return EditAccountBottomSheet(favorite, listener) . apply { show(fragmentManager, "EditAccountBottomSheet") }
        }
    }
}
