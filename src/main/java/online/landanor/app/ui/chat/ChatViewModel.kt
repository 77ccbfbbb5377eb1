/*
 * Drives the chat screens by exposing the dialog list, the loading flag and send results as
 * LiveData, and passes most requests to the injected ChatManager inside viewModelScope coroutines.
 * An outgoing text or file is first recorded in pendingMessages. It is removed when the send
 * succeeds, marked ERROR when it fails, or drained by getPendingMessages. The manager's
 * syncActionsEvent is observed from init until onCleared, and each emission updates isLoading and
 * reloads the chat list. setReceiverPublicKey must run before sendMessage or sendFile, because
 * both read the stored key synchronously and stop if it is null.
 */
package online.landanor.app.ui.chat

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import online.landanor.app.business.manager.ActionsHistoryManager
import online.landanor.app.business.manager.ChatManager
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.db.model.ActionData
import online.landanor.app.data.db.model.Chat
import online.landanor.app.data.db.model.Message
import online.landanor.app.data.remote.model.chat.MessageLoadingInfo
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.account.AccountInfo
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.extension.getQRString
import online.landanor.app.ui.base.BaseViewModel
import online.landanor.app.ui.chat.adapter.MessageDataItem
import online.landanor.app.ui.chat.adapter.MessageStatus
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.Logger

import org.koin.java.KoinJavaComponent.inject

class ChatViewModel : BaseViewModel() {
    /**
     * Internal, so other code in the same module can reach the manager through this view model.
     */
    internal val chatManager: ChatManager by inject(ChatManager::class.java)
    private val userManager: UserManager by inject(UserManager::class.java)
    private val favoriteManager: FavoritesManager by inject(FavoritesManager::class.java)
    private val actionsHistoryManager: ActionsHistoryManager by inject(ActionsHistoryManager::class.java)

    /**
     * Posted as a new ArrayList, sorted newest timestamp first by updateDialogs and
     * fetchChatsFromDB.
     */
    val chats = MutableLiveData<ArrayList<Chat>>()
    val isLoading = MutableLiveData<Boolean>(false)
    val messageSendEvent = MutableLiveData<UpdatePendingMessage>()
    val messageSendErrorEvent = MutableLiveData<String>()
    /**
     * Read with .value by sendMessage and sendFile, so it must be set before either call or the
     * send is refused.
     */
    private val receiverPublicKey = MutableLiveData<String>()
    /**
     * A plain ArrayList that is not synchronized. The callbacks in sendMessage and sendFile remove
     * or update entries, and getPendingMessages removes the ones it returns.
     */
    internal val pendingMessages = ArrayList<PendingMessage>()
    val messagesLoadingInfo = MutableLiveData<MessageLoadingInfo>()
    /**
     * Keyed by receiver account. sendMessage stores null for its receiver, and null means there is
     * no draft.
     */
    var draftMap: MutableMap<String, String?> = mutableMapOf()

    /**
     * Each sync event posts its flag to isLoading and reloads chats from the local database.
     */
    private val syncActionsObserver = Observer<Boolean?> { isActive ->
        isLoading.postValue(isActive)
        fetchChatsFromDB()
    }

    init {
        // observeForever has no lifecycle owner, so the removal in onCleared is what stops the
        // manager from keeping this view model alive.
        chatManager.syncActionsEvent.observeForever(syncActionsObserver)
    }

    override fun onCleared() {
        chatManager.syncActionsEvent.removeObserver(syncActionsObserver)
        super.onCleared()
    }

    data class PendingMessage(
        val dialogWith: String,
        val message: String,
        var status: MessageStatus,
        val fileInfo: FileInfo? = null,
    )

    data class FileInfo(
        val fileUri: Uri,
        val fileName: String,
        val fileSize: Long,
        val fileExtension: String?
    ) {
        /**
         * Example: "photo.v2.jpg" gives "photo.v2", and a name with no dot is returned unchanged.
         */
        fun fileNameWithoutExtension(): String = fileName.substringBeforeLast(".")
    }

