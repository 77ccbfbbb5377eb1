/*
 * Shows a bottom sheet with one row per enabled card deposit method from the list it is given.
 * Each row shows the method's currency, name, SVG icon and description. Tapping a row passes that
 * item to the Listener and then closes the sheet. The list and the listener come only through the
 * constructor, which show() calls; nothing is fetched, and no state is kept after the rows are
 * built.
 */
package online.landanor.app.ui.fiat.dialog

import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.caverock.androidsvg.SVG
import online.landanor.app.R
import online.landanor.app.data.remote.model.fiat.CardDepositModel
import online.landanor.app.databinding.BottomSheetPickCardDepositMethodBinding
import online.landanor.app.extension.dp
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.setMargins
import online.landanor.app.ui.base.BaseBottomSheet

class PickCardDepositMethodBottomSheet(
    private val cardDepositMethods: List<CardDepositModel>,
    private val listener: Listener
) : BaseBottomSheet() {

    override fun getLayoutResId() = R.layout.bottom_sheet_pick_card_deposit_method

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<BottomSheetPickCardDepositMethodBinding>(view)!!

        val inflater = LayoutInflater.from(requireContext())

        // Only items whose isEnabled is exactly true are shown, so null or false drops a method.
        // If none qualify, the container stays empty.
        cardDepositMethods.filter { it.isEnabled == true }.forEach { item ->
            val cardView = inflater.inflate(R.layout.item_card_deposit_method, null)

            val icon: ImageView = cardView.findViewById(R.id.ivIcon)
            val currency: TextView = cardView.findViewById(R.id.tvCurrency)
            val name: TextView = cardView.findViewById(R.id.tvMethodName)
            val description: TextView = cardView.findViewById(R.id.tvDescription)

            currency.text = item.currency
            name.text = item.name

            // The icon string is parsed as SVG markup and rendered to a Picture for a
            // PictureDrawable. Malformed markup makes getFromString throw SVGParseException, and
            // nothing here catches it.
            val svg: SVG = SVG.getFromString(item.icon)
            val drawable = PictureDrawable(svg.renderToPicture())
            icon.setImageDrawable(drawable)

            description.setDescription(item.description)

            // The listener receives the item before dismiss, so the caller handles the choice
            // while the sheet is still attached.
            cardView.setOnClickListener {
                listener.onMethodSelected(item)
                dismiss()
            }

            binding.containerCards.addView(cardView)
            // Rows get 6dp above and below, which gives 12dp between neighbours, and are inset
            // 16dp on each side.
            cardView.setMargins(
                top = 6.dp,
                start = 16.dp,
                end = 16.dp,
                bottom = 6.dp
            )
        }
    }

    /**
     * Implemented by the caller. It receives the CardDepositModel as it appeared in the list that
     * was passed in.
     */
    interface Listener {

        fun onMethodSelected(item: CardDepositModel)
    }

    companion object {

        /**
         * Creates the sheet with the list and listener, then shows it under the fixed tag
         * "PickCardDepositMethodBottomSheet".
         */
        fun show(
            fragmentManager: FragmentManager,
            cardDepositMethods: List<CardDepositModel>,
            listener: Listener
        ) {
            val dialog = PickCardDepositMethodBottomSheet(cardDepositMethods, listener)
            dialog.show(fragmentManager, "PickCardDepositMethodBottomSheet")
        }
    }


}
