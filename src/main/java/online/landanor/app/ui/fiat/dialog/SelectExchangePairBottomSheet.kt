/*
 * Shows exchange pairs keyed by input currency in a bottom sheet, returns the tapped pair through
 * its own SelectCurrencyListener and then dismisses. It builds rows from item_currency_selectable
 * the same way SelectCurrencyBottomSheet does. Each row is labelled with inputCurrencyName and the
 * pair's getDepositTitle text, with no per-currency special cases.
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
import online.landanor.app.databinding.BottomSheetSelectExchangePairBinding
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet

class SelectExchangePairBottomSheet(val items: List<ExchangePair>, private val selectedCurrency: ExchangePair?, val listener: SelectCurrencyListener) : BaseBottomSheet() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<BottomSheetSelectExchangePairBinding>(view)!!

        // The loop walks a copy of items, so the list passed in is not changed.
        for (i in items.toMutableList()) {
            val item = layoutInflater.inflate(R.layout.item_currency_selectable, null)
            val tvFiatName: TextView = item.findViewById(R.id.tvFiatName)
            val tvFiatDescription: TextView = item.findViewById(R.id.tvFiatDescription)
            val ivFiatIcon: ImageView = item.findViewById(R.id.ivFiatIcon)
            val container: View = item.findViewById(R.id.container)
            val tvDescription: TextView = item.findViewById(R.id.tvDescription)

            tvFiatName.text = i.inputCurrencyName
            // getDepositTitle is given requireContext, which throws if the fragment is not
            // attached; inside onViewCreated it is attached.
            tvFiatDescription.text = i.getDepositTitle(requireContext())

            // The icon is looked up by input currency here, whereas SelectCurrencyBottomSheet uses
            // the output currency.
            i.loadCurrencyIconToImageView(i.inputCurrencyName, ivFiatIcon)

            if (!i.fiatDescription.isNullOrBlank()) {
                tvDescription.visible()
                tvDescription.text = i.fiatDescription
            }

            // Устанавливаем видимость галочки в зависимости от выбранного элемента
            val ivCheck: ImageView = item.findViewById(R.id.ivCheck)
            // A null selectedItem, or no pair equal to it, leaves every check hidden.
            ivCheck.visibility = if (i == selectedCurrency) View.VISIBLE else View.GONE

            // Устанавливаем обработчик клика на элемент
            container.setOnClickListener {
                listener.onCurrencySelected(i)
                dismiss()
            }

            binding.containerTokens.addView(item)
        }
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_select_exchange_pair

    /**
     * This is separate from SelectCurrencyBottomSheet.SelectCurrencyListener despite the same name
     * and signature, so a caller must implement this nested type to use this sheet.
     */
    interface SelectCurrencyListener {
        fun onCurrencySelected(item: ExchangePair)
    }

    companion object {
        /**
         * The tag string differs from the other sheet's, so each sheet can be found separately by
         * its tag.
         */
        fun show(fragmentManager: FragmentManager, items: List<ExchangePair>, selectedItem: ExchangePair?, listener: SelectCurrencyListener) {
            SelectExchangePairBottomSheet(items, selectedItem, listener).show(fragmentManager, "SelectExchangePairBottomSheet")
        }
    }
}
