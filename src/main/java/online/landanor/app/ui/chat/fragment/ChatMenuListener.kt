/*
 * Handles the chat attachment menu's choices by passing each one to the fragment. It opens the
 * camera, gallery or document picker, starts the QR scanner, or navigates to the token send screen
 * with the current chat partner as receiver.
 */
package online.landanor.app.ui.chat.fragment

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import online.landanor.app.R
import online.landanor.app.extension.navigateTo
import online.landanor.app.ui.chat.dialog.ChatMenuBottomSheet

class ChatMenuListener(private val fragment: ChatMessageFragment) :
    ChatMenuBottomSheet.Listener {
    override fun onCameraClick() {
        // The camera opens directly only when the CAMERA permission is already granted. Otherwise
        // the fragment's launcher asks for the permission instead.
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fragment.launchCamera()
        } else {
            fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onGalleryClick() {
        fragment.pickGalleryLauncher.launch("image/*")
    }

    override fun onDocumentClick() {
        fragment.pickDocumentLauncher.launch("*/*")
    }

    override fun onSendQRClick() {
        fragment.onScanFromCamera()
    }

    override fun onSendClick() {
        fragment.navigateTo(
            R.id.action_navigation_chat_to_send_token,
            bundleOf("receiver" to fragment.dialogWith)
        )
    }
}
