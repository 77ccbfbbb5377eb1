/*
 * Shows the signed-in account's chat list, with search, swipe refresh, swipe-to-delete with undo,
 * and starting new chats from a user picker or a QR scan. Each non-null current account from the
 * wallet view model triggers fetch, which either passes the key from getPrivateKey to the chat
 * view model to open the database and load chats, or shows a password placeholder. The chats
 * LiveData and the search callback both rewrite the same list that ChatAdapter holds, then refresh
 * it. While the view model reports loading, a one-second timer polls encrypted and decrypted
 * message counts and posts MessageLoadingInfo, which drives the loading banner's text and the
 * list's bottom padding.
 */
package online.landanor.app.ui.chat.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels

import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.rx2.observe
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import kotlin.concurrent.fixedRateTimer

import org.koin.android.ext.android.inject

import java.util.ArrayList
import java.util.Timer

import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.db.model.Chat
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.data.remote.model.chat.MessageLoadingInfo
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentChatMainBinding
import online.landanor.app.extension.format
import online.landanor.app.extension.getAddress
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.invisible
import online.landanor.app.extension.isDesiredDestination
import online.landanor.app.extension.isLink
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.swapVisibility
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.chat.ChatViewModel
import online.landanor.app.ui.chat.adapter.ChatAdapter
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.chat.dialog.ChatChooserBottomSheet
import online.landanor.app.ui.favorites.AddAccountBottomSheet
import online.landanor.app.ui.main.PickUserActivity
import online.landanor.app.ui.main.QRScanActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.Logger
import online.landanor.app.util.ToastManager
import online.landanor.app.views.segmentedbutton.ConversionHelper

/**
 * The fragment acts as its own ChatAdapter.ChatListener, so row clicks, removals and favorite
 * requests from the adapter come back to the overrides below.
 */
class ChatMainFragment : BindingFragment<FragmentChatMainBinding>(), ChatAdapter.ChatListener {

    override fun getLayoutResId(): Int = R.layout.fragment_chat_main

    /**
     * Scoped to the mobile_navigation graph, so the same ChatViewModel instance is shared with
     * other destinations in that graph and outlives this fragment's view.
     */
    internal val chatViewModel: ChatViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val securityRepository: SecurityRepository by inject()
    private val userManager: UserManager by inject()
    internal val favoriteManager: FavoritesManager by inject()
    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    /**
     * Non-null only while the polling timer runs; startLoadingTimerIfNeeded checks it so repeated
     * calls never start a second timer, and stopLoadingTimer resets it to null.
     */
    private var loadingTimer: Timer? = null

    /**
     * Adapter
     */
    lateinit var chatAdapter: ChatAdapter

    /**
     * This same list instance is handed to ChatAdapter, so it is always changed in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    var chats: ArrayList<Chat> = ArrayList()

    /**
     * Storing recently deleted dialogs and their position.
     */
    private var lastRemovedChat: Chat? = null
    /**
     * Only the latest removal is kept; a second delete before undo overwrites both fields.
     */
    private var lastRemovedPosition: Int = 0

    private lateinit var viewDataLoading: View

