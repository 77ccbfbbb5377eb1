/*
 * Client-side manager for a card-and-exchange backend. It gets signed JWT auth headers per user,
 * sends hand-built GraphQL requests through ExmitterApi, and keeps the latest results in memory;
 * some results are also persisted through SecurityRepository. Most request methods first call
 * getAuthHeader, which signs an AuthRequest with the user's private key, caches the token per
 * username and remembers the key, so refreshTokenSync can later renew it from an old header alone.
 * Card types, the active card, exchange pairs, card transactions and QR payments sit in fields
 * that the synchronous lookups, filters and fee calculators read, so those return empty, null,
 * false or zero until the matching load method has run. Polling methods re-query exchange and
 * card-action status after a delay and post events once paid, and the fee calculators come in
 * receive/send pairs that apply the same fees forward and backward.
 */
package online.landanor.app.business.manager

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import online.landanor.app.R
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.remote.api.AuthApi
import online.landanor.app.data.remote.api.ExmitterApi
import online.landanor.app.data.remote.model.fiat.ActiveCardInfo
import online.landanor.app.data.remote.model.fiat.ActiveCardResponse
import online.landanor.app.data.remote.model.fiat.AuthRequest
import online.landanor.app.data.remote.model.fiat.CardAction
import online.landanor.app.data.remote.model.fiat.CardDepositModel
import online.landanor.app.data.remote.model.fiat.CardEmission
import online.landanor.app.data.remote.model.fiat.CardHistory
import online.landanor.app.data.remote.model.fiat.CardTransaction
import online.landanor.app.data.remote.model.fiat.CardTransactionsHistoryResponse
import online.landanor.app.data.remote.model.fiat.CardType
import online.landanor.app.data.remote.model.fiat.CreateQrPayment
import online.landanor.app.data.remote.model.fiat.ExchangeInfo
import online.landanor.app.data.remote.model.fiat.ExchangeInfoOrdersResponse
import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.data.remote.model.fiat.Fees
import online.landanor.app.data.remote.model.fiat.MaintenanceInfo
import online.landanor.app.data.remote.model.fiat.OrderStatus
import online.landanor.app.data.remote.model.fiat.PaymentParams
import online.landanor.app.data.remote.model.fiat.QRPaymentHistoryResponse
import online.landanor.app.data.remote.model.fiat.QrPayment
import online.landanor.app.data.remote.model.fiat.QrPaymentItem
import online.landanor.app.data.remote.model.fiat.SpbBankMethod
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.history.TransactionsFilterModel
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.toDecimal
import online.landanor.app.extension.toJson
import online.landanor.app.ui.base.utils.SingleLiveEvent
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.Logger
import online.landanor.app.util.QueryHelper
import online.landanor.app.util.getResourceString
import online.landanor.app.util.snakeToLowerCamelCase
import online.landanor.app.util.toDoubleOrZero
import org.koin.java.KoinJavaComponent.inject
import retrofit2.Response

class FiatManager {

    /**
     * Type strings that the backend puts in ExchangePair.type. The pair lookups below compare
     * pair.type against these same literal values rather than against the constants.
     */
    companion object {
        const val TYPE_DEPOSIT = "FIAT_CRYPTO"
        const val TYPE_WITHDRAW = "CRYPTO_FIAT"
        const val TYPE_CRYPTO_CRYPTO = "CRYPTO_CRYPTO"
    }

    /**
     * Card lifecycle as this class reports it. queryActiveCardInfo starts each run at EMPTY and
     * moves to ISSUED, IN_PROGRESS or ERROR depending on the response, and isCardOrdered can also
     * set IN_PROGRESS.
     */
    enum class VirtualCardStatus {
        ISSUED,
        ERROR,
        IN_PROGRESS,
        EMPTY
    }

