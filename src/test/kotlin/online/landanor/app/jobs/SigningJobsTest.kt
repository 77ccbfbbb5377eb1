/*
 * Robolectric tests for signing requests, for identity logins and for the web-wallet auth link.
 * esr() writes a request with EsrWriter, raw-deflates it, and base64url-encodes it behind a header
 * byte. scan() feeds the resulting link to the scanner opened from Main and records the screens,
 * so that @After can detach them from the process-wide EsrManager.esrEvent. Each test follows the
 * app from screen to screen, sometimes rotating one midway, and finally checks the JSON callback
 * recorded by the stub estate server.
 */
package online.landanor.app.jobs

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.budiyev.android.codescanner.CodeScannerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.Deflater
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.ui.main.AuthActivity
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.QRScanActivity
import online.landanor.app.ui.main.SignTransactionActivity
import online.landanor.app.ui.main.dialog.AuthBottomSheet
import online.landanor.app.ui.main.dialog.InternalAuthBottomSheet
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.app.util.esr.EsrManager
import online.landanor.app.util.esr.EsrWriter
import online.landanor.app.util.esr.SigningRequest
import online.landanor.stubs.Abis
import online.landanor.stubs.Chain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 28 and 29: signing requests (esr: links) scanned from Main, the identity login, and the web-wallet auth link. */
class SigningJobsTest : AppHarness() {

    /** The app's last answers (balances after a transaction) arrive before the next test's app starts. */
    @After
    fun settle() {
        // Waits one second of wall-clock time, not idle time, while the looper keeps running. This
        // lets late responses be handled.
        val until = System.currentTimeMillis() + 1000
        idleUntil("the app to settle") { System.currentTimeMillis() > until }
        // EsrManager lives as long as the process: this test's screens, gone with its app, stop observing it
        scanned.forEach { EsrManager.esrEvent.removeObservers(it) }
    }

    /**
     * Filled by scan() with Main and the scanner activity for every scan.
     */
    private val scanned = mutableListOf<androidx.lifecycle.LifecycleOwner>()

    /**
     * This getter is recomputed on every access from the current stub URL.
     */
    private val callbackBase get() = stubs.url("local") + "/api.estate.example"

    /** An esr: link (version 2, EOS chain alias) of [request] (type and body) with [callback]. */
    private fun esr(version: Int, callback: String, request: EsrWriter.() -> Unit): String {
        // The [request] lambda writes the request's own bytes between a fixed prefix and the
        // callback string.
        val body = EsrWriter().apply {
            varuint32(0); uint8(1)
            request()
            uint8(1); string(callback); varuint32(0)
        }.toByteArray()
        // nowrap = true gives raw deflate output with no zlib header or checksum.
        val deflater = Deflater(Deflater.BEST_COMPRESSION, true).apply { setInput(body); finish() }
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(512)
        // Drains the output in 512-byte chunks until the deflater is finished, so bodies larger
        // than the buffer still come out whole.
        while (!deflater.finished()) out.write(buffer, 0, deflater.deflate(buffer))
        // The header byte is [version] ORed with 0x80 (for example, 2 becomes 0x82, which is 130).
        // It stays uncompressed in front of the deflated body, and the result is base64url-encoded
        // without padding.
        return "esr:" + Base64.getUrlEncoder().withoutPadding().encodeToString(byteArrayOf((version or 0x80).toByte()) + out.toByteArray())
    }

    /** Main's scan button, the camera permission, and the scanner reading [text]. */
    private fun scan(main: MainActivity, text: String): QRScanActivity {
        main.click(R.id.btnScanQr)
        // Grants the camera permission on the shadow application.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The permission prompt is answered only if Main actually asked for a permission.
        if (shadowOf(main).lastRequestedPermission != null) answerPermissions(main, granted = true)
        val qr = follow(main, QRScanActivity::class.java)
        scanned += listOf(main, qr)
        // Hands [text] to the scanner view as the read code, and idleFor(0) then delivers it.
        qr.view<CodeScannerView>(R.id.scanner_view).decode(text)
        idleFor(0)
        return qr
    }

    /**
     * Each recorded callback holds its path at index 0 and its body at index 1. Callbacks are
     * selected by path prefix.
     */
    private fun callbacks(path: String) = stubs.estate.callbacks.filter { it[0].startsWith(path) }


