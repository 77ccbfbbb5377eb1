package online.landanor.app.business.manager

import java.util.concurrent.ConcurrentHashMap
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.remote.api.AuthApi
import online.landanor.app.data.remote.model.fiat.AuthRequest
import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.extension.toJson
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import org.koin.java.KoinJavaComponent.inject

// Lookups over exchange pairs (supported crypto and fiat pairs, deposit and
// withdraw pairs) and the building of the auth headers for the fiat backend.
class FiatManager {

    /**
     * Null until assigned. Every lookup below treats null as no pairs, so the sets and lists come
     * back empty and the pair lookups return null.
     */
    var exchangePairs: ArrayList<ExchangePair>? = null


    /**
     * Holds one cached JWT per username. tokenToUsername maps each issued JWT back to the username
     * it was fetched for.
     */
    private val userTokens = ConcurrentHashMap<String, String>()
    private val userCredentials = ConcurrentHashMap<String, String>()
    private val tokenToUsername = ConcurrentHashMap<String, String>()





    /**
     * Withdraw covers CRYPTO_FIAT pairs plus CRYPTO_CRYPTO pairs whose output is USDT. The set
     * keeps each input currency once, even when several pairs share it.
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
            // && binds before ||, so every FIAT_CRYPTO pair counts, while a CRYPTO_CRYPTO pair
            // counts only when its input is USDT.
            if (pair.type == "FIAT_CRYPTO" || pair.type == "CRYPTO_CRYPTO" && pair.inputCurrencyName == "USDT") {
                crypto.add(pair.outputCurrencyName)
            }
        }
        return crypto
    }


    /**
     * Any CRYPTO_CRYPTO pair qualifies here, not only those from USDT. Pairs match on fiatTitle
     * and input currency.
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
     * The first pass requires the same id as fiat. The second drops the id check and takes the
     * first pair in list order that matches type, currencies and fiatTitle.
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
     * Uses the same two-pass order as getDepositPair, with crypto as the input and the fiat's
     * output currency as the output.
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
        // The key is stored before any request, so it is kept even when fetching the token fails.
        userCredentials[username] = privateKey

        try {
            var jwt = userTokens[username]

            // Reuse the cached token unless a refresh is forced
            if (jwt == null || forceUpdate) {

                // The signed request expires 30 seconds from now
                val authRequest = AuthRequest(userIds =  arrayListOf(hostManager.exmitterAuds()), tenantId =  username, exp =  DateFormatter.convertMillis(System.currentTimeMillis() + 30000, DatePattern.FIAT_BACKEND))
                val requestBody = authRequest.toJson()
                // The signature covers the UTF-8 bytes of the JSON text.
                val hash = requestBody.toByteArray()
                val signature = KeyUtil.signHash(privateKey, hash)
                val authToken = inject<AuthApi>(AuthApi::class.java).value.getAuthToken(authRequest, signature)
                // An empty tokens list makes !! throw, and that is caught below like any other
                // failure.
                jwt = authToken.tokens.firstOrNull()?.jwt!!
                userTokens[username] = jwt
                tokenToUsername[jwt] = username
            }
            return "JWT $jwt"
        } catch (e: Exception) {
            // On any failure the header is the bare "JWT" prefix with no token. Nothing is cached,
            // so the next call tries again.
            return "JWT"
        }
    }

    /**
     * Uses the files audience and never caches, so each call signs and fetches a new token.
     * Failures give the bare "JWT" header, as in getAuthHeader.
     */
    suspend fun getAuthFilesHeader(username: String, privateKey: String): String {
        try {
            val authRequest = AuthRequest(userIds =  arrayListOf(hostManager.filesAuds()), tenantId =  username, exp =  DateFormatter.convertMillis(System.currentTimeMillis() + 30000, DatePattern.FIAT_BACKEND))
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
    
}
