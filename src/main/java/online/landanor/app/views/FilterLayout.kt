/*
 * Builds a collapsible filter panel for one kind of order. It inflates R.layout.view_filter, reads
 * the order kind from an XML attribute, and sets the icon, the title and which filter rows are
 * shown for that kind. Tapping the header toggles a checkbox. The checkbox's change handler
 * reports the new on/off state to filterListener and expands or collapses the filter rows. Taps on
 * each row go to the matching listener method with the current orderType, and applyFilter pushes a
 * FilterOrder back into the view by setting the checkbox and a summary text under each row.
 */
package online.landanor.app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import online.landanor.app.R
import online.landanor.app.data.remote.model.paycash.FilterOrder
import online.landanor.app.data.remote.model.paycash.FilterOrderType
import online.landanor.app.data.remote.model.paycash.FilterValueType
import online.landanor.app.extension.collapse
import online.landanor.app.extension.expand
import online.landanor.app.extension.gone
import online.landanor.app.extension.visible
import online.landanor.app.util.getResourceString

class FilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Every callback carries the orderType of the layout that raised it, so one listener can serve
     * several FilterLayout instances.
     */
    interface OrderFilterListener {
        fun onFilterStateChange(orderType: FilterOrderType, isOn: Boolean)
        fun onAmount(orderType: FilterOrderType)
        fun onBank(orderType: FilterOrderType)
        fun onCountry(orderType: FilterOrderType)
        fun onCurrency(orderType: FilterOrderType)
        fun onCity(orderType: FilterOrderType)
        fun onPaymentSystem(orderType: FilterOrderType)
        fun onCryptoCurrency(orderType: FilterOrderType)
        fun onBlockchainNetwork(orderType: FilterOrderType)
    }

    /**
     * Starts as BANK_TRANSFER, but init overwrites it from the XML attribute before any click
     * listener is set. Changing it later changes the type passed to callbacks but does not rerun
     * initOrderType, so the icon, title and rows stay as set at construction.
     */
    var orderType: FilterOrderType = FilterOrderType.BANK_TRANSFER
    /**
     * While this is null, toggles and row taps still update the view but nothing is notified.
     */
    var filterListener: OrderFilterListener? = null
    private var ivOrder: ImageView
    private var tvOrderType: TextView
    private var btnBank: LinearLayout
    private var btnCountry: LinearLayout
    private var btnCurrency: LinearLayout
    private var btnAmount: LinearLayout
    private var btnCity: LinearLayout
    private val btnPaymentSystem: LinearLayout
    private val btnCryptoCurrency: LinearLayout
    private val btnBlockchainNetwork: LinearLayout
    private var tvFilterAmountValue: TextView
    private var tvFilterBankValue: TextView
    private var tvFilterCountryValue: TextView
    private var tvFilterCurrencyValue: TextView
    private var tvFilterCityValue: TextView
    private var tvFilterPaymentSystemValue: TextView
    private var tvFilterCryptoValue: TextView
    private var tvFilterBlockchainValue: TextView
    private val containerFilters: LinearLayout
    private val btnOrderFilter: CheckBox

    init {
        // Inflation must come first, because every findViewById below looks up children of the
        // inflated layout and would find nothing without it.
        inflate(context, R.layout.view_filter, this@FilterLayout)

        ivOrder = findViewById(R.id.ivOrderIcon)
        tvOrderType = findViewById(R.id.tvOrderType)
        btnBank = findViewById(R.id.btnBank)
        btnCountry = findViewById(R.id.btnCountry)
        btnCurrency = findViewById(R.id.btnCurrency)
        btnAmount = findViewById(R.id.btnFilterAmount)
        btnCity = findViewById(R.id.btnCity)
        btnPaymentSystem = findViewById(R.id.btnPaymentSystem)
        btnCryptoCurrency = findViewById(R.id.btnCryptoCurrency)
        btnBlockchainNetwork = findViewById(R.id.btnBlockchainNetwork)
        tvFilterAmountValue = findViewById(R.id.tvFilterAmountValue)
        tvFilterBankValue = findViewById(R.id.tvFilterBankValue)
        tvFilterCountryValue = findViewById(R.id.tvFilterCountryValue)
        tvFilterCurrencyValue = findViewById(R.id.tvFilterCurrencyValue)
        tvFilterCityValue = findViewById(R.id.tvFilterCityValue)
        tvFilterPaymentSystemValue = findViewById(R.id.tvPaymentSystemValue)
        tvFilterCryptoValue = findViewById(R.id.tvCryptoCurrencyValue)
        tvFilterBlockchainValue = findViewById(R.id.tvBlockchainNetworkValue)

        containerFilters = findViewById(R.id.containerFilters)

        // The header row holds no state of its own and only flips the checkbox, so all on/off
        // logic lives in the checkbox listener.
        val btnFilter = findViewById<LinearLayout>(R.id.btnFilter)
        btnOrderFilter = findViewById(R.id.cbActiveFilter) as CheckBox

        btnFilter.setOnClickListener {
            btnOrderFilter.isChecked = !btnOrderFilter.isChecked
        }

        // Fires for user toggles and for programmatic isChecked changes such as the one in
        // applyFilter, but only when the checked value actually changes, as CompoundButton does.
        btnOrderFilter.setOnCheckedChangeListener { _, isChecked ->
            filterListener?.onFilterStateChange(orderType, isChecked)
            if (isChecked)
                containerFilters.expand()
            else
                containerFilters.collapse()
        }

        // Index 0 of R.styleable.FilterLayout holds the order kind as an ordinal, and the default
        // 0 selects the first FilterOrderType constant.
        val typeArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.FilterLayout, 0, 0)

        try {
            // The int is used as an index into values(), so it must lie between 0 and the constant
            // count minus one or this throws. Reordering the enum changes which kind each XML
            // value selects.
            orderType = FilterOrderType.values()[typeArray.getInt(0, 0)]
        } finally {
            // Recycling in finally releases the TypedArray even when the lookup throws.
            typeArray.recycle()
        }
        // Must run after orderType is read, since every branch depends on it.
        initOrderType()

        // Each lambda reads orderType when the click happens, not when the listener is registered.
        btnAmount.setOnClickListener { filterListener?.onAmount(orderType) }
        btnBank.setOnClickListener { filterListener?.onBank(orderType) }
        btnCountry.setOnClickListener { filterListener?.onCountry(orderType) }
        btnCurrency.setOnClickListener { filterListener?.onCurrency(orderType) }
        btnCity.setOnClickListener { filterListener?.onCity(orderType) }
        btnPaymentSystem.setOnClickListener { filterListener?.onPaymentSystem(orderType) }
        btnCryptoCurrency.setOnClickListener { filterListener?.onCryptoCurrency(orderType) }
        btnBlockchainNetwork.setOnClickListener { filterListener?.onBlockchainNetwork(orderType) }
    }

    /**
     * Each branch sets the icon and title and switches rows with gone() or visible().
     * BANK_TRANSFER and VIRTUAL_CARD touch no rows and leave the layout's own defaults. For
     * example, CRYPTO_EXCHANGE hides the bank, country and currency rows and shows the crypto
     * currency and blockchain network rows.
     */
    private fun initOrderType() {
        when (orderType) {
            FilterOrderType.BANK_TRANSFER -> {
                ivOrder.setImageResource(R.drawable.ic_order_type_card)
                tvOrderType.setText(R.string.card_replenish)
            }
            FilterOrderType.BILL_PAYMENT -> {
                btnBank.gone()
                ivOrder.setImageResource(R.drawable.ic_order_type_bill)
                tvOrderType.setText(R.string.pay_link)
            }
            FilterOrderType.CASH -> {
                btnBank.gone()
                btnCity.visible()
                ivOrder.setImageResource(R.drawable.ic_order_type_cash)
                tvOrderType.setText(R.string.filter_order_type_cash)
            }
            FilterOrderType.VIRTUAL_CARD -> {
                ivOrder.setImageResource(R.drawable.ic_order_type_virtual_card)
                tvOrderType.setText(R.string.filter_order_type_virtual_card)
            }
            FilterOrderType.E_MONEY -> {
                btnPaymentSystem.visible()

                btnBank.gone()
                btnCountry.gone()

                ivOrder.setImageResource(R.drawable.ic_order_type_e_money)
                tvOrderType.setText(R.string.filter_order_type_e_money)
            }
            FilterOrderType.CRYPTO_EXCHANGE -> {
                btnBank.gone()
                btnCountry.gone()
                btnCurrency.gone()

                btnCryptoCurrency.visible()
                btnBlockchainNetwork.visible()

                ivOrder.setImageResource(R.drawable.ic_order_type_crypto)
                tvOrderType.setText(R.string.filter_order_type_crypto)
            }
        }
    }

    /**
     * Setting isChecked here triggers the checkbox listener when the state differs. As a side
     * effect, filterListener.onFilterStateChange is called and the container expands or collapses.
     */
    fun applyFilter(filterOrder: FilterOrder) {
        with(filterOrder) {
            btnOrderFilter.isChecked = isOn

            // Inside this apply block, minAmount, maxAmount, tokenSymbol and filterValue come from
            // filterAmount. Because apply returns its non-null receiver, the run fallback runs
            // only when filterAmount is null.
            filterAmount?.apply {
                if (filterValue == FilterValueType.CUSTOM) {
                    val string = StringBuilder()
                    // Blank bounds are skipped. For example, minAmount "10", maxAmount "" and
                    // tokenSymbol "USDT" give the common_from text followed by "10 USDT". If both
                    // bounds are blank and tokenSymbol is null, the text is empty.
                    if (minAmount.isNotBlank()) {
                        string.append(getResourceString(R.string.common_from) + " ")
                        string.append(minAmount + " ")
                    }
                    if (maxAmount.isNotBlank()) {
                        string.append(getResourceString(R.string.common_to) + " ")
                        string.append(maxAmount + " ")
                    }
                    tokenSymbol?.let { string.append(it) }
                    tvFilterAmountValue.text = string.toString()
                } else {
                    // Any filterValue other than CUSTOM shows the filter_female_any text and
                    // ignores the amounts.
                    tvFilterAmountValue.text = getResourceString(R.string.filter_female_any)
                }
            } ?: run { tvFilterAmountValue.text = getResourceString(R.string.filter_female_any) }

            // A null or empty list shows the filter_male_any text; otherwise the names are joined,
            // so banks named A and B give "A, B". The same pattern repeats for each list below,
            // differing only in the target view and which "any" string is used.
            banks?.apply {
                if (isEmpty())
                    tvFilterBankValue.text = getResourceString(R.string.filter_male_any)
                else
                    tvFilterBankValue.text = joinToString(", ") { it.name }
            } ?: run { tvFilterBankValue.text = getResourceString(R.string.filter_male_any) }

            // Countries fall back to filter_female_any, unlike banks.
            countries?.apply {
                if (isEmpty())
                    tvFilterCountryValue.text = getResourceString(R.string.filter_female_any)
                else
                    tvFilterCountryValue.text = joinToString(", ") { it.name }
            } ?: run { tvFilterCountryValue.text = getResourceString(R.string.filter_female_any) }

            currencies?.apply {
                if (isEmpty())
                    tvFilterCurrencyValue.text = getResourceString(R.string.filter_female_any)
                else
                    tvFilterCurrencyValue.text = joinToString(", ") { it.name }
            } ?: run { tvFilterCurrencyValue.text = getResourceString(R.string.filter_female_any) }

            // Cities, like banks, fall back to filter_male_any.
            cities?.apply {
                if (isEmpty())
                    tvFilterCityValue.text = getResourceString(R.string.filter_male_any)
                else
                    tvFilterCityValue.text = joinToString(", ") { it.name }
            } ?: run { tvFilterCityValue.text = getResourceString(R.string.filter_male_any) }

            paymentSystems?.apply {
                if (isEmpty())
                    tvFilterPaymentSystemValue.text = getResourceString(R.string.filter_female_any)
                else
                    tvFilterPaymentSystemValue.text = joinToString(", ") { it.name }
            } ?: run { tvFilterPaymentSystemValue.text = getResourceString(R.string.filter_female_any) }

            cryptoCurrencies?.apply {
                if (isEmpty())
                    tvFilterCryptoValue.text = getResourceString(R.string.filter_female_any)
                else
                    tvFilterCryptoValue.text = joinToString(", ") { it.name }
            } ?: run { tvFilterCryptoValue.text = getResourceString(R.string.filter_female_any) }

            // Every summary view is rewritten on each call, so no text from an earlier FilterOrder
            // survives.
            blockChains?.apply {
                if (isEmpty())
                    tvFilterBlockchainValue.text = getResourceString(R.string.filter_female_any)
                else
                    tvFilterBlockchainValue.text = joinToString(", ") { it.name }
            } ?: run { tvFilterBlockchainValue.text = getResourceString(R.string.filter_female_any) }
        }
    }
}
