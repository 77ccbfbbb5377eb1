/*
 * Shows a signing request in two pager tabs, an information page and a details page, and sends the
 * approval once the user confirms. The activity reads the request from its intent extra, and the
 * pager adapter builds both fragments from it; each fragment keeps the request in its own
 * arguments. Each page parses the request's actions string as a JSON array when its view is
 * created and inflates one row per action it shows. The details page also runs a two-minute
 * countdown that closes the host activity. Signing goes through an auth bottom sheet, then a
 * coroutine passes the callback URL and payload to EsrManager.
 */
package online.landanor.app.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.launch

import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.databinding.ActivitySignTransactionBinding
import online.landanor.app.databinding.FragmentSignTransactionDetailsBinding
import online.landanor.app.databinding.FragmentSignTransactionInfoBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.dialog.AuthBottomSheet
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.ToastManager
import online.landanor.app.util.esr.EsrManager

import org.json.JSONArray
import org.json.JSONObject

import org.koin.android.ext.android.inject

class SignTransactionActivity : BindingActivity<ActivitySignTransactionBinding>() {

    /**
     * Both fragment instances are built when the adapter is constructed, which is also when the
     * activity's lazy signRequest is first read. Position 0 is the information page and position 1
     * is the details page.
     */
    inner class TabsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        private val fragmentItems = arrayListOf<BindingFragment<out ViewDataBinding>>(
            SignTransactionInfoFragment(signRequest),
            SignTransactionDetailsFragment(signRequest)
        )

        override fun getItemCount(): Int {
            return fragmentItems.size
        }

        /**
         * Returns the instance already held in the list rather than a new one. A position outside
         * 0..1 would throw IndexOutOfBoundsException.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentItems[position]
        }
    }

    /**
     * The system re-creates the fragment through the empty constructor. The secondary constructor
     * only puts the request into the arguments bundle, so both paths end up reading the same
     * request.
     */
    class SignTransactionInfoFragment() : BindingFragment<FragmentSignTransactionInfoBinding>() {

        constructor(signRequest: EsrManager.EsrEvent.SignRequest) : this() {
            arguments = bundleOf(KEY_SIGNING_REQUEST to signRequest)
        }

        // Kept in the arguments, so the page that the system re-creates shows the same request.
        private val signRequest: EsrManager.EsrEvent.SignRequest by lazy {
            requireArguments().getParcelable(KEY_SIGNING_REQUEST)!!
        }

        /**
         * Only actions with these names get a row on this page; the details page lists every
         * action.
         */
        private val knownActions = arrayListOf(
            STAKE, UNSTAKE, BUY_RAM,
            SELL_RAM, NEW_ACCOUNT, BUY_RAM_BYTES
        )

        companion object {
            const val STAKE = "delegatebw"
            const val UNSTAKE = "undelegatebw"
            const val BUY_RAM = "buyram"
            const val SELL_RAM = "sellram"
            const val NEW_ACCOUNT = "newaccount"
            const val BUY_RAM_BYTES = "buyrambytes"
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Each array element is read with getString and parsed again, so an element may be a
            // JSON string or an object, whose JSON text getString returns. Malformed JSON throws
            // JSONException, and it is not caught here.
            val actions = JSONArray(signRequest.actions)

            actions.length().let { count ->
                for (i in 0..< count) {
                    val action = JSONObject(actions.getString(i))
                    val actionName = action.getString("name")
                    val data = action.getJSONObject("data")

                    // optString gives an empty string when "account" is missing, so such actions
                    // are skipped. An action with a known name but another account is skipped as
                    // well.
                    if (knownActions.contains(actionName) && action.optString("account") == "eosio") {
                        // Inflated without a parent; the row is attached only when it is added to
                        // containerActions below.
                        val actionView = layoutInflater.inflate(R.layout.item_action_detail_info, null)

                        val tvTitle = actionView.findViewById<TextView>(R.id.tvTitle)
                        val tvMessage = actionView.findViewById<TextView>(R.id.tvMessage)
                        val tvDescription = actionView.findViewById<TextView>(R.id.tvDescription)

                        fillActionInfo(actionName, data, tvTitle, tvMessage, tvDescription)
                        binding.containerActions.addView(actionView)
                    }

                }
            }
        }

        override fun getLayoutResId(): Int {
            return R.layout.fragment_sign_transaction_info
        }

