package online.landanor.app.jobs

import android.app.Activity
import android.app.NotificationManager
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonParser
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.base.MaintenanceActivity
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet
import online.landanor.app.ui.login.LoginActivity
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.dialog.ConfirmDialog
import online.landanor.app.ui.settings.SettingsActivity
import online.landanor.app.ui.settings.fragment.SettingsFragment
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.app.util.checkdevice.model.Reactions
import online.landanor.stubs.Seed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 2, 4, 5, 7, 8, 9: the maintenance notice, the PIN and its lock, confirming with it, biometrics, legality. */
class SecurityJobsTest : AppHarness() {

    companion object {
        const val PIN = "2580"

        @JvmStatic
        @BeforeClass
        fun seedUsdt() {
            stubs.seed.token("tethertether", "tethertether", "1000000.0000 USDT")
            stubs.seed.listToken("USDT", 4, "tethertether")
        }
    }

    private val security get() = koin<SecurityRepository>()

    @After
    fun clearReactions() = Firebase.database.reference.setValue(null)

    /** Main in pro with [PIN], reached from a first run as the user goes. */
    private fun toProMain(): MainActivity {
        val main = toMain()
        switchToPro(main, PIN)
        return follow(main, MainActivity::class.java)
    }

    private fun biometrics(available: Boolean) {
        val manager = Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
        manager.setCanAuthenticate(available)
        manager.setAuthenticatorType(BIOMETRIC_STRONG)
    }

    /** Runs the hidden lifecycle step [name] of [activity] as the system would. */
    private fun perform(activity: Activity, name: String, vararg args: Any) {
        val m = Activity::class.java.getDeclaredMethod(name, *args.map { if (it is Boolean) Boolean::class.javaPrimitiveType else it.javaClass }.toTypedArray())
        m.isAccessible = true
        m.invoke(activity, *args)
    }

