/*
 * Keeps one notification subscription to the backend open over a WebSocket and turns incoming chat
 * notifications into LiveData events. connect() builds a credential from the stored username and
 * the PIN-decrypted private key, then opens the socket on an IO coroutine. Once connected, it
 * sends a graphql-ws start message carrying a signed timestamp. Each text frame goes to
 * handleIncomingMessage, which posts decoded chats to newChatMessageEvent on the main thread. The
 * ws field is shared by connect, the listener callbacks and disconnect.
 */
package online.landanor.app.business.manager

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import online.landanor.app.data.db.model.ActionData
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.remote.model.wallet.account.CredentialToSignature
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.base.utils.SingleLiveEvent
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.DatePattern
import online.landanor.app.util.LocaleManager
import online.landanor.app.util.Logger
import online.landanor.app.util.TimestampKeeper
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.inject

class WebSocketManager {

    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
    private val payCashManager: PayCashManager by inject(PayCashManager::class.java)
    private val host: HostManager by inject(HostManager::class.java)

    /**
     * The incoming notificationType string must match a constant name exactly, or enumValueOf
     * throws and the frame is dropped.
     */
    enum class WebSocketDataType {
        CHATS
    }

    companion object {
        const val STATE_DELETED = "DELETED"
        const val TAG = "WebSocket"
    }

    /**
     * Read once at construction, which resolves HostManager through Koin at that point; a null
     * value makes every connect return without opening a socket.
     */
    private val socketUrl: String? = host.webSocketHost()
    /**
     * Set by connect and cleared by disconnect; the listener callbacks reach the socket through
     * this field rather than through their websocket argument.
     */
    private var ws: WebSocket? = null
    private val _newChatMessageEvent = MutableLiveData<ActionData>()
    val newChatMessageEvent: LiveData<ActionData> = _newChatMessageEvent

    val newPushEvent = SingleLiveEvent<Bundle>()

