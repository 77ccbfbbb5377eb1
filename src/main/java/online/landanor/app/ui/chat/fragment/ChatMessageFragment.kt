/*
 * Shows one chat dialog and lets the user send text, files, photos and QR payloads in it. History
 * comes from chatViewModel a page at a time and is merged into the shared messages list under date
 * headers. Sends that are still in flight sit at the bottom as pending items, which are later
 * replaced by the stored message or marked as failed. Every database-backed step first waits for
 * getPrivateKey and opens the database if it is not already open. Because of this, configureView
 * and all the list observers start only after a key has been delivered.
 */
package online.landanor.app.ui.chat.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.rx2.observe
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.WebSocketManager
import online.landanor.app.data.Constants
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.data.db.model.Message
import online.landanor.app.data.remote.model.wallet.token.DepositInfo
import online.landanor.app.databinding.FragmentChatMessageBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.getFileExtension
import online.landanor.app.extension.getFileSize
import online.landanor.app.extension.hideKeyboard
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.saveToGallery
import online.landanor.app.extension.toQR
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.gone
import online.landanor.app.extension.invisible
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.throttleFirst
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet
import online.landanor.app.ui.chat.ChatViewModel
import online.landanor.app.ui.chat.adapter.EndlessRecyclerViewScrollListener
import online.landanor.app.ui.chat.adapter.MessageAdapter
import online.landanor.app.ui.chat.adapter.MessageDataItem
import online.landanor.app.ui.chat.adapter.MessageStatus
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.chat.dialog.ChatMenuBottomSheet
import online.landanor.app.ui.favorites.AddAccountBottomSheet
import online.landanor.app.ui.fiat.card.BankCardActivity
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.QRScanActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.ChatUtils
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.ToastManager
import org.koin.android.ext.android.inject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Besides showing the screen, it serves as the adapter's MessageListener, so copy, resend, read,
 * image-save, QR and file actions from message rows land in the overrides below.
 */
class ChatMessageFragment : BindingFragment<FragmentChatMessageBinding>(), MessageAdapter.MessageListener {

    companion object {
        const val CHAT_ID = "chat_id"
        const val UPDATE_CHAT = "update_chat"
        const val MESSAGE_TO_SEND = "message_to_send"
        const val KEY_OPEN_CARD_ON_DISMISS = "key_open_card_on_dismiss"
    }

    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    internal val chatViewModel: ChatViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val webSocketManager: WebSocketManager by inject()
    val favoriteManager: FavoritesManager by inject()

    /**
     * Account name of the other side, read once from the arguments. It is also the key for drafts,
     * pending messages, favorites and the screen title.
     */
    val dialogWith by lazy { arguments?.getString(CHAT_ID) ?: "" }
    private val messageToSend by lazy { arguments?.getString(MESSAGE_TO_SEND) }
    private val updateChatOnStart by lazy { arguments?.getBoolean(UPDATE_CHAT) ?: false }
    private val openCardOnDismiss by lazy { arguments?.getBoolean(KEY_OPEN_CARD_ON_DISMISS) ?: false }
    private var isFavorite = false

    /**
     * A single header instance is reused as the unread marker, so indexOf(unreadMessage) finds the
     * very item that prepareSections inserted.
     */
    private val unreadMessage by lazy { MessageDataItem.MessageHeader(getString(R.string.chat_unread_messages)) }

    /**
     * Paging window for history: each page asks for limit rows starting at offset. offset grows by
     * limit after every page and is reset to 0 by loadChat, so after three pages it is 60.
     */
    val limit = 20
    var offset = 0
    /**
     * Kept on the fragment rather than the view, so messageToSend is sent at most once even if
     * configureView runs again for a recreated view.
     */
    private var isMessageSent = false
    /**
     * Holds the last swiped-away item and its index. undoDelete can therefore restore only the
     * most recent removal.
     */
    var lastRemovedMessage: MessageDataItem.MessageItem? = null
    var lastRemovedPosition: Int = 0
    /**
     * Target of the camera capture, kept here because the TakePicture result callback only
     * receives a success flag.
     */
    private var photoUri: Uri? = null
    /**
     * Upload jobs are keyed by file name so onCancelFileUpload can find and cancel the matching
     * upload.
     */
    private val sendFileJobs = HashMap<String, Job>()

