/*
 * Shows a bank list passed in by the caller, lets the user filter it locally by name and pick one,
 * and returns the pick as an activity result. The full list arrives in the intent and is kept in
 * allItems. data is the visible subset the adapter shows, rebuilt from allItems on every query
 * change. Both lists hold the same item objects, so checked flags set through one show in the
 * other.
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

class PickBankActivity : BindingActivity<ActivityPickCountryBinding>(),
    PayCashSearchAdapter.SearchListener {

    companion object {
        const val KEY_BANKS = "key_banks"
        const val REQUEST_CODE = 1003

        /**
         * Launching through the fragment sends the result to that fragment's onActivityResult
         * under REQUEST_CODE.
         */
        fun startForResult(fragment: Fragment, banks: ArrayList<PayCashSearchData>) {
            fragment.requireContext().run {
                val intent = Intent(this, PickBankActivity::class.java)
                intent.putParcelableArrayListExtra(KEY_BANKS, banks)
                fragment.startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    private var selectedData: PayCashSearchData? = null

    private val searchAdapter: PayCashSearchAdapter by lazy { PayCashSearchAdapter(data, this) }

    private val data = ArrayList<PayCashSearchData>()
    private var allItems = ArrayList<PayCashSearchData>()

    override fun getLayoutResId() = R.layout.activity_pick_country

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsets(binding.container)

        with(binding) {
            tvTitle.setText(R.string.bank_without_colon)

            etSearchBar.setHint(R.string.search_bank)
            rvItems.setHasFixedSize(true)
            rvItems.layoutManager = WrapContentLinearLayoutManager(this@PickBankActivity)
            rvItems.adapter = searchAdapter
            btnBack.setOnClickListener { finish() }
            btnClear.setOnClickListener { finish() }
            btnApply.setOnClickListener {
                val intent = Intent()
                // The result goes under "key_result"; if no bank was tapped, the extra is null.
                intent.putExtra("key_result", selectedData as? Parcelable)
                setResultAndFinish(intent)
            }

            // Throws if the intent lacks KEY_BANKS, so the screen has to be opened with that
            // extra, as startForResult does.
            allItems = intent.getParcelableArrayListExtra(KEY_BANKS)!!
            data.addAll(allItems)
            searchAdapter.notifyItemRangeChanged(0, data.size)

            binding.etSearchBar.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    text?.let {
                        // The match ignores case, so uppercasing here does not change which banks
                        // match: "abc" and "ABC" give the same rows.
                        val searchText = text.toString().uppercase()
                        if (searchText.isEmpty()) {
                            initAllInfo()
                        } else {
                            data.clear()
                            // The item with id 1 stays in the results whatever the query
                            data.addAll(allItems.filter { it.name.contains(searchText, true) || it.id == 1 })
                            searchAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    /**
     * Restores the unfiltered list when the query is cleared. Checked flags survive because they
     * live on the shared item objects.
     */
    private fun initAllInfo() {
        data.clear()
        data.addAll(allItems)
        searchAdapter.notifyDataSetChanged()
    }

    override fun onValueClicked(value: PayCashSearchData) {
        selectedData = value
        // Flags are set on allItems rather than data. data holds the same objects, so the visible
        // rows update too, and a bank hidden by the filter keeps its flag when it reappears.
        allItems.forEach { it.isChecked = it.id == selectedData?.id }
        searchAdapter.notifyItemRangeChanged(0, data.size)
    }
}
