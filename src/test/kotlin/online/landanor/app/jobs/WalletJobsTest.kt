package online.landanor.app.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet
import online.landanor.app.ui.chat.dialog.ChatMenuBottomSheet
import online.landanor.app.ui.favorites.AddAccountBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.PickUserActivity
import online.landanor.app.ui.main.QRScanActivity
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.wallet.fragment.AddTokenFragment
import online.landanor.app.ui.wallet.fragment.DepositFragment
import online.landanor.app.ui.wallet.fragment.SendFragment
import online.landanor.app.ui.wallet.fragment.TransactionFilterFragment
import online.landanor.app.ui.wallet.fragment.TransactionFilterResultsFragment
import online.landanor.app.ui.wallet.fragment.TransactionFragment
import online.landanor.app.ui.wallet.fragment.dialog.DepositDataBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SendConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SendResultBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.TransactionInfoBottomSheet
import online.landanor.app.views.InputLayout
import online.landanor.standin.LocalBarcodeScanner
import online.landanor.stubs.Chain
import online.landanor.stubs.Keys
import online.landanor.stubs.abieos.AbiCodec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 20–27 (wallet): tokens, history, send, pick, receive and scan, each from the launcher on the local servers. */
class WalletJobsTest : AppHarness() {

    /** The actions of the transactions the chain applied during this test ("account:name"). */
    private val pushed = java.util.concurrent.CopyOnWriteArrayList<String>()

    @After
    fun noScan() {
        LocalBarcodeScanner.decodedText = null
    }

    @Before
    fun recordActions() {
        stubs.chain.onTrace { t -> t.getAsJsonObject("act").let { pushed.add(it.get("account").asString + ":" + it.get("name").asString) } }
    }

    /** Main with the seeded balance shown on the Wallet tab. */
    private fun main(): MainActivity = toMain().also { main ->
        idleUntil("the EOS balance") { "EOS" in shownTexts(main) }
    }

    /** Wallet's Send: EOS from the token picker, [to] from the recipient picker's history. */
    private fun sendForm(main: MainActivity, to: String) {
        main.click(R.id.btnSend)
        pickEos(main)
        pickUser(follow(main, PickUserActivity::class.java), to, main)
    }

