/*
 * Bottom sheet listing currencies as one inflated item_select_currency row each, added in list
 * order to containerNodes. The row whose name equals the selected currency's name gets a visible
 * check mark, and a null selection marks none. Tapping a row closes the sheet and then hands that
 * currency to the listener. The companion show builds the sheet with its list and listener and
 * shows it with the class's simple name as tag.
 */
package online.landanor.app.ui.settings.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.Currency
import online.landanor.app.databinding.BottomSheetPickCurrencyBinding
import online.landanor.app.extension.getCurrencyString
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet

class PickCurrencyBottomSheet(
    private val selectedCurrency: Currency?,
    private val currencies: ArrayList<Currency>,
    val listener: Listener
) : BaseBottomSheet() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetPickCurrencyBinding>(view)!!

        currencies.forEach { currency ->
            val nodeView = layoutInflater.inflate(R.layout.item_select_currency, null)
            val container = nodeView.findViewById<LinearLayout>(R.id.container)
            val ivCheck = nodeView.findViewById<ImageView>(R.id.ivCheck)
            val tvCurrencyName = nodeView.findViewById<TextView>(R.id.tvTitle)

            if (currency.name == selectedCurrency?.name) {
                ivCheck.visible()
            }
            // The row text joins the display text from getCurrencyString with the raw name in
            // brackets, so a currency named USD reads as that text followed by (USD).
            tvCurrencyName.text = "${currency.name.getCurrencyString()} (${currency.name})"

            container.setOnClickListener {
                dismiss()
                listener.onCurrencySelected(currency)
            }
            binding.containerNodes.addView(nodeView)
        }
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_pick_currency

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            selectedCurrency: Currency?,
            currencies: ArrayList<Currency>,
            listener: Listener
        ) {
            PickCurrencyBottomSheet(selectedCurrency, currencies, listener)
                .show(fragmentManager, PickCurrencyBottomSheet::class.java.simpleName)
        }
    }

    interface Listener {
        fun onCurrencySelected(currency: Currency)
    }
}
