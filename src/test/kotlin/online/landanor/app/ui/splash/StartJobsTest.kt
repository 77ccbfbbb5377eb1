package online.landanor.app.ui.splash

import online.landanor.app.AppHarness
import online.landanor.app.business.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.Assert.assertFalse
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.stubs.Seed
import java.util.TreeMap
import com.google.gson.JsonParser
import android.view.View
import online.landanor.app.R
import online.landanor.app.ui.login.LoginActivity
import org.robolectric.Shadows.shadowOf

/** Job 1 and the gates Splash checks on the way. */
class StartJobsTest : AppHarness() {

    /** Job 1: a first run from the launcher, the seeded account imported by its key, Main's Wallet tab with its balance. */
    @Test
    fun launchImportsTheAccountAndShowsItsBalance() {
        val main = toMain()
        idleUntil("the EOS balance") { "100" in shownTexts(main) }
        val texts = shownTexts(main)
        assertEquals(ACCOUNT, texts.first())
        assertTrue(texts.toString(), texts.indexOf("100") > texts.indexOf("EOS"))
        assertEquals(listOf(ACCOUNT), koin<UserManager>().getUsers().map { it.username })
    }

    /** Job 3: a build row above 343 opens UpdateAppActivity from Splash instead of the PIN. */
    @Test
    fun buildAboveOursOpensTheUpdateScreen() {
        val build = stubs.chain.table(Seed.SETTINGS, Seed.SETTINGS, "build")
        val seeded = TreeMap(build)
        try {
            build.clear()
            stubs.seed.settings(VERSION_CODE + 1, true, "https://t.me/example_support_bot")
            val update = follow(launch(), UpdateAppActivity::class.java)
            assertTrue(shownTexts(update).isNotEmpty())
        } finally {
            build.clear()
            build.putAll(seeded)
        }
    }

    /** The build row's urgent flag: a newer urgent build opens the update screen though the minimum build is ours. */
    @Test
    fun urgentNewerBuildOpensTheUpdateScreen() {
        val row = stubs.chain.find(Seed.SETTINGS, Seed.SETTINGS, "build", 0)
        val seeded = row.get("min_version_build").asString
        try {
            val build = JsonParser.parseString(seeded).asJsonObject
            build.addProperty("version", VERSION_CODE + 1)
            build.addProperty("urgently", true)
            row.addProperty("min_version_build", build.toString())
            follow(launch(), UpdateAppActivity::class.java)
        } finally {
            row.addProperty("min_version_build", seeded)
        }
    }

    /** Job 1 with a build row whose minBuild is no JSON object (a bare build number): every node ranks alike and the start goes on to Login. */
    @Test
    fun buildRowThatIsNoJsonObjectStillStarts() {
        val row = stubs.chain.find(Seed.SETTINGS, Seed.SETTINGS, "build", 0)
        val seeded = row.get("min_version_build").asString
        try {
            row.addProperty("min_version_build", "$VERSION_CODE")
            val splash = launch()
            idleUntil("Login or the server choice") { shadowOf(splash).peekNextStartedActivity() != null || splash.view<View>(R.id.vwEmpty).isShown }
            assertFalse("the start failed to the server choice", splash.view<View>(R.id.vwEmpty).isShown)
            follow(splash, LoginActivity::class.java)
        } finally {
            row.addProperty("min_version_build", seeded)
        }
    }

    /** Job 6: More, Make pro, a new PIN twice: the app leaves the light version and the PIN guards it. */
    @Test
    fun switchToProSetsTheNewPin() {
        switchToPro(toMain(), "2580")
        val security = koin<SecurityRepository>()
        assertFalse(security.isLightVersion())
        assertTrue(security.isCredentialCorrect("2580"))
        assertNotEquals(privateKey, koin<UserManager>().getDecryptedPrivateKey(LIGHT_PIN))
        assertEquals(privateKey, koin<UserManager>().getDecryptedPrivateKey("2580"))
    }
}
