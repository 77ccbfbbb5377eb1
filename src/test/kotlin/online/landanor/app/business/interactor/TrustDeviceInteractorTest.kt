/*
 * Checks how TrustDeviceInteractor turns trust-server JSON into results and exceptions. Answers
 * implements TrustApi by parsing whatever JSON a test has put in its fields and recording every
 * request body. The interactor is built on the real use cases, two of which share one
 * GetLimitsInfoUseCase, with Dispatchers.Unconfined so each call completes inside runBlocking.
 * setUp registers the same Answers and a SecurityRepository in Koin, and the integrity test reads
 * the stored token back from that repository. tearDown stops Koin so the next test can start it
 * again.
 */
package online.landanor.app.business.interactor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import online.landanor.app.business.usecase.GetIntegrityTokenUseCase
import online.landanor.app.business.usecase.GetLimitsInfoUseCase
import online.landanor.app.business.usecase.GetNonceUseCase
import online.landanor.app.business.usecase.IsDeviceHasWalletCountLimitUseCase
import online.landanor.app.business.usecase.IsDeviceTrustUseCase
import online.landanor.app.data.remote.api.TrustApi
import online.landanor.app.data.remote.model.device.DeviceIdResponse
import online.landanor.app.data.remote.model.device.DeviceLimitResponse
import online.landanor.app.data.remote.model.device.NonceResponse
import online.landanor.app.data.remote.model.device.TrustStatusResponse
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.util.ContextKeeper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The interactor's outcomes on trust-server answers, given as the JSON the server sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrustDeviceInteractorTest {

    /** The trust server's answers: the limits query, generateNonce and checkDevice. */
    private class Answers(var device: String = "", var nonce: String = "", var check: String = "") : TrustApi {
        /**
         * Every request body, in call order. Tests check the last one to see what was sent.
         */
        val sent = mutableListOf<String>()
        override suspend fun getTrustStatus(body: String) = parse<TrustStatusResponse>(check, body)
        override suspend fun getDeviceLimitInfo(body: String) = parse<DeviceLimitResponse>(device, body)
        override suspend fun getNonce(body: String) = parse<NonceResponse>(nonce, body)
        /**
         * Parses an empty object whatever the request.
         */
        override suspend fun getDeviceId(body: String) = parse<DeviceIdResponse>("{}", body)
        private inline fun <reified T> parse(json: String, body: String): T {
            sent += body
            return Gson().fromJson(json, T::class.java)
        }
    }

    private val answers = Answers()
    private lateinit var securityRepository: SecurityRepository

    /**
     * Built lazily on first use inside a test, which is after setUp has run. JUnit makes a new
     * test instance for each test, so each test gets its own interactor and Answers.
     */
    private val interactor by lazy {
        // One limits use case feeds both the trust check and the wallet-limit check, so both read
        // the same device answer.
        val limits = lazy { GetLimitsInfoUseCase(answers, Dispatchers.Unconfined) }
        TrustDeviceInteractor(
            lazy { GetNonceUseCase(answers) },
            lazy { IsDeviceTrustUseCase(limits, Dispatchers.Unconfined) },
            lazy { object : GetIntegrityTokenUseCase { override suspend fun execute(nonce: String) = "token-for-$nonce" } },
            lazy { IsDeviceHasWalletCountLimitUseCase(limits, Dispatchers.Unconfined) },
        )
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Set before Koin starts and before any test builds the interactor.
        ContextKeeper.appContext = context
        // Backed by a private shared-preferences file named test, under the Robolectric
        // application.
        securityRepository = SecurityRepository(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        startKoin { modules(module { single<TrustApi> { answers }; single { securityRepository } }) }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Wraps device fields in the shape the limits query parses. For example, the fields "a":1
     * become {"data":{"device":{"a":1}}}.
     */
    private fun device(fields: String) = """{"data":{"device":{$fields}}}"""

    @Test
    fun alreadyTrustedAndWalletLimitComeFromTheDeviceQuery() = runBlocking {
        // isTrustedNow true gives an already-trusted result. availableAccounts 0 gives a wallet
        // limit, and 2 below gives none.
        answers.device = device(""""availableAccounts":0,"isTrustedNow":true,"errors":null""")
        assertEquals(true, interactor.isDeviceAlreadyTrust("dev-1").getOrThrow())
        assertEquals(true, interactor.isDeviceHasLimitByWalletCount("dev-1").getOrThrow())

        answers.device = device(""""availableAccounts":2,"isTrustedNow":false,"errors":null""")
        assertEquals(false, interactor.isDeviceAlreadyTrust("dev-1").getOrThrow())
        assertEquals(false, interactor.isDeviceHasLimitByWalletCount("dev-1").getOrThrow())
    }

    @Test
    fun deviceQueryErrorsBecomeTheirExceptions() = runBlocking {
        // Each server error string must become one exception class. The assertion compares classes
        // exactly, so a subclass would fail.
        mapOf(
            "DEVICE UNTRUSTED" to DeviceUntrustedException::class,
            "DEVICE LIMIT REACHED" to DeviceLimitReachedException::class,
            "DAILY LIMIT REACHED" to DailyLimitReachedException::class,
            "UNKNOWN DEVICE" to UnknownDeviceException::class,
        ).forEach { (error, expected) ->
            answers.device = device(""""availableAccounts":null,"isTrustedNow":null,"errors":"$error"""")
            // The error is read through the wallet-limit call, with both data fields null in the
            // answer.
            assertEquals(expected, interactor.isDeviceHasLimitByWalletCount("dev-1").exceptionOrNull()!!::class)
        }
    }

    @Test
    fun integrityCheckSendsTheTokenForTheNonceAndReadsTheVerdict() = runBlocking {
        answers.nonce = """{"data":{"generateNonce":{"nonce":"n-42","errors":null}}}"""
        answers.check = """{"data":{"checkDevice":{"status":"VERIFIED","errors":null}}}"""
        // The nonce n-42 becomes token-for-n-42. That token is stored in the repository and sent
        // with the device id in the checkDevice query.
        assertEquals(true, interactor.getDeviceTrustStatus("dev-1").getOrThrow())
        assertEquals("token-for-n-42", securityRepository.deviceIntegrityToken)
        // The body carries the query inside a JSON string, so its quotes arrive escaped and the
        // expected text holds backslash-quote pairs.
        assertTrue(answers.sent.last().contains("""checkDevice(deviceId: \"dev-1\", token: \"token-for-n-42\")"""))

        answers.check = """{"data":{"checkDevice":{"status":"UNVERIFIED","errors":null}}}"""
        // An UNVERIFIED status gives a false result, not a failure.
        assertEquals(false, interactor.getDeviceTrustStatus("dev-1").getOrThrow())

        answers.check = """{"data":{"checkDevice":{"status":null,"errors":"NONCE NOT VALID"}}}"""
        // An errors value on checkDevice gives a NonceError instead of a true or false result.
        assertTrue(interactor.getDeviceTrustStatus("dev-1").exceptionOrNull() is NonceError)

        answers.nonce = """{"data":{"generateNonce":{"nonce":null,"errors":"UNKNOWN DEVICE"}}}"""
        // An error on the nonce step also surfaces as UnknownDeviceException, the class the device
        // query maps the same string to.
        assertTrue(interactor.getDeviceTrustStatus("dev-1").exceptionOrNull() is UnknownDeviceException)
    }
}