    /** The user leaves the app: every shown activity pauses and stops, the finished ones are destroyed. */
    private fun toBackground() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (a in monitor.getActivitiesInStage(Stage.RESUMED).toList()) instrumentation.callActivityOnPause(a)
        for (a in monitor.getActivitiesInStage(Stage.PAUSED).toList()) perform(a, "performStop", false, "test")
        for (a in monitor.getActivitiesInStage(Stage.STOPPED).toList()) if (a.isFinishing) instrumentation.callActivityOnDestroy(a)
        idleFor(1000)
    }

    private fun toForeground(activity: Activity) {
        perform(activity, "performRestart", true)
        perform(activity, "performResume", false, "test")
        idleFor(0)
    }

    /**
     * WorkManager starts the session worker the app queued on leaving, as its scheduler would, and the worker's 30 s
     * wait is ended early by an interrupt.
     */
    private fun sessionTimesOut() {
        val workManager = WorkManagerImpl.getInstance(app)
        var queued: List<WorkInfo> = emptyList()
        idleUntil("the session worker queued") {
            queued = workManager.getWorkInfosByTag("session_worker_tag").get()
            queued.isNotEmpty()
        }
        val work = queued.single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        workManager.workTaskExecutor.executeOnTaskThread {
            workManager.processor.startWork(StartStopToken(WorkGenerationalId(work.id.toString(), 0)))
        }
        var worker: Thread? = null
        idleUntil("the session worker") {
            worker = Thread.getAllStackTraces().entries.firstOrNull { (_, s) -> s.any { it.className.endsWith("SessionWorker") } }?.key
            worker != null
        }
        worker!!.interrupt()
        idleUntil("the cached PIN forgotten") { security.getPinCodeFromMemory() == null }
    }

    private fun wrongPins(splash: SplashActivity, times: Int) = repeat(times) {
        typePin(splash, "1357")
        idleFor(1000)
    }

    /** Job 2: settings that exclude the phone's language: Splash opens the maintenance notice, whose button opens the notification settings. */
    @Test
    fun job2_excludedLanguageOpensTheMaintenanceNotice() {
        val row = stubs.chain.find(Seed.SETTINGS, Seed.SETTINGS, "build", 1)
        val seeded = row.get("min_version_build").asString
        try {
            row.addProperty("min_version_build", JsonParser.parseString(seeded).asJsonObject.apply { getAsJsonArray("exclude").add("en") }.toString())
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            val notice = follow(launch(), MaintenanceActivity::class.java)
            assertTrue(security.isMaintenance())
            notice.click(R.id.btnNotify)
            val settings = shadowOf(notice).nextStartedActivity
            assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
            assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
        } finally {
            row.addProperty("min_version_build", seeded)
        }
    }

    /** Job 4: the pro PIN unlocks the next start; 30 s in the background forget it and Main asks for it again. */
    @Test
    fun job4_pinUnlocksAndRelocksAfterTheSessionInBackground() {
        toProMain()
        val splash = launch()
        idleUntil("the PIN keypad") { splash.view<View>(R.id.containerPinCode).isShown }
        typePin(splash, PIN)
        val next = follow(splash, MainActivity::class.java)
        toBackground()
        sessionTimesOut()
        toForeground(next)
        val lock = follow(next, SplashActivity::class.java)
        idleUntil("the PIN keypad") { lock.view<View>(R.id.containerPinCode).isShown }
        typePin(lock, PIN)
        assertTrue(lock.isFinishing)
        assertEquals(PIN, security.getPinCodeFromMemory())
    }

    /** Job 4: five wrong PINs wipe the PIN and the accounts; after a restart the user creates a new PIN and lands on Login. */
    @Test
    fun job4_fiveWrongPinsWipeTheAccounts() {
        toProMain()
        val splash = launch()
        idleUntil("the PIN keypad") { splash.view<View>(R.id.containerPinCode).isShown }
        wrongPins(splash, 4)
        assertTrue(splash.view<View>(R.id.containerWarning).isShown)
        assertEquals(listOf(ACCOUNT), koin<UserManager>().getUsers().map { it.username })
        wrongPins(splash, 1)
        assertTrue(splash.view<View>(R.id.llBlocked).isShown)
        assertFalse(splash.view<View>(R.id.clRoot).isShown)
        assertTrue(koin<UserManager>().getUsers().isEmpty())
        assertFalse(security.hasCredentialToLogin())

        splash.click(R.id.btnGotIt)
        val restart = follow(splash, SplashActivity::class.java)
        idleUntil("the new PIN keypad") { restart.view<View>(R.id.containerPinCode).isShown }
        assertEquals(restart.getString(R.string.create_pin_code), restart.view<TextView>(R.id.tvPinDescription).text.toString())
        typePin(restart, "1470")
        typePin(restart, "1470")
        fragment(restart, PayCashConfirmBottomSheet::class.java).click(R.id.tvNegativeAction)
        follow(restart, LoginActivity::class.java)
        assertTrue(security.isCredentialCorrect("1470"))
    }

    /** Job 4: a wrong PIN shows the attempts left; a right one resets the count. */
    @Test
    fun job4_wrongPinCountsAttemptsUntilARightOne() {
        toProMain()
        val splash = launch()
        idleUntil("the PIN keypad") { splash.view<View>(R.id.containerPinCode).isShown }
        typePin(splash, "1357")
        assertEquals(splash.resources.getQuantityString(R.plurals.attempts_left, 4, 4), splash.view<TextView>(R.id.tvErrorAttempts).text.toString())
        idleFor(1000)
        typePin(splash, PIN)
        follow(splash, MainActivity::class.java)
        assertEquals(0, security.getInt("pin_code_wrong_attempts"))
    }

    /** Job 4: biometrics offered when the PIN is created, then the next start unlocks by the finger alone. */
    @Test
    fun job4_biometricsUnlockTheNextStart() {
        biometrics(true)
        val main = toMain()
        main.view<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_other
        idleUntil("More") { main.findViewById<View>(R.id.btnMakePro)?.isShown == true }
        main.click(R.id.btnMakePro)
        fragment(main, online.landanor.app.ui.lightversion.SwitchVersionBottomSheet::class.java).click(R.id.btnConfirm)
        val splash = follow(main, SplashActivity::class.java)
        typePin(splash, PIN)
        typePin(splash, PIN)
        fragment(splash, PayCashConfirmBottomSheet::class.java).click(R.id.btnGotIt)
        idleUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idleFor(500)
        println("DBG bio " + security.getBoolean(SecurityRepository.USE_BIOMETRY) + " " + security.getString(SecurityRepository.BIOMETRY_PASSWORD) + " " + splash.isFinishing + " " + ShadowBiometricPrompt.getCurrentPrompt())
        idleUntil("the new PIN set") { splash.isFinishing }
        assertTrue(security.getBoolean(SecurityRepository.USE_BIOMETRY))

        val next = launch()
        idleUntil("the biometric prompt at start") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        follow(next, MainActivity::class.java)
        assertEquals(PIN, security.getPinCodeFromMemory())
    }
}
