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
import online.landanor.app.ui.flat.fragment.BuyFlatFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.stubs.Abis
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

    companion object {
        private const val PIN = "2580"
        private const val FLATS = "flats.pcash"
        private const val FLAT_TOKEN = "FLT"

        @JvmStatic
        @BeforeClass
        fun seedEstate() {
            stubs.chain.setContract(FLATS, "flats", Abis.flats())
            for (id in listOf(7L)) {
                stubs.chain.setRow(FLATS, FLAT_TOKEN, "proposals", JsonObject().apply {
                    addProperty("id", id)
                    addProperty("link", "https://estate.example/apartments/4$id")
                    addProperty("area", "64.50000000 $FLAT_TOKEN")
                    addProperty("receiver", ACCOUNT)
                })
                stubs.estate.flat(40 + id.toInt(), "ACTIVE", 12, "6450", "64.5", 56.84, 60.61, "Lenina 5", "Ekaterinburg", "Russia")
            }
        }
    }
}
