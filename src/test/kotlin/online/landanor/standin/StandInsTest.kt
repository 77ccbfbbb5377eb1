package online.landanor.standin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import io.branch.referral.Branch
import java.io.File
import kotlinx.coroutines.runBlocking
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import online.landanor.app.business.usecase.GetIntegrityTokenUseCaseImpl
import online.landanor.app.business.usecase.IntegrityFetchingException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter

/** The platform stand-ins and served helpers that replace what can't load or be reached under Robolectric. */
@RunWith(AppRunner::class)
@Config(application = Application::class)
class StandInsTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun <T> await(task: Task<T>): Task<T> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (task.isComplete) return task
            Thread.sleep(50)
        }
        return task
    }

    @Test
    fun databasesOpenThroughTheFrameworkSqlite() {
        val helper = SupportOpenHelperFactory("secret".toByteArray()).create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("c1_alice_messages")
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE m (text TEXT)")
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                }).build()
        )
        helper.writableDatabase.execSQL("INSERT INTO m VALUES (?)", arrayOf("hello"))
        helper.readableDatabase.query("SELECT text FROM m").use {
            assertTrue(it.moveToFirst())
            assertEquals("hello", it.getString(0))
        }
        helper.close()
    }

    object NativeProbe {
        fun load() = System.loadLibrary("sqlcipher")
    }

    @Test
    @Config(instrumentedPackages = ["online.landanor.standin.StandInsTest\$NativeProbe"])
    fun robolectricSkipsNativeLoadsInInstrumentedClasses() {
        NativeProbe.load()
    }

    @Test
    fun encryptedPreferencesUseTheKeystoreStandInAndStayEncrypted() {
        val spec = KeyGenParameterSpec.Builder(
            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).setBlockModes(KeyProperties.BLOCK_MODE_GCM).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256).build()
        val masterKey = MasterKey.Builder(context).setKeyGenParameterSpec(spec).build()
        fun open() = EncryptedSharedPreferences.create(
            context, "PayCash", masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        open().edit().putString("key_environment", "TEST").commit()

        assertEquals("TEST", open().getString("key_environment", null))
        val stored = File(context.dataDir, "shared_prefs/PayCash.xml").readText()
        assertFalse(stored.contains("key_environment") || stored.contains("TEST"))
    }

    @Test
    fun firebaseStartsWithTheRealSdkAndTheTokenIsLocal() {
        assertNotNull(FirebaseApp.getInstance())
        FirebaseAnalytics.getInstance(context).logEvent("AppLaunch", null)
        FirebaseCrashlytics.getInstance().recordException(Exception("SetPinCodeException"))

        val first = await(FirebaseMessaging.getInstance().token)
        assertTrue(first.isSuccessful)
        assertTrue(first.result.startsWith("local:"))
        assertEquals(first.result, await(FirebaseMessaging.getInstance().token).result)
    }

    @Test
    fun integrityGivesNoVerdictUntilTheTestSetsOne() {
        val useCase = GetIntegrityTokenUseCaseImpl(LocalIntegrity.manager(context))
        fun run(): Result<String> = runBlocking { runCatching { useCase.execute("nonce-1") } }
        try {
            LocalIntegrity.issuer = null
            assertTrue(runIdling { run() }.exceptionOrNull() is IntegrityFetchingException)
            LocalIntegrity.issuer = { nonce -> "signed:$nonce" }
            assertEquals("signed:nonce-1", runIdling { run() }.getOrThrow())
        } finally {
            LocalIntegrity.issuer = null
        }
    }

    /** Runs [block] on another thread while this (main) thread runs the main looper's tasks. */
    private fun <T> runIdling(block: () -> T): T {
        var result: Result<T>? = null
        val worker = Thread { result = runCatching(block) }.apply { start() }
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!.getOrThrow()
    }

    @Test
    fun barcodeScanAnswersTheTextTheTestHandsIn() {
        val scanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        )
        val image = InputImage.fromBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), 0)
        try {
            LocalBarcodeScanner.decodedText = null
            assertTrue(await(scanner.process(image)).result.isEmpty())
            LocalBarcodeScanner.decodedText = "esr:gmNgZGBY1mTC_MoglIGBIVzX5uxZRqAQGDBBaUWYAARoYmxgYGkyMjBMSjAwMDRwAQA"
            assertEquals(LocalBarcodeScanner.decodedText, await(scanner.process(image)).result.single().rawValue)
        } finally {
            LocalBarcodeScanner.decodedText = null
        }
    }

    @Test
    fun branchSessionAnswersWithTheLinksOwnData() {
        assertNotNull(Branch.getAutoInstance(context))
        val link = Uri.parse("https://landanor.online/app?action=send&params=%7B%22account%22%3A%22alice%22%7D")
        val activity = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        var answer: JSONObject? = null
        Branch.sessionBuilder(activity).withCallback { params, error -> if (error == null) answer = params }
            .withData(activity.intent.data).init()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("send", answer!!.getString("action"))
        assertEquals("{\"account\":\"alice\"}", answer!!.getString("params"))
        assertTrue(answer!!.getBoolean("+clicked_branch_link"))
    }

    @Test
    fun nfcComesFromRobolectricShadows() {
        shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val adapter = NfcAdapter.getDefaultAdapter(context)
        shadowOf(adapter).setEnabled(true)
        assertTrue(adapter.isEnabled)
        assertNotNull(ShadowNfcAdapter.createMockTag())
    }
}
