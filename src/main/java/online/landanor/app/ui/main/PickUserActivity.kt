/*
 * Lets the user pick a recipient account and hands it back to the calling fragment as an activity
 * result. startForResult packs the caller's username, title and self-account flag into extras,
 * which lazy properties read on first use. onCreate wires the search field, the QR button and the
 * list, then updateData fills the favorites strip and a fresh UsersAdapter with history accounts.
 * Typing runs a local search through interactionManager plus a debounced remote lookup through
 * walletManager, and that lookup appends any account it finds to the adapter. Favorite rows and
 * adapter rows finish with RESULT_USER; a scanned JSON deposit finishes with RESULT_DEPOSIT.
 */
package online.landanor.app.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.rx2.observe
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.InteractionManager
import online.landanor.app.business.manager.WalletManager
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.data.remote.model.wallet.token.DepositInfo
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.ActivityPickUserBinding
import online.landanor.app.extension.debounce
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideKeyboard
import online.landanor.app.extension.invisible
import online.landanor.app.extension.numberString
import online.landanor.app.extension.setResultAndFinish
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.favorites.AddAccountBottomSheet
import online.landanor.app.ui.main.adapter.UsersAdapter
import online.landanor.app.ui.main.dialog.TextMessageDialog
import online.landanor.app.util.ToastManager
import online.landanor.app.util.getResourceString
import org.koin.android.ext.android.inject

class PickUserActivity : BindingActivity<ActivityPickUserBinding>() {

    companion object {
        const val KEY_SELF_USERNAME = "keySelfUsername"
        const val KEY_TITLE = "keyTitle"
        const val KEY_SHOW_SELF_ACCOUNT = "keyShowSelfAccount"

        const val REQUEST_CODE = 1002
        const val RESULT_USER = "pickUserResult"
        const val RESULT_DEPOSIT = "pickDepositResult"

        /**
         * The caller gets the answer in its own onActivityResult under REQUEST_CODE. The default
         * title is resolved when this is called, and an explicit null title makes pageTitle fall
         * back to chat_create_title.
         */
        fun startForResult(
            fragment: Fragment,
            selfUsername: String,
            title: String? = getResourceString(R.string.choose_recipient),
            showSelfAccount: Boolean = false,
        ) {
            val intent = Intent(fragment.requireContext(), PickUserActivity::class.java)
            intent.putExtra(KEY_SELF_USERNAME, selfUsername)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_SHOW_SELF_ACCOUNT, showSelfAccount)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Pairs an inflated favorite row with the Favorite it shows; initFavorites adds one of these
     * to favoriteViews for each row it builds.
     */
    data class FavoriteHolder(val view: View, val item: Favorite)

    /**
     * A missing extra becomes an empty string, so the comparisons in checkIfUsernameExist and the
     * user searches never see null.
     */
    val currentUsername by lazy { intent.getStringExtra(KEY_SELF_USERNAME) ?: "" }
    private val pageTitle by lazy { intent.getStringExtra(KEY_TITLE) ?: getString(R.string.chat_create_title) }
    private val showSelfAccount by lazy { intent.getBooleanExtra(KEY_SHOW_SELF_ACCOUNT, false) }
    /**
     * Null when the caller allows picking its own account, otherwise the caller's name. It is what
     * keeps that account out of the favorites strip and the adapter, so it must be set before
     * updateData runs.
     */
    private var selfUsername: String? = null

    val interactionManager: InteractionManager by inject()
    val favoriteManager: FavoritesManager by inject()
    private val securityRepository: SecurityRepository by inject()
    val walletManager: WalletManager by inject()
    var usersAdapter: UsersAdapter? = null

    private val favoriteViews = arrayListOf<FavoriteHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsets(binding.container)
        binding.btnBack.setOnClickListener { finish() }
        binding.ivClearText.setOnClickListener { binding.etInput.text?.clear() }
        // Has to come before updateData at the end of onCreate, because both initFavorites and
        // UsersAdapter read it.
        selfUsername = if (showSelfAccount) null else currentUsername
        binding.tvTitle.text = pageTitle

        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkIfUsernameExist()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // The clear icon is shown only while the field is focused and non-empty. For a focused
        // empty field nothing changes here, since afterTextChanged has already hidden the icon.
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            when {
                !hasFocus -> binding.ivClearText.invisible()
                binding.etInput.text.isNullOrEmpty() -> {}
                else -> binding.ivClearText.visible()
            }
        }

        // Caps input at 12 characters. setText also passes through this filter, so a 15-character
        // scanned name keeps only its first 12.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(12))

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                when {
                    s.isNullOrEmpty() -> {
                        binding.ivClearText.invisible()
                        binding.tvHint.invisible()
                    }
                    else -> {
                        if (binding.etInput.hasFocus()) binding.ivClearText.visible()
                        binding.tvHint.visible()
                    }
                }
                // Any edit clears the last "self recipient" or "not found" error.
                binding.layoutInput.error = null
                // The favorites section shows only while the field is blank and at least one
                // favorite exists, so typing hides it in favour of search results.
                binding.containerFavoritesSection.visibility =
                    if (s.isNullOrBlank() && favoriteManager.favorites.isNotEmpty()) View.VISIBLE else View.GONE

