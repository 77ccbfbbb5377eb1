/*
 * Robolectric tests that drive the More tab, the Settings screens and their pick sheets, the
 * tutorial overlay and the connection banners on top of AppHarness. A once-per-class setup gives
 * the stub backend two servers, one Hyperion endpoint, app settings and a EUR rate before any test
 * runs. Each test then starts from Main, either plain or switched to pro with a PIN, and navigates
 * to the screen under test. Assertions check both the views and the values kept in the
 * SecurityRepository or HostManager resolved from Koin, so every choice is verified as stored and
 * as shown.
 */
package online.landanor.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.ui.settings.dialog.PickCurrencyBottomSheet
import online.landanor.app.ui.settings.dialog.PickItemDialog
import online.landanor.app.ui.main.dialog.ChangeHostDialog
import online.landanor.app.ui.settings.dialog.PickHyperionBottomSheet
import online.landanor.app.ui.settings.dialog.PickNodeBottomSheet
import online.landanor.app.ui.settings.dialog.PickServerBottomSheet
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.chat.fragment.ChatMainFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.settings.SettingsActivity
import online.landanor.app.ui.settings.fragment.SettingsAboutFragment
import online.landanor.app.ui.settings.fragment.SettingsFragment
import online.landanor.app.ui.settings.fragment.SettingsInterfaceFragment
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.app.util.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Jobs 64–74: More, the settings screens and their sheets, the tutorial and the connection banners. */
class SettingsJobsTest : AppHarness() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun seedServers() {
            val seed = AppHarness.stubs.seed
            // Two names are seeded so that job65 can always pick the one that is not currently
            // selected.
            seed.servers.putAll(mapOf("Main" to "service-one.example", "Reserve" to "service-two.example"))
            seed.hyperions.add(AppHarness.stubs.url("hyperion"))
            seed.settings(AppHarness.VERSION_CODE, false, "https://t.me/example_support_bot")
            // This is the exact rate that job72 waits to see stored after EUR is picked.
            AppHarness.stubs.rates.perUsd["eur"] = 0.92
        }
    }

    /**
     * This is a getter, so the repository is looked up on each access rather than captured once
     * when the test instance is built.
     */
    private val security get() = koin<SecurityRepository>()

    /**
     * Searches depth-first from the fragment's root, children in index order, for the first
     * TextView whose text equals [text] exactly. It returns that view's parent as the row to
     * click. If nothing matches, the !! throws, so the test fails right there.
     */
    private fun Fragment.rowWithText(text: String): View {
        fun walk(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(requireView())!!.parent as View
    }

    /** Settings, opened from Main after the switch to pro with PIN 2580. */
    private fun proSettings() = openSettings(toPro(toMain(), "2580"))

    @Test
    fun job65_pickedServerIsKeptAndTheAppRestarts() {
        val main = more(toMain())
        val before = security.selectedServerName
        assertTrue(before in setOf("Main", "Reserve"))
        // Takes whichever seeded name is not selected: "Main" selected gives "Reserve", and the
        // reverse. The click therefore always changes the selection.
        val other = if (before == "Main") "Reserve" else "Main"
        main.click(R.id.containerServer)
        fragment(main, PickServerBottomSheet::class.java).rowWithText(other).performClick()
        assertEquals(other, security.selectedServerName)
        // The stored URL must be the one seeded under the picked name.
        assertEquals(stubs.seed.servers[other], security.selectedServerUrl)
        idleFor(100)
        // generateSequence keeps calling nextStartedActivity until it returns null. This collects
        // every queued start, so the check does not depend on their order.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // A start only counts as the restart when it targets SplashActivity with
        // FLAG_ACTIVITY_CLEAR_TASK set. The whole list goes into the failure message.
        assertTrue(started.joinToString(), started.any {
            it.component?.className == SplashActivity::class.java.name && it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
        })
    }

    @Test
    fun job66_nodeAndHyperionPickedWithTheirLatency() {
        val settings = proSettings()
        settings.click(R.id.tvNodeValue)
        val sheet = fragment(settings, PickNodeBottomSheet::class.java)
        val node = stubs.url("node")
        // The block number and latency are filled in asynchronously, so they are read only once
        // their container is shown.
        idleUntil("the node's latency") { sheet.requireView().findViewById<View>(R.id.containerNodeInfo).isShown }
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.tvBlockNum).text.startsWith(settings.getString(R.string.block_number)))
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.tvNodeLatency).text.endsWith(" ms"))
        sheet.rowWithText(node.removePrefix("http://")).performClick()
        assertEquals(node, koin<HostManager>().selectedNode)
        assertEquals(node, settings.view<TextView>(R.id.tvNodeValue).text.toString())

        settings.click(R.id.tvHyperionValue)
        val hyperions = fragment(settings, PickHyperionBottomSheet::class.java)
        idleUntil("the Hyperion ping") { hyperions.requireView().findViewById<View>(R.id.containerNodeInfo).isShown }
        assertTrue(hyperions.requireView().findViewById<TextView>(R.id.tvNodeLatency).text.endsWith(" ms"))
        // The Hyperion sheet is matched the same way, and the pick must reach HostManager.
        hyperions.rowWithText(stubs.url("hyperion").removePrefix("http://")).performClick()
        assertEquals(stubs.url("hyperion"), koin<HostManager>().selectedHyperion)
    }

    @Test
    fun job67_veryLongPressOnVersionSwitchesEnvironment() {
        val main = more(toMain())
        val version = main.view<View>(R.id.tvVersion)
        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the press stays held while 3000 ms of
        // idle time pass.
        version.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idleFor(3000)
        val sheet = fragment(main, ChangeHostDialog::class.java)
        val token = sheet.requireView().findViewById<TextView>(R.id.tvNotificationToken)
        // The push token arrives asynchronously, so the test waits for it before picking the
        // environment.
        idleUntil("the push token") { token.text.isNotEmpty() }
        sheet.requireView().findViewById<View>(R.id.tvPreprodTest).performClick()
        assertEquals("TEST", security.environment)
        // Switching to TEST clears the selected server name, and the app then restarts through
        // Splash.
        assertNull(security.selectedServerName)
        idleFor(200)
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == SplashActivity::class.java.name })
    }

    @Test
    fun job68_languagePickedRestartsInIt() {
        var main: FragmentActivity = more(toMain())
        // Each triple is the list index to tap in the dialog, the locale language expected
        // afterwards, and the localized word that prefixes the version label.
        for ((index, language, version) in listOf(Triple(1, "ru", "Версия"), Triple(2, "uk", "Версія"), Triple(0, "en", "Version"))) {
            main.click(R.id.containerLanguage)
            var shown: AlertDialog? = null
            idleUntil("the PickItemDialog dialog") {
                // The dialog is shown asynchronously, so all fragments are scanned on every idle
                // step until a PickItemDialog's AlertDialog is showing.
                shown = allFragments(main.supportFragmentManager).filterIsInstance<PickItemDialog>().firstOrNull()?.dialog as? AlertDialog
                shown?.isShowing == true
            }
            val dialog = shown!!
            shadowOf(dialog.listView).performItemClick(index)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Runs the queued tasks so that the choice is saved and the restart is issued before
            // the checks.
            idleFor(0)
            assertEquals(index, LocaleManager.getSelectedLanguage(main))
            // The restart creates a new MainActivity, whose configuration must carry the picked
            // language while the old activity finishes.
            val again = follow(main, MainActivity::class.java)
            assertEquals(language, again.resources.configuration.locales[0].language)
            assertTrue(main.isFinishing)
            // The next round works on the new activity, which is why main is a var of type
            // FragmentActivity.
            main = more(again)
            // The label joins the localized word with the fixed "1.8.0 (343)".
            assertEquals("$version 1.8.0 (343)", main.view<TextView>(R.id.tvVersion).text.toString())
        }
    }

    @Test
    fun job69_startTabAndSwapPrefillSaved() {
        val settings = proSettings()
        settings.click(R.id.tvInterfaceSetting)
        idleUntil("Interface settings") { visibleFragment(settings) is SettingsInterfaceFragment }
        // Chat becomes the start screen, stored as position 1. The single switch click must leave
        // prefillSwapTokens false.
        settings.click(R.id.containerMainChat)
        settings.view<android.widget.CompoundButton>(R.id.sw_prefill_swap_tokens).performClick()
        settings.click(R.id.btnSave)
        assertEquals(1, security.startScreenPosition)
        assertFalse(security.prefillSwapTokens)
        // Saving starts a new Main, and that Main must open on the chat tab.
        val main = follow(settings, MainActivity::class.java)
        idleUntil("Chat first") { visibleFragment(main) is ChatMainFragment }
    }

    @Test
    fun job70_aboutOpensTheAppSite() {
        val settings = proSettings()
        settings.click(R.id.tvAppVersion)
        idleUntil("About") { visibleFragment(settings) is SettingsAboutFragment }
        settings.click(R.id.btnOpenAppSite)
        // The site button starts an ACTION_VIEW intent whose data is the app_website_link string.
        val site = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals(settings.getString(R.string.app_website_link), site.dataString)
        // Back stays within the same activity and returns to SettingsFragment.
        settings.click(R.id.btnBack)
        idleUntil("back in Settings") { visibleFragment(settings) is SettingsFragment }
    }

    @Test
    fun job71_settingsShowsTheProRowsAndGoesBack() {
        val settings = proSettings()
        // The server row shows the name kept in the repository.
        assertEquals(security.selectedServerName, settings.view<TextView>(R.id.tvServerValue).text.toString())
        assertTrue(settings.view<View>(R.id.tvChangePinCode).isShown)
        assertTrue(settings.view<android.widget.CompoundButton>(R.id.swProVersion).isChecked)
        // The toolbar's left button closes Settings itself.
        settings.click(R.id.toolbar_left_button)
        idleUntil("Settings closed") { settings.isFinishing }
    }

    @Test
    fun job72_displayCurrencyWithItsRate() {
        val settings = proSettings()
        // USD is shown before any pick.
        assertEquals("USD", settings.view<TextView>(R.id.tvCurrencyValue).text.toString())
        settings.click(R.id.tvCurrencyValue)
        // A row label is the localized currency name followed by the code in parentheses.
        fragment(settings, PickCurrencyBottomSheet::class.java).rowWithText("${settings.getString(R.string.currency_eur)} (EUR)").performClick()
        assertEquals("EUR", settings.view<TextView>(R.id.tvCurrencyValue).text.toString())
        assertEquals("€", security.currencySymbol)
        // The rate is stored asynchronously, so the test waits until it equals the seeded 0.92.
        idleUntil("the EUR rate") { security.selectedCurrencyRate == 0.92 }
    }

    /**
     * Selects the More tab through the binding and waits until the version label is shown. It
     * returns the same activity, typed as FragmentActivity so that callers can reassign it.
     */
    private fun more(main: MainActivity): FragmentActivity {
        main.binding.navView.selectedItemId = R.id.navigation_other
        idleUntil("More") { main.findViewById<View>(R.id.tvVersion)?.isShown == true }
        return main
    }

    @Test
    fun job64_moreHubOpensItsScreens() {
        val main = more(toMain())
        assertEquals("${main.getString(R.string.common_version)} 1.8.0 (343)", main.view<TextView>(R.id.tvVersion).text.toString())
        assertTrue(main.view<View>(R.id.containerLightVersion).isShown)
        main.click(R.id.btnResourcesLight)
        // The Resources fragment class is matched by simple name, not by type.
        idleUntil("Resources") { visibleFragment(main)?.javaClass?.simpleName == "FreeTransactionFragment" }
    }

    @Test
    fun job73_tutorialWalksFromMore() {
        val main = more(toMain())
        // The overlay is detected as a new child of the window's decor view. The count is taken
        // before the click, so the new child sits at index [children].
        val root = main.window.decorView as android.view.ViewGroup
        val children = root.childCount
        main.click(R.id.tvLightVersionTutorial)
        idleUntil("the tutorial overlay") { root.childCount == children + 1 }
        val overlay = root.getChildAt(children) as android.view.ViewGroup
        // The hint is added to the overlay after the overlay itself appears.
        idleUntil("the first hint") { overlay.childCount == 1 }
        assertTrue(visibleFragment(main)?.javaClass?.simpleName == "WalletFragment")
        assertEquals(listOf(main.getString(R.string.tutorial_accounts)), texts(overlay.getChildAt(0)))
        // Clicking the first hint must move from Wallet to Accounts.
        overlay.getChildAt(0).performClick()
        idleUntil("Accounts from the hint") { visibleFragment(main)?.javaClass?.simpleName == "AccountsFragment" }
    }

    @Test
    fun job74_offlineThenOnlineBanners() {
        val main = toMain()
        val connectivity = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        // A shadow Network with id 1 is handed to every registered network callback.
        val network = ShadowNetwork.newInstance(1)
        // Losing the network shows the lost-connection banner.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        idleFor(0)
        assertTrue(main.view<View>(R.id.containerLostConnection).isShown)
        // Getting the network back swaps the lost banner for the establishing banner. That banner
        // must be gone once 2000 ms have been idled.
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        idleFor(0)
        assertFalse(main.view<View>(R.id.containerLostConnection).isShown)
        assertTrue(main.view<View>(R.id.containerEstablishConnection).isShown)
        idleFor(2000)
        assertFalse(main.view<View>(R.id.containerEstablishConnection).isShown)
    }
}
