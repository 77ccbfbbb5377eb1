package online.landanor.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet
import online.landanor.app.ui.lightversion.SwitchVersionBottomSheet
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import online.landanor.app.business.manager.LocalHost
import online.landanor.app.ui.login.LoginActivity
import online.landanor.app.business.manager.ActionsHistoryManager
import online.landanor.app.business.manager.ChatManager
import online.landanor.app.business.manager.UserManager
import kotlinx.coroutines.Job
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.settings.SettingsActivity
import online.landanor.app.ui.settings.fragment.SettingsFragment
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.app.views.InputLayout
import online.landanor.standin.AppRunner
import online.landanor.stubs.Chain
import online.landanor.stubs.Keys
import online.landanor.stubs.Stubs
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Base of the job tests: the real PayCash under AppRunner, on a phone-sized screen, against the local servers,
 * started and seeded once per test class before any Application (the settings rows at build 343, EOS listed, the
 * account [ACCOUNT] with [BALANCE] under [privateKey]). The helpers reach states through the app's own screens.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppHarness {

    companion object {
        const val VERSION_CODE = 343
        const val ACCOUNT = "alice.pcash"
        const val BALANCE = "100.0000 EOS"
        const val LIGHT_PIN = "1111"
        const val TIMEOUT_MS = 40_000L
        lateinit var stubs: Stubs
        lateinit var privateKey: String
        /** An exception no thread caught: on a device it ends the app; here the next wait fails with it. */
        @Volatile var crash: Throwable? = null

        @JvmStatic
        @BeforeClass
        fun startServers() {
            crash = null
            // Koin and Firebase start in PayCash.onCreate; only work an earlier test's app left running finds them
            // cleared for the next test (StandInsPlugin): not this app's crash.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> if (crash == null && !isLeftover(e)) crash = e }
            privateKey = Keys.wif(Keys.newPrivateKey())
            stubs = Stubs.start().apply {
                seed.settings(VERSION_CODE, false, "https://t.me/example_support_bot")
                seed.listToken("EOS", 4, Chain.SYSTEM_TOKEN)
                seed.account(ACCOUNT, Keys.publicKey(privateKey), BALANCE)
                System.setProperty(LocalHost.PROPERTY, url("local"))
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            System.clearProperty(LocalHost.PROPERTY)
            stubs.close()
        }
    }

    /** Background work an earlier test's app left running may fail once that app is gone: not this test's crash. */
    @Before
    fun forgetEarlierCrashes() {
        crash = null
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** The test's screens are closed as the system would close them, so none keeps observing the shared managers. */
    @After
    fun closeScreens() {
        opened.asReversed().forEach { runCatching { it.close() } }
        opened.clear()
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    /** Runs the main looper (its clock kept with the wall clock) until [done] holds; fails after [timeoutMs]. */
    fun idleUntil(what: String, timeoutMs: Long = TIMEOUT_MS, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.currentTimeMillis() + timeoutMs
        while (true) {
            looper.idle()
            crash?.let { throw AssertionError("the app crashed", it) }
            if (done()) return
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(STEP_MS)
            looper.idleFor(Duration.ofMillis(STEP_MS))
        }
    }

    /** Runs the main looper for [ms] of its clock, without waiting on the wall clock. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Launches the launcher activity with the launcher intent. */
    fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()
    }

    /** The text of the app's newest toast. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMessage)?.text?.toString()

    /** Turns the device: [activity] is made again from its saved state, as on a rotation. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> rotate(activity: T): T = opened.first { it.get() === activity }.recreate().get() as T

    /** Waits until [from] starts an activity of [cls] and opens it (others started before are passed over). */
    fun <T : Activity> follow(from: Activity, cls: Class<T>, timeoutMs: Long = TIMEOUT_MS): T {
        var next: Intent? = null
        idleUntil("${from.javaClass.simpleName} to start ${cls.simpleName}", timeoutMs) {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
                ?.let { next = it }
            next != null
        }
        return open(next!!)
    }

    /** Hands [child]'s result (it finished) back to [parent], which started it for a result. */
    fun returnResult(child: Activity, parent: Activity) {
        check(child.isFinishing) { "${child.javaClass.simpleName} has not finished" }
        val started = generateSequence { shadowOf(parent).nextStartedActivityForResult }
            .first { it.intent.component?.className == child.javaClass.name }
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idleUntil("result delivered") { true }
    }

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    fun Activity.click(id: Int) {
        check(view<View>(id).performClick()) { "nothing to click on ${resources.getResourceEntryName(id)}" }
        idleFor(0)
    }

    fun Activity.type(id: Int, text: String) = view<EditText>(id).setText(text)

    /** The texts the user sees on [activity]'s window (shown TextViews, in layout order). */
    fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)

    /** The shown TextViews' texts under [v], in layout order. */
    fun shownTexts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Every TextView's text under [v], shown or not, in layout order. */
    fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** The view [id] in the newest open dialog of [activity] that holds one. */
    fun sheetView(activity: FragmentActivity, id: Int): View? =
        allFragments(activity.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>().reversed()
            .firstNotNullOfOrNull { it.dialog?.window?.decorView?.findViewById<View>(id) }

    /** More, then Settings: the settings screen with its main fragment. */
    fun openSettings(main: MainActivity): SettingsActivity {
        main.view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_other
        idleUntil("More") { main.findViewById<View>(R.id.btnSettings)?.isShown == true }
        main.click(R.id.btnSettings)
        val settings = follow(main, SettingsActivity::class.java)
        idleUntil("Settings") { visibleFragment(settings) is SettingsFragment }
        return settings
    }

    fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** The fragment shown at the top of [activity]'s navigation host (the one last added). */
    fun visibleFragment(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .lastOrNull { it.isVisible }

    /** Waits for a fragment of [cls] (a screen or dialog, at any depth) to be shown in [activity]. */
    fun <T : Fragment> fragment(activity: FragmentActivity, cls: Class<T>): T {
        var found: T? = null
        idleUntil(cls.simpleName) {
            found = allFragments(activity.supportFragmentManager).filterIsInstance(cls).lastOrNull { it.isResumed && it.view != null }
            found != null
        }
        return found!!
    }

    fun Fragment.click(id: Int) {
        check(requireView().findViewById<View>(id).performClick())
        idleFor(0)
    }

    /** Answers the last runtime permission request of [activity] as the user would in the system dialog. */
    fun answerPermissions(activity: Activity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission!!
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) { if (granted) PERMISSION_GRANTED else PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        idleFor(0)
    }

    /** A PIN the stored credential refuses: its check (AES padding) lets about one wrong PIN in 256 through, so a fixed one would now and then pass. */
    fun refusedPin(): String =
        generateSequence(1357) { it + 1 }.map { "%04d".format(it) }.first { !koin<SecurityRepository>().isCredentialCorrect(it) }

    /** Types [pin] on the PIN keypad of Splash, digit by digit. */
    fun typePin(splash: SplashActivity, pin: String) {
        val root = splash.view<View>(R.id.clRoot)
        pin.forEach { root.findViewWithTag<View>("$it").performClick() }
        idleFor(0)
    }

    /** First run: the app sets the light PIN itself and, with no account, opens Login. */
    fun firstRun(): Pair<SplashActivity, LoginActivity> {
        val splash = launch()
        return splash to follow(splash, LoginActivity::class.java)
    }

    /** Imports the account by its private key on Login (Enter private key, the key, Add) and opens Main. */
    fun importAccount(splash: SplashActivity, login: LoginActivity, key: String = privateKey): MainActivity {
        login.click(R.id.btnEnterPrivateKey)
        idleUntil("the key field") { login.findViewById<View>(R.id.inputAccount)?.isShown == true }
        login.view<InputLayout>(R.id.inputAccount).etInput.setText(key)
        idleUntil("the account found by the key") { login.view<View>(R.id.addButton).isEnabled }
        login.click(R.id.addButton)
        idleUntil("the notification permission request") { shadowOf(login).lastRequestedPermission != null }
        answerPermissions(login, granted = true)
        idleUntil("Login to finish") { login.isFinishing }
        returnResult(login, splash)
        return follow(splash, MainActivity::class.java)
    }

    /**
     * Main's first history sync has ended, then the move and decrypting of what it found into the chat database, then
     * the chat list's read of it (a sync asked for while one runs is skipped, as in the app).
     */
    fun firstSyncSettled() {
        val user = koin<UserManager>().currentUser!!.username
        val history = koin<ActionsHistoryManager>()
        val chat = koin<ChatManager>()
        fun job(owner: Any) = owner.javaClass.getDeclaredField("syncJob").apply { isAccessible = true }.get(owner) as Job?
        idleUntil("the first history sync and its chat messages stored") {
            job(history)?.isActive == false && (history.syncActionsEvent.value != true ||
                !koin<SecurityRepository>().shouldMigrateDialogs(user) && job(chat)?.isActive == false)
        }
        repeat(5) { Thread.sleep(20); idleFor(20) }
    }

    /** Main's More tab, Make pro, confirm, then the new [pin] twice on Splash: the app leaves the light version. */
    fun switchToPro(main: MainActivity, pin: String) {
        // The restart closes the chat database under any work still reading it.
        firstSyncSettled()
        main.view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_other
        idleUntil("More") { main.findViewById<View>(R.id.btnMakePro)?.isShown == true }
        main.click(R.id.btnMakePro)
        fragment(main, SwitchVersionBottomSheet::class.java).click(R.id.btnConfirm)
        val splash = follow(main, SplashActivity::class.java)
        typePin(splash, pin)
        typePin(splash, pin)
        // Where the device offers biometrics, Splash asks whether to use them: no.
        if (!splash.isFinishing) fragment(splash, PayCashConfirmBottomSheet::class.java).click(R.id.tvNegativeAction)
        idleUntil("the new PIN set") { splash.isFinishing }
        returnResult(splash, main)
    }

    /** [switchToPro], then the Main the app restarts. */
    fun toPro(main: MainActivity, pin: String): MainActivity {
        switchToPro(main, pin)
        return follow(main, MainActivity::class.java)
    }

    /** From a first run to Main with the seeded account imported. */
    fun toMain(): MainActivity = firstRun().let { (splash, login) -> importAccount(splash, login) }
}

private const val STEP_MS = 20L

/** Work an earlier test's app left running fails once its Koin and Firebase are gone (only between tests): no crash of this one. */
fun isLeftover(e: Throwable) = generateSequence(e) { it.cause }.any { c ->
    c.message.orEmpty().let { it.startsWith("KoinApplication has not been started") || it.startsWith("Default FirebaseApp is not initialized") }
}