    /**
     * The adapter is built on this same list object, so the fragment mutates it directly and then
     * issues the matching notify call. Index 0 is the oldest item and the end is the newest.
     */
    private var messages = ArrayList<MessageDataItem>()
    val messageAdapter by lazy { MessageAdapter(messages, this) }

    val pickDocumentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { sendFile(it) } }

    val pickGalleryLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { sendFile(it) } }

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // The photo has already been written to photoUri by the camera app, so it is sent
                // like any other picked file.
                photoUri?.let { sendFile(it) }
            }
        }

    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Only a granted permission starts the capture; a refusal just shows an error
                // toast.
                launchCamera()
            } else {
                ToastManager.showError(requireContext(), getString(R.string.camera_declined))
            }
        }

    private fun sendFile(fileUri: Uri) {
        getPrivateKey { privateKey ->
            if (!chatViewModel.isDatabaseOpened()) {
                chatViewModel.openDatabase(privateKey!!)
            }
            val fileSize = getFileSize(requireContext(), fileUri)
            // Files over Constants.MAX_FILE_SIZE are rejected before any pending item is added, so
            // nothing appears in the list for them.
            if (fileSize > Constants.MAX_FILE_SIZE) {
                ToastManager.showError(requireContext(), getString(R.string.error_file_size))
                return@getPrivateKey
            }

            // The display name comes from the content resolver. If the query returns no cursor, a
            // timestamped name is used instead.
            val fileName = requireContext().contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                cursor.getString(nameIndex)
            } ?: "file_${System.currentTimeMillis()}"

            val fileExtension = getFileExtension(requireContext(), fileUri)
            val fileInfo = ChatViewModel.FileInfo(
                fileUri = fileUri,
                fileName = fileName,
                fileSize = fileSize,
                fileExtension = fileExtension,
            )

            binding.layoutEmpty.invisible()
            // Removes any earlier pending item with the same file name, so a retry replaces the
            // failed row instead of adding a second one.
            messageAdapter.findAndRemoveDuplicatePendingMessage(fileName)
            messages.add(MessageDataItem.MessageFileWithStatus(fileName, fileInfo, MessageStatus.SENDING))
            // The adapter reads the same list, so itemCount - 1 is the row just appended. For
            // example, 10 items become 11 and the insert is reported at position 10.
            messageAdapter.notifyItemRangeInserted(messageAdapter.itemCount - 1, 1)
            messageAdapter.scrollToBottom()
            val job = chatViewModel.sendFile(dialogWith, fileInfo, privateKey!!, ChatMessageSendFileListener(this, fileName))
            // A null job means the upload never started, so the row is marked ERROR at once.
            // Otherwise the job is stored for cancellation.
            if (job == null) messageAdapter.changePendingMessageStatus(fileName, MessageStatus.ERROR) else sendFileJobs[fileName] = job
        }
    }

    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile appends its own unique digits, so two shots in the same second still get
        // different files in the app's external pictures folder.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = dialogWith
        binding.btnBack.setOnClickListener { handleBack() }
        binding.btnUsername.setOnClickListener { requireContext().copyToClipboard(dialogWith, R.string.nickname_copied) }
        // The toolbar button and the system back press both go through handleBack. The callback is
        // tied to the view lifecycle, so it stops when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })

        // configureView runs only inside this callback, so the adapter already holds the key
        // before any message is rendered.
        getPrivateKey { privateKey ->
            if (!chatViewModel.isDatabaseOpened()) {
                chatViewModel.openDatabase(privateKey)
            }
            messageAdapter.privateKey = privateKey
            configureView()
        }
        updateIsFavorite()
        // A tap on the star toggles the favorite. Removal asks for confirmation first, while
        // adding collects a name through AddAccountBottomSheet.
        binding.btnFavorite.setOnClickListener {
            if (isFavorite) {
                val message = requireContext().getString(R.string.template_remove_account_description, dialogWith)
                PayCashConfirmBottomSheet.show(
                    fragmentManager = parentFragmentManager,
                    titleResId = R.string.remove,
                    description = message,
                    buttonResId = R.string.favorites_remove_confirm,
                    negativeButtonResId = R.string.favorites_remove_cancel,
                ) { ok ->
                    if (ok) {
                        ToastManager.showSuccess(requireContext(), getString(R.string.favorite_remove_success))
                        lifecycleScope.launch {
                            favoriteManager.removeFavorite(dialogWith)
                            updateIsFavorite()
                        }
                    }
                }
            } else {
                AddAccountBottomSheet.show(parentFragmentManager, dialogWith) { account, username ->
                    lifecycleScope.launch {
                        favoriteManager.addFavorite(Favorite(eosAccount = account, name = username))
                        updateIsFavorite()
                    }
                }
            }
        }
    }

    private fun handleBack() {
        // Only for the account "vcard.pcash", and only when the caller set
        // KEY_OPEN_CARD_ON_DISMISS, does leaving the chat also open the bank card screen.
        if (dialogWith == "vcard.pcash" && openCardOnDismiss) {
            BankCardActivity.start(requireContext())
        }
        dismiss()
    }

    fun updateIsFavorite() {
        // Resets the title, subtitle and star first, then applies the favorite state. This clears
        // whatever a previous call set. With a non-blank saved name, the title shows that name and
        // the account moves to the subtitle.
        lifecycleScope.launch {
            val favorite = favoriteManager.getFavoriteByName(dialogWith)
            binding.tvExtraTitle.gone()
            binding.tvTitle.text = dialogWith
            binding.btnFavorite.setImageResource(R.drawable.ic_chat_star_unfilled)
            isFavorite = favorite != null
            if (isFavorite) {
                binding.btnFavorite.setImageResource(R.drawable.ic_dialog_favorites_on)
                if (favorite!!.name.isNotBlank()) {
                    binding.tvExtraTitle.visible()
                    binding.tvExtraTitle.text = dialogWith
                    binding.tvTitle.text = favorite.name
                }
            }
        }
    }


    fun launchCamera() {
        val photoFile = createImageFile()
        // The authority "<packageName>.provider" must match a FileProvider declared for the app,
        // or getUriForFile throws.
        val photoUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.provider",
            photoFile
        )
        this@ChatMessageFragment.photoUri = photoUri
        takePictureLauncher.launch(photoUri)
    }

    private fun configureView() {
        // The other side's account is looked up, and if found it is handed to chatViewModel as the
        // receiver key source for encryption.
        walletViewModel.getAccountIgnoreBlackList(dialogWith) {
            it?.run {
                chatViewModel.setReceiverPublicKey(this)
            }
        }

        val layoutManager = WrapContentLinearLayoutManager(context)
            .also { it.stackFromEnd = true }
        binding.recyclerMessage.layoutManager = layoutManager
        // Older messages are loaded page by page when scrolling to the top
        binding.recyclerMessage.addOnScrollListener(
            object : EndlessRecyclerViewScrollListener(
                layoutManager,
                EndlessRecyclerViewScrollListener.LoadOnScrollDirection.TOP
            ) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    // Every time the top is reached, the next older page is fetched at the current
                    // offset.
                    getDialogBySender()
                }
            }
        )

        binding.recyclerMessage.adapter = messageAdapter

        // Swiping a message removes it; the snackbar offers to undo the removal
        ItemTouchHelper(ChatSwipeHandler(this, requireContext())).attachToRecyclerView(binding.recyclerMessage)
        // The draft is restored before the watcher is attached, so this setText does not store the
        // draft again.
        binding.etChatMessage.setText(chatViewModel.getDraft(dialogWith))
        binding.etChatMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The send button is enabled only while there is text. Each edit is saved as the
                // dialog's draft, including the clear after sending.
                binding.btnSendMessage.isEnabled = text.isNullOrEmpty().not()
                chatViewModel.setDraft(dialogWith, text?.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnSendMessage.setOnClickListener {
            // The field is cleared right after the send request. Sending itself waits for the key
            // asynchronously and already has the text.
            checkPasswordAndSendMessage(binding.etChatMessage.text.toString())
            binding.etChatMessage.text?.clear()
        }
        // Emissions from chats go through throttleFirst before loadChat, which rebuilds the whole
        // list from the first page.
        val onLoadChatMessages = throttleFirst<Unit>(lifecycleScope) { loadChat() }
        chatViewModel.chats.observe(viewLifecycleOwner) { onLoadChatMessages(Unit) }
        chatViewModel.messageSendEvent.observe(viewLifecycleOwner) {
            // The message is inserted only if a pending item with the same text was still present.
            // If the sendMessage callback already replaced it, this event adds no duplicate.
            if (messageAdapter.findAndRemoveDuplicatePendingMessage(it.message)) {
                insertChatMessage(it.insertedMessage)
            }
        }
        chatViewModel.messageSendErrorEvent.observe(viewLifecycleOwner) {
            messageAdapter.changePendingMessageStatus(it, MessageStatus.ERROR)
        }
        // A message pushed over the websocket is stored through chatViewModel. The list itself is
        // not changed here.
        webSocketManager.newChatMessageEvent.observe(viewLifecycleOwner) { chatMessage ->
            getPrivateKey {
                it?.run {
                    binding.layoutEmpty.invisible()
                    chatViewModel.insertChatMessage(it, chatMessage)
                }
            }
        }
        binding.btnAttachFile.setOnClickListener {
            ChatMenuBottomSheet.show(parentFragmentManager, ChatMenuListener(this))
        }

        if (updateChatOnStart) {
            // When the caller asked for an update, remote messages are fetched one second after
            // the view is set up.
            Handler().postDelayed({ updateChat() }, 1000)
        }
        messageToSend?.let {
            if (isMessageSent.not()) {
                isMessageSent = true
                // A message passed in the arguments is sent automatically after a short delay.
                lifecycleScope.launch {
                    delay(500)
                    checkPasswordAndSendMessage(it)
                }
            }
        }
    }

    private fun loadChat() {
        offset = 0
        // Clearing the list and resetting offset before fetching makes a reload start from the
        // newest page again.
        messages.clear()
        messageAdapter.notifyDataSetChanged()
        getDialogBySender()
    }

    fun showUndoSnackbar() {
        val snackbar = Snackbar.make(binding.clChatDecrypted, getString(R.string.hint_removed_message), Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.snack_bar_undo) {
            undoDelete()
        }
        snackbar.show()
    }

    private fun undoDelete() {
        lastRemovedMessage?.run {
            // The message is marked as not removed in storage and put back at the position it was
            // swiped from.
            chatViewModel.setRemoved(message.messageId, false)
            messageAdapter.addAt(this, lastRemovedPosition)
        }
    }

    private fun updateChat() {
        getPrivateKey {
            it?.run {
                chatViewModel.updateChatMessagesRemote()
            }
        }
    }

    fun getDialogBySender() {
        // The first page (offset 0) also appends the pending sends below the history and scrolls
        // down. Later pages only prepend older items. Example: the first call loads rows 0–19, and
        // the next scroll loads 20–39.
        chatViewModel.getDialogBySender(dialogWith, offset, limit) { messages ->
            prepareSections(messages)
            if (offset == 0) {
                insertPendingMessages()
                messageAdapter.scrollToBottom()
            }
            offset += limit
        }
    }

    private fun insertPendingMessages() {
        val pendingMessages = chatViewModel.getPendingMessages(dialogWith)
        if (pendingMessages.isEmpty().not()) {
            messages.addAll(pendingMessages)
            // Computed after addAll, so it is the index of the first pending item. For example, 25
            // items including 3 pending gives a start of 22.
            val countBeforeInsert = messageAdapter.itemCount - pendingMessages.size
            messageAdapter.notifyItemRangeInserted(countBeforeInsert, pendingMessages.size)
        }
    }

    /**
     * Merges a history page into the top of the list. Judging by how it builds the result, the
     * page is expected newest first. Messages are grouped per day in page order, each group's
     * messages are followed by its day header, and the whole batch is reversed and inserted at
     * index 0. Example: page [m3 Tue, m2 Tue, m1 Mon] builds m3, m2, HTue, m1, HMon, which lands
     * as HMon, m1, HTue, m2, m3.
     */
    private fun prepareSections(newMessages: List<Message>) {
        val oldHeaders = messages.filterIsInstance(MessageDataItem.MessageHeader::class.java)
        val newMessagesGrouped = LinkedHashMap<String, MutableList<Message>>()
        newMessages.forEach { message ->
            val header = ChatUtils.getMessageDate(message.timestamp)
            newMessagesGrouped.getOrPut(header) {
                arrayListOf()
            }.add(message)
        }
        // findLast picks the unread message furthest along the page, so the marker is placed once,
        // next to it. Any marker from an earlier page is removed first.
        val unreadMessage = newMessages.findLast { it.isUnread }
        if (unreadMessage != null) {
            val unreadIndex = messages.indexOf(this@ChatMessageFragment.unreadMessage)
            if (unreadIndex != -1) {
                messages.removeAt(unreadIndex)
                messageAdapter.notifyItemRemoved(unreadIndex)
            }
        }
        val addedMessages = ArrayList<MessageDataItem>()
        val oldHistoryMessages = messages.filterIsInstance(MessageDataItem.MessageItem::class.java)
        for (key in newMessagesGrouped.keys) {
            val existingHeader = oldHeaders.find { it.title == key }
            if (existingHeader != null) {
                // A header for a day that already exists is removed from its old position and
                // added again above the older messages. Each day therefore keeps one header at the
                // top of its group. Finding it relies on MessageHeader being equal by title.
                val headerIndex = messages.indexOf(MessageDataItem.MessageHeader(key))
                if (headerIndex != -1) {
                    messages.removeAt(headerIndex)
                    messageAdapter.notifyItemRemoved(headerIndex)
                }
            }
            newMessagesGrouped.getValue(key).forEach { message ->
                val existingHistoryMessage = oldHistoryMessages.find { it.message.messageId == message.messageId }
                // Messages whose id is already in the list are skipped, but the unread marker and
                // header logic still run for them.
                if (existingHistoryMessage == null) {
                    addedMessages.add(MessageDataItem.MessageItem(message))
                }
                if (message.messageId == unreadMessage?.messageId) {
                    // Added right after the unread message in build order, so after reversal the
                    // marker sits directly above it.
                    addedMessages.add(this@ChatMessageFragment.unreadMessage)
                }
            }
            addedMessages.add(MessageDataItem.MessageHeader(key))
        }
        messages.addAll(0, addedMessages.asReversed())
        messageAdapter.notifyItemRangeInserted(0, addedMessages.size)
        // The empty-state layout is shown only when the list ends up with no items at all.
        binding.layoutEmpty.invisibleIfValueFalse(messages.isEmpty())
    }

    private fun checkPasswordAndSendMessage(textMessage: String) {
        // Empty text is ignored, which also covers the send button when the field is blank.
        if (textMessage.isEmpty()) return
        getPrivateKey { privateKey ->
            if (!chatViewModel.isDatabaseOpened()) {
                chatViewModel.openDatabase(privateKey)
            }
            // The database may be opened with whatever key arrives, but a send happens only with a
            // non-null key.
            if (privateKey != null) {
                sendMessage(privateKey, textMessage)
            }
        }
    }

    private fun sendMessage(privateKey: String, textMessage: String) {
        binding.layoutEmpty.invisible()
        messageAdapter.findAndRemoveDuplicatePendingMessage(textMessage)
        // The text appears at once as a SENDING row. The callback then either swaps in the stored
        // message or turns the row into ERROR.
        messages.add(MessageDataItem.MessageWithStatus(textMessage, MessageStatus.SENDING))
        messageAdapter.notifyItemRangeInserted(messageAdapter.itemCount - 1, 1)
        messageAdapter.scrollToBottom()
        chatViewModel.sendMessage(dialogWith, textMessage, privateKey) { insertedMessage, error ->
            if (insertedMessage != null) {
                messageAdapter.findAndRemoveDuplicatePendingMessage(textMessage)
                insertChatMessage(insertedMessage)
            }
            if (error != null) {
                messageAdapter.changePendingMessageStatus(textMessage, MessageStatus.ERROR)
            }
        }
    }

    fun insertChatMessage(message: Message) {
        val sendingDateString = DateFormatter.convertMillis(message.timestamp, DatePattern.TRANSACTION_DATE)
        val addedHeader = MessageDataItem.MessageHeader(sendingDateString)
        // Every header in the list is checked, not just the last one. If today's header exists,
        // only the message is appended (1 row); otherwise the header and message are appended (2
        // rows).
        val insertedHeader = messages.any { (it as? MessageDataItem.MessageHeader)?.equals(addedHeader) == true }
        val countBeforeInsert: Int
        if (insertedHeader) {
            countBeforeInsert = 1
        } else {
            messages.add(addedHeader)
            countBeforeInsert = 2
        }
        messages.add(MessageDataItem.MessageItem(message))
        // The start index is the first of the newly appended rows. For example, 30 items plus
        // header and message gives 32, with the insert reported at 30, count 2.
        messageAdapter.notifyItemRangeInserted(messageAdapter.itemCount - countBeforeInsert, countBeforeInsert)
        messageAdapter.scrollToBottom()
    }

    override fun onReadMessage(message: Message) {
        chatViewModel.setReadStatus(message)
    }

    override fun onReadAllUnreadMessages() {
        // After half a second, if the unread marker is still present, the whole dialog is marked
        // read and the marker is removed. If the marker is already gone, nothing happens.
        Handler().postDelayed({
            val unreadMessageIndex = messages.indexOf(unreadMessage)
            if (unreadMessageIndex == -1) return@postDelayed
            chatViewModel.setReadStatusForDialog(dialogWith, false)
            messages.removeAt(unreadMessageIndex)
            messageAdapter.notifyItemRemoved(unreadMessageIndex)
        }, 500)
    }


    override fun onCopyMessage(message: String) {
        context?.run {
            this.copyToClipboard(message, R.string.message_copied)
        }
    }

    override fun onResendMessage(message: String) {
        checkPasswordAndSendMessage(message)
    }

    override fun saveImage(bitmap: Bitmap) {
        // Only below Android 10 does saving ask for WRITE_EXTERNAL_STORAGE. If the user denies it,
        // the image is not saved and no message is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val request = permissionsBuilder(Manifest.permission.WRITE_EXTERNAL_STORAGE).build()
                request.observe().subscribe { result ->
                    if (result.allGranted()) {
                        bitmap.saveToGallery()
                        ToastManager.showSuccess(requireContext(), getString(R.string.save_success))
                    }
                }
                request.send()
            } else {
                bitmap.saveToGallery()
                ToastManager.showSuccess(requireContext(), getString(R.string.save_success))
            }
        } else {
            bitmap.saveToGallery()
            ToastManager.showSuccess(requireContext(), getString(R.string.save_success))
        }
    }

    override fun onSendQr(message: String) {
        try {
            // The message text is parsed as DepositInfo JSON. The send-token screen opens only for
            // a non-blank username other than the current account. Parse errors are swallowed, so
            // plain text does nothing.
            val depositInfo = Gson().fromJson<DepositInfo>(message, object : TypeToken<DepositInfo>() {}.type)
            if (depositInfo.username.isNotBlank()
                && depositInfo.username != walletViewModel.currentEosAccount.value?.username) {
                navigateTo(
                    R.id.action_navigation_wallet_to_send_token,
                    bundleOf("deposit_info" to depositInfo),
                )
            }
        } catch (error: Exception) {
        }
    }

    override fun onResendFile(fileInfo: ChatViewModel.FileInfo) {
        // A resend repeats the full sendFile path, including the size check and replacement of the
        // failed row.
        sendFile(fileInfo.fileUri)
    }

    override fun onDeleteFile(fileInfo: ChatViewModel.FileInfo) {
        // Unlike a cancel, deleting has no running job to stop. It only drops the stored pending
        // entry and its row.
        chatViewModel.removePendingMessages(fileInfo.fileName)
        messageAdapter.findAndRemoveDuplicatePendingMessage(fileInfo.fileName)
    }

    override fun onCancelFileUpload(fileInfo: ChatViewModel.FileInfo) {
        // The job is removed from the map and cancelled before the pending entry and row are
        // dropped, so a finished upload cannot report back into a deleted row.
        sendFileJobs.remove(fileInfo.fileName)?.cancel()
        chatViewModel.removePendingMessages(fileInfo.fileName)
        messageAdapter.findAndRemoveDuplicatePendingMessage(fileInfo.fileName)
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.configureKeyboard(true)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.configureKeyboard(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful QR scan result is handled. The scanned string is converted by toQR and
        // sent as a chat message, and any failure is ignored.
        if (requestCode == QRScanActivity.REQUEST_QR && resultCode == Activity.RESULT_OK) {
            try {
                intent?.getStringExtra("result")?.let { result ->
                    result.toQR()?.let { message ->
                        checkPasswordAndSendMessage(message)
                    }
                }
            } catch (error: Exception) {
            }
        }
    }

    fun onScanFromCamera() {
        // After camera permission is granted, the scanner opens in read-only mode. Its result
        // comes back through onActivityResult with REQUEST_QR.
        val request = permissionsBuilder(Manifest.permission.CAMERA).build()
        request.observe().subscribe { result ->
            if (result.allGranted()) {
                val args = bundleOf("key_read_only" to true)
                activity?.let { safeActivity ->
                    val intent = Intent(safeActivity, QRScanActivity::class.java)
                    intent.putExtras(args)
                    startActivityForResult(intent, QRScanActivity.REQUEST_QR)
                }
            } else {
                ToastManager.showError(requireContext(), getString(R.string.camera_declined))
            }
        }
        request.send()
    }


    override fun getLayoutResId() = R.layout.fragment_chat_message
}
