/*
 * Shows a file upload's progress and outcome in the message list, using fileName to find the
 * pending message in the adapter.
 */
package online.landanor.app.ui.chat.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.landanor.app.data.db.model.Message
import online.landanor.app.ui.chat.ChatViewModel
import online.landanor.app.ui.chat.adapter.MessageStatus

class ChatMessageSendFileListener(private val fragment: ChatMessageFragment, private val fileName: String) :
    ChatViewModel.SendFileListener {
    override fun onError(message: String) {
        // Each callback posts its adapter change to the main dispatcher in the fragment's
        // lifecycle scope. Changes therefore run on the main thread and stop once that scope is
        // cancelled.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.messageAdapter.changePendingMessageStatus(
                fileName,
                MessageStatus.ERROR
            )
        }
    }

    override fun onSuccess(messageId: String, message: String, messageData: Message?) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // The pending placeholder is removed first so the sent message does not show twice.
            // messageData must be non-null here.
            fragment.messageAdapter.findAndRemoveDuplicatePendingMessage(
                fileName
            )
            fragment.insertChatMessage(messageData!!)
        }
    }

    override fun onProgress(progress: Int) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.messageAdapter.updateUploadProgress(
                fileName,
                progress
            )
        }
    }
}
