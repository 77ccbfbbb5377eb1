package online.landanor.app.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import online.landanor.app.business.manager.LocalHost
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.users.AuthValueType
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.main.MainActivity
import online.landanor.standin.AppRunner
import online.landanor.stubs.Chain
import online.landanor.stubs.Keys
import online.landanor.stubs.Stubs
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 19–35: wallet, tokens and resources, from MainActivity against the local servers. */
@RunWith(AppRunner::class)
class WalletJobsTest {

    private fun main(): MainActivity {
        val security = get<SecurityRepository>(SecurityRepository::class.java)
        val users = get<UserManager>(UserManager::class.java)
        security.setIsLightVersion(true)
        security.setPinCodeToMemory(PIN)
        users.setCredentialToLogin(AuthValueType.PIN_CODE, null, PIN)
        users.addUser(ALICE, Keys.publicKey(key), key, PermissionType.ACTIVE, PIN)
        return Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    }

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun texts(v: View): List<String> =
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()

    /** Job 19: a new install's wallet shows the balance the chain holds (Hyperion get_tokens). */
    @Test
    fun job19Balances() {
        val main = main()
        settle { texts(main.window.decorView).let { "EOS" in it && "100" in it } }
        val shown = texts(main.window.decorView)
        assertEquals(ALICE, shown.first())
        assertEquals("100", shown[shown.indexOf("EOS") + 2])
    }

    companion object {
        private const val ALICE = "alice.pcash"
        private const val PIN = "1111"
        private val key = Keys.newPrivateKey()
        private var stubs: Stubs? = null

        @JvmStatic
        @BeforeClass
        fun startServers() {
            stubs = Stubs.start().apply {
                seed.settings(343, false, "https://t.me/example_support_bot")
                seed.listToken("EOS", 4, Chain.SYSTEM_TOKEN)
                seed.account(ALICE, Keys.publicKey(key), "100.0000 EOS")
                seed.account("bob.pcash", Keys.publicKey(Keys.newPrivateKey()), "5.0000 EOS")
                System.setProperty(LocalHost.PROPERTY, url("local"))
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            System.clearProperty(LocalHost.PROPERTY)
            stubs?.close()
        }
    }
}
