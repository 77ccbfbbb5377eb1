/*
 * Lets the user get an account username either by picking one from a list the shared view model
 * loads, or by typing it letter by letter into single-character boxes. The outer fragment hosts a
 * two-page ViewPager2 and keeps it in step with a position switch in both directions. Both pages
 * take the CreateAccountViewModel from the hosting CreateAccountActivity, so they share its
 * loading state. Both confirm by posting true to accountUserNameConfirmedEvent. The typing page
 * joins the letters, adds the suffix when needed, and calls checkUserName; the answer comes back
 * through userNameCheckedEvent, which enables Continue or shows the error.
 */
package online.landanor.app.ui.create.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import org.koin.java.KoinJavaComponent.inject

import online.landanor.app.R
import online.landanor.app.business.manager.LoginManager
import online.landanor.app.data.remote.model.users.AccountItem
import online.landanor.app.databinding.FragmentEnterUsernameBinding
import online.landanor.app.databinding.FragmentPickUsernameBinding
import online.landanor.app.databinding.FragmentStep1ChooseUsernameBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.hideKeyboard
import online.landanor.app.extension.invisible
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.create.CreateAccountActivity
import online.landanor.app.ui.create.CreateAccountViewModel
import online.landanor.app.util.getResourceColor

class Step1ChooseUsernameFragment : BindingFragment<FragmentStep1ChooseUsernameBinding>() {

