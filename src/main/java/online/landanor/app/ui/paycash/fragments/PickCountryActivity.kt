/*
 * Lets the user search a list of countries passed in by a fragment, pick one and return it as the
 * activity result. startForResult puts the list into the intent, and onCreate copies it into
 * allItems, the full list, and into data, the list shown by the adapter. Each text change rebuilds
 * data from allItems. A click sets selectedData and the checked flags, and Apply returns
 * selectedData under KEY_RESULT and finishes.
 */
package online.landanor.app.ui.paycash.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import online.landanor.app.R
import online.landanor.app.data.remote.model.paycash.PayCashSearchData
import online.landanor.app.databinding.ActivityPickCountryBinding
import online.landanor.app.extension.setResultAndFinish
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.paycash.adapter.PayCashSearchAdapter

class PickCountryActivity : BindingActivity<ActivityPickCountryBinding>(), PayCashSearchAdapter.SearchListener {

    companion object {
        const val KEY_COUNTRIES = "key_countries"
        const val KEY_RESULT = "key_result"
        const val REQUEST_CODE = 1002

        /**
         * The caller must handle REQUEST_CODE in its own onActivityResult, because the result goes
         * back to the fragment and not to an activity.
         */
        fun startForResult(fragment: Fragment, countries: ArrayList<PayCashSearchData>) {
            val intent = Intent(fragment.requireContext(), PickCountryActivity::class.java)
            intent.putParcelableArrayListExtra(KEY_COUNTRIES, countries)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private var selectedData: PayCashSearchData? = null
    /**
     * Lazy so the adapter is built only when onCreate first reads it, after data has been set up;
     * it holds the same data list that the filter rewrites in place.
     */
    private val searchAdapter: PayCashSearchAdapter by lazy { PayCashSearchAdapter(data, this) }
    private val data = ArrayList<PayCashSearchData>()
    /**
     * The unfiltered source list; data is always rebuilt from it, so filtering never loses items.
     */
    private var allItems: ArrayList<PayCashSearchData> = arrayListOf()

    override fun getLayoutResId(): Int = R.layout.activity_pick_country


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)

        binding.rvItems.setHasFixedSize(true)
        binding.rvItems.layoutManager = WrapContentLinearLayoutManager(this)

        binding.rvItems.adapter = searchAdapter

        binding.btnBack.setOnClickListener {
            this@PickCountryActivity.finish()
        }

        // This finishes without setting a result, the same as the back button.
        binding.btnClear.setOnClickListener {
            this@PickCountryActivity.finish()
        }

        binding.btnApply.setOnClickListener {
            val intent = Intent().apply {
                // If nothing was clicked, selectedData is null and the extra is put with a null
                // value.
                putExtra(KEY_RESULT, selectedData as? Parcelable)
            }
            this.setResultAndFinish(intent)
        }

        // The `!!` makes the activity crash on start if it is launched without KEY_COUNTRIES, so
        // it should be opened through startForResult.
        allItems = intent.getParcelableArrayListExtra(KEY_COUNTRIES)!!
        data.addAll(allItems)
        searchAdapter.notifyItemRangeChanged(0, data.size)

        binding.etSearchBar.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    // Matching already ignores case, so typing "ger" becomes "GER" and still
                    // matches "Germany".
                    val searchText = it.toString().uppercase()
                    if (searchText.isEmpty()) {
                        initAllInfo()
                    } else {
                        data.clear()
                        // The item with id 1 is always kept in the filtered list
                        val filteredItems = allItems.filter { item ->
                            item.name.contains(searchText, ignoreCase = true) ||
                                    (item.id == 1)
                        }
                        data.addAll(filteredItems)
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Restores the full list when the search text becomes empty.
     */
    private fun initAllInfo() {
        data.clear()
        data.addAll(allItems)
        searchAdapter.notifyDataSetChanged()

    }

    override fun onValueClicked(value: PayCashSearchData) {
        selectedData = value

        // All items are updated, including those hidden by the current filter, so only one
        // stays checked.
        allItems.forEach {
            it.isChecked = (selectedData?.id == it.id)
        }

        // Refreshes only the visible rows; hidden items pick up their new isChecked value when a
        // later filter shows them again.
        searchAdapter.notifyItemRangeChanged(0, data.size)
    }
}
