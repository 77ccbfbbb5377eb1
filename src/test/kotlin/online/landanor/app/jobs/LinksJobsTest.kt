package online.landanor.app.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.users.AuthValueType
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.ui.flat.dialog.BuyFlatSuccessBottomSheet
import online.landanor.app.ui.flat.dialog.TokenizationSuccessBottomSheet
import online.landanor.app.ui.flat.fragment.BuyFlatFragment
import online.landanor.app.ui.flat.fragment.TokenizationFragment
import online.landanor.app.ui.main.fragments.deeplinks.link.LinkAccountFragment
import online.landanor.app.ui.main.fragments.deeplinks.link.LinkAccountSuccessDialog
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.stubs.Abis
import online.landanor.stubs.Chain
import online.landanor.stubs.abieos.AbiCodec
import org.robolectric.shadows.ShadowDialog
import online.landanor.stubs.Keys
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test

/** Jobs 59–63 (deep links, real estate, inheritance): links opened as the OS opens them, behind Splash's PIN. */
class LinksJobsTest : AppHarness() {

    /** The account saved behind [PIN] as Login leaves it; the link given to the activity its filter names; the PIN; Main. */
    private fun openLink(vararg query: Pair<String, String>): MainActivity {
        koin<UserManager>().apply {
            setCredentialToLogin(AuthValueType.PIN_CODE, null, PIN)
            addUser(ACCOUNT, Keys.publicKey(privateKey), privateKey, PermissionType.ACTIVE, PIN)
        }
        val uri = Uri.Builder().scheme("https").authority("landanor.online").path("/app")
            .apply { query.forEach { (k, v) -> appendQueryParameter(k, v) } }.build()
        val link = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        val splash = open<SplashActivity>(link.setClassName(target.packageName, target.name))
        idleUntil("the PIN keypad") { !splash.view<View>(R.id.containerLoadStartInfo).isShown }
        typePin(splash, PIN)
        return follow(splash, MainActivity::class.java)
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun proposal(id: Long): JsonObject = stubs.chain.find(FLATS, FLAT_TOKEN, "proposals", id)!!

    /** Job 59: a competitive_price link shows the flat from the estate service; Buy approves the proposal as its buyer. */
    @Test
    fun job59_competitivePriceLinkBuysTheFlat() {
        val main = openLink("action" to "competitive_price", "id" to "7", "permission" to "active", "apt_id" to "7",
            "token" to FLAT_TOKEN, "contract" to FLATS)
        val buy = fragment(main, BuyFlatFragment::class.java)
        idleUntil("the flat's address") { "Lenina 5" in buy.text(R.id.tv_address) }
        assertEquals("Ekaterinburg, Russia", buy.text(R.id.tv_region))

        buy.click(R.id.btn_action)
        val sheet = fragment(main, BuyFlatSuccessBottomSheet::class.java)

        assertEquals(buy.text(R.id.tv_address), sheet.text(R.id.tvAddress))
        assertEquals(ACCOUNT, proposal(7).getAsJsonObject("tenant_approve").get("user").asString)
    }

    /** Job 60: an accept_tokenization link shows the flat and the emission; Accept approves the proposal as its owner. */
    @Test
    fun job60_acceptTokenizationLinkApprovesTheProposal() {
        val main = openLink("action" to "accept_tokenization", "permission" to "active", "apt_id" to "8", "symbol" to FLAT_TOKEN,
            "contract" to FLATS)
        val screen = fragment(main, TokenizationFragment::class.java)
        idleUntil("the emission") { screen.text(R.id.tvEmission).endsWith(FLAT_TOKEN) }
        assertEquals(ACCOUNT, screen.text(R.id.tvReceiver))

        screen.click(R.id.btnAction)
        val sheet = fragment(main, TokenizationSuccessBottomSheet::class.java)

        assertEquals("Ekaterinburg, Russia", sheet.text(R.id.tvRegion))
        assertEquals(ACCOUNT, proposal(8).getAsJsonObject("owner_approve").get("user").asString)
    }

    /** Job 60: an emission link on an approved proposal issues the flat's tokens to the link's receiver. */
    @Test
    fun job60_emissionLinkIssuesTheTokens() {
        val main = openLink("action" to "emission", "permission" to "active", "to" to BOB, "apt_id" to "9", "amount" to "64.50000000",
            "symbol" to FLAT_TOKEN, "memo" to "flat 49", "contract" to FLATS)
        val screen = fragment(main, TokenizationFragment::class.java)
        idleUntil("the emission") { screen.text(R.id.tvEmission).endsWith(FLAT_TOKEN) }

        screen.click(R.id.btnAction)
        val sheet = fragment(main, TokenizationSuccessBottomSheet::class.java)

        assertEquals(BOB, sheet.text(R.id.tvReceiver))
        assertEquals("64.50000000 $FLAT_TOKEN", stubs.chain.find(FLATS, BOB, "accounts", AbiCodec.symbolCode(FLAT_TOKEN))!!.get("balance").asString)
    }

    /** Job 61: a connect_accounts link shows the transfer it asks for; Link sends it with the memo and shows the receipt. */
    @Test
    fun job61_connectAccountsLinkSendsTheTransferWithItsMemo() {
        val main = openLink("action" to "connect_accounts", "from" to "exchange", "to" to BOB, "listAccount" to "alice@exchange",
            "amount" to "0.0100", "memo" to "link:7731", "symbol" to "EOS", "contract" to Chain.SYSTEM_TOKEN)
        val screen = fragment(main, LinkAccountFragment::class.java)
        assertEquals("0.0100 EOS", screen.text(R.id.tvAmount))

        screen.click(R.id.btnLinkAccount)
        idleUntil("the receipt") { ShadowDialog.getLatestDialog() is LinkAccountSuccessDialog }

        val receipt = ShadowDialog.getLatestDialog()
        assertEquals("link:7731", receipt.findViewById<TextView>(R.id.tvMemo).text.toString())
        val transfer = stubs.chain.actions(BOB, null, null, 0, Long.MAX_VALUE, false, 0, 1, IntArray(1)).single()
            .getAsJsonObject("act").getAsJsonObject("data")
        assertEquals(listOf(ACCOUNT, "0.0100 EOS", "link:7731"), listOf("from", "quantity", "memo").map { transfer.get(it).asString })
    }

    companion object {
        private const val PIN = "2580"
        private const val FLATS = "flats.pcash"
        private const val FLAT_TOKEN = "FLT"
        private const val BOB = "bob.pcash"

        @JvmStatic
        @BeforeClass
        fun seedEstate() {
            stubs.seed.account(BOB, Keys.publicKey(Keys.newPrivateKey()), "1.0000 EOS")
            stubs.chain.setContract(FLATS, "flats", Abis.flats())
            for (id in 7L..9L) {
                stubs.chain.setRow(FLATS, FLAT_TOKEN, "proposals", JsonObject().apply {
                    addProperty("id", id)
                    addProperty("link", "https://estate.example/apartments/4$id")
                    addProperty("area", "64.50000000 $FLAT_TOKEN")
                    addProperty("receiver", ACCOUNT)
                    // The emission's flat: approved by its buyer and its owner.
                    if (id == 9L) for (k in listOf("tenant_approve", "owner_approve")) add(k, JsonObject().apply { addProperty("user", ACCOUNT); addProperty("status", 1) })
                })
                stubs.estate.flat(40 + id.toInt(), "ACTIVE", 12, "6450", "64.5", 56.84, 60.61, "Lenina 5", "Ekaterinburg", "Russia")
            }
        }
    }
}
