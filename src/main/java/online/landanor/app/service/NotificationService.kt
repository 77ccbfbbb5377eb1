/*
 * Receives Firebase Cloud Messaging callbacks and passes their results on to injected managers.
 * When the token is refreshed and the stored "notification" flag is on, the new token is
 * registered for the usernames of all stored users. A data message that passes the action and
 * receiver check is copied into a Bundle and posted to the web socket manager's newPushEvent.
 */
package online.landanor.app.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import android.os.Bundle
import online.landanor.app.business.manager.NotificationManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.business.manager.WebSocketManager
import online.landanor.app.data.remote.model.deeplink.DeepLinkAction
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.util.Logger
import org.koin.android.ext.android.inject

/**
 * Service to receive a notification from FCM.
 */
class NotificationService : FirebaseMessagingService() {

    private val notificationManager: online.landanor.app.business.manager.NotificationManager by inject()
    private val webSocketManager: WebSocketManager by inject()
    private val securityRepository: SecurityRepository by inject()
    private val userManager: UserManager by inject()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // With the flag off, or with no stored users, the new token is not registered.
        if (securityRepository.getBoolean("notification")) {
            val usernames = userManager.getUsers().map { it.username }
            if (usernames.isNotEmpty()) {
                notificationManager.applyPushNotificationFor(token, usernames)
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without a data payload is ignored, even if it carries a notification body.
        if (remoteMessage.data.isNotEmpty()) {
            Logger.e(TAG, "Message data payload: " + remoteMessage.data)
            // Because && binds tighter than ||, an INCOMING_TRANSFER action is always forwarded.
            // Other actions are forwarded only when a username is set and differs from "receiver":
            // for username "a", receiver "b" is forwarded but receiver "a" is not.
            if (DeepLinkAction.getValueOf(remoteMessage.data["action"]) == DeepLinkAction.INCOMING_TRANSFER
                || userManager.getUsername() != null
                && userManager.getUsername() != remoteMessage.data["receiver"]
            ) {
                val bundle = Bundle()
                for ((key, value) in remoteMessage.data) {
                    bundle.putString(key, value)
                }
                // "text" is written after the loop, so it replaces any data key named "text". It
                // is null when the message has no notification part.
                bundle.putString("text", remoteMessage.notification?.body)
                webSocketManager.newPushEvent.postValue(bundle)
            }
        }
    }

    companion object {
        const val TAG = "PushNotification"
        const val CHANNEL_ID = "online.landanor.app.notifications"
        const val CHANNEL_NAME = "Paycash"
    }
}
