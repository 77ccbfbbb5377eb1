/*
 * Builds a transaction filter screen for one token, with a text query, minimum and maximum
 * amounts, start and end dates, a sort choice and a transaction type. All choices collect in one
 * mutable filterParams model. applyFilter pushes that model into the views, and the date pickers
 * and selector clicks write back into it. The continue button copies the text fields into the
 * model only at that moment and then navigates with the model and the token. Each change reruns
 * updateClearButtonState, and onViewCreated must fill sortViews and typeViews before applyFilter
 * runs, because applySort and applyType index those lists.
 */
package online.landanor.app.ui.wallet.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import online.landanor.app.R
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.wallet.history.TransactionsFilterModel
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.FragmentTransactionFilterBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.formatShortDate
import online.landanor.app.extension.getEndOfDay
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.getStartOfDay
import online.landanor.app.extension.hideKeyboard
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.utcDayToLocalDate
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.wallet.watcher.DecimalInputTextWatcher
import java.util.Date

class TransactionFilterFragment : BindingFragment<FragmentTransactionFilterBinding>() {

    /**
     * Read from the "token" argument. Its precision configures the decimal input watcher, and it
     * is passed on unchanged when navigating to the results.
     */
    private lateinit var token: Token
    /**
     * The position of each view in the list is the integer stored in filterParams.transactionSort,
     * so the order in which views are added defines the meaning of each sort value.
     */
    private val sortViews = arrayListOf<TextView>()
    /**
     * As with sortViews, the list index is the value stored in filterParams.transactionType, and
     * index 0 counts as the default in updateClearButtonState.
     */
    private val typeViews = arrayListOf<TextView>()
    /**
     * clear() replaces this whole object, while the pickers, selectors and continue button change
     * its fields in place.
     */
    private var filterParams = TransactionsFilterModel()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_transaction_filter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener { this.dismiss() }
        binding.btnClear.setOnClickListener { clear() }

        // If the argument is missing or is not a Token, setup stops here and leaves the inputs,
        // pickers and selectors without listeners; only close and clear are already wired.
        token = arguments?.get("token") as? Token ?: return