    /**
     * Lifecycle
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first event name is passed to the one-time sender, the second is sent on every view
        // creation.
        AnalyticsHelper.sendOneTimeEvent("ChatOpenFirstTime")
        AnalyticsHelper.sendEvent("ChatOpen")
        viewDataLoading = view.findViewById(R.id.view_data_loading)
        configureView()
    }

    /**
     * General Views Logic
     */
    private fun configureView() {
        binding.recyclerChat.layoutManager = WrapContentLinearLayoutManager(context)
        chatAdapter = ChatAdapter(parentFragmentManager, chats, this@ChatMainFragment)
        binding.recyclerChat.adapter = chatAdapter

        binding.btnCreateChat.setOnClickListener {
            showCreateDialog()
        }

        // Setting chats to null first makes the chats observer return early, so the previous
        // account's list is not redrawn; only a non-null account triggers a database read (if
        // already open) and fetch.
        walletViewModel.currentEosAccount.observe(viewLifecycleOwner) {
            chatViewModel.chats.value = null

            it?.let {
                if (chatViewModel.isDatabaseOpened()) {
                    chatViewModel.fetchChatsFromDB()
                }
                fetch()
            }
        }

        /**
         * Loading State
         */
        chatViewModel.isLoading.observe(viewLifecycleOwner) {
            // Any change in loading state ends the swipe-refresh spinner; true starts the
            // count-polling timer, false stops it and clears the banner.
            binding.srlChats.isRefreshing = false
            if (it) {
                startLoadingTimerIfNeeded()
            } else {
                stopLoadingTimer()
            }
        }

        chatViewModel.globalErrorMessage.observe(viewLifecycleOwner) {
            ToastManager.showError(requireContext(), it)
        }

        /**
         * Loading Chats
         */
        chatViewModel.chats.observe(viewLifecycleOwner) { localChats ->
            if (localChats == null) return@observe

            val isLoading = chatViewModel.isLoading.value ?: false
            binding.btnCreateChat.hideIfValueFalse(localChats.isNotEmpty())

            // The "no chats" placeholder appears only when the list is empty and nothing is
            // loading; an empty list during loading takes the else branch and shows the empty
            // recycler instead.
            if (localChats.isEmpty() && !isLoading) { // if list is empty
                // Shows that there are no chats
                binding.vwHaveNoAccount.swapVisibility(binding.clHasAccount)

                configureEmptyView(
                    R.string.chat_no_dialog_title,
                    R.string.chat_no_account,
                    R.drawable.ic_chat_empty,
                    R.string.chat_create_chat_button
                ) {
                    showCreateDialog()
                }
            } else {
                binding.clHasAccount.swapVisibility(binding.vwHaveNoAccount)
                binding.vwSearchNoResults.invisible()
                chats.clear()
                chats.addAll(localChats)
                chatAdapter.notifyDataSetChanged()
            }

            binding.viewDataLoading.tvDescription.text = getString(R.string.loading_description)
            // This observer is registered again on every chats emission, so the previous one is
            // removed first; otherwise each chats update would add another observer and the banner
            // code would run several times per update.
            chatViewModel.messagesLoadingInfo.removeObservers(viewLifecycleOwner)
            chatViewModel.messagesLoadingInfo.observe(viewLifecycleOwner) { loadingInfo ->
                if (loadingInfo != null) {
                    val loadedCount = loadingInfo.loadedCount.toBigDecimal().format()
                    val isRefreshing = walletViewModel.historyUpdateStatus.value?.isRefreshing ?: false
                    // During a history refresh only the loaded count is shown; otherwise the text
                    // shows decrypted and loaded counts together, both formatted through
                    // BigDecimal.
                    val loadingMessage = if (isRefreshing) {
                        getString(R.string.loading_message_count, loadedCount)
                    } else {
                        getString(R.string.decrypted_message_count, loadingInfo.decryptedCount.toBigDecimal().format(), loadedCount)
                    }

                    binding.viewDataLoading.tvTitle.text = getString(R.string.loading_count, loadingMessage)

                    binding.recyclerChat.apply {
                        // Bottom padding is the banner's height plus 16dp converted to pixels, so
                        // the last rows can scroll clear of the banner; with no loading info the
                        // padding returns to 4dp.
                        setPadding(
                            this.paddingLeft,
                            this.paddingTop,
                            this.paddingRight,
                            viewDataLoading.height + ConversionHelper.dpToPx(this@ChatMainFragment.context, 16f)
                        )
                    }
                } else {
                    binding.recyclerChat.apply {
                        setPadding(
                            this.paddingLeft,
                            this.paddingTop,
                            this.paddingRight,
                            ConversionHelper.dpToPx(this@ChatMainFragment.context, 4f)
                        )
                    }
                }
                viewDataLoading.hideIfValueNull(loadingInfo)
            }
        }

        /**
         * Search Bar
         */
        binding.etSearchBar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // An empty query clears the list and asks the view model to reload from the
                // database, which refills it through the chats observer; a non-empty query fills
                // the list directly from the search callback, bypassing the chats LiveData, and
                // toggles the no-results view from the result.
                if (charSequence != null) {
                    val query = charSequence.toString()
                    if (query.isEmpty()) {
                        chats.clear()
                        chatViewModel.fetchChatsFromDB()
                        binding.vwSearchNoResults.invisible()
                    } else {
                        chatViewModel.searchChats(query) { result ->
                            chats.clear()
                            chats.addAll(result)
                            binding.vwSearchNoResults.hideIfValueFalse(chats.isEmpty())
                            chatAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })

        binding.srlChats.setOnRefreshListener {
            getPrivateKey {
                // Clearing the LiveData's current list in place does not notify its observers; the
                // list is refilled once updateDialogs and updateChatMessagesRemote produce new
                // data.
                chatViewModel.chats.value?.clear()
                if (it == null) {
                    // With no key nothing starts loading, so the spinner has to be stopped here
                    // rather than by the isLoading observer.
                    binding.srlChats.isRefreshing = false
                    ToastManager.showError(requireContext(), getString(R.string.error_private_key))
                } else {
                    chatViewModel.updateDialogs()
                    chatViewModel.updateChatMessagesRemote()
                }
            }
        }
    }

    /**
     * Methods
     */

    /**
     * Shows a snackbar that will give the user the ability
     * undo the last deleted dialog.
     */
    private fun showUndoSnackbar() {
        // The removal template is filled with the dialogWith of the chat recorded by onItemRemove.
        val snackbar = Snackbar.make(
                binding.clHasAccount,
                java.lang.String.format(getString(R.string.template_remove_chat), lastRemovedChat?.dialogWith),
                Snackbar.LENGTH_LONG
        )
        snackbar.setAction(R.string.snack_bar_undo) { undoDelete() }
        snackbar.show()
    }

    /**
     * Undo deletion.
     */
    private fun undoDelete() {
        // Undo restores the dialog in the view model and reinserts the stored chat at its former
        // adapter position; if no chat with a dialogWith was recorded, nothing happens.
        if (lastRemovedChat?.dialogWith != null) {
            chatViewModel.restoreDialog(lastRemovedChat?.dialogWith!!)
            chatAdapter.addAt(lastRemovedChat!!, lastRemovedPosition)
        }
    }

    private fun showCreateDialog() {
        // Without a current account or a username on it, the chooser is not shown at all.
        walletViewModel.currentEosAccount.value?.let { currentAccount ->
            currentAccount.username?.let { currentUsername ->
                ChatChooserBottomSheet.show(parentFragmentManager,
                        object : ChatChooserBottomSheet.ChooserListener {
                            override fun searchUser() {
                                PickUserActivity.startForResult(
                                    this@ChatMainFragment,
                                    currentUsername,
                                    getString(R.string.chat_create_title)
                                )
                            }

                            override fun onScanFromCamera() {
                                scanFromCamera()
                            }
                        }
                )
            }
        }
    }

    /**
     * The camera permission is requested first; QRScanActivity starts only when every requested
     * permission is granted, and its result comes back in onActivityResult under REQUEST_QR.
     */
    fun scanFromCamera() {
        val request = permissionsBuilder(Manifest.permission.CAMERA).build()
        request.observe().subscribe {
            if (it.allGranted()) {
                activity?.let {
                    this@ChatMainFragment.startActivityForResult(
                            Intent(it, QRScanActivity::class.java),
                            QRScanActivity.REQUEST_QR)
                }
            } else {
                ToastManager.showError(requireContext(), getString(R.string.camera_declined))
            }
        }
        // The listener is subscribed before send so that the permission result reaches it.
        request.send()
    }

    /**
     * Opens a chat screen
     * @param dialogWith the id of the receiver
     */
    private fun showChatScreen(dialogWith: String) {
        // The receiver id is passed to the message screen under the "chat_id" key, and the dialog
        // is also registered with the view model.
        navigateTo(R.id.action_navigation_to_message, bundleOf("chat_id" to dialogWith))
        chatViewModel.addDialog(dialogWith)
    }

    override fun onResume() {
        super.onResume()
        // Clearing leftover search text fires onTextChanged with an empty query, which reloads the
        // full list; the timer stopped in onStop is started again here.
        binding.etSearchBar.text?.clear()
        if (chatViewModel.isDatabaseOpened()) {
            chatViewModel.fetchChatsFromDB()
        }
        startLoadingTimerIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        // Stopping also posts null loading info, which hides the banner and resets the list
        // padding.
        stopLoadingTimer()
    }

    /**
     * Locks the fragment until the user inputs password
     * or allows a user to view it.
     */
    private fun fetch() {
        val type = securityRepository.authType
        // The key is requested only when the current destination is navigation_chat or the auth
        // type is PIN code; otherwise the password placeholder is shown, and its button calls
        // fetch again.
        if (isDesiredDestination(R.id.navigation_chat) || type is AuthType.PIN_CODE) {
            getPrivateKey {
                if (it == null) {
                    ToastManager.showError(requireContext(), getString(R.string.error_private_key))
                } else {
                    openDatabaseAndFetch(it)
                }
            }
        } else {
            showPasswordView()
        }
    }

    private fun openDatabaseAndFetch(privateKey: String) {
        // The database is opened with the key before the remote update and the database read;
        // elsewhere fetchChatsFromDB is only called after isDatabaseOpened returns true.
        chatViewModel.openDatabase(privateKey)
        chatViewModel.updateChatMessagesRemote()
        chatViewModel.fetchChatsFromDB()
    }

    /**
     * Asks the user to enter the password to decrypt the chats
     */
    private fun showPasswordView() {
        // Reuses the empty-state view with password texts, hiding the chat list behind it.
        binding.vwHaveNoAccount.swapVisibility(binding.clHasAccount)
        configureEmptyView(
            R.string.chat_decrypt_title_all,
            R.string.chat_decrypt_description_all,
            R.drawable.image_need_password,
            R.string.enter_password,
        ) {
            fetch()
        }
    }

    /**
     * Configure empty view
     */
    private fun configureEmptyView(
        @StringRes titleResId: Int,
        @StringRes descriptionResId: Int,
        @DrawableRes drawableResId: Int,
        @StringRes buttonTitleResId: Int,
        onButtonClicked: () -> Unit,
    ) {
        binding.ivEmptyImage.setImageResource(drawableResId)
        binding.tvEmptyTitle.text = getString(titleResId)
        binding.tvEmptyDescription.text = getString(descriptionResId)
        binding.tvEmptyAction.text = getString(buttonTitleResId)
        // Each call replaces the click listener, so only the most recently configured action runs.
        binding.tvEmptyAction.setOnClickListener { onButtonClicked() }
    }

    /**
     * Overrides
     */

    override fun onChatClicked(message: Chat) {
        showChatScreen(message.dialogWith)
    }

    override fun onItemRemove(chat: Chat, position: Int) {
        // The removed item is read from the adapter at the given position, not taken from the chat
        // argument, and that position is kept for undo.
        val chatAdapter: ChatAdapter = binding.recyclerChat.adapter as ChatAdapter
        lastRemovedPosition = position
        lastRemovedChat = chatAdapter.getItem(position)
        lastRemovedChat?.let {
            chatViewModel.removeDialog(it.dialogWith)
        }
        // The row leaves the adapter only after the view model has been told to remove the dialog;
        // the snackbar then offers undo.
        chatAdapter.removeAt(lastRemovedPosition)
        showUndoSnackbar()
    }

    override fun onAddFavorite(username: String) {
        AddAccountBottomSheet.show(parentFragmentManager, username) { eosAccountName, title ->
            lifecycleScope.launch {
                val favorite = Favorite(
                    eosAccount = eosAccountName,
                    name = title
                )
                favoriteManager.addFavorite(favorite)
                ToastManager.showSuccess(requireContext(), getString(R.string.favorite_add_success))
                chatAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The picked username arrives under the "pickUserResult" extra; its dialog is restored
        // before the chat screen opens.
        if (requestCode == PickUserActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && intent != null) {
            intent.getStringExtra("pickUserResult")?.let {
                chatViewModel.restoreDialog(it)
                showChatScreen(it)
            }
        }

        if (requestCode == QRScanActivity.REQUEST_QR && resultCode == Activity.RESULT_OK) {
            try {
                val username = intent?.getStringExtra("result")
                username?.let {
                    // Links are resolved through getBranchDeepLinkParams and their account
                    // parameter is checked; other text goes through getAddress. A failure on
                    // either path shows the QR parse error.
                    if (it.isLink()) {
                        lifecycleScope.launch {
                            val result = userManager.getBranchDeepLinkParams(it)
                            if (result.isSuccess) {
                                val params = result.getOrThrow()
                                checkIfUsernameExist(params.account)
                            }

                            if (result.exceptionOrNull() != null) {
                                ToastManager.showError(requireContext(), getString(R.string.error_parse_qr))
                            }
                        }
                    } else {
                        it.getAddress()?.let { username ->
                            checkIfUsernameExist(username)
                        } ?: kotlin.run {
                            ToastManager.showError(requireContext(), getString(R.string.error_parse_qr))
                        }
                    }
                }
            } catch (e: Exception) {
                // Only exceptions thrown synchronously land here; ones raised inside the launched
                // coroutine are outside this try block.
                Logger.e(e.toString())
            }
        }
    }

    private fun checkIfUsernameExist(username: String) {
        // Returns silently when there is no current username; scanning your own account shows an
        // error instead of opening a chat, and any other name opens a chat only if getAccount
        // returns a non-null account.
        val currentAccount = walletViewModel.currentEosAccount.value?.username ?: return
        if (currentAccount == username) {
            ToastManager.showError(requireContext(), requireActivity().getString(R.string.chat_not_create_yourself))
            return
        }

        walletViewModel.getAccount(username) { account ->
            if (account != null) {
                showChatScreen(username)
            } else {
                ToastManager.showError(requireContext(), getString(R.string.username_not_exist))
            }
        }
    }

    private fun startLoadingTimerIfNeeded() {
        if (loadingTimer == null) {
            // Fires every 1000 ms starting at once, on a non-daemon background thread; runBlocking
            // lets it call the suspend count functions, and postValue is used because this is not
            // the main thread.
            loadingTimer = fixedRateTimer("loading_chat_timer", false, 0, 1000) {
                runBlocking {
                    try {
                        val encryptedCount = chatViewModel.getEncryptedMessagesCount()
                        val decryptedCount = chatViewModel.getDecryptedMessagesCount()
                        val loadingInfo = MessageLoadingInfo(
                            encryptedCount,
                            decryptedCount
                        )
                        val isLoading = chatViewModel.isLoading.value ?: false
                        // Posts only while loading, with at least one encrypted message, and until
                        // the counts match: 50 encrypted and 20 decrypted posts an update, 50 and
                        // 50 posts nothing. Exceptions are swallowed so the timer keeps ticking.
                        if (isLoading && encryptedCount > 0 && encryptedCount != decryptedCount) {
                            chatViewModel.messagesLoadingInfo.postValue(loadingInfo)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun stopLoadingTimer() {
        loadingTimer?.cancel()
        loadingTimer = null
        // Posting null here is what the messagesLoadingInfo observer reads as loading finished.
        chatViewModel.messagesLoadingInfo.postValue(null)
    }
}
