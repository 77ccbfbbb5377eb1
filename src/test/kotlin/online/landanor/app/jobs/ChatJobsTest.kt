/*
 * Robolectric tests that drive the signed-in app through chat, push banners, favorites, encrypted
 * files and in-chat payments against the harness's stubbed chain and services. Most tests begin
 * with mainWithBob, which seeds the BOB account, hooks the chain stub so every senddm action lands
 * in senddm, opens Main and lets its first history sync finish. Each test then acts on views or
 * calls ChatManager directly as another account, and waits with idleUntil for the UI or stub state
 * to agree before asserting. senddm lives on the test instance, while BOB_KEY and ERIN_KEY live in
 * the companion, so every test in a run shares them.
 */
package online.landanor.app.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet
import online.landanor.app.ui.chat.dialog.ChatChooserBottomSheet
import online.landanor.app.ui.chat.fragment.ChatMainFragment
import online.landanor.app.ui.favorites.AddAccountBottomSheet
import online.landanor.app.ui.favorites.EditAccountBottomSheet
import online.landanor.app.ui.main.QRScanActivity
import online.landanor.app.views.InputLayout
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.RandomAccessFile
import java.math.BigDecimal
import java.net.URL
import kotlinx.coroutines.CompletableDeferred
import online.landanor.app.data.db.model.Message
import online.landanor.app.ui.chat.dialog.ChatMenuBottomSheet
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SendConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SendResultBottomSheet
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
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
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import online.landanor.app.data.db.DialogDatabase
import online.landanor.app.data.db.model.Dialog

/** Jobs 45–51: chat, notifications and contacts. */
class ChatJobsTest : AppHarness() {

    /**
     * Holds the act object of each senddm the chain stub traces, in trace order. A copy-on-write
     * list lets the stub's callback append while idleUntil predicates on the test thread read or
     * iterate it.
     */
    private val senddm = CopyOnWriteArrayList<JsonObject>()

    /**
     * Seeds BOB only when the chain stub lacks him, so a later call never seeds him twice. He
     * starts with 10.0000 EOS, the balance that eos reads back in job 49.
     */
    private fun mainWithBob(): MainActivity {
        if (stubs.chain.account(BOB) == null) stubs.seed.account(BOB, Keys.publicKey(BOB_KEY), "10.0000 EOS")
        // Filters traces by action name, so transfers and other actions never enter senddm and
        // counts such as the 3 in job 47 include chat messages alone.
        stubs.chain.onTrace { if (it.getAsJsonObject("act").get("name").asString == "senddm") senddm.add(it.getAsJsonObject("act")) }
        // Main's first history sync ends before Bob writes.
        return toMain().also { firstSyncSettled() }
    }

    /** The user leaves the app and comes back: the app's foreground hook opens the chat socket for the account. */
    private fun backToForeground() {
        // A stop followed by a start makes ON_START fire again even though the process owner is
        // already started, which runs the foreground hook a second time.
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // The stub reports the subscription only once the socket for ACCOUNT is open, so messages
        // written after this point reach the open chat.
        idleUntil("the chat socket") { stubs.subscribed(ACCOUNT) }
    }

    /**
     * Opens the chat through navigateToChat with false as its second argument, and returns only
     * when the message field is shown and the receiver's key is loaded.
     */
    private fun openChat(main: MainActivity, with: String) {
        main.navigateToChat(with, false)
        idleUntil("the chat with $with") { main.findViewById<EditText>(R.id.etChatMessage)?.isShown == true }
        awaitReceiverKey(main, with)
    }

    private fun awaitReceiverKey(main: MainActivity, with: String) {
        // The ViewModel is scoped to the mobile_navigation graph's store, so ViewModelProvider
        // returns the same instance the open chat uses, not a new one.
        val owner = main.findNavController(R.id.nav_host_fragment).getViewModelStoreOwner(R.id.mobile_navigation)
        // receiverPublicKey is private, so reflection reads it; the wait below ends once its
        // LiveData holds a value fetched from the chain stub.
        val key = ChatViewModel::class.java.getDeclaredField("receiverPublicKey").apply { isAccessible = true }
        val chat = ViewModelProvider(owner)[ChatViewModel::class.java]
        idleUntil("the key of $with from the chain") { (key.get(chat) as LiveData<*>).value != null }
    }