        // The query only refreshes the clear button while typing, and it is copied into
        // filterParams when continue is pressed.
        binding.etSearchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateClearButtonState()
            }
        })

        // One watcher instance is shared by both amount inputs
        val decimalWatcher = DecimalInputTextWatcher(
            DecimalInputTextWatcher.Type.decimal,
            token.precision
        )

        binding.etMinValue.etInput
            .addTextChangedListener(decimalWatcher)

        binding.etMaxValue.etInput
            .addTextChangedListener(decimalWatcher)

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

        // Focusing an amount field selects its text, so typing replaces the old value instead of
        // appending to it.
        binding.etMinValue.etInput.setSelectAllOnFocus(true)
        binding.etMaxValue.etInput.setSelectAllOnFocus(true)
        // On Done the keyboard hides and checkMinMax may rewrite the max field. Returning false
        // leaves the event unconsumed, so the default Done handling still runs.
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

        // Views from a previous view instance must not stay in the lists
        typeViews.clear()
        sortViews.clear()

        // The order here gives the meaning of each transactionType value: 0 is all, 1 is sending
        // and 2 is receiving.
        typeViews.add(binding.tvAll)
        typeViews.add(binding.tvSending)
        typeViews.add(binding.tvReceiving)

        sortViews.add(binding.tvSortNew)
        sortViews.add(binding.tvSortOld)
        sortViews.add(binding.tvSortPriceAsc)
        sortViews.add(binding.tvSortPriceDesc)

        binding.btnContinue.setOnClickListener {
            // This runs first so that the max value read two lines below already holds any
            // correction.
            checkMinMax()
            filterParams.query = binding.etSearchBar.text.toString()
            filterParams.amountMin = binding.etMinValue.etInput.text.toString().toDoubleOrNull()
            filterParams.amountMax = binding.etMaxValue.etInput.text.toString().toDoubleOrNull()
            navigateTo(R.id.action_navigation_transactions_result, bundleOf(KEY_FILTER_PARAMS to filterParams, "token" to token))
        }

        binding.btnDateStart.setOnClickListener {

            // The start day is bounded below by Constants.FILTER_DATE_START and above by the
            // currently chosen end date.
            val constraintsBuilderRange =
                CalendarConstraints.Builder()
                    .setValidator(
                        CompositeDateValidator.allOf(
                            arrayListOf(
                                DateValidatorPointForward.from(Constants.FILTER_DATE_START),
                                DateValidatorPointBackward.before(filterParams.dateMax)
                            )
                        )
                    )

            val picker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(R.string.pick_start_date)
                    .setSelection(filterParams.dateMin)
                    .setCalendarConstraints(
                        constraintsBuilderRange.build()
                    )
                    .build()

            picker.show(parentFragmentManager, picker.toString())

            // The picker reports the selected day as UTC midnight milliseconds. It is converted to
            // a local date, and the start of that day is stored, so the range begins at local
            // midnight.
            picker.addOnPositiveButtonClickListener {
                val date = it.utcDayToLocalDate()
                filterParams.dateMin = date.getStartOfDay().time
                binding.tvDateStart.text = date.formatShortDate()
                updateClearButtonState()
            }

        }

        binding.btnDateEnd.setOnClickListener {

            // The end day can range from the chosen start date up to the current moment, so future
            // days cannot be picked.
            val constraintsBuilderRange =
                CalendarConstraints.Builder()
                    .setValidator(
                        CompositeDateValidator.allOf(
                            arrayListOf(
                                DateValidatorPointForward.from(filterParams.dateMin),
                                DateValidatorPointBackward.now()
                            )
                        )
                    )

            val picker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(R.string.pick_end_date)
                    .setSelection(filterParams.dateMax)
                    .setCalendarConstraints(
                        constraintsBuilderRange.build()
                    )
                    .build()

            picker.show(parentFragmentManager, picker.toString())

            picker.addOnPositiveButtonClickListener {
                val date = it.utcDayToLocalDate()
                // Storing the end of the day keeps transactions made later on the last chosen day
                // inside the range.
                filterParams.dateMax = date.getEndOfDay().time
                binding.tvDateEnd.text = date.formatShortDate()
                updateClearButtonState()
            }

        }

        // Each listener captures its own index i and passes it as the sort value.
        for (i in 0 until sortViews.size) {
            sortViews[i].setOnClickListener {
                applySort(i)
            }
        }
        for (i in 0 until typeViews.size) {
            typeViews[i].setOnClickListener {
                applyType(i)
            }
        }

        // This runs last, after both view lists are filled and the listeners are attached, so
        // applySort and applyType can index the lists.
        applyFilter()
    }

    private fun clear() {
        // A fresh model restores the defaults. applyFilter then rewrites every field, which also
        // fires the text watchers.
        filterParams = TransactionsFilterModel()
        applyFilter()
    }

    /**
     * This acts only when both fields parse as numbers. If max is lower than min, for example min
     * 5 and max 3, the max field is replaced by min formatted with stripTrailingZeros(2). Empty or
     * unparsable fields are left as they are.
     */
    private fun checkMinMax() {
        val min = binding.etMinValue.etInput.text.toString().toDoubleOrNull()
        val max = binding.etMaxValue.etInput.text.toString().toDoubleOrNull()

        if (min != null && max != null) {
            if (max < min) {
                binding.etMaxValue.etInput.setText(min.stripTrailingZeros(2))
            }
        }
    }

    /**
     * A null amount becomes an empty field. Each setText fires the attached watchers, so
     * updateClearButtonState runs several times during one call.
     */
    private fun applyFilter() {
        binding.etSearchBar.setText(filterParams.query)
        binding.etMinValue.etInput.setText(filterParams.amountMin?.stripTrailingZeros(2) ?: "")
        binding.etMaxValue.etInput.setText(filterParams.amountMax?.stripTrailingZeros(2) ?: "")
        binding.tvDateStart.text = Date(filterParams.dateMin).formatShortDate()
        binding.tvDateEnd.text = Date(filterParams.dateMax).formatShortDate()

        applySort(filterParams.transactionSort)
        applyType(filterParams.transactionType)

        updateClearButtonState()
    }

    /**
     * Every sort view is first reset to the unselected style and then the chosen one is
     * highlighted, so exactly one stays marked. The sort value must be a valid index into
     * sortViews, or the lookup throws.
     */
    private fun applySort(sort: Int) {
        sortViews.forEach { v ->
            v.setBackgroundResource(R.drawable.bg_rectangle_secondary_10)
            v.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary2))
        }
        sortViews[sort].setBackgroundResource(R.drawable.bg_rectangle_primary_10)
        sortViews[sort].setTextColor(ContextCompat.getColor(requireContext(), R.color.main_btn_tint))

        filterParams.transactionSort = sort

        updateClearButtonState()
    }

    /**
     * Works the same way as applySort for the type views, and the type value must be a valid index
     * into typeViews.
     */
    private fun applyType(type: Int) {
        typeViews.forEach { v ->
            v.setBackgroundResource(R.drawable.bg_rectangle_secondary_10)
            v.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary2))
        }
        typeViews[type].setBackgroundResource(R.drawable.bg_rectangle_primary_10)
        typeViews[type].setTextColor(ContextCompat.getColor(requireContext(), R.color.main_btn_tint))

        filterParams.transactionType = type

        updateClearButtonState()
    }

    /**
     * The button is enabled if any field differs from its baseline. For example, with everything
     * at its default except an end date of yesterday, DateUtils.isToday returns false and the
     * button is enabled. The disabled state is shown with 0.1 alpha.
     */
    private fun updateClearButtonState() {
        with(binding) {
            btnClear.isEnabled =
                !etSearchBar.getNumberString().isNullOrBlank() ||
                        !(filterParams.transactionType == 0) ||
                        !(filterParams.transactionSort == 0) ||
                        !etMinValue.etInput.getNumberString().isNullOrBlank() ||
                        !etMaxValue.etInput.getNumberString().isNullOrBlank() ||
                        !(filterParams.dateMin == Constants.FILTER_DATE_START) ||
                        !(DateUtils.isToday(filterParams.dateMax))

            binding.btnClear.alpha = if (btnClear.isEnabled) 1f else 0.1f
        }
    }

    companion object {
        /**
         * The bundle key under which filterParams is passed to the results destination, next to
         * "token".
         */
        const val KEY_FILTER_PARAMS = "key_filter_params"
    }
}
