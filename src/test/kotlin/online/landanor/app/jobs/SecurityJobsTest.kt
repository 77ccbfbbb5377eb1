package online.landanor.app.jobs

import android.app.Activity
import android.app.NotificationManager
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.lifecycle.ProcessLifecycleOwner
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
import online.landanor.stubs.abieos.AbiCodec
import online.landanor.stubs.Seed
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import online.landanor.app.util.checkdevice.LegalAccessChecker
import online.landanor.standin.ShadowCryptoBiometricPrompt
import org.junit.After
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 2, 4, 5, 7, 8, 9: the maintenance notice, the PIN and its lock, confirming with it, biometrics, legality. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = [ShadowCryptoBiometricPrompt::class])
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
    private fun toProMain(): MainActivity = toPro(toMain(), PIN)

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

    /**
     * The process-wide lifecycle as a new process has it: androidx.startup attaches it to the first test's
     * application only, and earlier tests in this JVM left their activities counted.
     */
    private fun freshProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        owner.javaClass.getDeclaredMethod("attach\$lifecycle_process", android.content.Context::class.java).invoke(owner, app)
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
        // An earlier test's worker may still be waiting: this one is the thread that wasn't there before.
        fun workers() = Thread.getAllStackTraces().filterValues { s -> s.any { it.className.endsWith("SessionWorker") } }.keys
        val earlier = workers()
        workManager.workTaskExecutor.executeOnTaskThread {
            workManager.processor.startWork(StartStopToken(WorkGenerationalId(work.id.toString(), 0)))
        }
        var worker: Thread? = null
        idleUntil("the session worker") {
            worker = (workers() - earlier).firstOrNull()
            worker != null
        }
        worker!!.interrupt()
        idleUntil("the cached PIN forgotten") { security.getPinCodeFromMemory() == null }
    }

    private fun wrongPins(splash: SplashActivity, times: Int) = repeat(times) {
        typePin(splash, refusedPin())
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
        freshProcessLifecycle()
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

    private fun fingerAccepted() {
        idleUntil("the biometric prompt") { ShadowCryptoBiometricPrompt.isShowing() }
        ShadowCryptoBiometricPrompt.succeed()
        idleFor(0)
    }

    /** Job 4: a wrong PIN shows the attempts left; a right one resets the count. */
    @Test
    fun job4_wrongPinCountsAttemptsUntilARightOne() {
        toProMain()
        val splash = launch()
        idleUntil("the PIN keypad") { splash.view<View>(R.id.containerPinCode).isShown }
        typePin(splash, refusedPin())
        assertEquals(splash.resources.getQuantityString(R.plurals.attempts_left, 4, 4), splash.view<TextView>(R.id.tvErrorAttempts).text.toString())
        idleFor(1000)
        typePin(splash, PIN)
        follow(splash, MainActivity::class.java)
        assertEquals(0, security.getInt("pin_code_wrong_attempts"))
    }

    private fun shownConfirmDialog(what: String, shown: Int): ConfirmDialog {
        var dialog: ConfirmDialog? = null
        idleUntil(what) {
            dialog = (ShadowDialog.getLatestDialog() as? ConfirmDialog)?.takeIf { it.isShowing && it.findViewById<View>(shown).isShown }
            dialog != null
        }
        return dialog!!
    }

    /**
     * Job 5: adding USDT asks to confirm; with the free-transaction quota spent the dialog offers resources, and its
     * retry signs without free transactions: the account's USDT row is opened on the chain.
     */
    @Test
    fun job5_confirmRetriesWithoutFreeTransactionsOnLowQuota() {
        stubs.mobile.freeTxQuota = 0
        try {
            val main = toMain()
            main.click(R.id.btnTokenSettings)
            idleUntil("USDT in the token list") { "USDT" in shownTexts(main) }
            val rows = main.view<RecyclerView>(R.id.recycler_tokens)
            val usdt = (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> "USDT" in (row.findViewById<TextView>(R.id.tvSymbol).text) }
            usdt.findViewById<View>(R.id.tvCheckbox).performClick()
            val failed = shownConfirmDialog("the low-quota offer", R.id.clSpecialErrorFailure)
            assertEquals(main.getString(R.string.resource_end_try_free_trx), failed.findViewById<TextView>(R.id.textSpecialError).text.toString())
            assertTrue(security.isUseFreeTrx)
            failed.findViewById<View>(R.id.btnUseResources).performClick()
            assertFalse(security.isUseFreeTrx)
            shownConfirmDialog("the retry's success", R.id.clSuccess)
            assertEquals("0.0000 USDT", stubs.chain.find("tethertether", ACCOUNT, "accounts", AbiCodec.symbolCode("USDT")).get("balance").asString)
        } finally {
            stubs.mobile.freeTxQuota = 50
        }
    }

    /** Job 7: Settings, Change PIN, the old PIN, the new one twice: the new PIN guards the login and the account's key. */
    @Test
    fun job7_changePinFromSettings() {
        val settings = openSettings(toProMain())
        settings.click(R.id.tvChangePinCode)
        val confirm = follow(settings, SplashActivity::class.java)
        idleUntil("the PIN keypad") { confirm.view<View>(R.id.containerPinCode).isShown }
        typePin(confirm, PIN)
        returnResult(confirm, settings)
        val create = follow(settings, SplashActivity::class.java)
        assertEquals(create.getString(R.string.create_pin_code), create.view<TextView>(R.id.tvPinDescription).text.toString())
        typePin(create, "1470")
        typePin(create, "1470")
        idleUntil("the new PIN set") { create.isFinishing }
        assertEquals(create.getString(R.string.pin_code_set_success), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvMessage).text.toString())
        returnResult(create, settings)
        assertTrue(security.isCredentialCorrect("1470"))
        assertNotEquals(privateKey, koin<UserManager>().getDecryptedPrivateKey(PIN))
        assertEquals(privateKey, koin<UserManager>().getAccountWithDecryptedPrivateKey("1470")!!.privateKey)
    }

    /** A finger on [switch]: pressed while it clicks, as a tap is. */
    private fun tap(switch: CompoundButton) {
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
        idleFor(0)
    }

    /**
     * Jobs 8 and 4: Settings turns biometric unlock on (PIN, then the finger); the next start unlocks by the finger
     * alone (job 4); Settings turns it off again (the finger).
     */
    @Test
    fun job8_biometricUnlockOnAndOffInSettings() {
        val settings = openSettings(toProMain())
        val switch = settings.view<CompoundButton>(R.id.swUseBiometry)
        tap(switch)
        val confirm = follow(settings, SplashActivity::class.java)
        idleUntil("the PIN keypad") { confirm.view<View>(R.id.containerPinCode).isShown }
        typePin(confirm, PIN)
        returnResult(confirm, settings)
        fingerAccepted()
        assertTrue(switch.isChecked)
        assertTrue(security.getBoolean(SecurityRepository.USE_BIOMETRY))
        assertTrue(security.getString(SecurityRepository.BIOMETRY_PASSWORD).isNotEmpty())

        security.setPinCodeToMemory(null) // a new start has no PIN in memory
        val start = launch()
        fingerAccepted()
        follow(start, MainActivity::class.java)
        assertEquals(PIN, security.getPinCodeFromMemory())

        tap(switch)
        assertTrue(switch.isChecked)
        fingerAccepted()
        assertFalse(switch.isChecked)
        assertFalse(security.getBoolean(SecurityRepository.USE_BIOMETRY))
        assertTrue(security.getString(SecurityRepository.BIOMETRY_PASSWORD).isEmpty())
    }

    /** Job 8, where the device has no usable biometrics: turning them on only says so and leaves them off. */
    @Test
    fun job8_biometricsStayOffWithoutHardware() {
        val settings = openSettings(toProMain())
        biometrics(false)
        val switch = settings.view<CompoundButton>(R.id.swUseBiometry)
        tap(switch)
        assertFalse(switch.isChecked)
        assertFalse(security.getBoolean(SecurityRepository.USE_BIOMETRY))
        assertEquals(settings.getString(R.string.not_found_biometry), ShadowToast.getTextOfLatestToast())
    }

    private fun reactions(emulator: Int) =
        Firebase.database.reference.child("reactions").setValue(Reactions(0, 0, 0, emulator))

    private fun touchable(main: MainActivity) = main.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0

    /** Job 9: on a device the app's emulator check recognises, the freeze reaction leaves Main untouchable. */
    @Test
    fun job9_freezeReactionOnAnEmulator() {
        reactions(emulator = 2)
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:15/test-keys")
        val main = toMain()
        idleUntil("the legality check") { !touchable(main) }
        idleUntil("the balance") { "100" in shownTexts(main) }
    }

    /** The app's own legality check, run off the main thread while the main looper answers the database read. */
    private fun legality(): Result<Boolean> {
        val check = CompletableFuture.supplyAsync { runCatching { runBlocking { LegalAccessChecker().isLegalAccess(app) } } }
        idleUntil("the legality check") { check.isDone }
        return check.get()
    }

    /** Job 9's rules: on a device that is no emulator, or with the reaction "nothing", access stays legal; "exception" throws. */
    @Test
    fun job9_reactionsOnlyActOnTheDetectedCase() {
        reactions(emulator = 2)
        val device = toMain()
        idleUntil("the balance") { "100" in shownTexts(device) }
        idleFor(2500)
        assertTrue(touchable(device))
        assertEquals("robolectric", android.os.Build.FINGERPRINT)

        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:15/test-keys")
        reactions(emulator = 0)
        assertTrue(legality().getOrThrow())
        reactions(emulator = 1)
        assertEquals("EmulatorDetectException", legality().exceptionOrNull()!!.javaClass.simpleName)
    }
}
