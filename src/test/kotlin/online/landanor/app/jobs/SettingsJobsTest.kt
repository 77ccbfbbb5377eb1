package online.landanor.app.jobs

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Jobs 64, 73, 74: More, the tutorial from it and the connection banners (65–72: src/test/pending). */
class SettingsJobsTest : AppHarness() {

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
        idleUntil("Resources") { visibleFragment(main)?.javaClass?.simpleName == "FreeTransactionFragment" }
    }

    @Test
    fun job73_tutorialWalksFromMore() {
        val main = more(toMain())
        val root = main.window.decorView as android.view.ViewGroup
        val children = root.childCount
        main.click(R.id.tvLightVersionTutorial)
        idleUntil("the tutorial overlay") { root.childCount == children + 1 }
        val overlay = root.getChildAt(children) as android.view.ViewGroup
        idleUntil("the first hint") { overlay.childCount == 1 }
        assertTrue(visibleFragment(main)?.javaClass?.simpleName == "WalletFragment")
        overlay.getChildAt(0).performClick()
        idleUntil("Accounts from the hint") { visibleFragment(main)?.javaClass?.simpleName == "AccountsFragment" }
    }

    @Test
    fun job74_offlineThenOnlineBanners() {
        val main = toMain()
        val connectivity = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(1)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        idleFor(0)
        assertTrue(main.view<View>(R.id.containerLostConnection).isShown)
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        idleFor(0)
        assertFalse(main.view<View>(R.id.containerLostConnection).isShown)
        assertTrue(main.view<View>(R.id.containerEstablishConnection).isShown)
        idleFor(2000)
        assertFalse(main.view<View>(R.id.containerEstablishConnection).isShown)
    }
}
