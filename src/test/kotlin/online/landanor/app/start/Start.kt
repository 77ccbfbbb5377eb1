package online.landanor.app.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.FileOutputStream
import online.landanor.app.business.manager.LocalHost
import online.landanor.standin.AppRunner
import online.landanor.stubs.Chain
import online.landanor.stubs.Keys
import online.landanor.stubs.Stubs
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`mvn -B -Pstart test`, README "Start"), not a test: it asserts nothing. It starts the local
 * servers with a seeded chain (the settings rows at the current build, one account with a balance, whose key it
 * prints) and points the app at them through `landanor.local`. Robolectric boots the Application the manifest
 * names, with the manifest's providers first as on a device (AppRunner); this then launches the launcher activity
 * with the launcher intent, lets the app run by itself, and saves a PNG of each screen it reaches under
 * target/screens/, following every activity the app starts.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Start {

    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("start: application ${app.javaClass.name}, servers at ${System.getProperty("landanor.local") ?: "their own hosts"}")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcherActivity = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        var intent: Intent? = launcher.setClassName(app.packageName, launcherActivity.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var count = 0
        while (intent != null && count < MAX_SCREENS) {
            val activity = Robolectric.buildActivity(activityClass(intent), intent).setup().visible().get()
            intent = settle(activity)
            save(activity, ++count)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent): Class<out Activity> =
        Class.forName(intent.component!!.className) as Class<out Activity>

    /** Runs the main looper while the app works (its network calls run on other threads); the next activity. */
    private fun settle(activity: Activity): Intent? {
        val until = System.currentTimeMillis() + SETTLE_MS
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun save(activity: Activity, index: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        root.jumpDrawablesToCurrentState()
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(screens, "%02d-%s.png".format(index, activity.javaClass.simpleName))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen ${file.path}")
    }

    companion object {
        private const val MAX_SCREENS = 10
        private const val SETTLE_MS = 15_000L
        private const val VERSION_CODE = 343
        private const val ACCOUNT = "alice.pcash"
        private var stubs: Stubs? = null

        /** Before the Application starts: HostManager reads the setting when it is made. */
        @JvmStatic
        @BeforeClass
        fun startServers() {
            val key = Keys.wif(Keys.newPrivateKey())
            stubs = Stubs.start().apply {
                seed.settings(VERSION_CODE, false, "https://t.me/example_support_bot")
                seed.listToken("EOS", 4, Chain.SYSTEM_TOKEN)
                seed.account(ACCOUNT, Keys.publicKey(key), "100.0000 EOS")
                System.setProperty(LocalHost.PROPERTY, url("local"))
            }
            println("start: account $ACCOUNT, private key $key")
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            System.clearProperty(LocalHost.PROPERTY)
            stubs?.close()
        }
    }
}
