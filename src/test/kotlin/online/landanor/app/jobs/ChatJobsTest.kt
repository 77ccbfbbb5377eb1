package online.landanor.app.jobs

import android.widget.EditText
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import online.landanor.app.service.NotificationService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import online.landanor.app.ui.chat.ChatViewModel
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.ExperimentalCoroutinesApi
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.business.manager.ChatManager
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.ui.main.MainActivity
import online.landanor.stubs.Keys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 45–51: chat, notifications and contacts. */
class ChatJobsTest : AppHarness() {

    private val senddm = CopyOnWriteArrayList<JsonObject>()

    private fun mainWithBob(): MainActivity {
        if (stubs.chain.account(BOB) == null) stubs.seed.account(BOB, Keys.publicKey(BOB_KEY), "10.0000 EOS")
        stubs.chain.onTrace { if (it.getAsJsonObject("act").get("name").asString == "senddm") senddm.add(it.getAsJsonObject("act")) }
        return toMain()
    }

    /** The user leaves the app and comes back: the app's foreground hook opens the chat socket for the account. */
    private fun backToForeground() {
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        idleUntil("the chat socket") { stubs.subscribed(ACCOUNT) }
    }

    private fun openChat(main: MainActivity, with: String) {
        main.navigateToChat(with, false)
        idleUntil("the chat with $with") { main.findViewById<EditText>(R.id.etChatMessage)?.isShown == true }
        val owner = main.findNavController(R.id.nav_host_fragment).getViewModelStoreOwner(R.id.mobile_navigation)
        val key = ChatViewModel::class.java.getDeclaredField("receiverPublicKey").apply { isAccessible = true }
        val chat = ViewModelProvider(owner)[ChatViewModel::class.java]
        idleUntil("the key of $with from the chain") { (key.get(chat) as LiveData<*>).value != null }
    }

    /** Job 47: Alice's message goes out encrypted as senddm; Bob's encrypted reply shows in her open chat at once. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun messageSentByOneAccountIsReadByTheOther() {
        val main = mainWithBob()
        backToForeground()
        openChat(main, BOB)
        main.type(R.id.etChatMessage, "hello bob")
        main.click(R.id.btnSendMessage)
        idleUntil("the senddm on the chain") { senddm.isNotEmpty() }
        val sent = senddm.first().getAsJsonObject("data")
        assertEquals(ACCOUNT, sent.get("from").asString)
        assertEquals(BOB, sent.get("to").asString)
        assertFalse(sent.toString().contains("hello bob"))
        idleUntil("the sent bubble") { shownTexts(main).contains("hello bob") }

        val alicePublic = Keys.publicKey(privateKey)
        val bob = EosAccount(BOB, Keys.publicKey(BOB_KEY), "", false)
        val reply = GlobalScope.async { koin<ChatManager>().sendMessage(bob, ACCOUNT, "hi alice", alicePublic, BOB_KEY) }
        idleUntil("Bob's reply") { reply.isCompleted && shownTexts(main).contains("hi alice") }
        assertEquals(2, senddm.size)
    }

    /** Job 50: a chat push for another account of the device shows a banner; a tap opens the chat with its sender. */
    @Test
    fun pushShowsABannerThatOpensTheChat() {
        val main = mainWithBob()
        val service = Robolectric.setupService(NotificationService::class.java)
        val push = mapOf("action" to "chat.message", "sender" to BOB, "receiver" to "carol.pcash")
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(push).build())
        idleUntil("the banner") { shadowOf(app).latestPopupWindow?.isShowing == true }
        val banner = shadowOf(app).latestPopupWindow!!
        assertTrue(banner.contentView.findViewById<TextView>(R.id.tvNotificationMessage)!!.text.contains(BOB))
        banner.contentView.performClick()
        idleUntil("the chat with $BOB") { main.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == BOB }
        assertFalse(banner.isShowing)
    }

    /** The push rule: a push for the signed-in account itself gets no banner; an incoming transfer always does. */
    @Test
    fun pushRules() {
        mainWithBob()
        val service = Robolectric.setupService(NotificationService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(mapOf("action" to "chat.message", "sender" to BOB, "receiver" to ACCOUNT)).build())
        idleFor(1000)
        assertEquals(null, shadowOf(app).latestPopupWindow)
        val transfer = mapOf("action" to "transaction.incoming_transfer", "sender" to BOB, "receiver" to ACCOUNT, "amount" to "1.5", "currency" to "EOS")
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(transfer).build())
        idleUntil("the transfer banner") { shadowOf(app).latestPopupWindow?.isShowing == true }
    }

    companion object {
        const val BOB = "bob.pcash"
        val BOB_KEY: String = Keys.wif(Keys.newPrivateKey())
    }
}
