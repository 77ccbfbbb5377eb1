/*
 * Lets the user pick one pay-cash entry of a given search type, filtering as they type, and
 * returns the choice as a fragment result. The search type, optional extra parameter and
 * preselected id come from the arguments. The list comes from a view model scoped to the
 * navigation graph, either whole when the query is empty or filtered by the query. Both load paths
 * refill one list in place that the adapter holds, then reapply the checked flag before notifying
 * the adapter.
 */
package online.landanor.app.ui.paycash.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.navGraphViewModels
import online.landanor.app.R
import online.landanor.app.data.remote.model.paycash.PayCashSearchData
import online.landanor.app.data.remote.model.paycash.PayCashSearchType
import online.landanor.app.databinding.FragmentPayCashSearchBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.paycash.PayCashViewModel
import online.landanor.app.ui.paycash.adapter.PayCashSearchAdapter

class PayCashSearchFragment : BindingFragment<FragmentPayCashSearchBinding>(),
    PayCashSearchAdapter.SearchListener {

    companion object {
        const val BUNDLE_DATA = "data"
        const val REQUEST_KEY = "search_request_key"
        const val SEARCH_TYPE = "search_type"
        const val ADDITIONAL_PARAMS = "additional_params"

        const val SELECTED_ID = "selected_id"
    }

    /**
     * Scoped to the navigation graph, so fragments in the same graph share one PayCashViewModel
     * instance for search and load calls.
     */
    private val payCashViewModel by navGraphViewModels<PayCashViewModel>(R.id.mobile_navigation)

    override fun getLayoutResId() = R.layout.fragment_pay_cash_search

    private val searchType: PayCashSearchType by lazy {
        requireArguments().getSerializable(SEARCH_TYPE) as PayCashSearchType
    }

    /**
     * Null only when there are no arguments at all; if arguments exist but lack this key,
     * Bundle.getInt yields 0, and that 0 is passed to the view model.
     */
    private val additionalParams: Int? by lazy {
        arguments?.getInt(ADDITIONAL_PARAMS)
    }

    /**
     * The adapter keeps a reference to data, so every refill of that list must be followed by a
     * notify call for the rows to redraw.
     */
    private val searchAdapter: PayCashSearchAdapter by lazy { PayCashSearchAdapter(data, this) }

    private var selectedData: PayCashSearchData? = null

    private val data = ArrayList<PayCashSearchData>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.configureView(getString(searchType.titleResId), R.drawable.ic_back_main, null, { dismiss() })
        configureView()
    }

    fun configureView() {
        binding.recyclerSearch.layoutManager = WrapContentLinearLayoutManager(context)
        binding.recyclerSearch.adapter = searchAdapter
        // Passing true lets the SELECTED_ID argument precheck a row before the user has tapped
        // anything.
        getAllInfo(true)

        binding.etSearchBar.hint = getString(searchType.searchResId)

        binding.etSearchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    val searchText = text.toString().uppercase()

                    if (searchText.isEmpty()) {
                        getAllInfo(false)
                    } else {
                        payCashViewModel.searchInfo(searchText, searchType, additionalParams) {
                            data.clear()
                            data.addAll(it)
                            // Reapplies the current selection to the fresh results, so a tapped
                            // row stays checked while the query changes.
                            data.forEach { iteratedData -> iteratedData.isChecked = iteratedData.id == selectedData?.id }

                            searchAdapter.notifyDataSetChanged()

                            binding.vwSearchNoResults.hideIfValueFalse(data.isEmpty())
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.tvReset.setOnClickListener { dismiss() }
        binding.tvApply.setOnClickListener {
            // selectedData is still null if no row was tapped, and then the bundle carries null
            // under BUNDLE_DATA.
            setFragmentResult(REQUEST_KEY, bundleOf(BUNDLE_DATA to selectedData))
            dismiss()
        }
    }

    /**
     * An existing selection takes priority. Otherwise a row is checked only on the initial launch
     * with arguments, by matching SELECTED_ID. For example, SELECTED_ID 3 checks item 3 on first
     * load. Clearing the query later with no tap leaves nothing checked.
     */
    private fun getAllInfo(initialLaunch: Boolean) {
        payCashViewModel.getAllInfo(searchType, additionalParams) {
            data.clear()
            data.addAll(it)

            data.forEach { iteratedData ->
                iteratedData.isChecked = (if (selectedData != null) iteratedData.id == selectedData?.id else {
                    if (initialLaunch && arguments != null) iteratedData.id == arguments?.getInt(
                        SELECTED_ID
                    ) else false
                })
            }
            searchAdapter.notifyDataSetChanged()

            // The full list always hides the no-results view, even when it comes back empty.
            binding.vwSearchNoResults.gone()
        }
    }

    override fun onValueClicked(value: PayCashSearchData) {
        selectedData = value
        data.forEach { it.isChecked = it.id == selectedData?.id }
        searchAdapter.notifyItemRangeChanged(0, data.size)
    }
}
