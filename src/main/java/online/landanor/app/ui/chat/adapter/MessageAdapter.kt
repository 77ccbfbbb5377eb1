/*
 * Renders a chat conversation in a RecyclerView from a mutable list of MessageDataItem entries:
 * date or unread headers, stored Message records, and pending text or file sends, each mapped to
 * its own view type and holder. The screen that owns the list changes it through the adapter's
 * helpers, which find entries by message text, file name or position and then send the matching
 * notify call, so only those rows are rebound. Stored messages are shown as a QR code, a file
 * attachment or HTML text. Tapping a partner's attachment downloads and decrypts it in a coroutine
 * using privateKey, and progress reaches the holder only while it still shows that message. User
 * actions such as copying, retrying, cancelling, deleting, saving an image and read receipts are
 * passed to the MessageListener rather than handled here.
 */
package online.landanor.app.ui.chat.adapter

import android.graphics.Bitmap
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.ChatManager
import online.landanor.app.data.db.model.Message
import online.landanor.app.databinding.ItemMessageBinding
import online.landanor.app.databinding.ItemMessageHeaderBinding
import online.landanor.app.databinding.ItemMessagePendingBinding
import online.landanor.app.databinding.ItemMessagePendingFileBinding
import online.landanor.app.extension.changeConstraint
import online.landanor.app.extension.fromHtml
import online.landanor.app.extension.generateQRCodeBitmap
import online.landanor.app.extension.getFileData
import online.landanor.app.extension.getFileSizeString
import online.landanor.app.extension.getQRString
import online.landanor.app.extension.gone
import online.landanor.app.extension.px
import online.landanor.app.extension.setMargins
import online.landanor.app.extension.showQRCodeWithBackground
import online.landanor.app.extension.toLong
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.ui.chat.ChatViewModel
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.ToastManager
import online.landanor.app.util.getResourceColor
import online.landanor.app.util.getResourceString
import org.koin.java.KoinJavaComponent

/**
 * The adapter holds the caller's ArrayList and changes it in place. Any change made to that list
 * from outside must be followed by a notify call, or RecyclerView's view of the rows falls out of
 * step with the data.
 */