    fun connect() {

        // Key decryption and the blocking handshake both run here, off the main thread.
        GlobalScope.launch(Dispatchers.IO) {

            try {

                if (socketUrl == null) return@launch

                // With no credential, for example under an auth type other than PIN_CODE, no
                // socket is created.
                val signature = getCredentialToSign() ?: return@launch
                Logger.e(TAG, "Connection to : $socketUrl")
                // The connect timeout is 5000 ms, and the graphql-ws subprotocol matches the
                // format of the start message sent after connecting.
                ws = WebSocketFactory()
                    .setConnectionTimeout(5000)
                    .createSocket(socketUrl)
                    .addExtension("permessage-deflate")
                    .apply {
                        addProtocol("graphql-ws")
                    }.apply {
                        addListener(object : WebSocketAdapter() {

                            override fun onConnected(
                                websocket: WebSocket?,
                                headers: MutableMap<String, MutableList<String>>?
                            ) {
                                Logger.e(TAG, "Subscribe for username : ${signature.username}")

                                // After the handshake, a ping every 30 seconds keeps the
                                // connection from sitting idle.
                                ws?.pingInterval = 30_000L

                                // The language is inserted unquoted into the query as the lang
                                // argument.
                                val language = LocaleManager.getLanguage(ContextKeeper.appContext).uppercase()

                                // This is the graphql-ws start message with id 1. The signature
                                // JSON sits inside an escaped GraphQL string literal, which is why
                                // prepareStringSignature emits layered escapes.
                                ws?.sendText(
                                    "{\"id\":\"1\",\"type\":\"start\",\"payload\":{\"query\":\"subscription{ notifications(lang: $language, signature:\\\"${
                                        prepareStringSignature(
                                            signature
                                        )
                                    }\\\"){  notificationType state payload }}\",\"variables\":null}}"
                                )
                            }

                            override fun onStateChanged(
                                websocket: WebSocket?,
                                newState: WebSocketState?
                            ) {

                            }

                            override fun onDisconnected(
                                websocket: WebSocket?,
                                serverCloseFrame: WebSocketFrame?,
                                clientCloseFrame: WebSocketFrame?,
                                closedByServer: Boolean
                            ) {
                                Logger.e(TAG, "Disconnected for username : ${signature.username}")
                                super.onDisconnected(
                                    websocket,
                                    serverCloseFrame,
                                    clientCloseFrame,
                                    closedByServer
                                )
                            }

                            // Errors are only logged, and nothing reconnects here, so a new
                            // subscription needs another connect call.
                            override fun onError(websocket: WebSocket?, cause: WebSocketException?) {
                                Logger.e(TAG, cause.toString())

                            }


                            override fun onSendError(
                                websocket: WebSocket?,
                                cause: WebSocketException?,
                                frame: WebSocketFrame?
                            ) {

                            }

                            override fun onTextMessage(websocket: WebSocket?, text: String?) {
                                Logger.e(TAG, "Receive message : $text")
                                text?.let {
                                    handleIncomingMessage(it, signature.username)
                                }
                            }
                        })
                    }

                // This is a blocking handshake. On failure it throws WebSocketException, which the
                // catch below logs, and ws stays set to the unconnected socket.
                ws?.connect()

            } catch (ex: Exception) {
                Logger.e(TAG, ex.toString())

            }

        }
    }

    /**
     * Clearing ws lets the next connect build a fresh socket. When ws is already null, nothing
     * happens.
     */
    fun disconnect() {
        ws?.disconnect()
        ws = null
    }

    /**
     * Only PIN_CODE authentication yields a credential, because the private key is decrypted with
     * the stored PIN. A missing username, PIN or key gives null.
     */
    private fun getCredentialToSign(): CredentialToSignature? {

        val userManager: UserManager by inject(UserManager::class.java)

        val username = userManager.getUsername() ?: return null

        val authType = securityRepository.authType
        return when (authType) {
            is AuthType.PIN_CODE -> {
                val pinCode = authType.pinCode ?: return null

                val privateKey =
                    userManager.getDecryptedPrivateKey(pinCode)
                        ?: return null

                CredentialToSignature(username, privateKey)

            }
            else -> null
        }
    }


    /**
     * Builds the text for the subscription's signature argument. It holds the username, the
     * current timestamp formatted with the backend transaction pattern, and a signature of that
     * text made with the private key.
     */
    private fun prepareStringSignature(credentialToSignature: CredentialToSignature): String {
        val timestamp = TimestampKeeper.getTimestamp()
        val backendDateFormattedForString =
            DatePattern.TRANSACTION_BACKEND.getFormattedDate(timestamp)

        // Kotlin's toByteArray defaults to UTF-8, so the signature covers the UTF-8 bytes of the
        // formatted date.
        val signatureBytes =
            backendDateFormattedForString.toByteArray()

        // Each \\\\\\\" in source is \\\" in the string. The outer JSON frame decodes that to \",
        // and the GraphQL literal decodes it to a bare quote, so the server reads plain JSON.
        return "{\\\\\\\"username\\\\\\\":\\\\\\\"${credentialToSignature.username}\\\\\\\", \\\\\\\"text\\\\\\\": \\\\\\\"${backendDateFormattedForString}\\\\\\\", \\\\\\\"signature\\\\\\\": \\\\\\\"${
            KeyUtil.signHash(
                credentialToSignature.privateKey,
                signatureBytes
            )
        }\\\\\\\"}"
    }


    /**
     * A missing key, a malformed payload or an unknown notificationType throws inside the try, and
     * the frame is dropped after logging.
     */
    private fun handleIncomingMessage(text: String, username: String) {
        try {
            JSONObject(text)
                .getJSONObject("payload")
                .getJSONObject("data")
                .getJSONObject("notifications")
                .also { jsonObject ->

                    val notificationType = jsonObject.getString("notificationType")
                    val state = jsonObject.getString("state")
                    val payload = jsonObject.getString("payload")
                    // Strip surrounding quotes, spaces and control characters before parsing
                    val asJsonObject =
                        JsonParser().parse(payload.trim { it <= '"' }).asJsonObject

                    // enumValueOf is case-sensitive: "CHATS" matches, while "chats" throws
                    // IllegalArgumentException.
                    when (enumValueOf<WebSocketDataType>(notificationType)) {
                        WebSocketDataType.CHATS -> {


                            // The payload object is serialized back to text and decoded by Gson
                            // into ActionData.
                            val newMsg: ActionData =
                                Gson().fromJson(
                                    asJsonObject.toString(),
                                    object : TypeToken<ActionData>() {}.type
                                )

                            // This runs on the socket thread: each message is set on the main thread,
                            // so observers see every one, also several arriving at once.
                            GlobalScope.launch(Dispatchers.Main) { _newChatMessageEvent.value = newMsg }

                        }
                    }

                }


        } catch (ex: Exception) {
            Logger.e(TAG, ex.toString())
        }
    }

}