                // Starts one coroutine per edit. Until updateData's coroutine has assigned
                // usersAdapter, the comparison is null == 0, which is false, so the empty state
                // stays hidden.
                lifecycleScope.launch {
                    val foundAccounts = interactionManager.searchUsers(s.toString(), currentUsername)
                    if (usersAdapter?.applySearch(s.toString(), foundAccounts) == 0) {
                        binding.containerEmpty.visible()
                        binding.tvEmptyLabel.setText(R.string.empty_search)
                    } else binding.containerEmpty.gone()
                }

                binding.tvMainSectionTitle.text = if (s.isNullOrEmpty()) getString(R.string.common_history)
                else getString(R.string.search_result)
                // Each edit also feeds the debounced remote lookup declared below.
                searchForUserDebounce(Unit)
            }
        })

        binding.rvItems.layoutManager = WrapContentLinearLayoutManager(this)

        binding.btnScanQr.setOnClickListener {
            // Camera permission is asked on every tap. subscribe is attached before send so the
            // answer is observed, and a grant opens the scanner, whose result arrives in
            // onActivityResult under REQUEST_QR.
            val request = permissionsBuilder(Manifest.permission.CAMERA).build()
            request.observe().subscribe {
                if (it.allGranted()) {
                    val intent = Intent(this, QRScanActivity::class.java)
                    startActivityForResult(intent, QRScanActivity.REQUEST_QR)
                } else {
                    ToastManager.showError(this, getString(R.string.camera_declined))
                }
            }
            request.send()
        }

        updateData()
    }

    /**
     * As a property initializer this is built when the activity is constructed, not in onCreate.
     * Blank or blacklisted input is dropped silently, and an unknown account leaves the list
     * unchanged with no error. This differs from checkIfUsernameExist, which reports both cases.
     */
    val searchForUserDebounce = debounce(lifecycleScope) {
        lifecycleScope.launch {
            val username = binding.etInput.numberString
            if (username.isBlank() || securityRepository.isUserInBlackList(username)) return@launch
            val account = walletManager.getAccount(username)
            if (account != null) {
                usersAdapter?.addUser(username)
                binding.containerEmpty.gone()
            }
        }
    }

    /**
     * Runs from onCreate and again after every favorite add or remove. The favorites strip is
     * rebuilt at once; history is loaded in a coroutine with favorites removed. Example: history
     * [a, b, c] with b favorited gives the adapter [a, c].
     */
    fun updateData() {
        initFavorites(favoriteManager.favorites.filter { it.eosAccount != selfUsername })
        lifecycleScope.launch {
            val allUsers = interactionManager.getAllUsers(currentUsername)
                .filter { favoriteManager.getFavoriteByName(it) == null }
            // The adapter is rebuilt on every reload, also with an empty history, so the list
            // never keeps stale rows and typed lookups can still add accounts.
            if (allUsers.isNotEmpty()) binding.tvMainSectionTitle.visible()
            usersAdapter = UsersAdapter(
                selfUsername = selfUsername,
                users = allUsers,
                listener = object : UsersAdapter.Listener {
                    override fun addFavorite(username: String) {
                        // The bottom sheet hands back the account and an optional display name.
                        // After saving, updateData moves the account from history into the
                        // favorites strip.
                        AddAccountBottomSheet.show(supportFragmentManager, username) { account, name ->
                            lifecycleScope.launch {
                                favoriteManager.addFavorite(Favorite(eosAccount = account, name = name))
                                ToastManager.showSuccess(
                                    this@PickUserActivity, getString(R.string.favorite_add_success)
                                )
                                updateData()
                            }
                        }
                    }

                    override fun removeFavorite(username: String) {
                        onRemoveFavorite(username)
                    }

                    override fun onUserSelected(username: String) = onAccountSelected(username)
                }
            )
            binding.rvItems.adapter = usersAdapter

            // The shared empty state appears only when there are neither favorites nor history.
            if (favoriteManager.favorites.isEmpty() && allUsers.isEmpty()) {
                binding.containerEmpty.visible()
            }

        }
    }

    /**
     * Asks for confirmation first; only the primary button removes the favorite. The success toast
     * is shown before removeFavorite finishes, and updateData then brings the account back into
     * history if it is there.
     */
    fun onRemoveFavorite(username: String) {
        PayCashConfirmBottomSheet.show(
            fragmentManager = supportFragmentManager,
            titleResId = R.string.remove,
            description = getString(R.string.template_remove_account_description, username),
            buttonResId = R.string.bank_card_remove,
            negativeButtonResId = R.string.cancel,
        ) { primaryClicked ->
            if (primaryClicked) {
                ToastManager.showSuccess(this, getString(R.string.favorite_remove_success))
                lifecycleScope.launch {
                    favoriteManager.removeFavorite(username)
                    updateData()
                }
            }
        }
    }

    /**
     * Favorites are plain inflated rows rather than adapter items, so the container is emptied
     * first to keep repeated reloads from stacking duplicate rows.
     */
    private fun initFavorites(favorites: List<Favorite>) {
        binding.containerFavoritesSection.visibility =
            if (binding.etInput.numberString.isBlank() && favorites.isNotEmpty()) {
                View.VISIBLE
            } else View.GONE
        binding.containerFavorites.removeAllViews()
        val inflater = LayoutInflater.from(this)

        for (favorite in favorites) {
            // Inflated with a null parent, so layout params declared on the item's root are not
            // applied when it is added to the container.
            val itemView = inflater.inflate(R.layout.item_user, null)
            val layout: LinearLayout = itemView.findViewById(R.id.container)
            val btnFavorite: ImageView = itemView.findViewById(R.id.btnFavorite)
            val avatarText: TextView = itemView.findViewById(R.id.tvAvatarText)
            val accountName: TextView = itemView.findViewById(R.id.tvAccountName)
            val accountLabel: TextView = itemView.findViewById(R.id.tvAccountLabel)

            // The star on a favorite row only offers removal, going through the same confirmation
            // as the adapter's removeFavorite.
            btnFavorite.setOnClickListener { onRemoveFavorite(favorite.eosAccount) }
            btnFavorite.setImageResource(R.drawable.ic_favorite_user_on)
            // The avatar shows the first three characters, e.g. "alice12" gives "ali"; shorter
            // names are shown whole.
            avatarText.text = favorite.eosAccount.take(3)
            accountLabel.text = favorite.eosAccount
            accountName.gone()

            // For a named favorite the name becomes the main label and the account moves to the
            // second line; an unnamed favorite shows only the account.
            if (favorite.name.isNotBlank()) {
                accountName.visible()
                accountName.text = favorite.eosAccount
                accountLabel.text = favorite.name
            }
            layout.setOnClickListener { onAccountSelected(favorite.eosAccount) }

            binding.containerFavorites.addView(itemView)
            favoriteViews.add(FavoriteHolder(itemView, favorite))
        }
    }

    /**
     * Checks run in order: self (skipped when own account is allowed), then the blacklist, then
     * the remote lookup. A blacklisted name gets the same "not found" message as an unknown one.
     * Errors sit on layoutInput until the next edit clears them.
     */
    private fun checkIfUsernameExist() {
        val username = binding.etInput.numberString
        if (currentUsername == username && !showSelfAccount) {
            binding.layoutInput.error = getString(R.string.error_self_recipient)
            return
        }

        if (securityRepository.isUserInBlackList(username)) {
            binding.layoutInput.error = getString(R.string.account_not_found)
            return
        }
        hideKeyboard()
        lifecycleScope.launch {
            val account = walletManager.getAccount(username)
            if (account != null) {
                usersAdapter?.addUser(username)
                binding.containerEmpty.gone()
            } else binding.layoutInput.error = getString(R.string.account_not_found)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the QR scanner: either a JSON deposit description or an account name
        if (requestCode == QRScanActivity.REQUEST_QR && resultCode == Activity.RESULT_OK && data != null) {
            // Without a "result" extra nothing is handled.
            val address = data.getStringExtra("result") ?: return
            // Text starting with "{" is treated as a JSON DepositInfo; anything else goes into the
            // field and is checked the same way as pressing Done.
            if (address.startsWith("{")) {
                try {
                    val deposit: DepositInfo? = Gson().fromJson(address.toString(), object : TypeToken<DepositInfo>() {}.type)
                    // onDepositSelected runs inside the try, so an exception while building the
                    // result also ends in the raw-text dialog instead of finishing.
                    onDepositSelected(deposit)
                } catch (ex: Exception) {
                    TextMessageDialog(this, address).show()
                }
            }
            else {
                binding.etInput.setText(address)
                checkIfUsernameExist()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_pick_user

    private fun onDepositSelected(deposit: DepositInfo?) {
        // The deposit is stored as a Parcelable extra under RESULT_DEPOSIT, so DepositInfo has to
        // be Parcelable for this cast to succeed.
        val intent = Intent().apply { putExtra(RESULT_DEPOSIT, deposit as Parcelable) }
        this.setResultAndFinish(intent)
    }

    /**
     * Shared end point for favorite rows and the adapter listener; it returns the chosen name
     * under RESULT_USER and closes the activity.
     */
    fun onAccountSelected(account: String) {
        val intent = Intent().apply { putExtra(RESULT_USER, account) }
        this.setResultAndFinish(intent)
    }
}
