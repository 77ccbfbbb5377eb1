/*
 * Lets the user build a card-transaction filter from search text, an amount range, a date range, a
 * sort order and a transaction type, then opens the results screen with it. All state lives in
 * filterParams. The date pickers and the sort and type chips write to it as soon as they change.
 * The three text fields are copied into it only when Continue is pressed. applyFilter pushes the
 * model into the views, both on creation and after Clear resets the model. Every change ends in
 * updateClearButtonState, which enables Clear only when something differs from the default filter.
 */
package online.landanor.app.ui.fiat.card

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.wallet.history.TransactionsFilterModel
import online.landanor.app.databinding.ActivityFilterCardTransactionsBinding
import online.landanor.app.extension.formatShortDate
import online.landanor.app.extension.getEndOfDay
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.getStartOfDay
import online.landanor.app.extension.hideKeyboard
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.utcDayToLocalDate
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.wallet.watcher.DecimalInputTextWatcher
import org.koin.android.ext.android.getKoinScope
import org.koin.java.KoinJavaComponent

class FilterCardTransactionsActivity : BindingActivity<ActivityFilterCardTransactionsBinding>() {

    /**
     * A var because Clear swaps in a fresh model, while the pickers, applySort and applyType
     * mutate the current instance in place.
     */
    private var filterParams = TransactionsFilterModel()
    /**
     * The position of each view in this list is the sort code stored in
     * filterParams.transactionSort, so the order of the add calls below defines the codes.
     */
    private val sortViews = arrayListOf<TextView>()
    /**
     * Same scheme as sortViews: the list index is the transaction type code, with 0 (All) as the
     * default.
     */
    private val typeViews = arrayListOf<TextView>()

    private val fiatManager: FiatManager by lazy { getKoinScope().get() }
    private val userManager: UserManager by KoinJavaComponent.inject(UserManager::class.java)
    /**
     * Number of fraction digits, used both to limit typing in the amount fields and to format
     * amounts written back into them.
     */
    private val amountPrecision = 2