        /**
         * Picks the title, message and description strings by action name. Each field is read with
         * getString, which throws if the key is absent. For example, buyram with payer "acct1",
         * receiver "acct2" and quant "1.0000 EOS" formats the message with acct1, acct2 and 1.0000
         * EOS in that order, and the description with the quant passed twice.
         */
        private fun fillActionInfo(
            action: String, data: JSONObject,
            tvTitle: TextView, tvMessage: TextView,
            tvDescription: TextView
        ) {
            when(action) {
                UNSTAKE -> {
                    val from = data.getString("from")
                    val receiver = data.getString("receiver")
                    val unstakeEOSNET = data.getString("unstake_net_quantity")
                    val unstakeEOSCPU = data.getString("unstake_cpu_quantity")

                    tvTitle.text = getString(R.string.unstake_eos_net_title)
                    tvMessage.text = getString(R.string.unstake_eos_net_message, from)
                    // The nine format arguments are passed in this exact order: receiver, from,
                    // the two quantities, then alternating from and receiver. The order must match
                    // the placeholders in the string resource.
                    tvDescription.text = getString(R.string.template_unstake_eos, receiver,
                        from, unstakeEOSNET, unstakeEOSCPU, from, receiver, from,
                        receiver, from)
                }

                STAKE -> {
                    val from = data.getString("from")
                    val receiver = data.getString("receiver")
                    val stakeEOSNET = data.getString("stake_net_quantity")
                    val stakeEOSCPU = data.getString("stake_cpu_quantity")

                    tvTitle.text = getString(R.string.stake_eos_net_title)
                    tvMessage.text = getString(R.string.stake_eos_net_message)
                    tvDescription.text = getString(R.string.template_stake_eos, from,
                        receiver, stakeEOSNET, stakeEOSCPU, receiver)
                }

                BUY_RAM -> {
                    val payer = data.getString("payer")
                    val receiver = data.getString("receiver")
                    val quant = data.getString("quant")

                    tvTitle.text = getString(R.string.action_buy_ram_title)
                    tvMessage.text = getString(R.string.action_buy_ram_message, payer, receiver, quant)
                    tvDescription.text = getString(R.string.action_buy_ram_description,
                        payer, receiver, quant, quant)
                }

                BUY_RAM_BYTES -> {
                    val payer = data.getString("payer")
                    val receiver = data.getString("receiver")
                    val bytes = data.getString("bytes")

                    tvTitle.text = getString(R.string.action_buy_ram_title)
                    tvMessage.text = getString(R.string.action_buy_ram_bytes_message, payer, bytes, receiver)
                    tvDescription.text = getString(R.string.action_buy_ram_bytes_description, payer, bytes, receiver)
                }

                SELL_RAM -> {
                    val bytes = data.getString("bytes")
                    val account = data.getString("account")

                    tvTitle.text = getString(R.string.action_sell_ram_title)
                    tvMessage.text = getString(R.string.action_sell_ram_message, account)
                    tvDescription.text = getString(R.string.action_sell_ram_description, bytes, account)
                }

                NEW_ACCOUNT -> {
                    val creator = data.getString("creator")
                    val name = data.getString("name")
                    // Owner and active are objects in the action data, so getString returns their
                    // JSON text and the description shows it raw.
                    val ownerAuth = data.getString("owner")
                    val activeAuth = data.getString("active")

                    tvTitle.text = getString(R.string.action_new_account_title)
                    tvMessage.text = getString(R.string.action_new_account_message, creator, name)

                    val description = getString(R.string.action_new_account_description,
                        creator, name, ownerAuth, activeAuth)

                    tvDescription.text = description
                }
            }
        }
    }

    class SignTransactionDetailsFragment() : BindingFragment<FragmentSignTransactionDetailsBinding>() {

        constructor(signRequest: EsrManager.EsrEvent.SignRequest) : this() {
            arguments = bundleOf(KEY_SIGNING_REQUEST to signRequest)
        }

        // Kept in the arguments, so the page that the system re-creates shows the same request.
        private val signRequest: EsrManager.EsrEvent.SignRequest by lazy {
            requireArguments().getParcelable(KEY_SIGNING_REQUEST)!!
        }

        /**
         * Held in a field so that onDestroy can cancel it.
         */
        private var timer: CountDownTimer? = null

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Closes the screen once the two-minute signing window runs out
            timer =
                object : CountDownTimer(120000L, 1000L) {
                    // The 120000 ms window ticks every 1000 ms. The hours segment is added only
                    // when DateFormatter reports more than zero hours; otherwise the label shows
                    // minutes:seconds.
                    override fun onTick(millisUntilFinished: Long) {
                        val hours = DateFormatter.getHours(millisUntilFinished)
                        val minutes = DateFormatter.getMinutes(millisUntilFinished)
                        val seconds = DateFormatter.getSeconds(millisUntilFinished)

                        if(hours.toInt() > 0) {
                            binding.tvTimer.text = "$hours:$minutes:$seconds"
                        } else {
                            binding.tvTimer.text = "$minutes:$seconds"
                        }
                    }

                    override fun onFinish() {
                        // If the fragment is already detached, activity is null and nothing is
                        // finished.
                        activity?.finish()
                    }
                }.start()