    /** EOS on the token picker sheet. */
    private fun pickEos(main: MainActivity) {
        val rows = fragment(main, SelectTokenBottomSheet::class.java).requireView().findViewById<ViewGroup>(R.id.containerTokens)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "EOS" in texts(it) }.performClick()
        idleFor(0)
    }

    /** [to] from the recipient picker's history, handed back to [main]. */
    private fun pickUser(pick: PickUserActivity, to: String, main: MainActivity) {
        idleUntil("$to in the history") { rowOf(pick.view(R.id.rvItems)) { to in it }?.performClick() != null }
        returnResult(pick, main)
    }

    /** Wallet's token settings: the add-token list. */
    private fun addTokens(main: MainActivity): Pair<AddTokenFragment, RecyclerView> {
        main.click(R.id.btnTokenSettings)
        val screen = fragment(main, AddTokenFragment::class.java)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_tokens)!!
        idleUntil("the tokens to add") { rows(list).isNotEmpty() }
        return screen to list
    }

    private fun symbols(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvSymbol)!!.text.toString() }

    private fun row(list: RecyclerView, symbol: String) = rows(list).first { it.findViewById<TextView>(R.id.tvSymbol)!!.text == symbol }

    /** The Wallet tab's token card of [symbol], once shown. */
    private fun card(main: MainActivity, symbol: String): View {
        idleUntil("the $symbol card") { main.findViewById<RecyclerView>(R.id.recycler_tokens)?.let { rv -> rows(rv).any { symbol in texts(it) } } == true }
        return rows(main.view(R.id.recycler_tokens)).first { symbol in texts(it) }
    }

    private fun usdtRow() = stubs.chain.find("tethertether", ACCOUNT, "accounts", AbiCodec.symbolCode("USDT"))

    /** Job 20: a keyword of no listed token finds nothing; one of USDT finds it; Add opens it on chain (a zero row); its zero-balance card then closes it on chain. */
    @Test
    fun job20_findOpenAndCloseATokenOnChain() {
        val main = main()
        val (screen, list) = addTokens(main)
        val search = screen.requireView().findViewById<TextView>(R.id.et_search_bar)!!
        search.text = "ruble"
        idleFor(0)
        assertTrue(symbols(list).isEmpty() && screen.requireView().findViewById<View>(R.id.vw_search_no_results)!!.isShown)
        search.text = "tether"
        idleFor(0)
        assertEquals(listOf("USDT"), symbols(list))
        row(list, "USDT").findViewById<View>(R.id.tvCheckbox)!!.performClick()
        idleUntil("USDT opened on chain") { usdtRow() != null }
        assertEquals("0.0000 USDT", usdtRow()!!.get("balance").asString)
        idleUntil("USDT added") { row(list, "USDT").findViewById<TextView>(R.id.tvCheckbox)!!.text == main.getString(R.string.added) }

        main.onBackPressedDispatcher.onBackPressed()
        card(main, "USDT").findViewById<View>(R.id.btnCloseBalance)!!.performClick()
        fragment(main, PayCashConfirmBottomSheet::class.java).click(R.id.btnGotIt)
        idleUntil("USDT closed on chain") { usdtRow() == null }
        assertEquals(listOf("tethertether:close"), pushed.filter { it.startsWith("tethertether") }.drop(1))
    }

    /** Job 20: a hidden token leaves the Wallet; Add on the list brings it back locally, with nothing sent to the chain. */
    @Test
    fun job20_hiddenTokenIsShownAgain() {
        val main = main()
        card(main, "EOS").findViewById<View>(R.id.btnHideToken)!!.performClick()
        idleFor(0)
        assertTrue(koin<SecurityRepository>().isTokenHidden(ACCOUNT, "EOS"))
        assertTrue(rows(main.view(R.id.recycler_tokens)).none { "EOS" in texts(it) })
        val (_, list) = addTokens(main)
        row(list, "EOS").findViewById<View>(R.id.tvCheckbox)!!.performClick()
        idleFor(0)
        assertTrue(!koin<SecurityRepository>().isTokenHidden(ACCOUNT, "EOS"))
        main.onBackPressedDispatcher.onBackPressed()
        card(main, "EOS")
        assertTrue(pushed.isEmpty())
    }

    /** Job 23: the EOS history's filter, sent only, from 2 EOS, largest first: the results list exactly those, in that order. */
    @Test
    fun job23_historyFilteredAndSorted() {
        val main = main()
        tokenHistory(main)
        main.click(R.id.btnFilter)
        val filter = fragment(main, TransactionFilterFragment::class.java)
        filter.click(R.id.tvSending)
        filter.requireView().findViewById<InputLayout>(R.id.etMinValue)!!.etInput.setText("2")
        filter.click(R.id.tvSortPriceDesc)
        filter.click(R.id.btnContinue)
        val results = fragment(main, TransactionFilterResultsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvItems)!!
        val expected = aliceActions().map { it.getAsJsonObject("act") }
            .filter { it.get("account").asString == Chain.SYSTEM_TOKEN && it.get("name").asString == "transfer" }
            .map { it.getAsJsonObject("data") }.filter { it.get("from").asString == ACCOUNT }
            .map { AbiCodec.Asset.parse(it.get("quantity").asString).amount.toBigDecimal().movePointLeft(4) }
            .filter { it >= 2.toBigDecimal() }.sortedDescending()
        idleUntil("the results") { transfers(results) == expected.size }
        val shown = (0 until results.adapter!!.itemCount).filter { results.adapter!!.getItemViewType(it) == 2 }.map { i ->
            results.scrollToPosition(i)
            idleFor(50)
            texts(results.findViewHolderForAdapterPosition(i)!!.itemView).first { it.startsWith("- ") }.removePrefix("- ").toBigDecimal()
        }
        assertEquals(expected.map { it.stripTrailingZeros() }, shown.map { it.stripTrailingZeros() })
    }

    /** Wallet's Send to Bob of 2.5 EOS with a memo, confirmed on the confirm sheet. */
    private fun submit(main: MainActivity) {
        sendForm(main, BOB)
        main.view<View>(R.id.etAmount).requestFocus()
        main.type(R.id.etAmount, "2.5")
        main.view<InputLayout>(R.id.inputMemo).etInput.setText("rent")
        idleUntil("Send enabled") { main.view<View>(R.id.btnSend).isEnabled }
        main.click(R.id.btnSend)
        fragment(main, SendConfirmBottomSheet::class.java).click(R.id.btn_send)
    }

    /** [submit], then the texts of the result sheet. */
    private fun send(main: MainActivity): List<String> {
        submit(main)
        return texts(fragment(main, SendResultBottomSheet::class.java).requireView())
    }

    /** Job 24: the send goes through the free-transaction relay (freecpu first); both balances move. */
    @Test
    fun job24_sendThroughTheFreeTransactionRelay() {
        val main = main()
        val alice = balance(ACCOUNT)
        val bob = balance(BOB)
        val result = send(main)
        assertTrue(result.toString(), "2.5 EOS" in result && "rent" in result)
        assertEquals(listOf("freetx.pcash:freecpu", "eosio.token:transfer"), pushed.take(2))
        assertEquals(alice - 2_5000L, balance(ACCOUNT))
        assertEquals(bob + 2_5000L, balance(BOB))
    }

    /** Job 24 with free transactions off: the app signs and pushes to the node itself, with no freecpu. */
    @Test
    fun job24_sendStraightToTheNode() {
        val main = main()
        koin<SecurityRepository>().useFreeTrx(false)
        val before = balance(ACCOUNT)
        send(main)
        assertEquals(listOf("eosio.token:transfer"), pushed.take(2))
        assertEquals(before - 2_5000L, balance(ACCOUNT))
    }

    /** Job 24 rule: with the day's free transactions used up the relay refuses (429); the dialog offers the account's own resources, and the retry goes to the node. */
    @Test
    fun job24_quotaUsedUpFallsBackToOwnResources() {
        val main = main()
        val before = balance(ACCOUNT)
        stubs.mobile.freeTxQuota = 0
        try {
            submit(main)
            val useResources = { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnUseResources) }
            val said = main.getString(R.string.resource_end_try_free_trx)
            idleUntil("the quota refusal") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textSpecialError)?.text == said }
            assertEquals(before, balance(ACCOUNT))
            useResources()!!.performClick()
            fragment(main, SendResultBottomSheet::class.java)
        } finally {
            stubs.mobile.freeTxQuota = 50
        }
        assertTrue(!koin<SecurityRepository>().isUseFreeTrx)
        assertEquals(listOf("eosio.token:transfer"), pushed.take(2))
        assertEquals(before - 2_5000L, balance(ACCOUNT))
    }

    /** Job 24 rule: an amount above the balance is marked and cannot be sent. */
    @Test
    fun job24_amountAboveTheBalanceIsRefused() {
        val main = main()
        sendForm(main, BOB)
        main.view<View>(R.id.etAmount).requestFocus()
        main.type(R.id.etAmount, "100000")
        idleFor(0)
        assertEquals(main.getString(R.string.low_balance), main.view<TextInputLayout>(R.id.layoutAmount).error)
        assertTrue(!main.view<View>(R.id.btnSend).isEnabled)
    }

    /** Wallet, tap the EOS card: the token screen with its history list. */
    private fun tokenHistory(main: MainActivity): RecyclerView {
        idleUntil("the EOS card") { main.findViewById<RecyclerView>(R.id.recycler_tokens)?.let { rv -> rows(rv).any { "EOS" in texts(it) } } == true }
        rows(main.view(R.id.recycler_tokens)).first { "EOS" in texts(it) }.findViewById<View>(R.id.tokenCard)!!.performClick()
        val history = fragment(main, TransactionFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_content)!!
        idleUntil("the first page of the history") { transfers(history) > 0 }
        return history
    }

    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** The first row of [rv] whose texts [match], scrolled into view. */
    private fun rowOf(rv: RecyclerView, match: (List<String>) -> Boolean): View? = (0 until rv.adapter!!.itemCount).firstNotNullOfOrNull { i ->
        rv.scrollToPosition(i)
        idleFor(50)
        rv.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { match(texts(it)) }
    }

    /** The transfer rows (not month headers) the history list holds. */
    private fun transfers(rv: RecyclerView) = rv.adapter!!.let { a -> (0 until a.itemCount).count { a.getItemViewType(it) == 2 } }

    /** Job 21: the token screen shows the history synced from Hyperion 20 at a time; scrolling down loads the next page. */
    @Test
    fun job21_historyIsPagedFromHyperion() {
        val history = tokenHistory(main())
        assertEquals(20, transfers(history))
        assertTrue(rows(history).any { BOB in texts(it) })
        history.scrollBy(0, 100_000)
        idleUntil("the second page") { transfers(history) > 20 }
        val onChain = aliceActions().map { it.getAsJsonObject("act") }
            .count { it.get("account").asString == Chain.SYSTEM_TOKEN && it.get("name").asString == "transfer" }
        assertEquals(onChain, transfers(history))
    }

    /** The details sheet of Alice's 3 EOS to Bob ("lunch"), from the EOS history. */
    private fun lunchDetails(main: MainActivity): TransactionInfoBottomSheet {
        val history = tokenHistory(main)
        idleUntil("the 3 EOS row") { rowOf(history) { row -> row.any { it.startsWith("- 3") } }?.performClick() != null }
        val details = fragment(main, TransactionInfoBottomSheet::class.java)
        idleUntil("the other party") { details.requireView().findViewById<TextView>(R.id.tvTransactionUserValue)!!.text == BOB }
        return details
    }

    /** Job 22: the details show the transfer; the explorer link opens its page; Change opens Send prefilled with it. */
    @Test
    fun job22_detailsLinkToTheExplorerAndChangePrefillsSend() {
        val main = main()
        val details = lunchDetails(main)
        val txId = details.requireView().findViewById<TextView>(R.id.tvTransactionId)!!.text.toString()
        assertTrue(txId, aliceActions()
            .any { it.get("trx_id").asString == txId && it.toString().contains("lunch") })
        details.click(R.id.text_checks_on_blocks_io)
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!, page.dataString!!.contains(txId))
        details.click(R.id.btnChange)
        fragment(main, SendFragment::class.java)
        assertEquals("3", main.view<TextView>(R.id.etAmount).text.toString())
        assertEquals("lunch", main.view<InputLayout>(R.id.inputMemo).etInput.text.toString())
        assertTrue(main.view<View>(R.id.btnSend).isEnabled)
    }

    /** Job 22: Repeat sends the same transfer again after the confirm sheet. */
    @Test
    fun job22_repeatSendsTheTransferAgain() {
        val main = main()
        val bob = balance(BOB)
        lunchDetails(main).click(R.id.btnRepeat)
        fragment(main, SendConfirmBottomSheet::class.java).click(R.id.btn_send)
        fragment(main, SendResultBottomSheet::class.java)
        assertEquals(bob + 3_0000L, balance(BOB))
    }

    /**
     * Job 22: in the pro version the details offer a chat with the other party, opened through Main. Its Send names
     * Bob; another recipient typed on the picker stays when EOS is picked again, and is the one paid.
     */
    @Test
    fun job22_chatWithTheOtherParty() {
        val main = main()
        switchToPro(main, "2580")
        main.view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_wallet
        lunchDetails(main).click(R.id.btnReceiverCopy)
        idleUntil("the chat with Bob") { main.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == BOB }

        val carol = balance(CAROL)
        main.click(R.id.btnAttachFile)
        fragment(main, ChatMenuBottomSheet::class.java).click(R.id.btnSend)
        pickEos(main)
        idleUntil("Bob as the recipient") { main.findViewById<TextView>(R.id.tvReceiverLabel1)?.text == BOB }
        main.click(R.id.btnPickRecipient)
        val pick = follow(main, PickUserActivity::class.java)
        pick.view<TextView>(R.id.et_input).text = CAROL
        pick.view<TextView>(R.id.et_input).onEditorAction(EditorInfo.IME_ACTION_DONE)
        pickUser(pick, CAROL, main)
        main.click(R.id.btnPickToken)
        pickEos(main)
        main.view<View>(R.id.etAmount).requestFocus()
        main.type(R.id.etAmount, "1.5")
        idleUntil("Send enabled") { main.view<View>(R.id.btnSend).isEnabled }
        assertEquals(CAROL, main.view<TextView>(R.id.tvReceiverLabel1).text.toString())
        main.click(R.id.btnSend)
        fragment(main, SendConfirmBottomSheet::class.java).click(R.id.btn_send)
        fragment(main, SendResultBottomSheet::class.java)
        assertEquals(carol + 1_5000L, balance(CAROL))
    }

    /** Wallet's Send and EOS: the recipient picker. */
    private fun recipientPicker(main: MainActivity): PickUserActivity {
        main.click(R.id.btnSend)
        pickEos(main)
        return follow(main, PickUserActivity::class.java)
    }

    /** Job 25: Bob, a known user, is made a favorite under a name; picked from the favorites, Send shows the name. */
    @Test
    fun job25_favoriteIsNamedAndPicked() {
        val main = main()
        val pick = recipientPicker(main)
        idleUntil("$BOB in the history") { rowOf(pick.view(R.id.rvItems)) { BOB in it }?.findViewById<View>(R.id.btnFavorite)?.performClick() != null }
        val add = fragment(pick, AddAccountBottomSheet::class.java)
        add.requireView().findViewById<InputLayout>(R.id.inputAccountName)!!.etInput.setText("Bobby")
        add.click(R.id.btnAddAccount)
        val favorites = pick.view<ViewGroup>(R.id.containerFavorites)
        idleUntil("Bobby among the favorites") { favorites.childCount == 1 && "Bobby" in texts(favorites) }
        favorites.getChildAt(0).findViewById<View>(R.id.container)!!.performClick()
        returnResult(pick, main)
        idleUntil("Bobby as the recipient") { main.view<TextView>(R.id.tvReceiverLabel1).text == "Bobby" }
        assertEquals(BOB, main.view<TextView>(R.id.tvReceiverLabel2).text.toString())
    }

    /** Job 25 rules: the own name and an unknown name are refused as typed; a scanned name found on chain is offered. */
    @Test
    fun job25_typedAndScannedNames() {
        val main = main()
        val pick = recipientPicker(main)
        val field = pick.view<TextView>(R.id.et_input)
        val error = { pick.view<TextInputLayout>(R.id.layout_input).error?.toString() }
        field.text = ACCOUNT
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(pick.getString(R.string.error_self_recipient), error())
        field.text = "nobody.pcash"
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleUntil("the refusal") { error() == pick.getString(R.string.account_not_found) }

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pick.click(R.id.btnScanQr)
        val scan = follow(pick, QRScanActivity::class.java)
        scanPicture(scan, CAROL)
        returnResult(scan, pick)
        idleUntil("$CAROL offered") { rowOf(pick.view(R.id.rvItems)) { CAROL in it } != null }
    }

    /** The text of the QR code [view] shows (its transparent background read as white). */
    private fun qrText(view: ImageView): String {
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        for (i in pixels.indices) if (Color.alpha(pixels[i]) == 0) pixels[i] = Color.WHITE
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    /** Job 26: Receive, a request of 1.5 EOS with a memo: the QR carries it; Share hands its image on; Send puts it into a chat with Bob. */
    @Test
    fun job26_paymentRequestIsSharedAndSentIntoAChat() {
        val main = main()
        main.click(R.id.btnReceive)
        val deposit = fragment(main, DepositFragment::class.java)
        deposit.click(R.id.tv_set_memo)
        val data = fragment(main, DepositDataBottomSheet::class.java)
        data.click(R.id.btnPickToken)
        pickEos(main)
        data.requireView().findViewById<TextView>(R.id.etAmount)!!.text = "1.5"
        data.requireView().findViewById<InputLayout>(R.id.inputMemo)!!.etInput.setText("coffee")
        data.click(R.id.btnSave)
        val request = JsonParser.parseString(qrText(deposit.requireView().findViewById(R.id.qr_code_image_view)!!)).asJsonObject
        assertEquals(listOf(ACCOUNT, "1.5", "EOS", "coffee"), listOf("address", "amount", "symbol", "memo").map { request.get(it).asString })

        deposit.click(R.id.btnShare)
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM))

        deposit.click(R.id.btnSend)
        pickUser(follow(main, PickUserActivity::class.java), BOB, main)
        idleUntil("the request sent to Bob") { pushed.contains("mechatmechat:senddm") }
    }

    /** The gallery button of [scan] and a picture the scanner stand-in reads as [text]; the scan finishes with it. */
    private fun scanPicture(scan: QRScanActivity, text: String) {
        LocalBarcodeScanner.decodedText = text
        scan.click(R.id.btnPickFromGallery)
        val picture = File(app.cacheDir, "qr.jpg")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(scan).receiveResult(shadowOf(scan).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idleUntil("the scan to finish") { scan.isFinishing }
    }

    /** Job 27: Main's scan button, the camera allowed, a picture of Bob's payment request: Send opens filled with it and pays him. */
    @Test
    fun job27_scannedPaymentRequestPaysIt() {
        val main = main()
        val bob = balance(BOB)
        main.click(R.id.btnScanQr)
        answerPermissions(main, granted = true)
        val scan = follow(main, QRScanActivity::class.java)
        scanPicture(scan, """{"address":"$BOB","amount":"1.5","symbol":"EOS","contract":"eosio.token","precision":4,"memo":"coffee"}""")
        returnResult(scan, main)
        fragment(main, SendFragment::class.java)
        assertEquals("1.5", main.view<TextView>(R.id.etAmount).text.toString())
        assertEquals("coffee", main.view<InputLayout>(R.id.inputMemo).etInput.text.toString())
        idleUntil("Bob as the recipient") { main.view<TextView>(R.id.tvReceiverLabel1).text == BOB }
        main.click(R.id.btnSend)
        fragment(main, SendConfirmBottomSheet::class.java).click(R.id.btn_send)
        fragment(main, SendResultBottomSheet::class.java)
        assertEquals(bob + 1_5000L, balance(BOB))
    }

    /** Alice's actions in the chain's history, oldest first. */
    private fun aliceActions() = stubs.chain.actions(ACCOUNT, null, null, 0, Long.MAX_VALUE, true, 0, 1000, IntArray(1))

    private fun balance(owner: String): Long {
        val row = stubs.chain.find(Chain.SYSTEM_TOKEN, owner, "accounts", AbiCodec.symbolCode("EOS")) ?: return 0
        return AbiCodec.Asset.parse(row.get("balance").asString).amount
    }

    companion object {
        const val BOB = "bob.pcash"
        const val CAROL = "carol.pcash"

        /** Bob, who paid Alice 25 times and whom she paid once: her history (two pages) and her known users hold him. */
        @JvmStatic
        @BeforeClass
        fun seedWallet() {
            stubs.seed.account(CAROL, Keys.publicKey(Keys.newPrivateKey()), null)
            stubs.seed.token("tethertether", "tethertether", "1000000.0000 USDT")
            stubs.seed.listToken("USDT", 4, "tethertether")
            stubs.seed.account(BOB, Keys.publicKey(Keys.newPrivateKey()), "10.0000 EOS")
            stubs.seed.transfer(Chain.SYSTEM_TOKEN, BOB, ACCOUNT, "1.0000 EOS", "first")
            repeat(24) { stubs.seed.transfer(Chain.SYSTEM_TOKEN, BOB, ACCOUNT, "0.0100 EOS", "tip $it") }
            stubs.seed.transfer(Chain.SYSTEM_TOKEN, ACCOUNT, BOB, "3.0000 EOS", "lunch")
        }
    }
}