    override fun getLayoutResId() = R.layout.activity_filter_card_transactions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)

        binding.btnClose.setOnClickListener { finish() }
        // Resetting the model alone would leave stale text and highlighting, so applyFilter
        // rewrites every field, chip and date label from the defaults.
        binding.btnClear.setOnClickListener {
            filterParams = TransactionsFilterModel()
            applyFilter()
        }

        binding.etSearchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateClearButtonState()
            }
        })

        // input watchers
        val inputWatchers = DecimalInputTextWatcher(DecimalInputTextWatcher.Type.decimal, amountPrecision)
        // A single watcher instance, set to decimal input with amountPrecision digits, is shared
        // by both amount fields.
        binding.etMinValue.etInput.addTextChangedListener(inputWatchers)
        binding.etMaxValue.etInput.addTextChangedListener(inputWatchers)

        // These extra watchers only keep the Clear button in step with the typed text; parsing of
        // amounts waits until Continue.
        binding.etMinValue.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateClearButtonState()
            }
        })

        binding.etMaxValue.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateClearButtonState()
            }
        })

        binding.etMinValue.etInput.setSelectAllOnFocus(true)
        binding.etMaxValue.etInput.setSelectAllOnFocus(true)

        // Returning false leaves the IME's default Done handling in place after the keyboard is
        // hidden and the range is corrected.
        binding.etMinValue.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                checkMinMax()
            }
            false
        }

        binding.etMaxValue.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                checkMinMax()
            }
            false
        }

        // Hidden chips stay in this list, so type indices are the same whether or not a chip is
        // shown.
        typeViews.add(binding.btnFilterAll)
        typeViews.add(binding.btnFilterPayment)
        typeViews.add(binding.btnFilterDeposit)
        typeViews.add(binding.btnFilterWithdrawCash)
        typeViews.add(binding.btnFilterRefund)

        val username = userManager.getUsername()!!
        // Each type chip except All is shown only if the user already has transactions of that
        // kind.
        binding.btnFilterRefund.visibility = if (fiatManager.hasCardRefundTransactions(username)) View.VISIBLE else View.GONE
        binding.btnFilterDeposit.visibility = if (fiatManager.hasCardDepositTransactions(username)) View.VISIBLE else View.GONE
        binding.btnFilterPayment.visibility = if (fiatManager.hasCardPaymentTransactions(username)) View.VISIBLE else View.GONE
        binding.btnFilterWithdrawCash.visibility = if (fiatManager.hasCashOutTransactions(username)) View.VISIBLE else View.GONE

        sortViews.add(binding.tvSortNew)
        sortViews.add(binding.tvSortOld)
        sortViews.add(binding.tvSortPriceAsc)
        sortViews.add(binding.tvSortPriceDesc)

        binding.btnContinue.setOnClickListener {
            checkMinMax()

            filterParams.query = binding.etSearchBar.text.toString()
            filterParams.amountMin = binding.etMinValue.etInput.text.toString().toDoubleOrNull()
            filterParams.amountMax = binding.etMaxValue.etInput.text.toString().toDoubleOrNull()

            FilterCardTransactionsResultActivity.start(this, filterParams)
        }

        // Start dates may range from Constants.FILTER_DATE_START up to the current end date, so
        // the range can never be inverted from this side.
        binding.btnDateStart.setOnClickListener {
            val builder = MaterialDatePicker.Builder.datePicker()

            // Set date boundaries
            val maxDateConstraint = DateValidatorPointBackward.before(filterParams.dateMax)
            val minDateConstraint = DateValidatorPointForward.from(Constants.FILTER_DATE_START)
            val constraints = CompositeDateValidator.allOf(listOf(minDateConstraint, maxDateConstraint))
            val builderConstraints = CalendarConstraints.Builder().setValidator(constraints)

            builder.setTitleText(R.string.pick_start_date)
            builder.setSelection(filterParams.dateMin)
            builder.setCalendarConstraints(builderConstraints.build())
            val picker = builder.build()
            picker.show(supportFragmentManager, picker.toString())
            picker.addOnPositiveButtonClickListener {
                // The picker returns the chosen day as UTC milliseconds. The code turns that into
                // a local date and stores its start, so the whole local day is included.
                val date = it.utcDayToLocalDate()
                filterParams.dateMin = date.getStartOfDay().time
                binding.tvDateStart.text = date.formatShortDate()

                updateClearButtonState()
            }
        }

        // End dates may range from the current start date up to today.
        binding.btnDateEnd.setOnClickListener {
            val builder = MaterialDatePicker.Builder.datePicker()

            // Set date boundaries
            val maxDateConstraint = DateValidatorPointBackward.now()
            val minDateConstraint = DateValidatorPointForward.from(filterParams.dateMin)
            val constraints = CompositeDateValidator.allOf(listOf(minDateConstraint, maxDateConstraint))
            val builderConstraints = CalendarConstraints.Builder().setValidator(constraints)

            builder.setTitleText(R.string.pick_end_date)
            builder.setSelection(filterParams.dateMax)
            builder.setCalendarConstraints(builderConstraints.build())
            val picker = builder.build()
            picker.show(supportFragmentManager, picker.toString())
            picker.addOnPositiveButtonClickListener {
                val date = it.utcDayToLocalDate()
                // Storing the end of the day keeps transactions made later on the chosen day
                // inside the range.
                filterParams.dateMax = date.getEndOfDay().time
                binding.tvDateEnd.text = date.formatShortDate()

                updateClearButtonState()
            }
        }

        // The list index passed here becomes the sort code.
        sortViews.forEachIndexed { sort, view ->
            view.setOnClickListener { applySort(sort) }
        }
        typeViews.forEachIndexed { type, _ ->
            typeViews[type].setOnClickListener { applyType(type) }
        }

        applyFilter()
    }

    /**
     * Acts only when both fields parse. It raises max to min and never lowers min. Setting the
     * text fires the field's watchers, which refreshes the Clear button.
     */
    private fun checkMinMax() {
        val min = binding.etMinValue.etInput.text.toString().toDoubleOrNull()
        val max = binding.etMaxValue.etInput.text.toString().toDoubleOrNull()
        if (min != null && max != null && max < min) {
            binding.etMaxValue.etInput.setText(min.stripTrailingZeros(amountPrecision))
        }
    }

    /**
     * The setText calls fire the text watchers. applySort and applyType store back the same values
     * they were given, so running this does not change the model.
     */
    private fun applyFilter() {
        binding.etSearchBar.setText(filterParams.query)
        binding.etMinValue.etInput.setText(filterParams.amountMin?.stripTrailingZeros(amountPrecision) ?: "")
        binding.etMaxValue.etInput.setText(filterParams.amountMax?.stripTrailingZeros(amountPrecision) ?: "")

        binding.tvDateStart.text = Date(filterParams.dateMin).formatShortDate()
        binding.tvDateEnd.text = Date(filterParams.dateMax).formatShortDate()

        applySort(filterParams.transactionSort)
        applyType(filterParams.transactionType)
        updateClearButtonState()
    }

    /**
     * Resets every sort chip to the unselected style, then highlights the one at index sort. The
     * index must be 0..3 because it indexes sortViews directly.
     */
    private fun applySort(sort: Int) {
        sortViews.forEach {
            it.setBackgroundResource(R.drawable.bg_rectangle_secondary_10)
            it.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary2))
        }
        sortViews[sort].setBackgroundResource(R.drawable.bg_rectangle_primary_10)
        sortViews[sort].setTextColor(ContextCompat.getColor(this, R.color.main_btn_tint))
        filterParams.transactionSort = sort
        updateClearButtonState()
    }

    /**
     * Same pattern as applySort for the five type chips, so type must be 0..4.
     */
    private fun applyType(type: Int) {
        typeViews.forEach {
            it.setBackgroundResource(R.drawable.bg_rectangle_secondary_10)
            it.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary2))
        }
        typeViews[type].setBackgroundResource(R.drawable.bg_rectangle_primary_10)
        typeViews[type].setTextColor(ContextCompat.getColor(this, R.color.main_btn_tint))
        filterParams.transactionType = type
        updateClearButtonState()
    }

    /**
     * The search and amount fields are read from the views rather than the model, because the
     * model only receives them on Continue. The dates count as changed when the start is not
     * FILTER_DATE_START or the end falls on a day other than today.
     */
    private fun updateClearButtonState() {
        binding.btnClear.isEnabled =
            binding.etSearchBar.getNumberString().isNotBlank() ||
            filterParams.transactionType != 0 ||
            filterParams.transactionSort != 0 ||
            binding.etMinValue.etInput.getNumberString().isNotBlank() ||
            binding.etMaxValue.etInput.getNumberString().isNotBlank() ||
            filterParams.dateMin != Constants.FILTER_DATE_START ||
            !DateUtils.isToday(filterParams.dateMax)

        // The disabled state is also shown visually by dimming the button to 0.1 alpha.
        binding.btnClear.alpha = if (binding.btnClear.isEnabled) 1f else 0.1f
    }
}