    data class UpdatePendingMessage(
        val message: String,
        val insertedMessage: Message
    )

    fun removePendingMessages(message: String) {
        /**
         * Matches on text alone, so equal messages queued for different dialogs are all removed.
         */
        pendingMessages.removeAll { it.message == message }
    }

    fun getPendingMessages(dialogWith: String): List<MessageDataItem> {
        // The local name shadows the field, which is why the removal below uses
        // this.pendingMessages.
        val pendingMessages = pendingMessages.filter { it.dialogWith == dialogWith }
        val messages = pendingMessages.map { MessageDataItem.MessageWithStatus(it.message, it.status) }
        // Draining: a second call for the same dialog returns an empty list until new sends are
        // queued.
        this.pendingMessages.removeAll { it.dialogWith == dialogWith }
        return messages
    }

    fun openDatabase(privateKey: String?) {
        val user = userManager.currentUser ?: return
        chatManager.openDatabase(user.username, user.publicKey, privateKey)
    }

    fun isDatabaseOpened(): Boolean {
        val user = userManager.currentUser ?: return false
        // Example: username alice and public key K give the name alice_K_messages.
        val dataBaseName = String.format("%s_%s_messages", user.username, user.publicKey)
        return chatManager.isDatabaseOpened(dataBaseName)
    }

    fun addDialog(dialogWith: String) {
        viewModelScope.launch {
            chatManager.addDialog(dialogWith)
        }
    }

    fun updateDialogs() {
        viewModelScope.launch {
            chatManager.updateDialogs()
            val dialogs = chatManager.getDialogs()

            // The size check only skips a sort that would change nothing for zero or one dialog.
            if (dialogs.size > 1) {
                dialogs.sortByDescending { it.timestamp }
            }
            chats.postValue(ArrayList(dialogs.map { it.toChat() }))
        }
    }

    fun fetchChatsFromDB() {
        viewModelScope.launch {
            val dialogs = chatManager.getDialogs()

            if (dialogs.size > 1) {
                dialogs.sortByDescending { it.timestamp }
            }
            chats.postValue(ArrayList(dialogs.map { it.toChat() }))
        }
    }

    fun searchChats(searchText: String, onResult: (List<Chat>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val chats = arrayListOf<Chat>()
            val chatsAddresses = arrayListOf<String>()

            // Favorites are matched by name, ignoring case, and the dialogs of each matching
            // account are added to the message hits.
            val favorites = favoriteManager.favorites.filter { it.name.contains(searchText, true) }
            val messages = chatManager.searchMessages(searchText).toMutableList()

            favorites.forEach {
                messages.addAll(chatManager.searchDialogs(it.eosAccount))
            }

            // Runs on the main thread and keeps the first hit per dialogWith, so the order follows
            // the message search first and then the favorite dialogs.
            viewModelScope.launch(Dispatchers.Main) {
                messages.forEach {
                    if (!chatsAddresses.contains(it.dialogWith)) {
                        chatsAddresses.add(it.dialogWith)
                        chats.add(it.toChat())
                    }
                }
                onResult(chats)
            }
        }
    }

    fun insertChatMessage(privateKey: String, message: ActionData) {
        val user = userManager.currentUser ?: return
        val userAccount = user.username ?: return

        // Only actions sent from or to the current account are stored.
        if ((message.from == userAccount) || (message.to == userAccount)) {
            viewModelScope.launch(Dispatchers.IO) {
                chatManager.insertRealTimeMessage(userAccount, privateKey, message)
                // fetchChatsFromDB starts its own coroutine, so the list refresh is not awaited
                // here.
                fetchChatsFromDB()
            }
        }
    }

    /**
     * Decrypts messages from the actions database
     */
    fun updateChatMessagesFromDatabase(privateKey: String) {
        val currentUser = userManager.currentUser ?: return
        chatManager.updateAndDecodeMessagesFromActionsDatabase(currentUser.username, privateKey)
    }