    @Test
    fun job28_transferRequestIsSignedAndItsCallbackReceived() {
        val main = toMain()
        // {{tx}} in the callback URL must be replaced by the transaction id.
        val link = esr(2, "$callbackBase/esr/{{tx}}") {
            varuint32(0)
            name(Chain.SYSTEM_TOKEN); name("transfer")
            // The actor and permission placeholders are filled in by the signing account.
            varuint32(1); name(SigningRequest.PLACEHOLDER_ACTOR); name(SigningRequest.PLACEHOLDER_PERMISSION)
            val data = EsrWriter().apply { name(ACCOUNT); name("bob"); uint64(1_0000); uint8(4); bytes("EOS".toByteArray() + ByteArray(4)); string("esr") }
            // The action data is written with its length first.
            varuint32(data.toByteArray().size); bytes(data.toByteArray())
        }
        val qr = scan(main, link)
        var sign = follow(qr, SignTransactionActivity::class.java)
        sign.click(R.id.btnSignTransaction)
        fragment(sign, AuthBottomSheet::class.java)
        // Turned while the PIN sheet is open: the sheet, made again without its request, closes.
        sign = rotate(sign)
        idleFor(0)
        // After a rotation, the button must open a new sheet, and that sheet's confirm must
        // complete the signing.
        assertTrue(allFragments(sign.supportFragmentManager).none { it is AuthBottomSheet })
        sign.click(R.id.btnSignTransaction)
        fragment(sign, AuthBottomSheet::class.java).click(R.id.btnConfirm)

        idleUntil("the callback") { callbacks("/esr/").isNotEmpty() }
        // single() also requires exactly one callback to have been sent.
        val (path, body) = callbacks("/esr/").single()
        val payload = JsonParser.parseString(body).asJsonObject
        // The path has to end in the same tx id that the payload reports.
        assertEquals("/esr/" + payload["tx"].asString, path)
        assertEquals(ACCOUNT, payload["sa"].asString)
        assertEquals("active", payload["sp"].asString)
        // The payload returns the scanned link unchanged.
        assertEquals(link, payload["req"].asString)
        idleUntil("the screen closed") { sign.isFinishing }
        assertEquals(sign.getString(R.string.sign_transaction_success), toast())
    }

    /** An action named like a system one on another contract gets no system card on the Information tab. */
    @Test
    fun job28_systemActionNameOnAnotherContractGetsNoSystemCard() {
        // Gives ram.market a system ABI, so the buyram data can be read even though the account is
        // not the system one.
        stubs.chain.setContract("ram.market", "token", Abis.eosio())
        val main = toMain()
        val link = esr(2, "$callbackBase/esr/{{tx}}") {
            varuint32(0)
            name("ram.market"); name("buyram")
            varuint32(1); name(SigningRequest.PLACEHOLDER_ACTOR); name(SigningRequest.PLACEHOLDER_PERMISSION)
            val data = EsrWriter().apply { name(ACCOUNT); name(ACCOUNT); uint64(5_0000); uint8(4); bytes("EOS".toByteArray() + ByteArray(4)) }
            varuint32(data.toByteArray().size); bytes(data.toByteArray())
        }
        // Turned on the way: both tabs, made again from the saved state, show the same request.
        val sign = rotate(follow(scan(main, link), SignTransactionActivity::class.java))
        val details = fragment(sign, SignTransactionActivity.SignTransactionDetailsFragment::class.java)
        // The details tab heads the action with the contract and action names in upper case.
        assertTrue(texts(details.requireView()).contains("RAM.MARKET - BUYRAM"))

        sign.view<TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        val info = fragment(sign, SignTransactionActivity.SignTransactionInfoFragment::class.java)
        // The Information tab must contain no text at all.
        assertEquals(emptyList<String>(), texts(info.requireView()))
    }

    @Test
    fun job28_identityRequestLogsInToTheSite() {
        val main = toMain()
        // A version 3 link whose request carries the name "example" and no actions to sign.
        val link = esr(3, "$callbackBase/login?sig={{sig}}") {
            varuint32(3); name("example"); uint8(0)
        }
        val qr = scan(main, link)
        val auth = follow(qr, AuthActivity::class.java)
        assertEquals(ACCOUNT, auth.view<TextView>(R.id.tvAccountName).text.toString())
        // The confirm label names the requesting site taken from the link.
        assertTrue(auth.view<TextView>(R.id.tvAuthConfirmLabel).text.contains("example"))
        auth.click(R.id.btnConfirm)

        idleUntil("the login callback") { callbacks("/login").isNotEmpty() }
        val payload = JsonParser.parseString(callbacks("/login").single()[1]).asJsonObject
        assertEquals(ACCOUNT, payload["sa"].asString)
        idleUntil("the screen closed") { auth.isFinishing }
    }

    @Test
    fun job29_walletAuthLinkConfirmedOnMain() {
        toMain()
        val params = JsonObject().apply { addProperty("site", "shop.example"); addProperty("callback", "$callbackBase/wallet-auth") }
        // A deep link with action=wallet_auth and the site and callback passed as JSON in the
        // params query parameter.
        val uri = Uri.parse("https://landanor.online/app").buildUpon()
            .appendQueryParameter("action", "wallet_auth").appendQueryParameter("params", params.toString()).build()
        // The link enters through Splash, which must forward to Main with the auth sheet open.
        val splash = open<SplashActivity>(Intent(Intent.ACTION_VIEW, uri, app, SplashActivity::class.java))
        val main = follow(splash, MainActivity::class.java)
        val sheet = fragment(main, InternalAuthBottomSheet::class.java)
        assertEquals(main.getString(R.string.auth_title, "shop.example"), (sheet.requireView().findViewById<TextView>(R.id.tvTitle)).text.toString())
        sheet.click(R.id.btnConfirm)

        idleUntil("the auth callback") { callbacks("/wallet-auth").isNotEmpty() }
        val sent = JsonParser.parseString(callbacks("/wallet-auth").single()[1]).asJsonObject
        assertEquals(ACCOUNT, sent["account"].asString)
        // The callback sends the params back nested under "params".
        assertEquals("shop.example", sent.getAsJsonObject("params")["site"].asString)
    }
}
