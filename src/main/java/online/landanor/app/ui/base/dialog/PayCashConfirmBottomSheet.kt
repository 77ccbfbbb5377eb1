/*
 * Shows a bottom sheet with a title, an HTML-formatted message, an optional image and two action
 * buttons, and reports the user's choice through a single Boolean callback. Callers use show,
 * which builds the sheet, attaches the callback and displays it. onViewCreated binds the texts and
 * click handlers. onDismiss reports false when the sheet closes without a button press. The
 * reversed flag swaps both the button labels and the Boolean each button reports.
 */
package online.landanor.app.ui.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetPaycashConfirmBinding
import online.landanor.app.extension.fromHtml
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.ui.base.BaseBottomSheet

class PayCashConfirmBottomSheet(
    private val titleResId: Int,
    private val description: String,
    private val imageResId: Int? = null,
    private val buttonResId: Int,
    private val negativeButtonResId: Int = R.string.skip,
    private val dismissOnAction: Boolean = true,
    private val reversed: Boolean = false
) : BaseBottomSheet() {

    /**
     * Assigned by show before the sheet is displayed; while it is null, every invoke below is
     * skipped.
     */
    private var doOnConfirmYesNo: ((Boolean) -> Unit)? = null
    /**
     * Records that a button has already answered, so onDismiss does not send a second, false
     * result.
     */
    private var isButtonPressed: Boolean = false

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_paycash_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetPaycashConfirmBinding>(view)!!
        binding.textConfirmTitle.text = requireContext().getString(titleResId)
        binding.tvMessage.text = description.fromHtml()
        binding.imageAction.hideIfValueNull(imageResId)
        // The image resource is set only when an id was supplied.
        imageResId?.let {
            binding.imageAction.setImageResource(it)
        }
        // With reversed true, the buttonResId label moves to tvNegativeAction and the negative
        // label moves to btnGotIt.
        if (reversed) {
            binding.btnGotIt.text = requireContext().getString(negativeButtonResId)
            binding.tvNegativeAction.text = requireContext().getString(buttonResId)
        } else {
            binding.btnGotIt.text = requireContext().getString(buttonResId)
            binding.tvNegativeAction.text = requireContext().getString(negativeButtonResId)
        }
        binding.btnGotIt.setOnClickListener {
            isButtonPressed = true
            // This reports !reversed, and the negative action reports reversed, so the buttonResId
            // label yields true wherever it sits. For example, with reversed true, btnGotIt shows
            // negativeButtonResId and reports false.
            doOnConfirmYesNo?.invoke(!reversed)
            // With dismissOnAction false the sheet stays open, and because isButtonPressed is
            // already true, a later dismissal adds no further callback.
            if (dismissOnAction) {
                dismiss()
            }
        }

        binding.tvNegativeAction.setOnClickListener {
            isButtonPressed = true
            doOnConfirmYesNo?.invoke(reversed)
            if (dismissOnAction) {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal that no button press preceded counts as a "no" answer.
        if (!isButtonPressed) {
            doOnConfirmYesNo?.invoke(false)
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            titleResId: Int,
            description: String,
            imageResId: Int? = null,
            buttonResId: Int,
            negativeButtonResId: Int = R.string.skip,
            dismissOnAction: Boolean = true,
            reversed: Boolean = false,
            confirm: (Boolean) -> Unit
        ) {
            PayCashConfirmBottomSheet(
                titleResId,
                description,
                imageResId,
                buttonResId,
                negativeButtonResId,
                dismissOnAction,
                reversed
            ).apply {
                doOnConfirmYesNo = confirm
            }.show(fragmentManager, "PayCashConfirmBottomSheet")
        }
    }
}