    /** Job 47: Alice's message goes out encrypted as senddm; Bob's two encrypted replies show in her open chat at once. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun messageSentByOneAccountIsReadByTheOther() {
        // BOB must exist and the sync must have settled before his replies, or they could arrive
        // during the first history sync rather than on the open socket.
        val main = mainWithBob()
        backToForeground()
        openChat(main, BOB)
        main.type(R.id.etChatMessage, "hello bob")
        main.click(R.id.btnSendMessage)
        idleUntil("the senddm on the chain") { senddm.isNotEmpty() }
        val sent = senddm.first().getAsJsonObject("data")
        assertEquals(ACCOUNT, sent.get("from").asString)
        assertEquals(BOB, sent.get("to").asString)
        // The plaintext must not appear anywhere in the action's data, which shows that the text
        // went onto the chain encrypted.
        assertFalse(sent.toString().contains("hello bob"))
        idleUntil("the sent bubble") { shownTexts(main).contains("hello bob") }

        // The signed-in account's public key, derived from the harness's private key, is what BOB
        // encrypts his replies to.
        val alicePublic = Keys.publicKey(privateKey)
        val bob = EosAccount(BOB, Keys.publicKey(BOB_KEY), "", false)
        // BOB sends as himself through the same ChatManager, signing and encrypting with BOB_KEY.
        // The async lets the main looper keep idling while the sends run, so the test can watch
        // the replies arrive in the open chat.
        val replies = GlobalScope.async { listOf("hi alice", "are you there?").map { koin<ChatManager>().sendMessage(bob, ACCOUNT, it, alicePublic, BOB_KEY) } }
        idleUntil("Bob's two replies") { replies.isCompleted && shownTexts(main).containsAll(listOf("hi alice", "are you there?")) }
        // Three means one senddm from ACCOUNT plus BOB's two replies, with none repeated.
        assertEquals(3, senddm.size)
    }

    /** Job 50: a chat push for another account of the device shows a banner; a tap opens the chat with its sender. */
    @Test
    fun pushShowsABannerThatOpensTheChat() {
        val main = mainWithBob()
        val service = Robolectric.setupService(NotificationService::class.java)
        // The receiver is carol.pcash rather than ACCOUNT, which per the test's comment is another
        // account on the device, the case that shows a banner.
        val push = mapOf("action" to "chat.message", "sender" to BOB, "receiver" to "carol.pcash")
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(push).build())
        // The banner is a popup window, so the test finds it through the application's shadow
        // instead of the activity's views.
        idleUntil("the banner") { shadowOf(app).latestPopupWindow?.isShowing == true }
        val banner = shadowOf(app).latestPopupWindow!!
        assertTrue(banner.contentView.findViewById<TextView>(R.id.tvNotificationMessage)!!.text.contains(BOB))
        banner.contentView.performClick()
        idleUntil("the chat with $BOB") { main.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == BOB }
        // Tapping the banner both opens the chat and dismisses it.
        assertFalse(banner.isShowing)
    }

    /** The push rules: login registers the device's token for the account; a push for the signed-in account itself gets no banner; an incoming transfer always does. */
    @Test
    fun pushRules() {
        mainWithBob()
        val token = FirebaseMessaging.getInstance().token.result
        // The chat stub maps each push token to the JSON array of accounts registered for it, and
        // this expects exactly ACCOUNT.
        idleUntil("the device's token registered") { stubs.mobile.pushTokens[token]?.toString() == "[\"$ACCOUNT\"]" }
        val service = Robolectric.setupService(NotificationService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(mapOf("action" to "chat.message", "sender" to BOB, "receiver" to ACCOUNT)).build())
        // A fixed second gives a wrongly shown banner time to appear. The null check then requires
        // that no popup was ever created, not merely that none is showing.
        idleFor(1000)
        assertEquals(null, shadowOf(app).latestPopupWindow)
        // The transfer is also addressed to ACCOUNT, yet a banner is still expected, unlike the
        // chat push above.
        val transfer = mapOf("action" to "transaction.incoming_transfer", "sender" to BOB, "receiver" to ACCOUNT, "amount" to "1.5", "currency" to "EOS")
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(transfer).build())
        idleUntil("the transfer banner") { shadowOf(app).latestPopupWindow?.isShowing == true }
    }

    private fun chatTab(main: MainActivity): ChatMainFragment {
        // Choosing the nav item switches Main to the chat tab, and fragment returns the
        // ChatMainFragment found there.
        main.view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_chat
        return fragment(main, ChatMainFragment::class.java)
    }

    /**
     * Only attached children are counted, so the result reflects the rows laid out on screen, not
     * the adapter's full size.
     */
    private fun rows(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** A finger drags [row] of [rv] from its right edge to its left edge. */
    private fun swipeLeft(rv: RecyclerView, row: View) {
        // The drag runs along the row's vertical middle, so each event lands on that row and not
        // its neighbour.
        val y = row.top + row.height / 2f
        var t = SystemClock.uptimeMillis()
        // Each event is dispatched to the list and recycled, and then the clock moves 16 ms
        // forward so the events arrive as a timed drag.
        fun touch(action: Int, x: Float) = MotionEvent.obtain(t, t, action, x, y, 0).also { rv.dispatchTouchEvent(it); it.recycle(); t += 16 }
        // The finger goes down at 90% of the width. Ten moves of 8% each then bring it to 0.9 −
        // 0.8 = 10%, where it lifts.
        touch(MotionEvent.ACTION_DOWN, rv.width * 0.9f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, rv.width * (0.9f - 0.08f * it)) }
        touch(MotionEvent.ACTION_UP, rv.width * 0.1f)
    }

    /**
     * runBlocking returns only after the send completes, so each message exists before the next
     * line runs. The text is encrypted to ACCOUNT's public key with the sender's own key.
     */
    private fun writes(from: String, key: String, text: String) = runBlocking {
        koin<ChatManager>().sendMessage(EosAccount(from, Keys.publicKey(key), "", false), ACCOUNT, text, Keys.publicKey(privateKey), key)
    }

    /**
     * Job 45: Bob's two messages and Erin's one, written while Main is open, list each chat with its newest message and
     * unread count; search finds one; a swipe removes it, undo brings it back; Erin's chat read, her count and the badge drop by hers.
     */
    @Test
    fun job45_chatListSearchSwipeUndo() {
        val main = mainWithBob()
        // ERIN is seeded here because mainWithBob seeds BOB alone.
        if (stubs.chain.account(ERIN) == null) stubs.seed.account(ERIN, Keys.publicKey(ERIN_KEY), "10.0000 EOS")
        // The plaintext tags wrap each text, and the list is expected to show only the inner text.
        writes(BOB, BOB_KEY, "<plaintext>Orchard meeting moved to Friday</plaintext>")
        writes(BOB, BOB_KEY, "<plaintext>Bring the apple seeds</plaintext>")
        writes(ERIN, ERIN_KEY, "<plaintext>Invoice 7781 attached</plaintext>")
        val list = chatTab(main)
        val rv = list.binding.recyclerChat
        // Returns the shown texts of the first row that contains the name, or an empty list when
        // no such row is laid out.
        fun row(with: String) = rows(list.binding.recyclerChat).map { shownTexts(it) }.firstOrNull { with in it }.orEmpty()
        val badge = { main.view<BottomNavigationView>(R.id.nav_view).getBadge(R.id.navigation_chat) }
        idleUntil("Bob's chat, his newest message and two unread, and Erin's, one") {
            // Each row must show the newest message and the unread count, so BOB's row has the
            // second of his two texts and 2.
            row(BOB).containsAll(listOf("Bring the apple seeds", "2")) && row(ERIN).containsAll(listOf("Invoice 7781 attached", "1"))
        }
        // The badge sums the unread counts: 2 from BOB plus 1 from ERIN is 3.
        idleUntil("the unread badge") { badge()?.number == 3 }
        list.binding.etSearchBar.setText("zzz")
        idleUntil("no results") { list.binding.vwSearchNoResults.isShown }
        // The query matches a message text, not an account name, and only BOB's chat contains it,
        // so exactly one row remains.
        list.binding.etSearchBar.setText("apple se")
        idleUntil("the chat found") { !list.binding.vwSearchNoResults.isShown && rows(rv).size == 1 }
        list.binding.etSearchBar.setText("")
        idleUntil("the list") { rows(rv).size == 2 }
        // The swipe targets BOB's row by its text, so the order of the rows does not matter.
        swipeLeft(rv, rows(rv).first { BOB in shownTexts(it) })
        idleUntil("the chat removed") { rows(rv).size == 1 }
        // The swipe deletes BOB's dialog from storage, not just its row on screen.
        assertTrue(runBlocking { koin<ChatManager>().getDialogs() }.none { it.dialogWith == BOB })
        // The undo button belongs to a Material snackbar, so it is looked up in the window's decor
        // view by the library's own id.
        val undo = main.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action)
        undo.performClick()
        idleUntil("the chat back") { rows(rv).size == 2 }
        idleUntil("the dialog restored") { runBlocking { koin<ChatManager>().getDialogs() }.any { it.dialogWith == BOB } }
        rows(rv).first { ERIN in shownTexts(it) }.performClick()
        idleUntil("Erin's message read") { shownTexts(main).contains("Invoice 7781 attached") }
        main.click(R.id.btnBack)
        // Requiring ERIN's row to be present rules out a pass caused by a missing row. Her count
        // disappears after reading, while BOB's 2 stays.
        idleUntil("Erin's count gone, Bob's kept") { row(ERIN).isNotEmpty() && "1" !in row(ERIN) && "2" in row(BOB) }
        // Reading ERIN's one message lowers the badge from 3 to 2.
        idleUntil("the badge down by Erin's one") { badge()?.number == 2 }
    }

    /** Job 45 after an update: a chat list an earlier build stored at the schema's version 5 is still listed, not wiped. */
    @Test
    fun chatListStoredAtTheSchemaVersionIsKept() {
        // The chat list lives in a Room database named after the account, which the app opens for
        // ACCOUNT.
        val name = "${ACCOUNT}_dialogs"
        Room.databaseBuilder(app, DialogDatabase::class.java, name).allowMainThreadQueries().build().apply {
            dialogDao().insert(Dialog("olive.pcash", "Orchard meeting moved to Friday", 0, System.currentTimeMillis(), false))
            close()
        }
        // After Room closes, the raw SQLite user version is set to 5, so the app finds a file that
        // claims version 5 and must keep its rows.
        SQLiteDatabase.openDatabase(app.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 5 }
        // toMain is called only after the file is written, so the app opens the prepared database
        // rather than creating a new one.
        val list = chatTab(toMain())
        idleUntil("the stored chat with Olive") { rows(list.binding.recyclerChat).any { shownTexts(it).containsAll(listOf("olive.pcash", "Orchard meeting moved to Friday")) } }
    }

    /** New chat (the list's button, or the empty list's), Scan: the camera, allowed, reads [text]. */
    private fun scanNewChat(main: MainActivity, list: ChatMainFragment, text: String) {
        // Granting the camera beforehand means the scan starts without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        idleUntil("the chat list") { list.binding.btnCreateChat.isShown || list.binding.tvEmptyAction.isShown }
        (if (list.binding.btnCreateChat.isShown) list.binding.btnCreateChat else list.binding.tvEmptyAction).performClick()
        fragment(main, ChatChooserBottomSheet::class.java).click(R.id.btnScanCamera)
        answerScan(main, text)
    }

    /** The scanner the screen started for a result reads [text] (the camera and its decoder are the device's). */
    private fun answerScan(main: MainActivity, text: String) {
        // Started activities are drained until the scanner's intent appears. If none appears, the
        // sequence ends at null and first throws.
        val scan = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.component?.className == QRScanActivity::class.java.name }
        // The result carries the text under QRScanActivity.RESULT with RESULT_OK, which the screen
        // reads as a successful scan.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(QRScanActivity.RESULT, text))
    }

    /** Job 46: New chat, scan: a link read through Branch opens the chat with the account it names. */
    @Test
    fun job46_newChatFromAScannedLink() {
        val main = mainWithBob()
        // The scanned link carries action=chat and the account, and the chat's title must then
        // equal BOB.
        scanNewChat(main, chatTab(main), "https://example.app.link/c?action=chat&account=$BOB")
        idleUntil("the chat with $BOB") { main.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == BOB }
    }

    /** Job 51: More, Favorites: an unknown name is refused; Bob is added, renamed, removed. */
    @Test
    fun job51_favoritesAddEditRemove() {
        val main = mainWithBob()
        // The pro mode is switched on first, with the harness helper taking 2468 as its argument.
        switchToPro(main, "2468")
        main.view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_wallet
        // Waiting on Wallet until btnFavorites is absent guarantees that the next wait matches
        // More's button after the switch, not a leftover view.
        idleUntil("Wallet") { main.findViewById<View>(R.id.btnFavorites) == null }
        main.view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_other
        idleUntil("More") { main.findViewById<View>(R.id.btnFavorites)?.isShown == true }
        main.click(R.id.btnFavorites)
        idleUntil("Favorites") { main.findViewById<View>(R.id.rvFavorites)?.isShown == true }
        main.click(R.id.btnAddAccount)
        var sheet = fragment(main, AddAccountBottomSheet::class.java)
        // nobody.pcash does not exist on the chain stub, so adding it must set the field's error.
        sheet.requireView().findViewById<EditText>(R.id.et_recipient).setText("nobody.pcash")
        sheet.click(R.id.btnAddAccount)
        val field = sheet.requireView().findViewById<TextInputLayout>(R.id.layout_recipient)
        idleUntil("the refusal") { field.error == main.getString(R.string.username_not_exist) }
        sheet.requireView().findViewById<EditText>(R.id.et_recipient).setText(BOB)
        sheet.requireView().findViewById<InputLayout>(R.id.inputAccountName).etInput.setText("Bobby")
        sheet.click(R.id.btnAddAccount)
        val rv = main.view<RecyclerView>(R.id.rvFavorites)
        idleUntil("Bobby listed") { rows(rv).any { "Bobby" in shownTexts(it) } }
        // FavoritesManager is looked up by account name, and the stored entry must carry the
        // display name typed here.
        assertEquals("Bobby", koin<FavoritesManager>().getFavoriteByName(BOB)?.name)
        rows(rv).single().findViewById<View>(R.id.container).performClick()
        // Edit reopens the add sheet, which is fetched again because it is a new sheet instance.
        fragment(main, EditAccountBottomSheet::class.java).click(R.id.btnEdit)
        sheet = fragment(main, AddAccountBottomSheet::class.java)
        sheet.requireView().findViewById<InputLayout>(R.id.inputAccountName).etInput.setText("Robert")
        sheet.click(R.id.btnAddAccount)
        idleUntil("Robert listed") { rows(rv).any { "Robert" in shownTexts(it) } }
        rows(rv).single().findViewById<View>(R.id.container).performClick()
        fragment(main, EditAccountBottomSheet::class.java).click(R.id.btnRemove)
        // The confirm sheet's tvNegativeAction is the button that carries out the removal, as the
        // empty list and null lookup below confirm.
        fragment(main, PayCashConfirmBottomSheet::class.java).click(R.id.tvNegativeAction)
        idleUntil("the list empty") { rows(rv).isEmpty() }
        assertEquals(null, koin<FavoritesManager>().getFavoriteByName(BOB))
    }

    /** Job 48: Bob's file reaches Alice encrypted and opens decrypted; her document goes out through the files service. */
    @Test
    fun job48_filesEncryptedUpAndDecryptedDown() {
        val main = mainWithBob()
        val plain = "quarterly numbers"
        // The deferred bridges the upload's listener callbacks into a value the test can await.
        val upload = CompletableDeferred<String>()
        val bobFile = ChatViewModel.FileInfo(shared("report.txt", plain), "report.txt", plain.length.toLong(), "txt")
        runBlocking {
            val bob = EosAccount(BOB, Keys.publicKey(BOB_KEY), "", false)
            koin<ChatManager>().uploadFile(bob, ACCOUNT, Keys.publicKey(privateKey), BOB_KEY, bobFile, object : ChatViewModel.SendFileListener {
                override fun onSuccess(messageId: String, message: String, messageData: Message?) { upload.complete(message) }
                override fun onProgress(progress: Int) {}
                // An error fails the deferred, so the await below rethrows the AssertionError with
                // the upload's message.
                override fun onError(message: String) { upload.completeExceptionally(AssertionError(message)) }
            })
        }
        // The file message carries the URL between its file tag and the first semicolon after it.
        val url = runBlocking { upload.await() }.substringAfter("< file>").substringBefore(";")
        val stored = URL(url).readBytes()
        // ISO_8859_1 maps every byte to one character, so any stored bytes decode and the search
        // for the plaintext is exact.
        assertFalse(String(stored, Charsets.ISO_8859_1).contains(plain))

        val list = chatTab(main)
        val rv = list.binding.recyclerChat
        idleUntil("Bob's chat, his file by its name") { rows(rv).any { shownTexts(it).containsAll(listOf(BOB, "report")) } }
        rows(rv).first { BOB in shownTexts(it) }.performClick()
        idleUntil("the file from Bob") { shownTexts(main).contains("report") }
        val bubble = main.view<RecyclerView>(R.id.recyclerMessage).let { m -> rows(m).first { "report" in shownTexts(it) } }
        bubble.findViewById<View>(R.id.ll_message).performClick()
        // Opening the bubble writes the decrypted file into filesDir under a name ending in
        // _report.txt.
        idleUntil("the file decrypted") { app.filesDir.listFiles()!!.any { it.name.endsWith("_report.txt") } }
        assertEquals(plain, app.filesDir.listFiles()!!.first { it.name.endsWith("_report.txt") }.readText())

        // The test waits for the key again before attaching, now that BOB's chat is open from the
        // list.
        awaitReceiverKey(main, BOB)
        pickDocument(main, shared("notes.txt", "meeting at noon"))
        idleUntil("the file message on the chain") { senddm.any { it.getAsJsonObject("data").get("from").asString == ACCOUNT } }
        // The last senddm must not contain the file's name, so the file's details went out
        // encrypted as well.
        assertFalse(senddm.last().toString().contains("notes"))
        idleUntil("the sent file") { shownTexts(main).contains("notes") }
    }

    /**
     * Reads the account's liquid balance from the chain stub and drops the symbol, so 10.0000 EOS
     * becomes 10.0000.
     */
    private fun eos(account: String) = stubs.chain.getAccount(account).get("core_liquid_balance").asString.substringBefore(" ").toBigDecimal()

    /** The chat menu's Document, and the document picker returns [uri]. */
    private fun pickDocument(main: MainActivity, uri: Uri) {
        main.click(R.id.btnAttachFile)
        fragment(main, ChatMenuBottomSheet::class.java).click(R.id.btnDocument)
        // The picker is found by its ACTION_GET_CONTENT intent, and the chosen document is
        // returned as the result's data URI.
        val pick = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_GET_CONTENT }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * The file is written to cacheDir and shared through FileProvider. The authority must match a
     * provider declared for the app, or getUriForFile throws.
     */
    private fun shared(name: String, text: String): Uri =
        FileProvider.getUriForFile(app, "online.landanor.app.provider", File(app.cacheDir, name).apply { writeText(text) })

    /** Job 49: from the chat menu, a scanned payment QR goes to Bob as a QR message, and Send pays him 2.5 EOS. */
    @Test
    fun job49_paymentQrAndSendFromTheChat() {
        val main = mainWithBob()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        openChat(main, BOB)
        main.click(R.id.btnAttachFile)
        fragment(main, ChatMenuBottomSheet::class.java).click(R.id.btnQr)
        // The scanned payload is a JSON payment request addressed to ACCOUNT for 1.0000 EOS of the
        // eosio.token contract.
        answerScan(main, """{"address":"$ACCOUNT","amount":"1.0000","symbol":"EOS","contract":"eosio.token","precision":4}""")
        idleUntil("the QR message on the chain") { senddm.isNotEmpty() }
        // single also requires that exactly one senddm went out, and its text must not contain the
        // payload's keys.
        assertFalse(senddm.single().toString().contains("address"))
        idleUntil("the QR bubble") { main.findViewById<View>(R.id.iv_qr_code)?.isShown == true }

        // The balance is read before sending so the check below is relative to it.
        val before = eos(BOB)
        main.click(R.id.btnAttachFile)
        fragment(main, ChatMenuBottomSheet::class.java).click(R.id.btnSend)
        val tokens = fragment(main, SelectTokenBottomSheet::class.java)
        val options = tokens.requireView().findViewById<ViewGroup>(R.id.containerTokens)!!
        (0 until options.childCount).map { options.getChildAt(it) }.first { "EOS" in shownTexts(it) }.performClick()
        // The amount field takes focus before typing so the typed text reaches it.
        main.view<View>(R.id.etAmount).requestFocus()
        main.type(R.id.etAmount, "2.5")
        idleUntil("Send enabled") { main.view<View>(R.id.btnSend).isEnabled }
        main.click(R.id.btnSend)
        fragment(main, SendConfirmBottomSheet::class.java).click(R.id.btn_send)
        fragment(main, SendResultBottomSheet::class.java)
        // BigDecimal equality includes scale: 10.0000 + 2.5 gives 12.5000 with scale 4, which
        // matches the parsed 12.5000.
        assertEquals(before + BigDecimal("2.5"), eos(BOB))
    }


    /** New chat rules: oneself, an account the chain doesn't know and a link Branch can't read are refused; nothing opens. */
    @Test
    fun newChatRefusesItselfUnknownAccountsAndUnreadableLinks() {
        val main = mainWithBob()
        val list = chatTab(main)
        // Each scanned text is paired with the toast it must produce: the own account, a JSON
        // address unknown to the chain, and a link that cannot be read.
        mapOf(
            ACCOUNT to R.string.chat_not_create_yourself,
            """{"address":"nobody.pcash"}""" to R.string.username_not_exist,
            "https://example.app.link/none" to R.string.error_parse_qr,
        ).forEach { (scanned, error) ->
            scanNewChat(main, list, scanned)
            idleUntil("the refusal of $scanned") { toast() == main.getString(error) }
            // The list fragment stays resumed, which shows that no chat opened over it. The same
            // list is reused for each of the three scans.
            assertTrue(list.isResumed)
        }
    }

    /** File rule: a file over 10 MB is refused before anything is uploaded or sent. */
    @Test
    fun fileOverTenMegabytesIsRefused() {
        val main = mainWithBob()
        openChat(main, BOB)
        // setLength creates a file of 10 × 1024 × 1024 + 1 = 10485761 bytes, one byte over the
        // limit, without writing any content.
        val big = File(app.cacheDir, "big.bin").also { RandomAccessFile(it, "rw").use { f -> f.setLength(10L * 1024 * 1024 + 1) } }
        pickDocument(main, FileProvider.getUriForFile(app, "online.landanor.app.provider", big))
        idleUntil("the refusal") { toast() == main.getString(R.string.error_file_size) }
        // A further second gives any upload or send time to happen before the assertions check
        // that none did.
        idleFor(1000)
        assertTrue(senddm.isEmpty())
        assertFalse(shownTexts(main).contains("big"))
    }

    companion object {
        const val BOB = "bob.pcash"
        /**
         * Each key is a new private key in WIF form, made once when the class loads and shared by
         * every test in the run.
         */
        val BOB_KEY: String = Keys.wif(Keys.newPrivateKey())
        const val ERIN = "erin.pcash"
        val ERIN_KEY: String = Keys.wif(Keys.newPrivateKey())
    }
}