            val actions = JSONArray(signRequest.actions)
            actions.length().let { count ->
                for (i in 0..< count) {
                    val action = JSONObject(actions.getString(i))
                    val actionName = action.getString("name")
                    val accountName = action.getString("account")
                    val actionData = action.getJSONObject("data")

                    // Unlike the information page, this page adds a row for every action, whatever
                    // its name or account.
                    val actionView = layoutInflater.inflate(R.layout.item_action_info, null)

                    // Despite its name, this is the LinearLayout that receives one key/value row
                    // per data field.
                    val ivArrow = actionView.findViewById<LinearLayout>(R.id.containerData)
                    val tvAction = actionView.findViewById<TextView>(R.id.tvAction)
                    val tvAccount = actionView.findViewById<TextView>(R.id.tvAuthLabel)
                    val divider = actionView.findViewById<View>(R.id.dividerView)

                    tvAction.text = "${accountName.uppercase()} - ${actionName.uppercase()}"
                    // Only the first authorization entry is shown. getJSONArray and
                    // getJSONObject(0) throw when the entry is absent or the array is empty, so
                    // permission is never null here.
                    val permission = action.getJSONArray("authorization").getJSONObject(0)

                    permission?.let { perm ->
                        tvAccount.text = "${perm.getString("actor")}@${perm.getString("permission")}"
                    }

                    // Adds one row per key of the data object, in whatever order keys() returns.
                    // The divider becomes visible only when the data has at least one key. Nested
                    // values appear as their JSON text.
                    actionData.keys().forEach { key ->
                        divider.visible()

                        val dataView = layoutInflater.inflate(R.layout.item_action_data_info, null)

                        val tvLabelKey = dataView.findViewById<TextView>(R.id.tvLabelKey)
                        val tvLabelValue = dataView.findViewById<TextView>(R.id.tvLabelValue)

                        tvLabelKey.text = key
                        tvLabelValue.text = actionData.getString(key)

                        ivArrow.addView(dataView)
                    }

                    binding.containerActions.addView(actionView)
                }
            }
        }

        override fun getLayoutResId(): Int {
            return R.layout.fragment_sign_transaction_details
        }

        /**
         * Cancelling here stops onFinish from closing the activity after this fragment is gone.
         */
        override fun onDestroy() {
            super.onDestroy()

            timer?.cancel()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_sign_transaction
    }

    companion object {
        const val KEY_SIGNING_REQUEST = "key_signing_request"

        /**
         * The cast selects the Parcelable overload of putExtra. It throws ClassCastException if
         * SignRequest is not Parcelable.
         */
        fun start(context: Context, signingRequest: EsrManager.EsrEvent.SignRequest) {
            val intent = Intent(context, SignTransactionActivity::class.java)
            intent.putExtra(KEY_SIGNING_REQUEST, signingRequest as Parcelable)
            context.startActivity(intent)
        }
    }

    private val signRequest: EsrManager.EsrEvent.SignRequest by lazy {
        // The !! throws if the activity was started without the extra. This lazy value is first
        // read when TabsAdapter is constructed in onCreate.
        intent?.getParcelableExtra<EsrManager.EsrEvent.SignRequest>(KEY_SIGNING_REQUEST)!!
    }

    private val userManager: UserManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)

        binding.btnBack.setOnClickListener { finish() }

        binding.btnCancel.setOnClickListener { finish() }

        val tabItems = listOf(getString(R.string.common_information), getString(R.string.common_details))

        binding.viewpager.adapter = TabsAdapter(this@SignTransactionActivity)
        // Opens on the details page, without animation, so the countdown is shown first.
        binding.viewpager.setCurrentItem(1, false)
        // With two pages and a limit of 2, the pager keeps both pages, so both fragments create
        // their views up front.
        binding.viewpager.setOffscreenPageLimit(2)

        // attach creates one tab per adapter item. It has to run before the loop below, or
        // getTabCount would be zero.
        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            tab.text = tabItems[position]
        }.attach()

        // Replaces each tab's view with a custom layout whose thumb is hidden. The setPadding
        // values are in pixels.
        for (i in 0 until binding.tabs.getTabCount()) {
            val tab = binding.tabs.getTabAt(i)
            if (tab != null) {
                val v = layoutInflater.inflate(R.layout.layout_custom_tab, null)
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                val ivThumb = v.findViewById<View>(R.id.iv_thumb)
                ivThumb.gone()

                tvTitle.text = tabItems[i]
                tab.customView = v

                tab.view.setPadding(6, 0, 6, 0)
            }
        }

        // Opens the auth sheet with the current username, which is null when no user is set. The
        // trailing lambda is the callback passed to the sheet.
        binding.btnSignTransaction.setOnClickListener {
            AuthBottomSheet.show(
                supportFragmentManager,
                null,
                userManager.currentUser?.username
            ) {
                // lifecycleScope cancels the request if the activity is destroyed while it is
                // running.
                lifecycleScope.launch {
                    val result =
                        EsrManager.sendAuthRequest(signRequest.callbackUrl, signRequest.payload)

                    // On true, the screen shows a success toast and closes. On false, it shows an
                    // error and stays open, so the user can tap sign again.
                    if (result) {
                        ToastManager.showSuccess(this@SignTransactionActivity,
                            getString(R.string.sign_transaction_success))

                        finish()
                    } else {
                        ToastManager.showError(this@SignTransactionActivity,
                            getString(R.string.error_try_again))
                    }
                }
            }
        }
    }
}
