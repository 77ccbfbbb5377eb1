package online.landanor.app.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import online.landanor.app.R
import online.landanor.app.business.manager.LocalHost
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.ui.lightversion.LightCreateAccountActivity
import online.landanor.app.ui.login.LoginActivity
import online.landanor.app.ui.main.MainActivity
import online.landanor.standin.AppRunner
import online.landanor.standin.LocalIntegrity
import online.landanor.stubs.Chain
import online.landanor.stubs.Integrity
import online.landanor.stubs.Stubs
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 10–18 (accounts), each from the launcher on the local servers. */
@RunWith(AppRunner::class)
class AccountsJobsTest {

    private fun idleUntil(ms: Long = 15_000, done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The activity [from] starts next, created and shown. */
    private fun next(from: Activity): Activity {
        var intent: Intent? = null
        assertTrue("nothing started by ${from.javaClass.simpleName}",
            idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null })
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** Hands a finished [child]'s result back to the activity that started it. */
    private fun returnResult(child: Activity, parent: Activity) {
        assertTrue("${child.javaClass.simpleName} open; toast ${ShadowToast.getTextOfLatestToast()}, users ${users().map { it.username }}", idleUntil { child.isFinishing })
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Starts the launcher activity; the user has allowed notifications (the create and import flows ask). */
    private fun launch(): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launcher.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, launcher).setup().visible().get()
    }

    private fun tap(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        assertTrue("view ${activity.resources.getResourceEntryName(id)} shown and enabled",
            idleUntil { view.isShown && view.isEnabled })
        view.performClick()
    }

    @After
    fun noCrash() {
        synchronized(uncaught) { uncaught.firstOrNull()?.let { uncaught.clear(); throw AssertionError("uncaught", it) } }
    }

    private fun users() = get<UserManager>(UserManager::class.java).getUsers()

    /** Jobs 10 and 12: a first start offers create or import; create in one tap makes the account on the chain. */
    @Test
    fun job12_createInOneTap() {
        loadKoinModules(LocalIntegrity.module)
        LocalIntegrity.issuer = { nonce -> stubs.integrity.issue(nonce, Integrity.PACKAGE, Integrity.MEETS_DEVICE_INTEGRITY) }
        val splash = launch()
        val login = next(splash) as LoginActivity
        tap(login, R.id.btnCreateWallet)
        val create = next(login) as LightCreateAccountActivity
        tap(create, R.id.btnPurchase)
        returnResult(create, login)
        val name = create.findViewById<android.widget.TextView>(R.id.tvAccountNameValue).text.toString()
        val key = create.findViewById<android.widget.TextView>(R.id.tvPrivateKeyValue).text.toString()
        assertEquals(listOf(name), users().map { it.username })
        assertEquals(listOf(name), stubs.chain.keyAccounts(KeyUtil.toPublicKey(key)))
        returnResult(login, splash)
        assertTrue(next(splash) is MainActivity)
    }

    companion object {
        private lateinit var stubs: Stubs
        private val uncaught = mutableListOf<Throwable>()

        @JvmStatic
        @BeforeClass
        fun startServers() {
            // Firebase's session client finds no service under Robolectric; Crashlytics would end the JVM on it.
            Thread.setDefaultUncaughtExceptionHandler { _, e ->
                if (e.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") }) synchronized(uncaught) { uncaught += e }
            }
            stubs = Stubs.start().apply {
                seed.settings(343, false, "https://t.me/example_support_bot")
                seed.listToken("EOS", 4, Chain.SYSTEM_TOKEN)
                System.setProperty(LocalHost.PROPERTY, url("local"))
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            System.clearProperty(LocalHost.PROPERTY)
            LocalIntegrity.issuer = null
            stubs.close()
        }
    }
}
