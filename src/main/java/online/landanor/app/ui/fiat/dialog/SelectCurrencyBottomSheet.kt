/*
 * Lists exchange pairs as tappable rows in a bottom sheet and reports the tapped pair through
 * SelectCurrencyListener before dismissing. Each row is inflated from item_currency_selectable and
 * labelled by outputCurrencyName, with built-in texts for RUB, EUR, AED and USDT. Server-supplied
 * fiatTitle and displayName override those texts. A row shows a check when it equals the
 * preselected pair. Rows are added in list order, and an empty list leaves the container empty.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.databinding.BottomSheetSelectCurrencyBinding
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet

class SelectCurrencyBottomSheet(val items: List<ExchangePair>, private val selectedCurrency: ExchangePair?, val listener: SelectCurrencyListener) : BaseBottomSheet() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<BottomSheetSelectCurrencyBinding>(view)!!

        // Label order matters: the built-in strings are set first so that a non-blank fiatTitle or
        // displayName wins. Example: an AED pair with a blank fiatTitle is first described as
        // international, then gets fiat_withdraw_aed; if fiatTitle is set, that title replaces
        // both.
        for (i in items) {
            val item = layoutInflater.inflate(R.layout.item_currency_selectable, null)
            val tvFiatName: TextView = item.findViewById(R.id.tvFiatName)
            val tvFiatDescription: TextView = item.findViewById(R.id.tvFiatDescription)
            val ivFiatIcon: ImageView = item.findViewById(R.id.ivFiatIcon)
            val container: View = item.findViewById(R.id.container)
            val tvDescription: TextView = item.findViewById(R.id.tvDescription)

            tvFiatName.text = i.outputCurrencyName
            // RUB is the only code that gets fiat_inner_bank; every other code starts with
            // fiat_international_bank, which the later checks may replace.
            if (i.outputCurrencyName == "RUB") {
                tvFiatName.setText(R.string.fial_withdraw_rub)
                tvFiatDescription.text = getString(R.string.fiat_inner_bank)
            } else {
                tvFiatDescription.text = getString(R.string.fiat_international_bank)
            }
            if (i.outputCurrencyName == "EUR") {
                tvFiatName.setText(R.string.fial_withdraw_eur)
            }
            if (i.outputCurrencyName == "AED") {
                tvFiatDescription.setText(R.string.fiat_withdraw_aed)
            }
            if (i.outputCurrencyName == "USDT") {
                tvFiatDescription.text = getString(R.string.network_trc_description)
            }
            if (!i.fiatTitle.isNullOrBlank()) {
                tvFiatDescription.text = i.fiatTitle
            }
            if (!i.displayName.isNullOrBlank()) {
                tvFiatName.text = i.displayName
            }
            i.loadCurrencyIconToImageView(i.outputCurrencyName, ivFiatIcon)

            // The description row stays hidden unless fiatDescription has non-blank text.
            if (!i.fiatDescription.isNullOrBlank()) {
                tvDescription.visible()
                tvDescription.text = i.fiatDescription
            }

            val ivCheck: ImageView = item.findViewById(R.id.ivCheck)
            // The pairs are compared with ==, so marking depends on ExchangePair equality; a null
            // selectedCurrency marks no row.
            ivCheck.visibility = if (i == selectedCurrency) View.VISIBLE else View.GONE

            // The callback runs before dismiss, once per tap, with the pair behind this row.
            container.setOnClickListener {
                listener.onCurrencySelected(i)
                dismiss()
            }

            binding.containerTokens.addView(item)
        }
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_select_currency

    /**
     * Implemented by the caller and invoked with the pair behind the tapped row.
     */
    interface SelectCurrencyListener {
        fun onCurrencySelected(item: ExchangePair)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, items: List<ExchangePair>, selectedItem: ExchangePair?, listener: SelectCurrencyListener) {
            SelectCurrencyBottomSheet(items, selectedItem, listener).show(fragmentManager, "SelectCurrencyBottomSheet")
        }
    }
}