    fun updateChatMessagesRemote() {
        // The flag is set before the user check. Apart from this method, only syncActionsObserver
        // posts a value to isLoading.
        isLoading.postValue(true)
        val currentUser = userManager.currentUser ?: return
        chatManager.fetchRemoteMessages(
            username = currentUser.username
        )
    }

    fun getUnreadCount(privateKey: String, onFinish: (Int) -> Unit) {
        viewModelScope.launch {
            // Opens the per-user database on demand before counting unread messages.
            if (!isDatabaseOpened())
                openDatabase(privateKey)
            onFinish(chatManager.getUnreadMessages())
        }
    }

    fun migrateDialogs(privateKey: String) {
        // The database is opened before the user check, so that step runs even when migration is
        // then skipped.
        if (!isDatabaseOpened()) openDatabase(privateKey)
        val currentUser = userManager.currentUser ?: return
        chatManager.migrateDialogs(currentUser.username)
    }

    fun getDialogBySender(dialogWith: String, offset: Int, limit: Int, onResult: (List<Message>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val messages = chatManager.getDialog(dialogWith, offset, limit)
            // The dialog is loaded on the IO dispatcher, and the callback is delivered on the main
            // thread.
            viewModelScope.launch(Dispatchers.Main) {
                onResult(messages)
            }
        }
    }

    fun setReadStatus(message: Message) {
        viewModelScope.launch(Dispatchers.IO) {
            chatManager.setReadStatus(message)
        }
    }

