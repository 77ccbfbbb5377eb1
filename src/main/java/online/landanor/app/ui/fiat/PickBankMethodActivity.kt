/*
 * Shows a searchable list of bank methods and returns the one the user taps to the calling
 * fragment. On create it shows any methods that SecurityRepository has saved for the given method
 * id. It then loads fresh ones through FiatManager with the account's username and private key and
 * replaces the list with them. allItems keeps the full list, while data is the adapter's list,
 * which each keystroke refills with the names that contain the query. A tap puts the item under
 * KEY_RESULT and finishes.
 */
package online.landanor.app.ui.fiat

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.data.remote.model.fiat.SpbBankMethod
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.ActivityPickBankMethodBinding
import online.landanor.app.extension.setResultAndFinish
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import java.util.Locale

class PickBankMethodActivity : BindingActivity<ActivityPickBankMethodBinding>(),
    BankMethodAdapter.SearchListener {

    companion object {
        const val REQUEST_CODE = 2021
        const val METHOD_ID = "method_id"
        const val KEY_RESULT = "key_result"

        /**
         * The picked method comes back to this fragment's onActivityResult under REQUEST_CODE.
         */
        fun startForResult(fragment: Fragment, methodId: String) {
            val intent = Intent(fragment.requireContext(), PickBankMethodActivity::class.java)
            intent.putExtra(METHOD_ID, methodId)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private val fiatManager by inject<FiatManager>()
    private val securityRepository by inject<SecurityRepository>()

    /**
     * Lazy, so the adapter is first built in onCreate, after data below has been set up.
     */
    private val searchAdapter by lazy {
        BankMethodAdapter(data, this)
    }

    /**
     * Cleared and refilled in place and never reassigned, so the adapter always holds this same
     * instance.
     */
    private val data = ArrayList<SpbBankMethod>()
    /**
     * The unfiltered source for every search, reassigned on each load.
     */
    private var allItems = ArrayList<SpbBankMethod>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_pick_bank_method
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)

        binding.apply {
            rvItems.setHasFixedSize(true)
            val wrapContentLinearLayoutManager = WrapContentLinearLayoutManager(this@PickBankMethodActivity)
            rvItems.layoutManager = wrapContentLinearLayoutManager
            rvItems.adapter = searchAdapter

            btnBack.setOnClickListener { finish() }
        }

        // With no account nothing loads and the list stays empty.
        getAccountWithPrivateKey { account ->
            if (account == null) return@getAccountWithPrivateKey
            lifecycleScope.launch {
                val saved = securityRepository.getSavedSpbMethods(intent?.getStringExtra(METHOD_ID) ?: "")
                // With no saved list a spinner shows until the load ends; otherwise the saved list
                // shows at once and the load replaces it.
                if (saved == null) {
                    showProgress(true)
                } else {
                    updateMethods(saved)
                }

                val methods = fiatManager.loadSpbMethods(account.username, account.privateKey, intent?.getStringExtra(METHOD_ID) ?: "")
                // The spinner is hidden even when the load fails; a null result keeps whatever
                // list is already shown.
                showProgress(false)
                methods?.let { updateMethods(it) }
            }
        }

        binding.etSearchBar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Uppercasing has no effect on matching, since contains ignores case below.
                val text: CharSequence = s?.toString()?.uppercase(Locale.ROOT) ?: return
                // Clearing the query brings back the full list.
                if (text.isEmpty()) {
                    initAllInfo()
                    return
                }
                data.clear()
                val infoList = ArrayList<SpbBankMethod>()
                for (info in allItems) {
                    if (info.name.contains(text, ignoreCase = true)) {
                        infoList.add(info)
                    }
                }
                data.addAll(infoList)
                searchAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun updateMethods(methods: ArrayList<SpbBankMethod>) {
        // Moves to the main thread, because the adapter must be notified on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            // Keeps the caller's list itself rather than a copy.
            allItems = methods
            data.clear()
            data.addAll(allItems)
            searchAdapter.notifyDataSetChanged()
        }
    }

    private fun initAllInfo() {
        data.clear()
        data.addAll(allItems)
        searchAdapter.notifyDataSetChanged()
    }

    override fun onValueClicked(value: SpbBankMethod) {
        val intent = Intent()
        // If the method is not Parcelable, the result extra is null.
        intent.putExtra(KEY_RESULT, value as? Parcelable)
        setResultAndFinish(intent)
    }
}