    /**
     * Both are resolved lazily from Koin on first access, so the Koin graph has to be started
     * before any method here touches them.
     */
    private val exmitterApi: ExmitterApi by inject(ExmitterApi::class.java)
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)

    /**
     * Token cache keyed by username. getAuthHeader fills it, and refreshTokenSync clears an entry
     * before forcing a new token.
     */
    private val userTokens = ConcurrentHashMap<String, String>()
    /**
     * Username to private key, written on every getAuthHeader call. refreshTokenSync relies on it
     * to re-sign without the caller supplying the key.
     */
    private val userCredentials = ConcurrentHashMap<String, String>()
    /**
     * Reverse of userTokens (token to username), so refreshTokenSync can find the owner of an old
     * header in one lookup. Entries for replaced tokens are removed only by refreshTokenSync.
     */
    private val tokenToUsername = ConcurrentHashMap<String, String>()

    /**
     * Card types from the last successful loadCardTypes. The card-type lookups below find the
     * active card's type by matching emitterName against activeCardInfo, and fall back to null,
     * false or white while either is unset.
     */
    var allCardTypes: List<CardType>? = null
    /**
     * The active card as set by queryActiveCardInfo. It is null when there is no card, when the
     * card is CANCELLING, or when it is processing or failed. It is one field shared by all users,
     * unlike userCards.
     */
    var activeCardInfo: ActiveCardInfo? = null
    /**
     * Username to the last QR payment list from queryQRPaymentsHistory. A body without items
     * stores null for that user.
     */
    val userQrPayments = hashMapOf<String, List<QrPaymentItem>?>()

    private val userManager: UserManager by inject(UserManager::class.java)
    private val hostManager: HostManager by inject(HostManager::class.java)

    /**
     * Accessors the request methods use to reach the lazily injected dependencies; each returns
     * the same instance as its property.
     */
    @JvmName("exmitterApi") private fun getExmitterApi() = exmitterApi
    @JvmName("securityRepository") private fun getSecurityRepository() = securityRepository
    @JvmName("userManager") private fun getUserManager() = userManager

    /** indicates if user has active orders in fiat service, updated via getUserOrders method  */
    val hasActiveOrders = MutableLiveData<Boolean>()
    /**
     * These events are fired with postValue, so the polling coroutines can send them:
     * orderPaidEvent comes from checkActiveOrderPaymentStatus and cardDepositSuccessEvent from
     * checkCardDepositPaymentStatus.
     */
    val orderPaidEvent = SingleLiveEvent<DepositInfo>()
    val cardDepositSuccessEvent = SingleLiveEvent<DepositInfo>()
    val navigateToOrderListEvent = SingleLiveEvent<Boolean>()
    val navigateToChat = SingleLiveEvent<Pair<String, Boolean>>()
    val navigateToQRPayments = SingleLiveEvent<Boolean>()
    val navigateToTransactionsEvent = SingleLiveEvent<Boolean>()

    /**
     * Username to a CardInfo snapshot, written at the end of each queryActiveCardInfo that gets
     * past the error checks.
     */
    val userCards = hashMapOf<String, CardInfo?>()

    // username -> card transactions
    val userCardTransactions = hashMapOf<String, List<CardHistory>?>()

    /**
     * One status shared by all users. queryActiveCardInfo resets it to EMPTY at the start of every
     * call, and isCardOrdered may raise it to IN_PROGRESS.
     */
    var activeCardStatus: VirtualCardStatus = VirtualCardStatus.EMPTY

    // Track card order timestamps per user for "in progress" status
    val userCardOrderTimes = hashMapOf<String, Long>()

    // Check if card was ordered recently (within last 10 minutes)
    fun isCardOrdered(username: String): Boolean {
        // Returns true only while fewer than 600,000 ms have passed since the recorded order time,
        // and in that case also sets activeCardStatus to IN_PROGRESS. For example, an order 4
        // minutes ago gives 240,000 < 600,000, so true. A missing entry or an older order gives
        // false and leaves the status alone.
        val orderTime = userCardOrderTimes[username] ?: return false
        val currentTime = System.currentTimeMillis()
        val tenMinutesInMillis = 10 * 60 * 1000L
        if (currentTime - orderTime < tenMinutesInMillis) {
            activeCardStatus = VirtualCardStatus.IN_PROGRESS
            return true
        }
        return false
    }

    fun isCardReplenishmentDisabled(): Boolean {
        // True only when the active card's type reports its replenishment maintenance as active.
        // No card types, no active card or no matching type gives false.
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.replenishment?.maintenance?.isActive ?: false
    }

    fun isPhysicalCard(): Boolean {
        // Each of these lookups takes the first card type whose emitterName equals the active
        // card's and reads one field from it, falling back to false or null when nothing matches.
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.isPhysical ?: false
    }

    fun canChangePinCode(): Boolean {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.features?.pinChange ?: false
    }

    fun canFreezeCard(): Boolean {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.features?.lockCard ?: false
    }

    fun canCloseCard(): Boolean {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.features?.deactivateCard ?: false
    }

    fun pinChangeRules(): List<String>? {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.pinValidationRules
    }

    fun activeCardSvgSmall(): String? {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.paycashCardSmall
    }

    fun activeCardSvgLarge(): String? {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.paycashCardLarge
    }

    fun activeCardSvgBack(): String? {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.paycashCardBack
    }

    fun activeCardTextColorMain(): Int {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        val color = cardType?.paycashMainColor
        return if (!color.isNullOrEmpty()) {
            // Backend colors may come with or without a leading '#', so "FF00AA" becomes "#FF00AA"
            // before parsing. Color.parseColor throws IllegalArgumentException for a string it
            // cannot read, and nothing here catches it.
            Color.parseColor(if (!color.startsWith("#")) "#$color" else color)
        } else Color.WHITE
    }

    fun activeCardTextColorSecondary(): Int {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        val color = cardType?.paycashLabelColor
        return if (!color.isNullOrEmpty()) {
            Color.parseColor(if (!color.startsWith("#")) "#$color" else color)
        } else Color.WHITE
    }

    fun isEmittedPhysicalCard(username: String): Boolean? {
        // Reads the marker that cardEmission and physicalCardEmission store through
        // setCardEmission (2 and 1 respectively). The conversion to Boolean happens in
        // SecurityRepository.
        return securityRepository.getCardEmission(username)
    }

    fun getActiveCardFees(): Fees? {
        val cardType = allCardTypes?.firstOrNull { it.emitterName == activeCardInfo?.emitterName }
        return cardType?.replenishment?.fee
    }

    @Throws(InterruptedException::class)
    fun refreshTokenSync(oldAuthHeader: String?): String? {
        // A header such as "JWT abc.def" gives the token "abc.def"; a header without that prefix
        // is used as it is, after trimming.
        val oldToken = oldAuthHeader?.removePrefix("JWT ")?.trim()

        // The reverse index is tried first, then a scan of userTokens. If neither matches, or
        // there is no old header, the user with stored credentials is used only when there is
        // exactly one.
        val username = (if (oldToken != null) {
            tokenToUsername[oldToken] ?: userTokens.entries.firstOrNull { it.value == oldToken }?.key
        } else null)
            ?: userCredentials.keys.singleOrNull()
            ?: return null

        // Renewal needs the key remembered by an earlier getAuthHeader call; without it nothing is
        // refreshed and null is returned.
        val privateKey = userCredentials[username] ?: return null

        // The cached token and its reverse entry are removed first, so the cache no longer holds
        // the old token even if the forced request then fails.
        userTokens.remove(username)
        if (oldToken != null) tokenToUsername.remove(oldToken)

        // runBlocking blocks the calling thread until signing and the token request finish.
        // getAuthHeader catches its own failures and returns the bare "JWT", so a failed renewal
        // still gives a non-null string here.
        return runBlocking {
            getAuthHeader(username, privateKey, forceUpdate = true)
        }
    }

    // Lookups over exchange pairs (supported crypto and fiat pairs, deposit and
    // withdraw pairs) and the building of the auth headers for the fiat backend.

    var exchangePairs: ArrayList<ExchangePair>? = null

    /**
     * Cryptos that can be withdrawn: the inputs of CRYPTO_FIAT pairs plus the inputs of
     * CRYPTO_CRYPTO pairs that output USDT. The set drops duplicates, so BTC offered in three
     * pairs appears once.
     */
    fun getSupportedWithdrawCrypto(): HashSet<String> {
        val crypto = HashSet<String>()
        for (pair in exchangePairs.orEmpty()) {
            if (pair.type == "CRYPTO_FIAT") {
                crypto.add(pair.inputCurrencyName)
            }
            if (pair.type == "CRYPTO_CRYPTO" && pair.outputCurrencyName == "USDT") {
                crypto.add(pair.inputCurrencyName)
            }
        }
        return crypto
    }

    /**
     * Uses the same two conditions as getSupportedWithdrawCrypto but returns whole pairs, in list
     * order, one entry per matching pair.
     */
    fun getSupportedWithdrawFiat(): ArrayList<ExchangePair> {
        val fiat = ArrayList<ExchangePair>()
        for (pair in exchangePairs.orEmpty()) {
            if (pair.type == "CRYPTO_FIAT") {
                fiat.add(pair)
            }
            if (pair.type == "CRYPTO_CRYPTO" && pair.outputCurrencyName == "USDT") {
                fiat.add(pair)
            }
        }
        return fiat
    }

    fun getSupportedDepositCrypto(): HashSet<String> {
        val crypto = HashSet<String>()
        for (pair in exchangePairs.orEmpty()) {
            // && binds tighter than ||, so this keeps every FIAT_CRYPTO output plus the outputs of
            // CRYPTO_CRYPTO pairs whose input is USDT.
            if (pair.type == "FIAT_CRYPTO" || pair.type == "CRYPTO_CRYPTO" && pair.inputCurrencyName == "USDT") {
                crypto.add(pair.outputCurrencyName)
            }
        }
        return crypto
    }


    /**
     * Outputs reachable from the given pair's fiat side: any FIAT_CRYPTO or CRYPTO_CRYPTO pair
     * with the same fiatTitle and input currency. The CRYPTO_CRYPTO pairs here are not limited to
     * USDT input.
     */
    fun getSupportedDepositCryptoPair(exchangePair: ExchangePair): HashSet<String> {
        val crypto = HashSet<String>()
        for (pair in exchangePairs.orEmpty()) {
            if ((pair.type == "FIAT_CRYPTO" || pair.type == "CRYPTO_CRYPTO")
                && pair.fiatTitle == exchangePair.fiatTitle
                && pair.inputCurrencyName == exchangePair.inputCurrencyName) {
                crypto.add(pair.outputCurrencyName)
            }
        }
        return crypto
    }

    /**
     * Deposit routes that end in the given token: FIAT_CRYPTO pairs that produce it, and
     * CRYPTO_CRYPTO pairs from USDT to the token.
     */
    fun getSupportedDepositFiatPairs(token: String): ArrayList<ExchangePair> {
        val fiat = ArrayList<ExchangePair>()
        for (pair in exchangePairs.orEmpty()) {
            if (pair.type == "FIAT_CRYPTO" && pair.outputCurrencyName == token) {
                fiat.add(pair)
            }
            if (pair.type == "CRYPTO_CRYPTO" && pair.inputCurrencyName == "USDT" && pair.outputCurrencyName == token) {
                fiat.add(pair)
            }
        }
        return fiat
    }

    /**
     * Unfiltered form of the method above: every FIAT_CRYPTO pair and every CRYPTO_CRYPTO pair
     * with USDT input.
     */
    fun getSupportedDepositFiatPairs(): ArrayList<ExchangePair> {
        val fiat = ArrayList<ExchangePair>()
        for (pair in exchangePairs.orEmpty()) {
            if (pair.type == "FIAT_CRYPTO") {
                fiat.add(pair)
            }
            if (pair.type == "CRYPTO_CRYPTO" && pair.inputCurrencyName == "USDT") {
                fiat.add(pair)
            }
        }
        return fiat
    }

    /**
     * Withdraw routes that start from the given token: CRYPTO_FIAT pairs taking it as input, and
     * CRYPTO_CRYPTO pairs from the token to USDT.
     */
    fun getSupportedWithdrawFiatPairs(token: String): ArrayList<ExchangePair> {
        val fiat = ArrayList<ExchangePair>()
        for (pair in exchangePairs.orEmpty()) {
            if (pair.type == "CRYPTO_FIAT" && pair.inputCurrencyName == token) {
                fiat.add(pair)
            }
            if (pair.type == "CRYPTO_CRYPTO" && pair.outputCurrencyName == "USDT" && pair.inputCurrencyName == token) {
                fiat.add(pair)
            }
        }
        return fiat
    }


    /**
     * Works in two passes. The first pass also requires the given pair's id, so the exact pair is
     * preferred. The second drops the id check and returns the first pair matching type, input
     * currency, fiatTitle and output. A return inside forEach leaves the whole method because
     * forEach is inline. Unloaded pairs or no match give null.
     */
    fun getDepositPair(fiat: ExchangePair, crypto: String): ExchangePair? {
        exchangePairs?.forEach { pair ->
            if ((pair.type == "FIAT_CRYPTO" || pair.type == "CRYPTO_CRYPTO") &&

                    pair.inputCurrencyName == fiat.inputCurrencyName &&

                    pair.fiatTitle == fiat.fiatTitle &&

                    pair.outputCurrencyName == crypto
                && pair.id == fiat.id) {

                return pair
            }
        }

        exchangePairs?.forEach { pair ->
            if ( (pair.type == "FIAT_CRYPTO" || pair.type == "CRYPTO_CRYPTO")&&

                pair.inputCurrencyName == fiat.inputCurrencyName &&

                pair.fiatTitle == fiat.fiatTitle &&

                pair.outputCurrencyName == crypto) {

                return pair
            }
        }
        return null
    }

    /**
     * Mirror of getDepositPair for withdrawals. The crypto is the input, and the given pair's
     * output currency and fiatTitle must match, first together with the same id and then without
     * it.
     */
    fun getWithdrawPair(fiat: ExchangePair, crypto: String): ExchangePair? {
        exchangePairs?.forEach { pair ->
            if ((pair.type == "CRYPTO_FIAT" || pair.type == "CRYPTO_CRYPTO") &&
                pair.inputCurrencyName == crypto &&
                pair.outputCurrencyName == fiat.outputCurrencyName &&
                pair.fiatTitle == fiat.fiatTitle
                && pair.id == fiat.id
            ) {
                return pair
            }
        }

        exchangePairs?.forEach { pair ->
            if ((pair.type == "CRYPTO_FIAT" || pair.type == "CRYPTO_CRYPTO") &&
                pair.inputCurrencyName == crypto && pair.outputCurrencyName == fiat.outputCurrencyName &&
                pair.fiatTitle == fiat.fiatTitle) {
                return pair
            }
        }
        return null
    }

    suspend fun getAuthHeader(username: String, privateKey: String, forceUpdate: Boolean = false): String {
        // The key is stored before anything can fail, so refreshTokenSync can renew for this user
        // even if this first token request does not succeed.
        userCredentials[username] = privateKey

        try {
            var jwt = userTokens[username]

            // Reuse the cached token unless a refresh is forced
            if (jwt == null || forceUpdate) {

                // The signed request expires 30 seconds from now
                val authRequest = AuthRequest(auds =  arrayListOf(hostManager.exmitterAuds()), eos_account =  username, exp =  DateFormatter.convertMillis(System.currentTimeMillis() + 30000, DatePattern.FIAT_BACKEND))
                // The signature covers the UTF-8 bytes of authRequest.toJson(). The request object
                // and the signature are passed together to AuthApi, which is fetched from Koin on
                // each call.
                val requestBody = authRequest.toJson()
                val hash = requestBody.toByteArray()
                val signature = KeyUtil.signHash(privateKey, hash)
                val authToken = inject<AuthApi>(AuthApi::class.java).value.getAuthToken(authRequest, signature)
                // If the response has no tokens, !! throws and the catch below handles it. A new
                // token is cached both ways; on a forced refresh the previous token's reverse
                // entry stays until refreshTokenSync removes it.
                jwt = authToken.tokens.firstOrNull()?.jwt!!
                userTokens[username] = jwt
                tokenToUsername[jwt] = username
            }
            return "JWT $jwt"
        } catch (e: Exception) {
            // Any failure returns the bare scheme "JWT" with no token instead of throwing, so
            // callers carry on and send that header.
            return "JWT"
        }
    }

    /**
     * Like getAuthHeader but for the files audience. A fresh token is requested on every call,
     * nothing is cached, and the key is not stored.
     */
    suspend fun getAuthFilesHeader(username: String, privateKey: String): String {
        try {
            val authRequest = AuthRequest(auds =  arrayListOf(hostManager.filesAuds()), eos_account =  username, exp =  DateFormatter.convertMillis(System.currentTimeMillis() + 30000, DatePattern.FIAT_BACKEND))
            val requestBody = authRequest.toJson()
            val hash = requestBody.toByteArray()
            val signature = KeyUtil.signHash(privateKey, hash)
            val authToken = inject<AuthApi>(AuthApi::class.java).value.getAuthToken(authRequest, signature)
            val jwt = authToken.tokens.firstOrNull()?.jwt!!

            return "JWT $jwt"
        } catch (e: Exception) {
            return "JWT"
        }
    }
    

    suspend fun createPaymentByLink(username: String, privateKey: String, link: String): CreateQrPayment?{
        // getAuthHeader catches its own exceptions and returns a header string, so this line
        // yields a value even when the token request fails.
        val authKey = getAuthHeader(username, privateKey)
        try {
            // The link is escaped for the quoted GraphQL string, and the currency name is fixed in
            // the query. The response union holds either payment fields or an errorMessage from
            // QrInvalidPaymentLinkError or UnderMaintenanceError. The caller gets whatever
            // CreateQrPayment maps from createQrPayment, or null on an exception or an empty body.
            val query = QueryHelper.buildQuery("mutation { " +
                    "createQrPayment(input: { " +
                    "paymentLink: \"${link.escapeQueryValue()}\" " +
                    "currencyName: \"RUBCASH\"" +
                    "}) { " +
                    "__typename ... on QrPaymentNode { " +
                    "id " +
                    "status " +
                    "merchantName " +
                    "amount " +
                    "paymentAmount " +
                    "currencyName " +
                    "receiver " +
                    "memo " +
                    "secondsRemaining " +
                    "} " +
                    "... on QrInvalidPaymentLinkError { " +
                    "errorMessage " +
                    "} " +
                    "... on UnderMaintenanceError { " +
                    "errorMessage " +
                    "} " +
                    "} " +
                    "}")

            val response = getExmitterApi().createPaymentByLink(query, authKey)
            val data = response.body()
            return data?.data?.createQrPayment

        } catch (e: Exception){
            ErrorLogHelper.logException(e)
        }
        return null
    }

    suspend fun checkQRPayment(username: String, privateKey: String, paymentId: String): QrPayment?{
        val token = getAuthHeader(username, privateKey)
        try {
            val query = QueryHelper.buildQuery("{ " +
                    "qrPayment(id: \"${paymentId.escapeQueryValue()}\") { " +
                    "id " +
                    "status " +
                    "secondsRemaining " +
                    "txid " +
                    "failReason " +
                    "} " +
                    "}")
            val response = getExmitterApi().getQRPaymentStatus(query, token)
            // WAITING_PAYMENT and WAITING_PROVIDER are returned as null, the same value as a
            // failed request, so a poller treats both as not finished. Any other status returns
            // the payment object.
            if (response.body()?.data?.qrPayment?.status == "WAITING_PAYMENT"
                || response.body()?.data?.qrPayment?.status == "WAITING_PROVIDER"){
                return null
            } else {
                return response.body()?.data?.qrPayment
            }
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return null
    }

    suspend fun cardEmission(username: String, privateKey: String, amount: String, emitterName: String, cardholderName: String): CardEmission? {
        val token = getAuthHeader(username, privateKey)
        try {
            // The body is hand-built JSON: a query string with an $input variable (written as \$
            // to avoid Kotlin templating) and a variables object. Card currency and payment
            // currency are fixed. The amount, emitter name and cardholder name pass through
            // escapeQueryValue because they sit inside JSON strings.
            val query = "{" +
                    "\"query\":\"mutation EmitCard(\$input: EmitCardInput!) { " +
                    "emitCard(input: \$input) { " +
                    "__typename ... on CardActionNode { " +
                    "paymentParams { " +
                    "currency " +
                    "receiver " +
                    "memo " +
                    "amount " +
                    "} " +
                    "type " +
                    "status " +
                    "createdAt " +
                    "eosAccount " +
                    "} " +
                    "... on CardEmissionDisallowedError { " +
                    "errorMessage " +
                    "} " +
                    "... on InvalidCardholderError { " +
                    "errorMessage " +
                    "} " +
                    "... on UnderMaintenanceError { " +
                    "errorMessage " +
                    "} " +
                    "}" +
                    "}\"," +
                    "\"variables\":{" +
                    "\"input\":{" +
                    "\"amount\":\"${amount.escapeQueryValue()}\"," +
                    "\"cardCurrency\":\"usd\", " +
                    "\"emitterName\": \"${emitterName.escapeQueryValue()}\", " +
                    "\"paymentCurrency\":\"usdcash\"," +
                    "\"cardholderName\":\"${cardholderName.escapeQueryValue()}\"" +
                    "}" +
                    "}" +
                    "}"
            val response = getExmitterApi().getCardEmission(query, token)
            // Marker 2 is stored as soon as the call returns, whatever the body holds, error
            // variants included. If the call throws, nothing is stored.
            getSecurityRepository().setCardEmission(username, 2)

            return response.body()?.data?.emitCard
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return null
    }

    suspend fun physicalCardEmission(username: String, privateKey: String, emitterName: String, amount: String,
                                     cardholderName: String, phoneNumber: String, fio: String, address: String): CardEmission? {
        val token = getAuthHeader(username, privateKey)
        try {

            // Same mutation as cardEmission, with the physical-card fields phoneNumber, address
            // and fullName (taken from fio) added, all escaped.
            val query = "{" +
                    "\"query\":\"mutation EmitCard(\$input: EmitCardInput!) { " +
                    "emitCard(input: \$input) { " +
                    "__typename ... on CardActionNode { " +
                    "paymentParams { " +
                    "currency " +
                    "receiver " +
                    "memo " +
                    "amount " +
                    "} " +
                    "type " +
                    "status " +
                    "createdAt " +
                    "eosAccount " +
                    "} " +
                    "... on CardEmissionDisallowedError { " +
                    "errorMessage " +
                    "} " +
                    "... on InvalidCardholderError { " +
                    "errorMessage " +
                    "} " +
                    "... on UnderMaintenanceError { " +
                    "errorMessage " +
                    "} " +
                    "}" +
                    "}\"," +
                    "\"variables\":{" +
                    "\"input\":{" +
                    "\"amount\":\"${amount.escapeQueryValue()}\"," +
                    "\"cardCurrency\":\"usd\"," +
                    "\"paymentCurrency\":\"usdcash\", " +
                    "\"emitterName\": \"${emitterName.escapeQueryValue()}\", " +
                    "\"phoneNumber\": \"${phoneNumber.escapeQueryValue()}\", " +
                    "\"address\": \"${address.escapeQueryValue()}\", " +
                    "\"fullName\": \"${fio.escapeQueryValue()}\", " +
                    "\"cardholderName\":\"${cardholderName.escapeQueryValue()}\"" +
                    "}" +
                    "}" +
                    "}"
            val response = getExmitterApi().getCardEmission(query, token)
            // Stores marker 1 instead of 2, again whatever the response body says. Failures in
            // this method are written only to Logger, not to ErrorLogHelper.
            getSecurityRepository().setCardEmission(username, 1)
            return response.body()?.data?.emitCard
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
        return null
    }

    suspend fun replenishCardWithFiatMethod(
        username: String, privateKey: String, fiatAmount: String, amount: String, cardId: String, fiatMethodId: String
    ): CardDepositResult {
        var authHeader = getAuthHeader(username, privateKey)

        try {
            // The short app link from resources is sent as redirectUrl in the mutation input.
            val appLink = ContextKeeper.appContext.getString(R.string.app_link_short)
            val queryJson = "{\"query\":\"mutation ReplenishCard(\$input: ReplenishCardInput!) { replenishCard(input: \$input) { __typename " +
                            "... on CardActionNode { id paymentLink paymentParams { currency receiver memo amount } } " +
                            "... on CardNotFoundError { errorMessage } ... on CardIsInactiveError { errorMessage } " +
                            "... on UnderMaintenanceError { errorMessage } }}\",\"variables\":{\"input\":{\"amount\":\"$amount\", " +
                            "\"fiatAmount\":\"$fiatAmount\", \"cardId\":\"$cardId\",\"paymentCurrency\":\"usdcash\", " +
                            "\"replenishmentMethodId\": \"$fiatMethodId\", \"redirectUrl\": \"$appLink\"}}}"
            var cardDepositResult = getExmitterApi().getCardDeposit(queryJson, authHeader)
            val replenishCardData = cardDepositResult.body()?.data?.replenishCard

            // There are three outcomes. Data with a payment link gives the id plus the link. Data
            // without a link gives the server's errorMessage, or the network error text. Missing
            // data or an exception gives the network error text.
            if (replenishCardData != null) {
                if (replenishCardData.paymentLink != null) {
                    return CardDepositResult(
                        id = replenishCardData.id, paymentLink = replenishCardData.paymentLink
                    )
                } else {
                    return CardDepositResult(
                        errorMessage = replenishCardData.errorMessage
                            ?: getResourceString(R.string.error_network)
                    )
                }
            }
        } catch (ex: Exception) {
            ErrorLogHelper.logException(ex)
            return CardDepositResult(errorMessage = getResourceString(R.string.error_network))
        }

        return CardDepositResult(errorMessage = getResourceString(R.string.error_network))
    }

    suspend fun cardDeposit(username: String, privateKey: String, amount: String, cardId: String): CardDepositResult {
        var authHeader = getAuthHeader(username, privateKey)

        try {
            val appLink = ContextKeeper.appContext.getString(R.string.app_link_short)
            // Unlike replenishCardWithFiatMethod, this asks only for paymentParams, so success is
            // judged by paymentParams being present rather than by a link.
            val queryJson = "{\"query\":\"mutation ReplenishCard(\$input: ReplenishCardInput!) { replenishCard(input: \$input) { __typename " +
                            "... on CardActionNode { paymentParams { currency receiver memo amount } } " +
                            "... on CardNotFoundError { errorMessage } ... on CardIsInactiveError { errorMessage } " +
                            "... on UnderMaintenanceError { errorMessage } }}\",\"variables\":{\"input\":{\"amount\":\"$amount\", " +
                            "\"cardId\":\"$cardId\",\"paymentCurrency\":\"usdcash\", \"redirectUrl\": \"$appLink\"}}}"
            val cardDepositResult = getExmitterApi().getCardDeposit(queryJson, authHeader)
            val replenishCardData = cardDepositResult.body()?.data?.replenishCard

            if (replenishCardData != null) {
                if (replenishCardData.paymentParams != null) {
                    return CardDepositResult(
                        paymentParams = replenishCardData.paymentParams
                    )
                } else {
                    return CardDepositResult(
                        errorMessage = replenishCardData.errorMessage
                            ?: getResourceString(R.string.error_network)
                    )
                }
            }
        } catch (ex: Exception) {
            ErrorLogHelper.logException(ex)
            return CardDepositResult(errorMessage = getResourceString(R.string.error_network))
        }

        return CardDepositResult(errorMessage = getResourceString(R.string.error_network))
    }

    suspend fun setPinCode(username: String, privateKey: String, cardId: String, pinCode: String): Pair<Boolean, String> {
        val authHeader = getAuthHeader(username, privateKey)

        try {
            // The values sit inside a GraphQL string that is itself inside a JSON string, which is
            // why the \\\" sequences appear. Each becomes \" in the JSON text and a plain quote to
            // GraphQL. Only __typename is selected, so the outcome is read from the top-level
            // errors array.
            val queryJson = "{\"query\":\"mutation { setPinCode(input : { pinCode : \\\"${pinCode}\\\", cardId : \\\"${cardId}\\\" }) { __typename " +
                            " } }\"}"
            val result = getExmitterApi().setPinCode(queryJson, authHeader)
            val resultObject = JsonParser.parseString(result.body()).asJsonObject
            val errors = resultObject.get("errors")

            // No "errors" member means success with an empty message. Otherwise the first error's
            // message is returned, so {"errors":[{"message":"X"}]} gives (false, "X"). A body that
            // cannot be parsed throws and falls through to the network error text.
            return if (errors == null) {
                Pair(true, "")
            } else {
                val errMsg = errors.asJsonArray.first().asJsonObject
                        .get("message").asString

                Pair(false, errMsg)
            }
        } catch (ex: Exception) {
            ErrorLogHelper.logException(ex)
        }

        return Pair(false, getResourceString(R.string.error_network))
    }

    suspend fun closeCard(username: String, privateKey: String, cardId: String): Boolean {
        val authHeader = getAuthHeader(username, privateKey)

        try {
            val queryJson = "{\"query\":\"mutation DeactivateCard { deactivateCard(input: { cardId: \\\"${cardId}\\\" }) " +
                            "{ ... on CardActionNode { id type status createdAt eosAccount amountToReceive currencyToReceive txid } } }\"}"
            val response = getExmitterApi().query(queryJson, authHeader)

            // Success means the raw body text contains "CREATED" anywhere, such as a status of
            // CREATED. A null body gives false.
            return response.body()?.contains("CREATED") ?: false
        } catch (ex: Exception) {
            ErrorLogHelper.logException(ex)
            return false
        }
    }


    suspend fun freezeCard(
        username: String,
        privateKey: String,
        cardId: String
    ): Boolean {
        // Auth failures are not caught here and reach the caller
        val auth = getAuthHeader(username, privateKey)
        try {
            // In this raw string, \" stays a backslash followed by a quote, which is the JSON
            // escape for a quote inside the GraphQL text. The argument name input_ is sent exactly
            // as written.
            val query = """{"query":"mutation LockCard { lockCard(input_: { cardId: \"$cardId\" }) { ... on CardLockSuccess { success } } }"}"""
            val res = getExmitterApi().query(query, auth).body()

            // Walks data.lockCard.success. An error variant or a missing member makes one of these
            // calls throw; the catch handles it and the method returns false.
            return JsonParser.parseString(res)
                .asJsonObject
                .get("data")
                .asJsonObject
                .get("lockCard")
                .asJsonObject
                .get("success")
                .asBoolean
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return false
    }

    suspend fun unFreezeCard(
        username: String,
        privateKey: String,
        cardId: String
    ): Boolean {
        // Auth failures are not caught here and reach the caller
        val auth = getAuthHeader(username, privateKey)
        try {
            val query = """{"query":"mutation UnlockCard { unlockCard(input_: { cardId: \"$cardId\" }) { ... on CardUnlockSuccess { success } } }"}"""
            val res = getExmitterApi().query(query, auth).body()

            // An empty body or a response without a true "success" counts as failure
            return res != null && JsonParser.parseString(res)
                .asJsonObject
                .get("data")
                .asJsonObject
                .get("unlockCard")
                .asJsonObject
                .get("success")
                .asBoolean
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return false
    }

    suspend fun loadCardTypes(username: String, privateKey: String): List<CardType> {
        // Stays an empty list when the request or parsing fails, while allCardTypes keeps its
        // previous value.
        var emissions: List<CardType> = ArrayList()
        try {
            val authHeader = getAuthHeader(username, privateKey)
            // Whitespace and newlines inside the query do not matter to GraphQL. It asks for card
            // artwork and colors, emission and replenishment fees with maintenance flags, and
            // feature switches.
            val query = QueryHelper.buildQuery(
                "{ " +
                        "cardTypes { " +
                        "cardTypes { " +
                        "type " +
                        "emitterName " +
                        "emissionDescription " +
                        "pinValidationRules " +
                        "emitFieldSet " +
                        "paycashCardSmall " +
                        "paycashCardLarge " +
                        "paycashCardIssue " +
                        "paycashCardBack " +
                        "paycashMainColor " +
                        "paycashLabelColor                  \n" +
                        "                                    emission {\n" +
                        "                                        maintenance {\n" +
                        "                                            isActive\n" +
                        "                                            description\n" +
                        "                                            endTime\n" +
                        "                                        }\n" +
                        "                                        fee {\n" +
                        "                                            fixedFee\n" +
                        "                                            rate\n" +
                        "                                            issuerRate\n" +
                        "                                            issuerFixedFee\n" +
                        "                                            minimalAmount\n" +
                        "                                            maximalAmount\n" +
                        "                                        }\n" +
                        "                                    }\n" +
                        "                                    replenishment {\n" +
                        "                                        maintenance {\n" +
                        "                                            isActive\n" +
                        "                                            description\n" +
                        "                                            endTime\n" +
                        "                                        }\n" +
                        "                                        fee {\n" +
                        "                                            fixedFee\n" +
                        "                                            rate\n" +
                        "                                            issuerRate\n" +
                        "                                            issuerFixedFee\n" +
                        "                                            minimalAmount\n" +
                        "                                            maximalAmount\n" +
                        "                                        }\n" +
                        "                                    }\n" +
                        "                                    features {\n" +
                        "                                        pinChange\n" +
                        "                                        lockCard\n" +
                        "                                        deactivateCard\n" +
                        "                                        showPin\n" +
                        "                                        applePay\n" +
                        "                                        googlePay\n" +
                        "                                    }\n" +
                        "                                }\n" +
                        "                            }\n" +
                        "                        }"
            )
            // !! turns an empty body into an exception, which the catch handles. On success the
            // list is kept in allCardTypes and persisted, and the card-type lookups above start
            // answering from it.
            val res = getExmitterApi().getCardTypes(query, authHeader).body()!!
            allCardTypes = res.data.cardTypes.cardTypes
            getSecurityRepository().saveCardTypes(allCardTypes)
            emissions = allCardTypes.orEmpty()
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return emissions
    }

    suspend fun queryCardDepositMethods(username: String, privateKey: String): ArrayList<CardDepositModel>? {
        // Null both on failure and when the body lacks methods; nothing is cached.
        var models: ArrayList<CardDepositModel>? = null
        // Auth failures are not caught here and reach the caller
        val header = getAuthHeader(username, privateKey)
        try {
            val queryPure = "{ " +
                    "replenishmentMethods  { " +
                    "methods { " +
                    "id " +
                    "name " +
                    "currency " +
                    "icon " +
                    "link " +
                    "description " +
                    "isEnabled " +
                    "fiatSettings { " +
                    "feePercentage " +
                    "feeFix " +
                    "minimalAmount " +
                    "maximalAmount " +
                    "currencies { " +
                    "currencyName " +
                    "exchangeRate " +
                    "feeFix " +
                    "feePercentage " +
                    "} " +
                    "} " +
                    "} " +
                    "} " +
                    "}"
            val query = QueryHelper.buildQuery(queryPure)
            val res = getExmitterApi().getCardDepositMethods(query, header).body()
            models = res?.data?.replenishmentMethods?.methods
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return models
    }

    suspend fun getQrPaymentServiceMaintenanceInformation(username: String, privateKey: String) : MaintenanceInfo? {
        val userToken = getAuthHeader(username = username, privateKey = privateKey)

        return try {
            val query = QueryHelper.buildQuery(
                    query = "{ qrPaymentsSystemStatus { accessMode maintenance { isActive description } } }"
            )
            // Only the maintenance part is returned; accessMode is requested but not passed on.
            // Null on an exception or missing data.
            return getExmitterApi().checkQrPaymentServiceStatus(query, userToken).body()?.data?.qrPaymentsSystemStatus?.maintenance
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            null
        }
    }

    // QR payments

    suspend fun queryQRPaymentsHistory(username: String, privateKey: String): List<QrPaymentItem>? {
        // Fetches only the first 200 entries (skip 0) and caches the list per username, storing
        // null when the body lacks items. An exception leaves the cache unchanged.
        val userToken = getAuthHeader(username = username, privateKey = privateKey)
        return try {
            val query = QueryHelper.buildQuery(
                query = ("{ myQrPaymentHistory(limit: 200, skip: 0) { total items { "
                    + "id merchantName status amount paymentAmount currencyName createdAt"
                    + " } } }")
            )
            val qrPaymentR: QRPaymentHistoryResponse? =
                getExmitterApi().getQrPaymentsHistory(query, userToken).body()
            val items = qrPaymentR?.data?.myQrPaymentHistory?.items
            userQrPayments[username] = items
            items
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            null
        }
    }

    // Virtual Cards
    suspend fun queryActiveCardInfo(username: String, privateKey: String): VirtualCardStatus {
        // The shared status is reset before any request, so a failure anywhere below returns EMPTY
        // unless a later step has already changed it.
        activeCardStatus = VirtualCardStatus.EMPTY
        val userToken = getAuthHeader(username = username, privateKey = privateKey)

        try {
            val query = QueryHelper.buildQuery(
                query = ("{ myActiveCard { id emittedAt emitterName cardholderName currency status "
                    + "privateInfo{ cardNumber expirationDate cvv pinCode } "
                    + "balance { available pending frozen } } }")
            )
            val cardResponseR = getExmitterApi().getActiveCardInfo(query, userToken)

            val cardInfoR: ActiveCardResponse? = cardResponseR.body()

            // check that the believed user is still current
            val currentUser = getUserManager().currentUser
            // If the current user changed while the request was running, the result is dropped: no
            // field, cache or stored card is updated, and EMPTY is returned.
            if (username != currentUser?.username) return activeCardStatus

            // check for "Card emission is failed" or "Card is processing"
            if (cardInfoR?.errors?.isNotEmpty() == true) {
                val errorMsg = cardInfoR.errors?.firstOrNull()?.message
                // The backend reports these two states as GraphQL errors with these exact
                // messages. Both clear the active card, persist that null for the user and return
                // without updating userCards. Any other error message falls through to the normal
                // handling below.
                if (errorMsg == "Card is processing") {
                    activeCardStatus = VirtualCardStatus.IN_PROGRESS
                    activeCardInfo = null
                    getSecurityRepository().saveActiveCard(
                        username = username,
                        cardInfo = activeCardInfo
                    )
                    return activeCardStatus
                } else if (errorMsg == "Card emission is failed") {
                    activeCardStatus = VirtualCardStatus.ERROR
                    activeCardInfo = null
                    getSecurityRepository().saveActiveCard(
                        username = username,
                        cardInfo = activeCardInfo
                    )
                    return activeCardStatus
                }
            }
            // the card can be CANCELLING, so we ignore it the same as a null response
            activeCardInfo = if (cardInfoR?.data?.myActiveCard?.status != "CANCELLING") {
                    cardInfoR?.data?.myActiveCard
                } else {
                    null
                }
            // A null card leaves the status at EMPTY.
            if (activeCardInfo != null) {
                activeCardStatus = VirtualCardStatus.ISSUED
            }
            // Card types are fetched the first time they are missing, and the call is awaited, so
            // the card-type lookups have data before the card is saved.
            if (allCardTypes == null) {
                loadCardTypes(username = username, privateKey = privateKey)
            }

            // save the card info
            getSecurityRepository().saveActiveCard(
                username = username,
                cardInfo = activeCardInfo
            )
            // Per-user snapshot; unlike activeCardInfo and activeCardStatus, it keeps each user's
            // state when switching between users.
            userCards[username] = CardInfo(
                activeCardInfo = activeCardInfo,
                activeCardStatus = activeCardStatus
            )
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return activeCardStatus
    }

    /**
     * The only balance the exchange API serves is the active card's (myActiveCard balance), so the
     * current user's balances there are refreshed by reloading that card. No user, no request.
     */
    suspend fun getBalances(context: Context, privateKey: String): VirtualCardStatus {
        val username = getUserManager().currentUser?.username ?: return activeCardStatus
        return queryActiveCardInfo(username, privateKey)
    }

    suspend fun queryCardTransactions(
        username: String,
        privateKey: String,
        cardId: String
    ): List<CardHistory>? {
        val userToken = getAuthHeader(username = username, privateKey = privateKey)
        return try {
            // the id sits in a GraphQL string inside a JSON string, so escape it for both
            val safeCardId = cardId.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"")
            // Only these statuses are requested. A cardId of a"b, for example, appears in the JSON
            // text as a\\\"b, becomes a\"b after JSON decoding, and reaches GraphQL as a"b.
            val query = "{\"query\":\"{ myCardHistory(cardId: \\\"$safeCardId\\\", "+
                    "filters: { "+"status: [SUCCESSFUL, FAILED, IN_PROCESS, POSTED, NOT_POSTED, " +
                    "PAYMENT_FAILED, REFUNDED, CANCELLED] }) { transactions { " +
                    "id currency amount fee type subtype detail status createdAt completedAt } } }\"}"

            val cardResponseR = getExmitterApi().getCardTransactionHistory(query, userToken)
            val cardTransaction : CardTransactionsHistoryResponse? = cardResponseR.body()
            // The stored list, null included, is what getCardTransactionsWithFilter and the
            // has*Transactions checks read.
            userCardTransactions[username] = cardTransaction?.data?.myCardHistory?.transactions
            userCardTransactions[username]
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            null
        }
    }

    /**
     * False when pairs have not been loaded or when no pair has that id.
     */
    fun isExchangePairExists(exchangePairId: String?): Boolean {
        return exchangePairs?.firstOrNull { it.id == exchangePairId } != null
    }

    suspend fun loadExchangePairs(username: String, privateKey: String) {
        val token = getAuthHeader(username, privateKey)
        try {
            // Pairs saved by an earlier run are installed before the request, so the lookups have
            // data even if it fails. They are replaced only when the response is successful and
            // carries data.
            exchangePairs = getSecurityRepository().getExchangePairs()
            val response = getExmitterApi().getExchangePairs(
                "{\"query\":\"query ExchangePairs(\$filters: ExchangePairFilterInput) { exchangePairs(filters: \$filters) { id type fiatMethodType displayName inputCurrencyName fiatIcon fiatTitle fiatDescription inputMethodId requisiteExtraFieldsIn requisiteExtraFieldsOut outputCurrencyName outputMethodId inputFeeFix exchangeRate outputFeeFix inputFeePercentage outputFeePercentage minimalAmount maximalAmount inputPrecision outputPrecision isEnabled isAvailable inputMethod { ... on FiatMethodNode { __typename id name direction location currencyName feePercentage feeFix minimalAmount maximalAmount } ... on CurrencyNode { __typename id name precision minTransferAmount feeFix feePercentage withdrawFeeFix withdrawFeePercentage } } outputMethod { ... on FiatMethodNode { __typename id name direction location currencyName feePercentage feeFix minimalAmount maximalAmount } ... on CurrencyNode { __typename id name precision minTransferAmount feeFix feePercentage withdrawFeeFix withdrawFeePercentage } } } }\",\"variables\":{\"filters\":{}}}",
                token
            )
            if (response.isSuccessful) {
                // !! throws when a successful response has no exchangePairs; the catch then leaves
                // the cached pairs in place.
                val pairs = response.body()?.data?.exchangePairs!!
                exchangePairs = pairs
                getSecurityRepository().saveExchangePairs(pairs)
            }
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
    }

    suspend fun loadSpbMethods(username: String, privateKey: String, methodId: String): ArrayList<SpbBankMethod>? {
        val token = getAuthHeader(username, privateKey)
        try {
            val query = QueryHelper.buildQuery(
                "query FiatMethodBanks {\n    fiatMethodBanks(methodId: \"$methodId\") {\n        id\n        memberId\n        name\n        bic\n        imageUrl\n    }\n}"
            )
            // The bank list, null included, is saved under methodId before it is returned. An
            // exception returns null and saves nothing.
            val list = getExmitterApi().getSpbMethods(query, token).body()?.data?.fiatMethodBanks
            getSecurityRepository().saveSpbMethods(methodId, list)
            return list
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return null
    }

    fun getCardTransactionsWithFilter(username: String, filterParams: TransactionsFilterModel): List<CardTransaction> {
        // Works on a copy of the cached history, so filtering never changes userCardTransactions.
        // A user with no loaded history gets an empty result.
        var filtered = ArrayList(userCardTransactions[username].orEmpty())

        // Only SUCCESSFUL, POSTED and REFUNDED entries are kept, even though the query also
        // fetches failed, pending and cancelled ones.
        filtered = ArrayList(filtered.filter { it.status == "SUCCESSFUL" || it.status == "POSTED" || it.status == "REFUNDED" })

        if (!filterParams.query.isNullOrBlank()) {
            // The text is matched case-insensitively against detail. When a query is set, entries
            // without a detail are dropped.
            filtered = ArrayList(filtered.filter { it.detail?.contains(filterParams.query!!, ignoreCase = true) == true })
        }

        // The amount bounds compare absolute values, so an entry of -15.50 passes a minimum of 10
        // and fails a maximum of 15.
        filterParams.amountMin?.let { min ->
            filtered = ArrayList(filtered.filter { it.amount.toDecimal().abs() >= BigDecimal(min.toString()) })
        }
        filterParams.amountMax?.let { max ->
            filtered = ArrayList(filtered.filter { it.amount.toDecimal().abs() <= BigDecimal(max.toString()) })
        }

        // Type codes: 1 keeps entries that are not TransferIn and not cash withdrawals, 2 keeps
        // TransferIn entries that are not refunds, 3 keeps cash withdrawals, 4 keeps refunds. Any
        // other value keeps everything.
        filtered = when (filterParams.transactionType) {
            1 -> ArrayList(filtered.filter { it.type != "TransferIn" && it.subtype != "CASH_WITHDRAWAL" })
            2 -> ArrayList(filtered.filter { it.type == "TransferIn" && it.subtype != "REFUND" })
            3 -> ArrayList(filtered.filter { it.subtype == "CASH_WITHDRAWAL" })
            4 -> ArrayList(filtered.filter { it.subtype == "REFUND" })
            else -> filtered
        }

        filtered = ArrayList(
            filtered.filter {
                // Entries without a parseable date are treated as created now
                val createdAt = DatePattern.INHERITANCE_BACKEND.getMillisFromString(it.createdAt)
                    ?: System.currentTimeMillis()
                // Both date bounds are inclusive and are compared in milliseconds.
                createdAt >= filterParams.dateMin && createdAt <= filterParams.dateMax
            }
        )

        val sorted = ArrayList<CardHistory>().apply { addAll(filtered) }
        // Sort codes: 1 reverses the server order, 2 sorts by absolute amount ascending, 3 sorts
        // descending. Any other value keeps the server order. sortBy is stable, so equal amounts
        // keep their relative order.
        when (filterParams.transactionSort) {
            1 -> sorted.reverse()
            2 -> sorted.sortBy { it.amount.toDecimal().abs() }
            3 -> sorted.sortByDescending { it.amount.toDecimal().abs() }
        }

        // Each entry is converted with toTransactionInfo into the CardTransaction type that
        // callers receive.
        return sorted.map { it.toTransactionInfo() }
    }

    fun hasCardRefundTransactions(username: String): Boolean {
        // These four checks read the same cached list and return false when it is null or has no
        // matching entry. They use the same type and subtype tests as the filter codes above.
        return userCardTransactions[username]?.firstOrNull { it.subtype == "REFUND" } != null
    }

    fun hasCashOutTransactions(username: String): Boolean {
        return userCardTransactions[username]?.firstOrNull { it.subtype == "CASH_WITHDRAWAL" } != null
    }

    fun hasCardPaymentTransactions(username: String): Boolean {
        return userCardTransactions[username]?.firstOrNull { it.type != "TransferIn" } != null
    }

    fun hasCardDepositTransactions(username: String): Boolean {
        return userCardTransactions[username]?.firstOrNull { it.type == "TransferIn" } != null
    }
    /** indicates if user has active orders in fiat service, updated via getUserOrders method  */

    /**
     * create exchange in fiat service
     *
     * @param username   user identifier
     * @param privateKey user identifier
     * @return result contains [ExchangeInfo]
     */
    suspend fun createExchange(
        redirectUrl: String,
        username: String,
        exchangePairId: String,
        amount: String,
        receiveAmount: String,
        receiver: String?,
        useReceiveAmount: Boolean,
        privateKey: String,
        pairInfo: HashMap<String, String>?
    ): RequestResult<ExchangeInfo> {
        // contractId is set only when makeExchange returns an exchangeId, and the order is then
        // loaded with a second request.
        var contractId: String? = null
        val authHeader: String = getAuthHeader(username, privateKey)
        try {
            val rootObject = JsonObject()
            val inputObject = JsonObject()
            inputObject.addProperty("exchangePair", exchangePairId)
            // Only one amount is sent: the spend amount, or the desired output amount when
            // useReceiveAmount is set.
            if (!useReceiveAmount) {
                inputObject.addProperty("amount", amount)
            } else {
                inputObject.addProperty("outputAmount", receiveAmount)
            }
            // Gson's addProperty stores a null receiver as JSON null instead of leaving the
            // property out.
            inputObject.addProperty("receiver", receiver)
            inputObject.addProperty("redirectUrl", redirectUrl)


            if (pairInfo != null) {
                val requisiteList = JsonObject()
                // Each requisite key is renamed with snakeToLowerCamelCase before it is sent in
                // requisiteExtraFields; the values are added as strings.
                for (key in pairInfo.keys) {
                    requisiteList.addProperty(key.snakeToLowerCamelCase(), pairInfo[key])
                }
                inputObject.add("requisiteExtraFields", requisiteList)
            }

            rootObject.add("input", inputObject)

            // QueryHelper.buildQuery combines the mutation text with the variables object built
            // above.
            val query = QueryHelper.buildQuery(
                "mutation MakeExchange(\$input: MakeExchangeInput!) { makeExchange(input: \$input){ __typename ... on MakeExchangeSuccess { exchangeId orderId } ... on CurrencyNotFoundError { errorMessage } ... on UnderMaintenanceError { errorMessage } ... on FiatMethodNotFoundError { errorMessage } ... on ExchangePairNotPresentError { errorMessage } ... on ExchangeAmountTooLowError { errorMessage } ... on ExchangeAmountTooHighError { errorMessage } ... on InvalidTransferParamsError { errorMessage } ... on ExchangePairNotFoundError { errorMessage } } }",
                rootObject.toString()
            )

            val response = exmitterApi.createExchange(query, authHeader)
            val responseBody = response.body()
            if (responseBody?.data?.makeExchange?.exchangeId != null) {
                contractId = responseBody.data.makeExchange.exchangeId
            }
            // Success needs both calls: an exchangeId, and details that getExchangeInfoById can
            // load for it. If the follow-up fails, a network error is returned even though
            // makeExchange returned an id.
            if (contractId != null) {
                val exchange =
                    getExchangeInfoById(username, privateKey, contractId)
                if (exchange != null) {
                    return RequestResult.Success(exchange)
                }
                ErrorLogHelper.logErrorEvent("CreateExchangeOrderException")
                return RequestResult.Error(getResourceString(R.string.error_network))
            }
            ErrorLogHelper.logErrorEvent("CreateExchangeOrderException")
            // Top-level GraphQL errors take priority over the typed errorMessage, and the network
            // text is the last resort.
            val errorMessage = responseBody?.errors?.firstOrNull()?.message ?: responseBody?.data?.makeExchange?.errorMessage
            return RequestResult.Error(errorMessage ?: getResourceString(R.string.error_network))
        } catch (ex: Exception) {
            ErrorLogHelper.logException(ex)
            return RequestResult.Error(getResourceString(R.string.error_network))
        }
    }

    /**
     * get list of user orders
     *
     * @param username   user identifier
     * @param privateKey user identifier
     * @return list of orders
     */
    suspend fun getUserOrders(username: String, privateKey: String): ArrayList<ExchangeInfo> {
        val orders = ArrayList<ExchangeInfo>()
        val authHeader: String = getAuthHeader(username, privateKey)
        try {
            // Only the first page is read (skip 0, limit 100 in queryExchanges).
            val response = queryExchanges(authHeader, 0)
            val exchanges = response?.body()?.data?.exchanges
            if (exchanges != null) {
                //sort orders by created date
                if (exchanges.size > 1) {
                    // Newest first; the list from the response is sorted in place.
                    exchanges.sortWith(compareByDescending { it.created })
                }
                // hasActiveOrders is posted only when the list exists, so a failed request keeps
                // its previous value. postValue can be called from a background thread.
                hasActiveOrders.postValue(exchanges.any { it.isActive })

                orders.addAll(exchanges)
            }
        } catch (ex: Exception) {
            ErrorLogHelper.logException(ex)
        }
        return orders
    }

    /**
     * Loads a card action's id, type and status for the deposit poller. Any failure gives null,
     * which the poller treats as not yet paid.
     */
    private suspend fun getActionInfoById(
        username: String,
        privateKey: String,
        actionId: String
    ): CardAction? {
        try {
            val authHeader: String = getAuthHeader(username, privateKey)

            // escape the id so it cannot break out of the GraphQL string literal
            val escapedActionId = actionId.replace("\\", "\\\\").replace("\"", "\\\"")
            val query = QueryHelper.buildQuery(
                "query CardAction { cardAction(actionId: \"" + escapedActionId + "\") { " +
                        "id " +
                        "type " +
                        "status " +
                        "} " +
                        "}"
            )
            val response = exmitterApi.getActionInfo(query, authHeader)
            val responseBody = response.body()
            return responseBody?.data?.cardAction
        } catch (ex: Exception) {
            ErrorLogHelper.logException(ex)
            return null
        }
    }

    // Exchange and card deposit payment status checks, the exchange order query,
    // and the card fee and deposit amount calculations.

    suspend fun checkActiveOrderPaymentStatus(
        username: String,
        privateKey: String,
        exchangeId: String,
        depositInfo: DepositInfo
    ) {
        // Checks once a second by calling itself until the exchange reports a paid status, then
        // posts depositInfo on orderPaidEvent. A failed lookup counts as unpaid, so the loop ends
        // only on payment or when the coroutine is cancelled during the delay.
        delay(1000.milliseconds)
        val exchange = getExchangeInfoById(username, privateKey, exchangeId)
        if (exchange != null && OrderStatus.isOrderPaid(exchange.status)) {
            orderPaidEvent.postValue(depositInfo)
        } else {
            checkActiveOrderPaymentStatus(username, privateKey, exchangeId, depositInfo)
        }
    }

    suspend fun checkCardDepositPaymentStatus(
        username: String,
        privateKey: String,
        actionId: String,
        depositInfo: DepositInfo
    ) {
        // Same pattern as the exchange poller but with a five-second interval. It reads the card
        // action status and posts to cardDepositSuccessEvent.
        delay(5000.milliseconds)
        val action = getActionInfoById(username, privateKey, actionId)
        if (action != null && OrderStatus.isOrderPaid(action.status)) {
            cardDepositSuccessEvent.postValue(depositInfo)
        } else {
            checkCardDepositPaymentStatus(username, privateKey, actionId, depositInfo)
        }
    }

    private suspend fun getExchangeInfoById(
        username: String,
        privateKey: String,
        exchangeId: String
    ): ExchangeInfo? {
        return try {
            val authHeader = getAuthHeader(username, privateKey)
            // The id goes in the variables object rather than into the query text.
            val query =
                "{\"query\":\"query Exchange(\$id: String!) { exchange(id: \$id){ id type orderId paymentLink created status receiver refund { amount }  paymentParams { memo receiver amount expirationDate } input{ methodId name amount txid } output{ methodId name amount txid } exchangePairId } }\",\"variables\":{\"id\":\"$exchangeId\"}}"
            val response = exmitterApi.getExchangeInfo(query, authHeader)
            response.body()?.data?.exchange
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            null
        }
    }

    private suspend fun queryExchanges(authHeader: String, offset: Int): Response<ExchangeInfoOrdersResponse>? {
        return try {
            // Fetches up to 100 exchanges starting at offset, with empty filters. Returns the raw
            // Response, or null on an exception.
            val query =
                "{\"query\":\"query Exchanges(\$filters: ExchangeFilterInput!, \$skip: Int!, \$limit: Int!) { exchanges(filters: \$filters, skip: \$skip, limit: \$limit){ id type orderId paymentLink created status receiver paymentParams{ receiver memo amount expirationDate } input{ methodId name amount txid } output{ methodId name amount txid } refund{ receiver amount transferId txid } exchangePairId } }\",\"variables\":{\"filters\":{},\"skip\":\"$offset\",\"limit\":\"100\"}}"
            exmitterApi.getExchangeOrders(query, authHeader)
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            null
        }
    }

    fun cardDepositExchangeRate(): Double {
        // Combined rate for a card deposit: rate 0.98 and issuerRate 0.99 give about 0.9702. Zero
        // when the active card type has no fees.
        val fees = getActiveCardFees() ?: return 0.0
        return fees.issuerRate.toDouble() * fees.rate.toDouble()
    }

    fun cardDepositFixedCommission(): Double {
        // Sum of the card's fixed fee and the issuer's fixed fee, for example 2 + 1 = 3. Zero
        // without fees.
        val fees = getActiveCardFees() ?: return 0.0
        return fees.fixedFee.toDouble() + fees.issuerFixedFee.toDouble()
    }

    // Works back from the amount to receive through the issuer fees, then the card fees,
    // rounding each step up to two decimals.
    fun calculateCardEmissionPayAmount(amountToReceive: Double, fees: Fees): Double {
        val issuerFixedFee = fees.issuerFixedFee.toDouble()
        val issuerRate = fees.issuerRate.toDouble()
        val fixedFee = fees.fixedFee.toDouble()
        val rate = fees.rate.toDouble()
        // Example: amountToReceive 100, issuerFixedFee 1 and issuerRate 0.99 give 101 / 0.99 =
        // 102.0202…, rounded up to 102.03. With fixedFee 2 and rate 0.98, 104.03 / 0.98 =
        // 106.153…, rounded up to 106.16. Going through toString makes the BigDecimal start from
        // the Double's printed value.
        val issuerAmount = BigDecimal(((amountToReceive + issuerFixedFee) / issuerRate).toString())
            .setScale(2, RoundingMode.UP).toDouble()
        return BigDecimal(((issuerAmount + fixedFee) / rate).toString()).setScale(2, RoundingMode.UP)
            .toDouble()
    }


    /**
     * Amount received for a deposit of inputAmount. Fee percentages are multiplied in directly, so
     * 0.01 stands for one percent. A null pair gives 0.
     */
    fun calculateDepositReceive(exchangePair: ExchangePair?, inputAmount: Double): Double {
        if (exchangePair != null) {
            if (exchangePair.type == "CRYPTO_CRYPTO") {
                val fixedFeeIn = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val percentageFeeIn = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val fixedFeeOut =
                    exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.0
                val percentageFeeOut =
                    exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.0
                // For CRYPTO_CRYPTO pairs, inputMethod.feePercentage times the amount plus
                // inputMethod.feeFix come off first, then outputMethod.withdrawFeePercentage times
                // the remainder plus withdrawFeeFix. For example, 100 with 0.01 and 1 gives 98,
                // and a withdraw fee of 0.5 leaves 97.5.
                val newTo = inputAmount - (inputAmount * fixedFeeIn + percentageFeeIn)
                return newTo - (newTo * fixedFeeOut + percentageFeeOut)
            } else {
                val fixedFeeIn = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val percentageFeeIn = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val fixedFeeOut = exchangePair.outputMethod.feePercentage.toDoubleOrZero()
                val percentageFeeOut = exchangePair.outputMethod.feeFix.toDoubleOrZero()
                val feeOutP = exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero()
                    ?: 0.0
                val feeOutF = exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.0
                // For other pairs, inputMethod.feeFix comes off before the (1 - feePercentage)
                // factor. The result is divided by exchangeRate, then the output method's fee and
                // its withdraw fee each come off as a percentage plus a fixed part. For example,
                // 1000 with feeFix 10 and 0.02 gives 970.2, / 90 = 10.78, and an output feeFix of
                // 0.5 leaves 10.28.
                val newAmount = (inputAmount - percentageFeeIn) * (1 - fixedFeeIn)
                val newTo = newAmount / exchangePair.exchangeRate
                val feeForUSDTAddress = newTo * fixedFeeOut + percentageFeeOut
                val finalValue = newTo - feeForUSDTAddress
                return finalValue - (finalValue * feeOutP + feeOutF)
            }
        }
        return 0.0
    }

    /**
     * Display strings for a confirmed deposit, passed unchanged through orderPaidEvent and
     * cardDepositSuccessEvent.
     */
    data class DepositInfo(
        val amountToPay: String,
        val amountToReceive: String,
        val fiatSymbol: String,
        val tokenSymbol: String,
        val commission: String,
        val exchangeRate: String,
    )

    /**
     * What queryActiveCardInfo stores per user in userCards.
     */
    data class CardInfo(
        val activeCardInfo: ActiveCardInfo?,
        val activeCardStatus: VirtualCardStatus,
    )

    /**
     * Result of the card replenishment calls. replenishCardWithFiatMethod fills id and
     * paymentLink, cardDeposit fills paymentParams, and on failure either method fills only
     * errorMessage.
     */
    data class CardDepositResult(
        val id: String? = null,
        val paymentLink: String? = null,
        val paymentParams: PaymentParams? = null,
        val errorMessage: String? = null,
    )

    /**
     * Inverse of calculateDepositReceive: the amount to send so that inputAmount is received. Each
     * percentage fee is undone by adding the fixed part and dividing by (1 - percentage), so a
     * percentage of 1 divides by zero.
     */
    fun calculateDepositSend(exchangePair: ExchangePair?, inputAmount: Double): Double {
        if (exchangePair != null) {
            return if (exchangePair.type == "CRYPTO_CRYPTO") {

                val commissionPercentage = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val commissionFix = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val withCommissionPercentage =
                    exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00
                val withCommissionFix =
                    exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00

                // The added and subtracted inputAmount terms cancel, so this equals (inputAmount +
                // withdrawFeeFix) / (1 - withdrawFeePercentage), and the result is (feeFix + that)
                // / (1 - feePercentage). Reversing the 97.5 example gives 98, then 99 / 0.99 =
                // 100.
                val withoutCommissionToSend = inputAmount + ((inputAmount + withCommissionFix) / (1 - withCommissionPercentage) - inputAmount)
                val amountToSend = ((commissionFix + withoutCommissionToSend) / (1 - commissionPercentage)) - withoutCommissionToSend
                amountToSend + withoutCommissionToSend
            } else {

                val commissionPercentage = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val commissionFix = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val outputCommissionPercentage = exchangePair.outputMethod.feePercentage.toDoubleOrZero()
                val outputCommissionFix = exchangePair.outputMethod.feeFix.toDoubleOrZero()
                val withdrawCommissionPercentage = exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00
                val withdrawCommissionFix = exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00
                val exchangeRate = exchangePair.exchangeRate

                // Undoes the steps in reverse order: the withdraw fee, then the output method fee,
                // then multiplies by exchangeRate, then divides by (1 - input percentage) and adds
                // feeFix. Reversing the 10.28 example gives 10.78, times 90 is 970.2, / 0.98 =
                // 990, and adding 10 gives 1000.
                val withoutCommissionToSend = inputAmount + ((inputAmount + withdrawCommissionFix) / (1 - withdrawCommissionPercentage) - inputAmount)
                val withoutCommissionOutput = withoutCommissionToSend + ((outputCommissionFix + withoutCommissionToSend) / (1 - outputCommissionPercentage) - withoutCommissionToSend)
                val amountToReceive = ((withoutCommissionOutput * exchangeRate))
                val amountToSend = (amountToReceive / (1 - commissionPercentage)) + commissionFix
                amountToSend
            }
        } else {
            return 0.0
        }
    }

    fun calculateCardReplenishmentReceive(inputAmount: Double): Double {
        val commissionDetails =
            getActiveCardFees() ?: run { return 0.0 }

        // Card replenishment: inputAmount times rate minus fixedFee, rounded down to cents, then
        // times issuerRate and rounded down again, then minus issuerFixedFee, which is not rounded
        // afterwards. For example, 100 with rate 0.98, fixedFee 2, issuerRate 1 and issuerFixedFee
        // 1 gives 96.00, then 96.00, then 95. Zero when there are no fees.
        val amountAfterPaymentRateInGel = (inputAmount * commissionDetails.rate.toDouble()) - commissionDetails.fixedFee.toDouble()
        val amountAfterPaymentRateInGelRounded = BigDecimal(amountAfterPaymentRateInGel.toString()).setScale(2, RoundingMode.DOWN).toDouble()
        val finalAmount = amountAfterPaymentRateInGelRounded * commissionDetails.issuerRate.toDouble()
        val finalAmountRounded = BigDecimal(finalAmount.toString()).setScale(2, RoundingMode.DOWN).toDouble() - commissionDetails.issuerFixedFee.toDouble()

        return finalAmountRounded
    }

    fun calculateWithdrawReceive(
        selectedWithdrawFiat: String?,
        exchangePair: ExchangePair?,
        inputAmount: Double,
    ): Double {
        if (exchangePair != null) {
            return if (exchangePair.type == "CRYPTO_CRYPTO") {
                val exchangePaymentFixedFee = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val exchangePaymentPercentageFee = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val withdrawalFixedFee = exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00
                val withdrawalPercentageFee = exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00

                // For CRYPTO_CRYPTO pairs, the input feeFix plus feePercentage times the amount
                // come off, then the output method's withdraw fixed fee plus its percentage of the
                // remainder. For example, 100 with 1 and 0.01 gives 98, and a withdraw fixed fee
                // of 0.5 leaves 97.5.
                val withoutCommissionInputAmount = (inputAmount - (exchangePaymentFixedFee + (exchangePaymentPercentageFee * inputAmount)))
                withoutCommissionInputAmount - (withdrawalFixedFee + (withdrawalPercentageFee * withoutCommissionInputAmount))
            } else {
                val feeFix = exchangePair.outputMethod.feeFix.toDoubleOrZero()
                val feePercentage = exchangePair.outputMethod.feePercentage.toDoubleOrZero()

                val inputExchangePaymentFeePercentageFee = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val inputExchangePaymentFixedFee = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val inputWithdrawalPercentageFee = exchangePair.inputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00
                val inputWithdrawalFixedFee = exchangePair.inputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00
                val inputExchangeRate= exchangePair.exchangeRate

                // For other pairs, the input method's payment fee and then its withdraw fee come
                // off the crypto amount. The rest is multiplied by exchangeRate (deposits divide
                // by it), the output feeFix is subtracted and the (1 - feePercentage) factor
                // applied. For example, 100 with only a withdraw fixed fee of 1 gives 99, times 90
                // is 8910, minus 10 is 8900, times 0.99 is 8811.
                val withoutCommissionInputAmount =
                    (inputAmount - (inputExchangePaymentFixedFee + (inputExchangePaymentFeePercentageFee * inputAmount)))
                val withoutCommissionOutputAmount =
                    (withoutCommissionInputAmount - (inputWithdrawalFixedFee + (inputWithdrawalPercentageFee * withoutCommissionInputAmount)))
                val withoutCommissionFinalAmount = ((withoutCommissionOutputAmount * inputExchangeRate) - feeFix)
                withoutCommissionFinalAmount * (1.00 - feePercentage)
            }
        } else {
            return 0.0
        }
    }

    fun calculateCardReplenishmentSend(outputAmount: Double): Double {
        val commissionDetails =
            getActiveCardFees() ?: run  {  return 0.0 }

        // Inverse of calculateCardReplenishmentReceive, rounding up to cents instead of down. With
        // the same fees, 95 gives (95 + 1) / 1 = 96.00, then (96 + 2) / 0.98 = 100.
        val amountAfterPaymentRateInGel = (outputAmount + commissionDetails.issuerFixedFee.toDouble()) / commissionDetails.issuerRate.toDouble()
        val amountAfterPaymentRateInGelRounded = BigDecimal(amountAfterPaymentRateInGel.toString()).setScale(2, RoundingMode.UP).toDouble()
        val finalAmount = (amountAfterPaymentRateInGelRounded + commissionDetails.fixedFee.toDouble()) / commissionDetails.rate.toDouble()
        val finalAmountRounded = BigDecimal(finalAmount.toString()).setScale(2, RoundingMode.UP).toDouble()
        return finalAmountRounded
    }

    fun calculateWithdrawSend(
        selectedWithdrawFiat: String?,
        exchangePair: ExchangePair?,
        outputAmount: Double,
    ): Double {
        if (exchangePair != null) {
            return if (exchangePair.type == "CRYPTO_CRYPTO") {
                val exchangePaymentFixedFee = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val exchangePaymentPercentageFee = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val withdrawalFixedFee = exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00
                val withdrawalPercentageFee = exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00

                // Undoes the withdraw fee and then the payment fee, each as (fixed + amount) / (1
                // - percentage) once the cancelling terms drop out. With the fees of the receive
                // example, 97.5 gives 98 and then 100.
                val withoutCommissionOutputAmount = outputAmount + (((outputAmount + withdrawalFixedFee) / (1 - withdrawalPercentageFee)) - outputAmount)
                val finalAmount = withoutCommissionOutputAmount + (((exchangePaymentFixedFee + withoutCommissionOutputAmount) / (1 - exchangePaymentPercentageFee)) - withoutCommissionOutputAmount)
                finalAmount
            } else {

                val feeFix = exchangePair.outputMethod.feeFix.toDoubleOrZero()
                val feePercentage = exchangePair.outputMethod.feePercentage.toDoubleOrZero()

                val inputExchangePaymentFeePercentageFee = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val inputExchangePaymentFixedFee = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val inputWithdrawalPercentageFee = exchangePair.inputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.00
                val inputWithdrawalFixedFee = exchangePair.inputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.00
                val inputExchangeRate= exchangePair.exchangeRate

                // Reverses the fiat branch of calculateWithdrawReceive: 8811 / 0.99 = 8900, plus
                // 10 is 8910, / 90 is 99. The withdraw fee step then gives (1 + 99) / 1 = 100, and
                // a zero payment fee leaves it at 100.
                val withoutCommissionOutputAmount = (((outputAmount / (1 - feePercentage)) + feeFix) / inputExchangeRate)
                val withoutCommissionInputAmount =
                    withoutCommissionOutputAmount + (((inputWithdrawalFixedFee + withoutCommissionOutputAmount) / (1 - inputWithdrawalPercentageFee)) - withoutCommissionOutputAmount)
                val finalAmount =
                    withoutCommissionInputAmount + (((inputExchangePaymentFixedFee + withoutCommissionInputAmount) / (1 - inputExchangePaymentFeePercentageFee)) - withoutCommissionInputAmount)

                finalAmount
            }
        } else {
            return 0.0
        }
    }
}

// Escapes a value placed inside a quoted string of a query, so it cannot end the string early.
private fun String.escapeQueryValue(): String =
    replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