    fun setReadStatusForDialog(dialogWith: String, isUnread: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            chatManager.setReadStatusForDialog(dialogWith, isUnread)
            // Reloads the chat list so the changed unread state shows.
            fetchChatsFromDB()
        }
    }

    fun setRemoved(ephemPublicKey: String, isRemoved: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            chatManager.setRemoved(ephemPublicKey, isRemoved)
        }
    }

    fun removeDialog(dialogWith: String) {
        viewModelScope.launch(Dispatchers.IO) {
            chatManager.removeDialog(dialogWith)
        }
    }

    fun restoreDialog(dialogWith: String) {
        viewModelScope.launch(Dispatchers.IO) {
            chatManager.restoreDialog(dialogWith)
        }
    }

    fun setReceiverPublicKey(account: AccountInfo) {
        // Only permissions with exactly one key count. The CHAT pass runs first and the ACTIVE
        // pass second, so a single-key ACTIVE key replaces a CHAT key. If nothing matches, the
        // previous key stays. Setting .value requires the main thread.
        account.permissions.forEach {
            if (it.type == PermissionType.CHAT && it.requiredAuth.keys.size == 1) {
                receiverPublicKey.value = it.requiredAuth.keys.first().key
            }
        }

        account.permissions.forEach {
            if (it.type == PermissionType.ACTIVE && it.requiredAuth.keys.size == 1) {
                receiverPublicKey.value = it.requiredAuth.keys.first().key
            }
        }
    }

    fun setDraft(receiver: String, message: String?) {
        draftMap[receiver] = message
    }

    fun getDraft(receiver: String): String? {
        return draftMap[receiver]
    }

    fun sendMessage(
        to: String,
        message: String,
        privateKey: String,
        onResult: (Message?, String?) -> Unit
    ) {
        // The pending entry is added before validation so that the failure branch has an entry to
        // mark ERROR.
        val pendingMessage = PendingMessage(to, message, MessageStatus.SENDING)

        pendingMessages.add(pendingMessage)

        val currentUser = userManager.currentUser
        val publicReceiverKey = receiverPublicKey.value
        // In this branch onResult is never called, and only messageSendErrorEvent reports the
        // failure.
        if (currentUser == null || publicReceiverKey == null) {
            setPendingMessageError(pendingMessage)
            messageSendErrorEvent.value = message
            return
        }

        // Example: "hi" is sent as "<plaintext>hi</plaintext>".
        val encodedMessage = if (message.getQRString() == null) {
            // Text that is not a QR payload is wrapped in a plaintext tag
            "<plaintext>${message}</plaintext>"
        } else message

        // The draft is cleared before the send result is known.
        setDraft(to, null)
        viewModelScope.launch {
            val result = chatManager.sendMessage(
                account = currentUser,
                to = to,
                message = encodedMessage,
                receiverPublicKey = publicReceiverKey,
                privateKey = privateKey
            )

            if (result is RequestResult.Success) {
                val timezone = TimeZone.getTimeZone("UTC")
                val timestamp = DateFormatter.getCurrentTimeInMillis(timezone)
                // Removal uses data-class equality, so the first equal entry is removed.
                pendingMessages.remove(pendingMessage)

                // Stores the text as typed, not the wrapped form, with the send's UTC time as the
                // timestamp and the id returned by the request.
                val dbMessage = Message(to, currentUser.username, to, timestamp, message, false, false, messageId = result.data)
                chatManager.insertNewMessage(dbMessage)
                onResult(dbMessage, null)

                // messageSendEvent is set on the coroutine's main dispatcher after onResult has
                // already run.
                messageSendEvent.value = UpdatePendingMessage(message, dbMessage)
            }

            // Any other result type leaves the entry pending and calls nothing.
            if (result is RequestResult.Error) {
                setPendingMessageError(pendingMessage)
                onResult(null, result.error)

                messageSendErrorEvent.value = message
            }
        }
    }

    fun sendFile(
        to: String,
        fileInfo: FileInfo,
        privateKey: String,
        listener: SendFileListener
    ): Job? {

        // When the user or the key is missing, the method returns null without adding a pending
        // entry and without calling the listener.
        val currentUser = userManager.currentUser ?: return null
        val publicReceiverKey = receiverPublicKey.value ?: return null

        // The file name stands in as the message text, and the file details are kept in fileInfo.
        val pendingMessage = PendingMessage(to, fileInfo.fileName, MessageStatus.SENDING, fileInfo)
        pendingMessages.add(pendingMessage)

        return viewModelScope.launch {
            // The manager's callbacks are wrapped so that a successful upload is also stored
            // locally.
            chatManager.uploadFile(currentUser, to, publicReceiverKey, privateKey, fileInfo, object : SendFileListener {
                override fun onError(message: String) {
                    // The pending entry is left as SENDING on error.
                    listener.onError(message)
                }

                override fun onSuccess(messageId: String, message: String, messageData: Message?) {
                    val timezone = TimeZone.getTimeZone("UTC")
                    val timestamp = DateFormatter.getCurrentTimeInMillis(timezone)
                    pendingMessages.remove(pendingMessage)
                    // Like sendMessage, the record uses the current UTC time and the message id
                    // reported by the upload.
                    val dbMessage = Message(to, currentUser.username, to, timestamp, message, false, false, messageId = messageId)
                    // The insert runs in its own coroutine, so listener.onSuccess fires before it
                    // completes, and it receives this dbMessage rather than the messageData from
                    // the manager.
                    viewModelScope.launch {
                        chatManager.insertNewMessage(dbMessage)
                    }
                    listener.onSuccess(messageId, message, dbMessage)
                }

                override fun onProgress(progress: Int) {
                    listener.onProgress(progress)
                }
            })
        }
    }

    /**
     * indexOf returns -1 once the entry has been removed, so the indexing throws and the exception
     * is only logged.
     */
    private fun setPendingMessageError(pendingMessage: PendingMessage) {
        try {
            val index = pendingMessages.indexOf(pendingMessage)
            pendingMessages[index].status = MessageStatus.ERROR
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Counts come from the actions history store, while getDecryptedMessagesCount reads the chat
     * database.
     */
    fun getEncryptedMessagesCount(): Int {
        return actionsHistoryManager.getMessagesCount()
    }

    fun getDecryptedMessagesCount(): Int {
        return chatManager.getMessagesCount()
    }

    /**
     * Implemented by callers of sendFile, and each callback is forwarded from the manager's
     * upload.
     */
    interface SendFileListener {
        fun onSuccess(messageId: String, message: String, messageData: Message?)
        fun onProgress(progress: Int)
        fun onError(message: String)
    }
}
