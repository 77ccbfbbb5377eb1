/*
 * Manages a user's chat. It opens per-user message and dialog databases, encrypts outgoing text
 * for a receiver's public key and sends it as a blockchain action, and turns stored action history
 * into decrypted messages. Data flows from ActionData, whether realtime or from the actions
 * history, through decryptMessage into Message rows, and each insert also rewrites that contact's
 * Dialog row with the last text, time and unread count. Both databases are shared mutable state.
 * openDatabase must run first, because every DAO access goes through nullable references and does
 * nothing, or returns a default, while they are null.
 */
package online.landanor.app.business.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData

import java.io.File
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.SecureRandom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization

import online.landanor.app.R
import online.landanor.app.data.db.DialogDatabase
import online.landanor.app.data.db.MessageDatabase
import online.landanor.app.data.db.model.ActionData
import online.landanor.app.data.db.model.Dialog
import online.landanor.app.data.db.model.Message
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.keystore.key.AES
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.keystore.key.SHA
import online.landanor.app.data.keystore.key.ecc.Hex
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.toJson
import online.landanor.app.ui.chat.ChatViewModel
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.DatePattern
import online.landanor.app.util.Logger
import online.landanor.app.util.getResourceString

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

class ChatManager(val context: Context) {
    /**
     * Injected lazily through Koin, so the dependency is resolved on first access rather than at
     * construction.
     */
    internal val taskManager: BlockChainTaskManager by inject(BlockChainTaskManager::class.java)
    private val actionsHistoryManager: ActionsHistoryManager by inject(ActionsHistoryManager::class.java)
    internal val hostManager: HostManager by inject(HostManager::class.java)
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)

    /**
     * Null until openDatabase and again after closeDatabase; every use goes through ?. so calls
     * made while it is null do nothing or return empty or zero.
     */
    private var database: MessageDatabase? = null
    private var dialogDatabase: DialogDatabase? = null

    /**
     * Holds the running history-to-messages sync so that a second request can be ignored while it
     * is active.
     */
    private var syncJob: Job? = null

    /**
     * Starts false; receives the Boolean from updateMessagesFromDatabase, which is true only when
     * a sync stopped before finishing.
     */
    val syncActionsEvent = MutableLiveData(false)

    /**
     * Keyed by the private key string. decryptMessage reads these two maps before deriving key
     * objects, but nothing in this class writes to them.
     */
    internal val compressedPrivateKeys = hashMapOf<String, ByteArray>()
    internal val generatedPrivateKeys = hashMapOf<String, PrivateKey>()

    /**
     * Koin resolves each database from the given parameters when it is first read at the two
     * assignments below, so the message database is tied to this user and key pair.
     */
    fun openDatabase(username: String, publicKey: String, privateKey: String?) {
        val database: MessageDatabase by inject(MessageDatabase::class.java) {
            parametersOf(username, publicKey, privateKey)
        }
        val dialogDatabase: DialogDatabase by inject(DialogDatabase::class.java) {
            parametersOf(username)
        }
        this.database = database
        this.dialogDatabase = dialogDatabase
    }

    /**
     * Copies every message from the database opened with the old keys into one opened with the new
     * keys, on a GlobalScope IO coroutine the caller cannot await. Any exception is dropped
     * silently.
     */
    fun migrateDatabase(username: String, oldPrivateKey: String, oldPublicKey: String, newPrivateKey: String, newPublicKey: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val database: MessageDatabase by inject(MessageDatabase::class.java) {
                    parametersOf(username, newPublicKey, newPrivateKey)
                }
                val oldDatabase: MessageDatabase by inject(MessageDatabase::class.java) {
                    parametersOf(username, oldPublicKey, oldPrivateKey)
                }
                val messages = try {
                    oldDatabase.messageDao().getAllMessages()
                } finally {
                    oldDatabase.close()
                }
                messages.forEach { message ->
                    database?.messageDao()?.insert(message)
                }
            } catch (e: Exception) {
                // nothing
            }
        }
    }

    /**
     * Rebuilds dialog rows by replaying every stored message through insertDialogIfNeeded. Unread
     * counts add onto whatever the dialog rows already hold, and each row ends with the text and
     * time of the last message the DAO returned for it.
     */
    fun migrateDialogs(username: String) {
        GlobalScope.launch(Dispatchers.IO) {
            database?.messageDao()?.getAllMessages()?.let { messages ->
                messages.forEach { message ->
                    insertDialogIfNeeded(message)
                }
                // The migration flag is set only when the message database was open, because a
                // null database skips the whole let block.
                securityRepository.setShouldMigrateDialogs(username)
            }
        }
    }

    /**
     * An exception from the first close skips the remaining steps, and the references stay set.
     */
    fun closeDatabase() {
        try {
            database?.close()
            database = null
            dialogDatabase?.close()
            dialogDatabase = null
        } catch (e: Exception) {
            // nothing
        }
    }

    /**
     * Returns false when no database is set, or when it is open under a different name. Otherwise
     * it returns whether it is open; for example, an open database named dbName gives true.
     */
    fun isDatabaseOpened(dbName: String): Boolean {
        database?.let {
            if (it.isOpen)
                if (it.openHelper.databaseName != dbName) return false
            return database?.isOpen ?: false
        }
        return false
    }

    /**
     * Creates an empty dialog (no text, zero unread, current time) only if none exists yet. An
     * existing dialog, including its removed flag, is left as is.
     */
    suspend fun addDialog(dialogWith: String) {
        withContext(Dispatchers.IO) {
            try {
                var dialog = dialogDatabase?.dialogDao()?.getDialog(dialogWith)
                if (dialog == null) {
                    dialog = Dialog(
                        dialogWith = dialogWith,
                        lastMessage = null,
                        unreadCount = 0,
                        timestamp = System.currentTimeMillis(),
                        isRemoved = false
                    )
                    dialogDatabase?.dialogDao()?.insert(dialog)
                }
            } catch (e: Exception) {
                Logger.e(e.toString())
            }
        }
    }


    fun saveFileToAppFolder(
        context: Context,
        fileBytes: ByteArray,
        ephemKey: String,
        fileName: String
    ): File {
        // The name is the ephemeral key, an underscore and the file name, for example "K" and
        // "a.pdf" give "K_a.pdf"; getChatFile must build the same name to find it.
        val file = File(context.filesDir, "${ephemKey}_$fileName")
        file.writeBytes(fileBytes)
        return file
    }

    fun getChatFile(context: Context, ephemKey: String, fileName: String): File? {
        val file = File(context.filesDir, "${ephemKey}_$fileName")
        return if (file.exists()) {
            file
        } else {
            null
        }
    }

    /**
     * Moves to the IO dispatcher and passes the call, with its arguments reordered and this
     * manager included, to the other downloadFile function.
     */
    suspend fun downloadFile(context: Context, username: String, fileUrl: String, fileName: String, ephemKey: String, iv: String, privateKey: String, onProgress: (Int) -> Unit): File? {
        return withContext(Dispatchers.IO) {
            downloadFile(fileUrl, this@ChatManager, privateKey, ephemKey, iv, context, fileName, onProgress)
        }
    }

    fun openFile(context: Context, file: File) {
        // The content URI comes from the FileProvider registered under this authority, so other
        // apps can open a file that sits in the private files folder.
        val uri: Uri = FileProvider.getUriForFile(context, "online.landanor.app.provider", file)
        val intent = Intent(Intent.ACTION_VIEW)

        val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
        // The MIME type is looked up from the file extension and is null for an unknown extension.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        intent.setDataAndType(uri, mimeType)
        // Without this flag the app picked in the chooser could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        context.startActivity(Intent.createChooser(intent, getResourceString(R.string.file_open_title)))
    }

    suspend fun uploadFile(
        account: EosAccount,
        receiver: String,
        receiverPublicKey: String,
        privateKey: String,
        fileInfo: ChatViewModel.FileInfo,
        sendFileListener: ChatViewModel.SendFileListener
    ) {
        return withContext(Dispatchers.IO) {
            uploadFile(account, privateKey, fileInfo, receiverPublicKey, receiver, sendFileListener)
        }
    }

    /**
     * Handles an action that arrived live. A known ephemeral key is skipped, so a repeat delivery
     * is stored only once. The raw ephemKey is used as the message id, the time is the moment of
     * receipt rather than chain time, and only incoming messages count as unread. A missing from,
     * to or ephemKey throws here.
     */
    fun insertRealTimeMessage(username: String, privateKey: String, responseMessage: ActionData) {
        val ephemKey = responseMessage.ephemKey!!
        if (hasRecord(ephemKey)) return

        val isOutgoing = responseMessage.from == username

        val dialogWith = if (isOutgoing) responseMessage.to else responseMessage.from
        val decryptedMessage = decryptMessage(responseMessage, privateKey)
        val message = Message(
            dialogWith = dialogWith!!,
            from = responseMessage.from!!,
            to = responseMessage.to!!,
            timestamp = System.currentTimeMillis(),
            decryptedMessage = decryptedMessage,
            isUnread = !isOutgoing,
            isRemoved = false,
            messageId = responseMessage.ephemKey!!,
        )

        insertMessageIfNeeded(
            message = message
        )
    }

    /**
     * Returns 0 when the dialog database is not open or the query throws.
     */
    suspend fun getUnreadMessages(): Int {
        return withContext(Dispatchers.IO) {
            try {
                dialogDatabase?.dialogDao()?.getUnreadCount() ?: 0
            } catch (e: Exception) {
                0
            }
        }
    }

    /**
     * Does nothing while a sync is running. Otherwise it starts a new one on GlobalScope. cancel
     * on a finished job has no effect, and postValue is used because the result is produced off
     * the main thread.
     */
    fun updateAndDecodeMessagesFromActionsDatabase(username: String,  privateKey: String) {
        if (syncJob?.isActive == true) return

        syncJob?.cancel()
        syncJob = GlobalScope.launch(Dispatchers.IO) {
            val result = updateMessagesFromDatabase(username,  privateKey)
            syncActionsEvent.postValue(result)
        }
    }

    suspend fun searchMessageDataFromDatabase(username: String, messageId: String): ActionData? {
        return withContext(Dispatchers.IO) {
            actionsHistoryManager.searchMessage(messageId, username)
        }
    }

    // Returns true only when the sync job stopped being active before all actions were processed.
    private suspend fun updateMessagesFromDatabase(username: String, privateKey: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                actionsHistoryManager.getMessages().reversed().forEach {
                    if (!isActive) return@withContext true
                    val ephemKey = it.ephemKey ?: return@forEach
                    // The id is the ephemeral key turned into compressed bytes and back into EOSIO
                    // K1 text. encryptMessage builds ephemKey in the same form.
                    val primaryKey = KeyUtil.toEosioK1PublicKey(KeyUtil.getCompressedPublicKey(ephemKey))

                    // An action already stored is still confirmed as exported, so it is
                    // acknowledged even though nothing is inserted.
                    if (hasRecord(primaryKey)) {
                        actionsHistoryManager.confirmMessageExport(ephemKey)
                        return@forEach
                    }

                    val isOutgoing = it.from == username

                    val dialogWith = if (isOutgoing) it.to else it.from
                    // Outgoing messages are stored without text. Their key comes from the
                    // receiver's public key and an ephemeral private key, and neither of those
                    // private keys is held here.
                    val decryptedMessage = if (!isOutgoing) decryptMessage(it, privateKey) else null

                    val message = Message(
                        dialogWith = dialogWith!!,
                        from = it.from!!,
                        to = it.to!!,
                        timestamp = DatePattern.TRANSACTION_BACKEND.getMillisFromString(it.timestamp!!) ?: 0,
                        decryptedMessage = decryptedMessage,
                        isUnread = if (DatePattern.TRANSACTION_BACKEND.getMillisFromString(it.timestamp!!)?: 0 >= securityRepository.getFirstLaunchTime()) !isOutgoing else false,
                        isRemoved = false,
                        messageId = primaryKey
                    )

                    insertMessageIfNeeded(
                        message = message
                    )
                    // Confirmation comes after the insert, so if an exception stops the run, an
                    // action is never marked exported without having been stored.
                    actionsHistoryManager.confirmMessageExport(ephemKey)
                }
                return@withContext false
            } catch (e: Exception) {
                Logger.e(e.toString())
                return@withContext false
            }
        }
    }

    fun fetchRemoteMessages(username: String) {
        actionsHistoryManager.syncActionWithBlockChainJob(username)
    }

    /**
     * Analytics events are sent before the try, so they fire even when sending fails. On success
     * the result carries the ephemeral public key, which serves as the message id.
     */
    suspend fun sendMessage(
        account: EosAccount,
        to: String,
        message: String,
        receiverPublicKey: String,
        privateKey: String
    ): RequestResult<String> {
        return withContext(Dispatchers.IO) {
            AnalyticsHelper.sendOneTimeEvent("ChatSendMessageFirstTime")
            AnalyticsHelper.sendEvent("ApiSendChatMessage")
            try {
                val encryptedMessage = encryptMessage(
                    from = account.username,
                    to = to,
                    message = message,
                    receiverPublicKey = receiverPublicKey
                )
                // Builds a SEND_MESSAGE action on the chat contract, authorized by the sender's
                // account with its key type's permission name, with the encrypted fields as JSON
                // data.
                val action = Action(
                    hostManager.getContractName(Contract.CHAT),
                    BlockChainTaskType.SEND_MESSAGE.value,
                    listOf(
                        Authorization(
                            account.username,
                            account.keyType.keyName
                        )
                    ),
                    encryptedMessage.toJson()
                )
                val taskResult = taskManager.sendTask(arrayListOf(action), privateKey)
                // sendTask returns a pair whose first value is the success flag and whose second
                // value holds the error text on failure.
                if (taskResult.first) {
                    RequestResult.Success(encryptedMessage.ephemKey!!)
                } else {
                    RequestResult.Error(taskResult.second!!)
                }
            } catch (e: Exception) {
                // Any exception, including one from encryption, is reported as a network error.
                RequestResult.Error(getResourceString(R.string.error_network))
            }
        }
    }

    /**
     * The reverse of encryptMessage. The ECDH secret of our private key and the sender's ephemeral
     * public key is hashed with SHA-512; bytes 0 to 31 become the AES key and bytes 32 to 63 the
     * MAC key. The text is decrypted only after the MAC checks out, and any failure gives null.
     */
    private fun decryptMessage(
        message: ActionData,
        privateKey: String
    ): String? {
        return try {
            val pvtKey = compressedPrivateKeys[privateKey] ?: KeyUtil.getCompressedPrivateKey(privateKey)
            val pvtKeyCompressed = generatedPrivateKeys[privateKey] ?: KeyUtil.generatePrivateKey(pvtKey)!!
            val otherPublicKey = KeyUtil.getCompressedPublicKey(message.ephemKey!!)
            val sharedSecret = KeyUtil.generateSecretKey(pvtKeyCompressed, otherPublicKey)
            val hashK = SHA.sha512(sharedSecret)
            val key = hashK.dropLast(32).toByteArray()
            val macKey = hashK.drop(32).toByteArray()
            val iv = Hex.toBytes(message.iv!!)
            val encWithMac = Hex.toBytes(message.cipherText!!)

            // The MAC covers the IV, the ephemeral public key and the ciphertext in the same order
            // encryptMessage used, so any change to one of them makes the check fail.
            val expectedMac = SHA.hmacSha256(iv + otherPublicKey + encWithMac, macKey)
            val receivedMac = Hex.toBytes(message.mac!!)
            // MessageDigest.isEqual takes a time that does not depend on where the two arrays
            // first differ.
            if (!MessageDigest.isEqual(expectedMac, receivedMac)) {
                Logger.e("Message authentication failed")
                return null
            }

            AES.decryptWithIv(key, iv, encWithMac)
        } catch (e: Exception) {
            Logger.e(e.toString())
            null
        }
    }

    /**
     * Uses a new ephemeral key pair for each message, so even two identical texts to the same
     * receiver get different keys and ciphertexts. Only the ephemeral public key travels with the
     * message, and the receiver recreates the shared secret from it.
     */
    private fun encryptMessage(
        from: String,
        to: String,
        message: String,
        receiverPublicKey: String
    ): ActionData {
        val otherPublicKey = KeyUtil.getCompressedPublicKey(receiverPublicKey)
        val ephemPair = KeyUtil.generateKeyPair()

        // First half of the SHA-512 of the shared secret is the AES key, second half the MAC key
        val sharedSecret = KeyUtil.generateSecretKey(ephemPair.first, otherPublicKey)
        val hashK = SHA.sha512(sharedSecret)
        val encryptionKey = hashK.dropLast(32).toByteArray()
        val macKey = hashK.drop(32).toByteArray()

        // A 16-byte IV matches the AES block size; it is sent as hex alongside the ciphertext.
        val ivBytes = SecureRandom().generateSeed(16)
        val cipherText = AES.encryptWithIv(encryptionKey, ivBytes, message)

        val ephemPublicBytes = KeyUtil.toCompressedPublicKey(ephemPair.second)
        val hmacSha = SHA.hmacSha256(ivBytes + ephemPublicBytes + cipherText, macKey)

        val iv = Hex.toHex(ivBytes)
        val ephemPublic = KeyUtil.toEosioK1PublicKey(ephemPublicBytes)
        val finalCipherText = Hex.toHex(cipherText)
        val mac = Hex.toHex(hmacSha)

        return ActionData(
            from = from,
            to = to,
            iv = iv,
            ephemKey = ephemPublic,
            cipherText = finalCipherText,
            mac = mac
        )
    }

    suspend fun getDialogs(): ArrayList<Dialog> {
        return withContext(Dispatchers.IO) {
            // Returns a new mutable copy, or an empty list when the dialog database is not open.
            ArrayList(dialogDatabase?.dialogDao()?.getDialogs() ?: emptyList())
        }
    }

    /**
     * Returns one page of a conversation using the offset and limit, or an empty list when no
     * database is open.
     */
    fun getDialog(dialogWith: String, offset: Int, limit: Int): List<Message> {
        val messages: List<Message>? = database?.messageDao()?.getDialog(dialogWith, offset, limit)
        return if (messages != null) {
            messages
        } else {
            emptyList()
        }
    }

    suspend fun insertNewMessage(message: Message) {
        withContext(Dispatchers.IO) {
            insertMessageIfNeeded(message)
        }
    }

    /**
     * The message insert and the dialog update share one try, so if the dialog update throws after
     * the insert, the message stays and only the error is logged.
     */
    fun insertMessageIfNeeded(
        message: Message
    ) {
        try {
            database?.messageDao()?.insert(message)
            insertDialogIfNeeded(message)
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Always writes a dialog row. It keeps the stored removed flag, adds one to the stored unread
     * count for an unread message (3 becomes 4), and takes this message's text and time as the
     * latest, whatever order messages arrive in.
     */
    private fun insertDialogIfNeeded(message: Message) {
        val dialog = dialogDatabase?.dialogDao()?.getDialog(message.dialogWith)
        val unreadCount = dialog?.unreadCount ?: 0

        dialogDatabase?.dialogDao()?.insert(
            Dialog(
                dialogWith = message.dialogWith,
                lastMessage = message.decryptedMessage,
                unreadCount = if (message.isUnread) unreadCount + 1 else unreadCount,
                timestamp = message.timestamp,
                isRemoved = dialog?.isRemoved ?: false
            )
        )
    }

    /**
     * Resets each dialog's text and time from its latest stored message. Dialogs with no stored
     * messages keep their current values.
     */
    suspend fun updateDialogs() {
        withContext(Dispatchers.IO) {
            dialogDatabase?.dialogDao()?.getDialogs()?.forEach {
                val lastMessage = database?.messageDao()?.getLastMessage(it.dialogWith)
                lastMessage?.let { message ->
                    it.lastMessage = message.decryptedMessage
                    it.timestamp = message.timestamp

                    dialogDatabase?.dialogDao()?.insert(it)
                }
            }
        }
    }

    fun setReadStatus(message: Message) {
        // The false passed here is the new isUnread value, so the message is marked read.
        database?.messageDao()?.setReadStatus(message.messageId, false)
        dialogDatabase?.dialogDao()?.readDialog(message.dialogWith)
    }

    fun setReadStatusForDialog(dialogWith: String, isUnread: Boolean) {
        database?.messageDao()?.setReadStatusForDialog(dialogWith, isUnread)
        dialogDatabase?.dialogDao()?.readDialog(dialogWith)
    }

    fun setRemoved(ephemPublicKey: String, isRemoved: Boolean) {
        database?.messageDao()?.setRemoved(ephemPublicKey, isRemoved)
    }

    /**
     * The message update sits outside the try, so an error there reaches the caller, while an
     * error on the dialog update is only logged.
     */
    fun removeDialog(dialogWith: String) {
        database?.messageDao()?.setRemovedDialog(dialogWith, true)
        try {
            dialogDatabase?.dialogDao()?.setRemovedDialog(dialogWith, true)
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    fun restoreDialog(dialogWith: String) {
        try {
            database?.messageDao()?.setRemovedDialog(dialogWith, false)
            dialogDatabase?.dialogDao()?.setRemovedDialog(dialogWith, false)
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Combines the results of the two queries, newest first. A message returned by both queries
     * appears twice.
     */
    fun searchMessages(searchText: String): List<Message> {
        database?.let { database ->
            val result = arrayListOf<Message>()
            result.addAll(database.messageDao().searchMessages(searchText))
            result.addAll(database.messageDao().searchDialog(searchText))
            return result.sortedByDescending { it.timestamp }
        }
        return emptyList()
    }

    fun searchDialogs(searchText: String): List<Message> {
        database?.let { database ->
            val result = arrayListOf<Message>()
            result.addAll(database.messageDao().searchDialog(searchText))
            return result.sortedByDescending { it.timestamp }
        }
        return emptyList()
    }

    private fun hasRecord(primaryKey: String): Boolean {
        // Counts as a record whenever the DAO returns any non-null value for the key.
        return database?.messageDao()?.hasPrimaryKey(primaryKey) != null
    }

    fun getMessagesCount(): Int {
        // Returns 0 when no database is open.
        return database?.messageDao()?.getMessagesCount() ?: 0
    }


}