    private lateinit var viewModel: CreateAccountViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_step1_choose_username

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureView()
    }

    private fun configureView() {
        // The cast ties this fragment to CreateAccountActivity; any other host throws
        // ClassCastException.
        viewModel = (activity as CreateAccountActivity).viewModel

        val vpAdapter = UserNameTabAdapter(this)
        binding.vpItems.adapter = vpAdapter

        binding.btnEnterUserName.typeface = ResourcesCompat.getFont(
            requireContext(),
            R.font.golos_ui_medium
        )
        binding.btnPickUserName.typeface = ResourcesCompat.getFont(
            requireContext(),
            R.font.golos_ui_medium
        )

        // Swiping the pager moves the switch; the listener below moves the pager when the switch
        // is tapped, so both always show the same page index.
        binding.vpItems.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.switchWalletName.setPosition(position)
            }
        })

        binding.switchWalletName.setOnPositionChangedListener {
            binding.vpItems.setCurrentItem(it, true)
        }
    }

    /**
     * Typing page: letter boxes whose count depends on the suffix, or twelve free boxes, chosen
     * with a radio group.
     */
    class EnterUserNameFragment : BindingFragment<FragmentEnterUsernameBinding>() {

        private lateinit var viewModel: CreateAccountViewModel
        private lateinit var pinPcashLetters: ArrayList<EditText>
        private lateinit var pinCustomLetters: ArrayList<EditText>
        private val loginManager: LoginManager by inject(LoginManager::class.java)
        /**
         * Set in onViewCreated before initInput runs, because initInput sizes the boxes from its
         * length.
         */
        private lateinit var suffix: String

        override fun getLayoutResId(): Int = R.layout.fragment_enter_username

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewModel = (activity as CreateAccountActivity).viewModel
            // Uses the first suffix known to LoginManager and falls back to the app_suffix string
            // when the list is empty.
            suffix = loginManager.accountSuffixes.firstOrNull() ?: getString(R.string.app_suffix)
            // The hint count matches the boxes initInput shows. Example: a 5-character suffix
            // gives 11 - 5 = 6 letters in the hint and 6 boxes.
            val reminingChars = 11 - suffix.length
            binding.tvUsernameHint.text =
                getString(R.string.template_create_account_hint, "$reminingChars")
            binding.tvSuffix.text = ".$suffix"
            binding.rbUsePcash.text = getString(R.string.template_suffix_name, suffix)

            binding.btnContinue.setOnClickListener{
                viewModel.accountUserNameConfirmedEvent.postValue(true)
            }

            // Switching mode shows only one box set and rechecks that set at once, so Continue
            // reflects the boxes now visible.
            binding.radioGroupUsername.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rb_use_pcash) {
                    binding.containerPcashName.visible()
                    binding.containerCustomName.gone()
                    checkAutoSend(pinPcashLetters)
                } else {
                    binding.containerPcashName.gone()
                    binding.containerCustomName.visible()
                    checkAutoSend(pinCustomLetters)
                }
            }

            initInput()

            viewModel.isLocalLoading.observe(viewLifecycleOwner) {
                binding.progressBar.invisibleIfValueFalse(it)
            }

            // A true result enables Continue, and the error label is driven by the negated value;
            // a false result keeps Continue disabled.
            viewModel.userNameCheckedEvent.observe(viewLifecycleOwner){
                binding.btnContinue.isEnabled = it
                binding.tvError.hideIfValueFalse(!it)
            }
        }

        private fun initInput() {
            val etTemps = arrayListOf(
                binding.etLetter1,
                binding.etLetter2,
                binding.etLetter3,
                binding.etLetter4,
                binding.etLetter5,
                binding.etLetter6,
                binding.etLetter7,
                binding.etLetter8,
                binding.etLetter9
            )
            pinPcashLetters = arrayListOf()

            // The inclusive range makes remainingChars + 1 boxes, which is 11 - suffix.length.
            // Indexes stay inside the nine boxes only while the suffix has at least two
            // characters.
            val remainingChars = 10 - suffix.length
            for (index in 0..remainingChars) {
                pinPcashLetters.add(etTemps[index])
                etTemps[index].visible()
            }

            // Each box gets its own watcher and key listener that know its index and its list, so
            // focus can move to the neighbour.
            for (index in 0 until pinPcashLetters.size) {
                pinPcashLetters[index].addTextChangedListener(TextChange(index, pinPcashLetters))
                pinPcashLetters[index].setOnKeyListener(PinOnKeyListener(index, pinPcashLetters))
            }

            // The custom set always has twelve boxes and no suffix is added to it.
            pinCustomLetters = arrayListOf(
                binding.etCustomLetter1,
                binding.etCustomLetter2,
                binding.etCustomLetter3,
                binding.etCustomLetter4,
                binding.etCustomLetter5,
                binding.etCustomLetter6,
                binding.etCustomLetter7,
                binding.etCustomLetter8,
                binding.etCustomLetter9,
                binding.etCustomLetter10,
                binding.etCustomLetter11,
                binding.etCustomLetter12
            )
            for (index in 0 until pinCustomLetters.size) {
                pinCustomLetters[index].addTextChangedListener(TextChange(index, pinCustomLetters))
                pinCustomLetters[index].setOnKeyListener(PinOnKeyListener(index, pinCustomLetters))
            }
        }

        /**
         * Keeps each box to one character and moves focus forward as the user types.
         */
        private inner class TextChange(
            private var position: Int,
            private var pinLetters: ArrayList<EditText>
        ) : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val symbolText = s.toString()
                // A single character moves focus to the next box, except in the last box of the
                // list.
                if (symbolText.length == 1) {
                    if (position < pinLetters.size - 1) {
                        pinLetters[position + 1].requestFocus()
                    }
                }
                // Two characters appear when the user types into a box that is already filled. The
                // box keeps the second one when the cursor is at position 0, otherwise the first.
                // Example: "ab" with the cursor at 1 becomes "a". setText runs this watcher again
                // with length 1, which then moves focus on.
                if (symbolText.length == 2) {
                    if (pinLetters[position].selectionStart == 0)
                        pinLetters[position].setText(symbolText[1].toString())
                    else
                        pinLetters[position].setText(symbolText[0].toString())
                }
                // Runs on every edit, including the nested one caused by setText above.
                checkAutoSend(pinLetters)
            }
        }

        /**
         * Returns false and disables Continue at the first empty box. Once every box is filled, it
         * joins the letters, hides the keyboard and asks the view model to check the name.
         * Continue then waits for userNameCheckedEvent.
         */
        private fun checkAutoSend(pinLetters: ArrayList<EditText>): Boolean {
            binding.tvError.gone()
            val stringBuilder = StringBuilder()
            for (et in pinLetters) {
                if (et.text.isEmpty()) {
                    binding.btnContinue.isEnabled = false
                    return false
                }
                stringBuilder.append(et.text)
            }
            // Only the suffixed set is shorter than 12. Example: 6 letters plus ".abcde" from
            // tvSuffix gives a 12-character name; twelve custom letters are sent as they are.
            if (stringBuilder.length < 12) {
                stringBuilder.append(binding.tvSuffix.text)
            }
            val currentCode = stringBuilder.toString()
            requireActivity().hideKeyboard()
            viewModel.checkUserName(currentCode)
            return true
        }

        /**
         * Backspace navigation between boxes.
         */
        private inner class PinOnKeyListener(
            private val currentIndex: Int,
            private var pinLetters: ArrayList<EditText>
        ) : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {

                    // When the current letter is empty or the cursor is at its start, move focus to the previous letter
                    if (pinLetters[currentIndex].text.toString()
                            .isBlank() || pinLetters[currentIndex].selectionStart == 0
                    ) {
                        // The first box has no previous box, so nothing moves there. Otherwise the
                        // cursor goes to the end of the previous box, which then takes focus.
                        if (currentIndex > 0) {
                            pinLetters[currentIndex - 1].also {
                                it.setSelection(it.text.toString().length)
                                it.requestFocus()
                            }
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the default handling still
                // runs.
                return false
            }

        }
    }

    /**
     * List page: shows the accounts loaded by the view model as rows and highlights one row at a
     * time.
     */
    class PickUserNameFragment : BindingFragment<FragmentPickUsernameBinding>() {

        var accountViews = arrayListOf<AccountViewHolder>()
        /**
         * Holds the highlighted row's text and is copied into the view model only when Continue is
         * pressed.
         */
        var selectedUsername: String? = null
        override fun getLayoutResId(): Int = R.layout.fragment_pick_username

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            val viewModel = (activity as CreateAccountActivity).viewModel

            binding.btnContinue.setOnClickListener {
                viewModel.selectedUsername = selectedUsername
                viewModel.accountUserNameConfirmedEvent.postValue(true)
            }

            // A null list is ignored; each non-null emission rebuilds all rows.
            viewModel.accounts.observe(viewLifecycleOwner) { accounts ->
                accounts?.let {
                    configurePullAccounts(accounts)
                }
            }

            viewModel.isLocalLoading.observe(viewLifecycleOwner) {
                binding.progressBar.invisibleIfValueFalse(it)
            }

            viewModel.isFailedToGetAccounts.observe(viewLifecycleOwner) {
                binding.containerErrorGetAccounts.invisibleIfValueFalse(it)
            }

            // Loads the list on every view creation; Retry repeats the same call after a failure.
            viewModel.loadPullAccounts()

            binding.btnRetry.setOnClickListener { viewModel.loadPullAccounts() }
        }

        /**
         * Clears the old rows and holders first so repeated emissions don't duplicate them. Each
         * row's click handler captures its own index into accountViews.
         */
        private fun configurePullAccounts(accounts: List<AccountItem>) {
            accountViews.clear()
            binding.containerAccounts.removeAllViews()

            val inflater = LayoutInflater.from(context)

            for (index in accounts.indices) {
                val itemView = inflater.inflate(R.layout.item_select_account, null)

                val container: FrameLayout = itemView.findViewById(R.id.container)
                val ivAccountChecked: ImageView = itemView.findViewById(R.id.ivCheck)

                val tvAccountName: TextView = itemView.findViewById(R.id.tvAccountName)
                tvAccountName.text = accounts[index].username

                container.setOnClickListener { selectAccount(index) }
                binding.containerAccounts.addView(itemView)
                accountViews.add(AccountViewHolder(container, tvAccountName, ivAccountChecked))
            }

            // Preselects the first row. With an empty list selectAccount(0) does nothing, so
            // Continue keeps its earlier state.
            selectAccount(0)
        }

        /**
         * The bounds guard makes an out-of-range index a no-op. Otherwise every row is reset to
         * unselected before the chosen row is highlighted, so exactly one row looks selected.
         */
        private fun selectAccount(index: Int) {
            if (index < accountViews.size) {
                binding.btnContinue.isEnabled = true
                for (accountViewHolder in accountViews) {
                    accountViewHolder.container.setBackgroundResource(R.drawable.bg_choose_account_unselected)
                    accountViewHolder.tvAccountName.setTextColor(getResourceColor(R.color.text_granite))
                    accountViewHolder.ivAccountChecked.invisible()
                }
                accountViews[index].container.setBackgroundResource(R.drawable.bg_choose_account_selected)
                accountViews[index].tvAccountName.setTextColor(getResourceColor(R.color.colorPrimary2))
                accountViews[index].ivAccountChecked.visible()
                // The username is read back from the row's TextView, which was filled from
                // AccountItem.username.
                selectedUsername = accountViews[index].tvAccountName.text.toString()
            }
        }

        /**
         * Keeps the three views of one row so selectAccount can restyle them without searching the
         * layout.
         */
        data class AccountViewHolder(
            val container: View,
            val tvAccountName: TextView,
            val ivAccountChecked: ImageView
        )
    }

    /**
     * Page 0 is the list page and page 1 is the typing page; the switch positions use the same
     * indexes.
     */
    inner class UserNameTabAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        /**
         * Both pages are built once with the adapter. createFragment hands back these same
         * instances rather than making new ones.
         */
        private val pickUserNameFragment = PickUserNameFragment()
        private val enterUserNameFragment = EnterUserNameFragment()

        private val fragmentItems: ArrayList<BindingFragment<out ViewDataBinding>> = arrayListOf(
            pickUserNameFragment,
            enterUserNameFragment
        )

        override fun getItemCount(): Int = fragmentItems.size

        override fun createFragment(position: Int): Fragment {
            return fragmentItems[position]
        }
    }
}