class MessageAdapter(
    private val messages: ArrayList<MessageDataItem>,
    private val listener: MessageListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Removes the first pending text or pending file entry whose message equals the given text,
     * and reports whether one was found. It returns straight after removeAt, so the loop never
     * reads an index that the removal has shifted or made out of range. Stored MessageItem rows
     * and headers are never removed here.
     */
    fun findAndRemoveDuplicatePendingMessage(message: String): Boolean {
        for (i in 0 until messages.size) {
            if (messages[i] is MessageDataItem.MessageWithStatus) {
                if ((messages[i] as MessageDataItem.MessageWithStatus).message == message) {
                    messages.removeAt(i)
                    notifyItemRemoved(i)
                    return true
                }
            }
            if (messages[i] is MessageDataItem.MessageFileWithStatus) {
                if ((messages[i] as MessageDataItem.MessageFileWithStatus).message == message) {
                    messages.removeAt(i)
                    notifyItemRemoved(i)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Updates the status of the first pending entry that matches by message text. A text entry is
     * replaced with a new MessageWithStatus, while a file entry has its status changed in place so
     * its fileInfo and progress are kept. Both paths call notifyItemChanged so the holder rebinds
     * with the new status. If nothing matches, nothing happens.
     */
    fun changePendingMessageStatus(message: String, status: MessageStatus) {
        for (i in 0 until messages.size) {
            if (messages[i] is MessageDataItem.MessageWithStatus) {
                if ((messages[i] as MessageDataItem.MessageWithStatus).message == message) {
                    messages[i] = MessageDataItem.MessageWithStatus(message, status)
                    notifyItemChanged(i)
                    return
                }
            }
            if (messages[i] is MessageDataItem.MessageFileWithStatus) {
                val m = (messages[i] as MessageDataItem.MessageFileWithStatus)
                if (m.message == message) {
                    m.status = status
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * Resolved lazily through Koin on first access. It is used only by MessageContentViewHolder to
     * look up, open and download chat files.
     */
    val chatManager: ChatManager by KoinJavaComponent.inject(ChatManager::class.java)

    /**
     * The caller must pass a valid index; removeAt throws for a position outside 0 until size.
     */
    fun removeAt(position: Int) {
        messages.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Only stored MessageItem rows can be inserted here. Position must be within 0..size, where
     * size appends at the end.
     */
    fun addAt(message: MessageDataItem.MessageItem, position: Int) {
        messages.add(position, message)
        notifyItemInserted(position)
    }

    /**
     * Returns the raw entry so callers can check its subtype, for example to decide whether a
     * swiped row can be removed.
     */
    fun getItem(position: Int) = messages[position]

    /**
     * Each view type gets its own layout and holder class. An id that is not listed throws instead
     * of returning a holder that is not configured.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> MessageHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_header, parent, false)
            )
            TYPE_CONTENT -> MessageContentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message, parent, false)
            )
            TYPE_PENDING -> MessagePendingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_pending, parent, false)
            )
            TYPE_UNREAD_HEADER -> MessagePendingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_unread_header, parent, false)
            )
            TYPE_PENDING_FILE -> MessagePendingFileViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_pending_file, parent, false)
            )
            else -> throw IllegalArgumentException("Unsupported view type $viewType")
        }
    }

    /**
     * Each branch uses a safe cast and returns silently if the entry at the position does not
     * match the holder's type, which leaves that row's previous content in place.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MessageHeaderViewHolder -> holder.onBind(messages[position] as? MessageDataItem.MessageHeader ?: return, listener)
            is MessageContentViewHolder -> {
                val item = messages[position] as? MessageDataItem.MessageItem ?: return
                // Stays false for the first row and for a row right after a header. If the
                // previous row is a pending entry, the safe cast gives null and the comparison is
                // made against null. For example, if rows 4 and 5 both come from the same sender,
                // row 5 gets true and is bound with the equal-author top margin.
                var equalsLastPersonId = false
                if (position != 0 && messages[position - 1] !is MessageDataItem.MessageHeader) {
                    equalsLastPersonId = (messages[position - 1] as? MessageDataItem.MessageItem)?.message?.from == item.message.from
                }
                holder.onBind(item.message, equalsLastPersonId, listener)
            }
            is MessagePendingViewHolder -> {
                val item = messages[position] as? MessageDataItem.MessageWithStatus ?: return
                holder.onBind(item.message, item.status, listener)
            }
            is MessagePendingFileViewHolder -> {
                val item = messages[position] as? MessageDataItem.MessageFileWithStatus ?: return
                holder.onBind(item.fileInfo, item.status, item.progress, listener)
            }
        }
    }

    /**
     * The when has no else branch, so it must cover every MessageDataItem subtype. Adding a
     * subtype therefore needs a branch here, plus a holder and a bind case above.
     */
    override fun getItemViewType(position: Int): Int {
        return when (messages[position]) {
            is MessageDataItem.MessageHeader -> TYPE_HEADER
            is MessageDataItem.MessageItem -> TYPE_CONTENT
            is MessageDataItem.MessageWithStatus -> TYPE_PENDING
            is MessageDataItem.MessageFileWithStatus -> TYPE_PENDING_FILE
        }
    }

    override fun getItemCount() = messages.size

    /**
     * Set when the adapter is attached and used only by scrollToBottom. Before attachment it is
     * null, and scrolling does nothing.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * With exactly one row, the list scrolls smoothly to index 0. Otherwise it jumps straight to
     * the last index without animation, which avoids a long animated scroll through a full
     * history.
     */
    fun scrollToBottom() {
        if (itemCount == 1) {
            recyclerView?.smoothScrollToPosition(this.itemCount - 1)
        } else {
            recyclerView?.scrollToPosition(this.itemCount - 1)
        }
    }

    /**
     * Binds both the date headers and the unread-messages header. The two are told apart only by
     * their title text.
     */
    inner class MessageHeaderViewHolder(
        view: View
    ) : BindingViewHolder<ItemMessageHeaderBinding>(view) {

        fun onBind(header: MessageDataItem.MessageHeader, listener: MessageListener) {
            binding.tvHeaderTitle.text = header.title
            // The title is compared with the localized unread-messages string, so a date header
            // whose text matched it would be styled the same way. Every bind of this header,
            // including rebinding after a scroll, calls onReadAllUnreadMessages again.
            if (header.title == itemView.context.getString(R.string.chat_unread_messages)) {
                listener.onReadAllUnreadMessages()
                binding.tvHeaderTitle.setTextColor(getResourceColor(R.color.chat_unread_text_color))
                binding.tvHeaderTitle.setBackgroundResource(R.drawable.bg_header_unread_messages)
                // New layout params are set on every bind in both branches. This way a recycled
                // holder does not keep the full width of an unread header when it is reused for a
                // date header, or the reverse.
                binding.tvHeaderTitle.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            } else {
                binding.tvHeaderTitle.setTextColor(getResourceColor(R.color.secondary))
                binding.tvHeaderTitle.setBackgroundResource(R.drawable.bg_header_date)
                binding.tvHeaderTitle.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Finds the first pending file entry with this file name and replaces it with a data-class
     * copy that carries the new progress value, keeping status and fileInfo. If two pending
     * uploads share a file name, only the earlier one in the list gets updated.
     */
    fun updateUploadProgress(fileName: String, progress: Int) {
        for (i in 0 until messages.size) {
            if (messages[i] is MessageDataItem.MessageFileWithStatus) {
                val fileMessage = messages[i] as MessageDataItem.MessageFileWithStatus
                if (fileMessage.fileInfo.fileName == fileName) {
                    messages[i] = fileMessage.copy(progress = progress)
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * Binds a stored Message as a QR code, a file attachment or HTML text, and styles it as the
     * user's own cell or the partner's cell.
     */
    inner class MessageContentViewHolder(
        view: View
    ) : BindingViewHolder<ItemMessageBinding>(view) {

        /**
         * Holds the id of the message this holder last bound. The download coroutines compare it
         * with their own message id before touching views, so a holder that has since been
         * recycled for another message is left alone.
         */
        private var boundMessageId: String? = null

        fun onBind(
            message: Message,
            previousMessageHasSameAuthor: Boolean,
            listener: MessageListener
        ) {
            // Clears any click handler left over from a previous bind. Only the file branch sets a
            // new one.
            binding.llMessage.setOnClickListener(null)
            // Progress and cancel views are hidden only when the holder switches to a different
            // message. A rebind of the same message during a download keeps its progress visible.
            if (boundMessageId != message.messageId) {
                binding.pbUpload.gone()
                binding.ivCancelUpload.gone()
            }
            boundMessageId = message.messageId
            // A message addressed to the conversation partner is treated as the user's own and
            // gets the owner colours, icons and layout. When decryptedMessage is null, a
            // placeholder string is shown instead.
            val isOwner = message.dialogWith == message.to
            val decrypted =
                message.decryptedMessage ?: itemView.context.getString(R.string.chat_decrypt_message)
            binding.tvTime.setTextColor(if (isOwner) getResourceColor(R.color.chat_time_color) else getResourceColor(R.color.text_pebble))

            // getQRString decides whether the decrypted text is shown as a QR code. If it is, the
            // text, file icon and file info views are hidden.
            val qrString = decrypted.getQRString()
            if (qrString != null) {
                binding.tvMessage.visibility = View.GONE
                binding.ivQrCode.visibility = View.VISIBLE
                binding.ivQrCode.setOnClickListener {
                    listener.onSendQr(qrString)
                }
                // The owner and partner layouts each have their own download button. Only the one
                // for this side is shown, and both save the same generated bitmap.
                if (isOwner) {
                    binding.btnDownloadSelf.visibility = View.VISIBLE
                    binding.btnDownload.visibility = View.GONE
                } else {
                    binding.btnDownload.visibility = View.VISIBLE
                    binding.btnDownloadSelf.visibility = View.GONE
                }
                binding.ivQrCode.showQRCodeWithBackground(qrString)
                binding.btnDownload.setOnClickListener({
                    listener.saveImage(
                        itemView.context.generateQRCodeBitmap(qrString
                        )
                    )
                })
                binding.btnDownloadSelf.setOnClickListener({
                    listener.saveImage(
                        itemView.context.generateQRCodeBitmap(qrString
                        )
                    )
                })
                binding.containerFileIcon.gone()
                binding.tvFileInfo.gone()
            } else {
                binding.tvMessage.visibility = View.VISIBLE
                binding.ivQrCode.visibility = View.GONE
                binding.btnDownload.visibility = View.GONE
                binding.btnDownloadSelf.visibility = View.GONE
                binding.tvMessage.setTextColor(if (isOwner) getResourceColor(R.color.colorPrimary2) else getResourceColor(R.color.secondary))
                binding.tvFileInfo.setTextColor(if (isOwner) getResourceColor(R.color.colorPrimary2) else getResourceColor(R.color.secondary))
                // Attachments are recognised by the literal "< file>" prefix. Their metadata comes
                // from getFileData split on semicolons, or from an empty list if that returns
                // null.
                val isFile = decrypted.startsWith("< file>")
                if (isFile) {
                    binding.tvFileInfo.visible()
                    val fileInfo = decrypted.getFileData()?.split(";") ?: arrayListOf()
                    // The title and size line are set only when there are at least four fields.
                    // For example, fields "a;report.pdf;2048;pdf" give the title "report" and a
                    // size line of 2048 formatted by getFileSizeString, followed by "PDF".
                    if (fileInfo.size > 3) {
                        binding.tvMessage.text = fileInfo[1].substringBeforeLast(".")
                        binding.tvFileInfo.text =
                            "${fileInfo[2].toLong()?.let { size -> size.getFileSizeString(itemView.context) }} ${fileInfo[3].uppercase()}"
                    }
                    binding.containerFileIcon.visible()
                    binding.ivFileIcon.visible()
                    // The icon shows whether a local copy exists under this message id and the
                    // second field. A local copy shows a plain or decrypted file icon. Without
                    // one, the owner sees an error icon and the partner sees a download icon.
                    if (fileInfo.size > 1 &&
                        chatManager.getChatFile(itemView.context, message.messageId, fileInfo[1]) !=
                        null
                    ) {
                        binding.ivFileIcon.setImageResource(
                            if (isOwner) R.drawable.ic_chat_file else R.drawable.ic_chat_file_decrypted
                        )
                    } else {
                        binding.ivFileIcon.setImageResource(if (isOwner) R.drawable.ic_chat_file_error else R.drawable.ic_download_file)
                    }
                    // The local copy is checked again when the row is tapped, so a file saved
                    // after binding opens directly. When the user's own attachment has no local
                    // copy, the tap does nothing.
                    binding.llMessage.setOnClickListener {
                        if (fileInfo.size < 2) return@setOnClickListener
                        val file =
                            chatManager.getChatFile(itemView.context, message.messageId, fileInfo[1])
                        if (file != null) {
                            chatManager.openFile(itemView.context, file)
                            return@setOnClickListener
                        }
                        if (!isOwner) {
                            // Download and decrypt the partner's file, updating the cell on the main thread
                            GlobalScope.launch {
                                // The outer coroutine runs on GlobalScope's default dispatcher, so
                                // the database lookup and the download stay off the main thread.
                                // If no stored data is found for this dialog and message, nothing
                                // happens.
                                val data =
                                    chatManager.searchMessageDataFromDatabase(
                                        message.dialogWith,
                                        message.messageId
                                    )
                                        ?: return@launch
                                // Every view change is posted back to the main thread. Each one
                                // first checks boundMessageId, because the holder may have been
                                // rebound to another message while the lookup or download was
                                // running.
                                GlobalScope.launch(Dispatchers.Main) {
                                    if (boundMessageId != message.messageId) return@launch
                                    binding.ivFileIcon.gone()
                                    binding.pbUpload.visible()
                                    binding.ivCancelUpload.visible()
                                }
                                // Downloads using the current account's username, the first two
                                // metadata fields, and the stored ephemeral key and IV. It also
                                // uses the adapter's privateKey, which must be set before a
                                // partner's file is tapped. A non-null result means the file is
                                // now available.
                                val result = chatManager.downloadFile(
                                    itemView.context,
                                    MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username,
                                    fileInfo[0],
                                    fileInfo[1],
                                    data.ephemKey!!,
                                    data.iv!!,
                                    privateKey!!
                                ) { progress ->
                                    GlobalScope.launch(Dispatchers.Main) {
                                        if (boundMessageId != message.messageId) return@launch
                                        binding.pbUpload.progress = progress
                                    }
                                }
                                // The progress views are reset whether or not the download worked,
                                // so the cell never stays stuck showing a spinner.
                                GlobalScope.launch(Dispatchers.Main) {
                                    if (boundMessageId != message.messageId) return@launch
                                    binding.pbUpload.gone()
                                    binding.ivCancelUpload.gone()
                                    binding.ivFileIcon.visible()
                                }
                                if (result != null) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        if (boundMessageId != message.messageId) return@launch
                                        binding.ivFileIcon.setImageResource(R.drawable.ic_chat_file_decrypted)
                                    }
                                } else {
                                    // The error toast does not check boundMessageId because it
                                    // touches no cell views. It still appears if the row has been
                                    // recycled in the meantime.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        ToastManager.showError(itemView.context, getResourceString(R.string.error_upload_file))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    binding.llMessage.setOnClickListener(null)
                    binding.containerFileIcon.gone()
                    binding.tvFileInfo.gone()
                    binding.tvMessage.text = decrypted.fromHtml()
                }
            }

            binding.tvTime.text =
                DateFormatter.convertMillis(message.timestamp, patternTo = DatePattern.TRANSACTION_TIME)

            binding.clRoot.setMargins(
                top = itemView.context.px(if (previousMessageHasSameAuthor) R.dimen.chat_equal_author_margin_top else R.dimen.chat_not_equal_author_margin_top)
            )

            // Ownership controls which side of the row the bubble is constrained to, along with
            // its background colour and the spacer.
            configureCellByType(isOwner)

            // Every bind of an unread message reports it through onReadMessage, so a row that is
            // scrolled past repeatedly may report the same message more than once.
            if (message.isUnread) listener.onReadMessage(message)
            // Copies the decrypted text with its HTML stripped. Nothing is copied when decryption
            // has not produced text. Returning false leaves the long click unconsumed.
            itemView.setOnLongClickListener {
                message.decryptedMessage?.run {
                    listener.onCopyMessage(fromHtml().toString())
                }
                return@setOnLongClickListener false
            }
            binding.executePendingBindings()
        }

        /**
         * The owner and partner branches pass the same two constraint values in reverse order,
         * which moves the bubble to the opposite side of clRoot.
         */
        private fun configureCellByType(isOwner: Boolean) {
            if (isOwner) {
                configureUIForCell(6, 7, R.color.chat_own_background)
                binding.space.visible()
            } else {
                configureUIForCell(7, 6, R.color.chat_partner_background)
                binding.space.gone()
            }
        }

        /**
         * The constraint given as constraintToClear is removed and the bubble is attached to
         * constraintToSet on clRoot. A 500 ms Slide toward the end edge is then started on
         * rrvMessage, so layout changes in that subtree on the next frame are animated.
         */
        private fun configureUIForCell(
            constraintToClear: Int,
            constraintToSet: Int,
            @ColorRes cellColor: Int
        ) {
            binding.flMessage.changeConstraint(binding.clRoot, constraintToClear, constraintToSet, 0, constraintToSet, false)
            binding.llMessage.setBackgroundResource(cellColor)
            TransitionManager.beginDelayedTransition(
                binding.rrvMessage,
                Slide(Gravity.END).setDuration(500)
            )
        }
    }

    /**
     * Binds a pending text send. It is always styled as the user's own bubble, and the status
     * decides its colours and whether retry is shown.
     */
    inner class MessagePendingViewHolder(
        view: View
    ) : BindingViewHolder<ItemMessagePendingBinding>(view) {

        fun onBind(message: String, status: MessageStatus, listener: MessageListener) {
            val qrString = message.getQRString()
            if (qrString != null) {
                binding.tvMessage.visibility = View.GONE
                binding.ivQRCode.visibility = View.VISIBLE
                binding.ivQRCode.setOnClickListener {
                    listener.onSendQr(qrString)
                }
                binding.ivQRCode.showQRCodeWithBackground(qrString)
            } else {
                binding.ivQRCode.visibility = View.GONE
                binding.tvMessage.visibility = View.VISIBLE
                binding.tvMessage.text = message.fromHtml()
            }
            // SENDING hides retry with INVISIBLE, so the button still takes up space and the row
            // does not change width. ERROR shows retry and switches to the error background with
            // white text.
            val statusString = when (status) {
                MessageStatus.SENDING -> {
                    binding.llMessage.setBackgroundResource(R.color.chat_own_background_pending)
                    binding.tvMessage.setTextColor(getResourceColor(R.color.colorPrimary2))
                    binding.tvStatus.setTextColor(getResourceColor(R.color.colorPrimary2))
                    binding.btnRetry.visibility = View.INVISIBLE
                    getResourceString(R.string.message_sending)
                }
                MessageStatus.ERROR -> {
                    binding.llMessage.setBackgroundResource(R.color.chat_send_error_background)
                    binding.tvMessage.setTextColor(getResourceColor(R.color.white_text))
                    binding.tvStatus.setTextColor(getResourceColor(R.color.white_text))
                    binding.btnRetry.visibility = View.VISIBLE
                    getResourceString(R.string.message_send_error)
                }
            }
            // The time shown is the moment of binding, not the moment the message was queued, so
            // it changes every time the row is rebound.
            val now = DateFormatter.convertMillis(System.currentTimeMillis(), patternTo = DatePattern.TRANSACTION_TIME)
            binding.tvStatus.text = "$now • $statusString"
            binding.clRoot.setMargins(
                top = itemView.context.px(R.dimen.chat_equal_author_margin_top)
            )

            // Unlike stored messages, the raw text, including any HTML, is copied here.
            itemView.setOnLongClickListener {
                listener.onCopyMessage(message)
                return@setOnLongClickListener false
            }

            // Resending passes the original text, which findAndRemoveDuplicatePendingMessage and
            // changePendingMessageStatus later use to find this entry.
            binding.btnRetry.setOnClickListener {
                listener.onResendMessage(message)
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Binds a pending file upload, showing its name, size, extension, upload progress, and the
     * controls that fit its status.
     */
    inner class MessagePendingFileViewHolder(
        view: View
    ) : BindingViewHolder<ItemMessagePendingFileBinding>(view) {

        fun onBind(
            fileInfo: ChatViewModel.FileInfo,
            status: MessageStatus,
            progress: Int,
            listener: MessageListener
        ) {
            // SENDING shows the progress bar and cancel control in place of the file icon and
            // keeps retry and delete invisible. ERROR reverses this and shows retry and delete so
            // the user can send again or discard the upload.
            val statusString = when (status) {
                MessageStatus.SENDING -> {
                    binding.ivFileIcon.setImageResource(R.drawable.ic_chat_file)
                    binding.llMessage.setBackgroundResource(R.color.chat_own_background_pending)
                    binding.tvMessage.setTextColor(getResourceColor(R.color.colorPrimary2))
                    binding.tvStatus.setTextColor(getResourceColor(R.color.colorPrimary2))
                    binding.tvFileInfo.setTextColor(getResourceColor(R.color.colorPrimary2))
                    binding.btnRetry.visibility = View.INVISIBLE
                    binding.btnDelete.visibility = View.INVISIBLE
                    binding.pbUpload.visible()
                    binding.pbUpload.progress = progress
                    binding.ivCancelUpload.visible()
                    binding.ivFileIcon.gone()
                    getResourceString(R.string.message_sending)
                }
                MessageStatus.ERROR -> {
                    binding.pbUpload.gone()
                    binding.ivCancelUpload.gone()
                    binding.ivFileIcon.visible()
                    binding.ivFileIcon.setImageResource(R.drawable.ic_chat_file_error)
                    binding.llMessage.setBackgroundResource(R.color.chat_send_error_background)
                    binding.tvMessage.setTextColor(getResourceColor(R.color.white_text))
                    binding.tvStatus.setTextColor(getResourceColor(R.color.white_text))
                    binding.tvFileInfo.setTextColor(getResourceColor(R.color.white_text))
                    binding.btnRetry.visibility = View.VISIBLE
                    binding.btnDelete.visibility = View.VISIBLE
                    getResourceString(R.string.message_send_error)
                }
            }
            // As with pending text, the time is taken when the row is bound, not when the upload
            // started.
            val now =
                DateFormatter.convertMillis(System.currentTimeMillis(), patternTo = DatePattern.TRANSACTION_TIME)

            binding.pbUpload.progress = progress

            // The size line combines the formatted fileSize with the upper-cased extension. For
            // example, 2048 bytes with extension "pdf" ends in "PDF".
            binding.tvMessage.text = fileInfo.fileNameWithoutExtension()

            binding.tvFileInfo.text =
                "${fileInfo.fileSize.getFileSizeString(itemView.context)} ${fileInfo.fileExtension?.uppercase()}"

            binding.tvStatus.text = "$now • $statusString"
            binding.clRoot.setMargins(
                top = itemView.context.px(R.dimen.chat_equal_author_margin_top)
            )

            // Retry, cancel and delete all pass the same FileInfo to the listener. The listener is
            // expected to update the list through the adapter's helpers afterwards.
            binding.btnRetry.setOnClickListener {
                listener.onResendFile(fileInfo)
            }

            binding.ivCancelUpload.setOnClickListener {
                listener.onCancelFileUpload(fileInfo)
            }

            binding.btnDelete.setOnClickListener {
                listener.onDeleteFile(fileInfo)
            }

            binding.executePendingBindings()
        }
    }

    /**
     * The key used to decrypt a partner's attachments on download. It is read only when a download
     * starts, so it can be set or changed after the rows are bound.
     */
    var privateKey: String? = null

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. Each value must
     * stay unique.
     */
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_CONTENT = 2
        const val TYPE_PENDING = 3
        const val TYPE_UNREAD_HEADER = 4
        const val TYPE_PENDING_FILE = 5
    }

    /**
     * Callbacks for every user action and read event coming from the rows. The adapter itself
     * never stores read state and never sends, resends or deletes anything.
     */
    interface MessageListener {
        fun onReadAllUnreadMessages()
        fun onCopyMessage(message: String)
        fun onReadMessage(message: Message)
        fun onSendQr(message: String)
        fun saveImage(bitmap: Bitmap)
        fun onResendMessage(message: String)
        fun onResendFile(fileInfo: ChatViewModel.FileInfo)
        fun onCancelFileUpload(fileInfo: ChatViewModel.FileInfo)
        fun onDeleteFile(fileInfo: ChatViewModel.FileInfo)
    }
}
