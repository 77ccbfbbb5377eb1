/*
 * Dialog for picking one key-value pair from a list. pickItem creates the fragment, stores title,
 * items, current selection and listener in its fields, then shows it; onCreateDialog turns the
 * items into a single-choice list with the current item checked. selectedPosition tracks the
 * checked row as the user taps, and Apply sends the item at that position to the listener, while
 * Cancel sends nothing.
 */
package online.landanor.app.ui.settings.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import online.landanor.app.R

class PickItemDialog : DialogFragment() {

    /**
     * Rows are matched to the current selection by key; only value is shown to the user.
     */
    data class KeyValue(val key: String, val value: String)

    private var title: String? = null
    private var items: List<KeyValue>? = null
    private var selectedItem: KeyValue? = null
    /**
     * Starts at 0 and follows the user's taps, so Apply without any tap sends the item that was
     * checked on opening.
     */
    private var selectedPosition: Int = 0
    private var listener: PickItemListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system re-creates after a rotation has none of the fields that pickItem
        // sets, so it closes instead of showing an empty dialog.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
        builder.let { builder ->
            items?.let { items ->
                val itemsList = arrayListOf<String>()
                // The last item whose key equals selectedItem's key sets the checked row; with no
                // match or no selectedItem it stays 0, so the first item is checked. With keys a,
                // b, c and selection b, position 1 is checked.
                items.forEachIndexed { index, item ->
                    if (item.key == selectedItem?.key) {
                        selectedPosition = index
                    }
                    itemsList.add(item.value)
                }
                // Items are null only in a copy that the system re-created, which onCreate closes
                // before its dialog is built.
                builder.setTitle(title)
                    .setSingleChoiceItems(itemsList.toTypedArray(), selectedPosition) { dialog, which ->
                        selectedPosition = which
                    }
                    .setPositiveButton(R.string.common_apply) { _, _ ->
                        listener?.onSelected(items[selectedPosition])
                    }
                    .setNegativeButton(R.string.cancel) { dialog, id ->
                        //  User cancels the dialog
                    }
            }
        }
        return builder.create()
    }

    interface PickItemListener {
        fun onSelected(item: KeyValue)
    }

    companion object {
        fun pickItem(
            fragmentManager: FragmentManager,
            title: String,
            items: List<KeyValue>,
            selectedItem: KeyValue?= null,
            listener: PickItemListener
        ) {
            PickItemDialog().let { dialog ->
                dialog.items = items
                dialog.title = title
                dialog.selectedItem = selectedItem
                dialog.listener = listener
                dialog.show(fragmentManager, PickItemDialog::class.java.simpleName)
            }
        }
    }
}
