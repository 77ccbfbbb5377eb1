/*
 * Keeps the app's local settings, caches and login credential in SharedPreferences through the
 * get/set helpers of BaseRepository. Keys come from the companion object, and many get a username,
 * symbol or id appended so that each user or item has its own entry. Lists and objects are stored
 * as JSON strings, written with toJson or hand-built JsonObjects and read back with Gson. Some
 * state lives only in memory and is lost when the process ends: the entered pin code, screen flags
 * and the selected currency rate, which setSelectedCurrency refreshes asynchronously. Login stores
 * a random phrase encrypted under the SHA-256 of the user's key and later checks that it still
 * decrypts; authType and shouldShowPinCodeScreen combine the stored auth type with the in-memory
 * pin.
 */
package online.landanor.app.data.repository

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import online.landanor.app.business.manager.ChatManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.keystore.key.AES
import online.landanor.app.data.keystore.key.SHA
import online.landanor.app.data.remote.deserializer.TokenSettingsDeserializer
import online.landanor.app.data.remote.model.device.CheckStatus
import online.landanor.app.data.remote.model.fiat.ActiveCardInfo
import online.landanor.app.data.remote.model.fiat.CardType
import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.data.remote.model.fiat.SpbBankMethod
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.remote.model.users.AuthValueType
import online.landanor.app.data.remote.model.wallet.Currency
import online.landanor.app.data.remote.model.wallet.account.AccountKeyInfo
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.account.NewBankCard
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.data.remote.model.wallet.token.CryptoCashToken
import online.landanor.app.data.remote.model.wallet.token.IssueInfo
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.remote.model.wallet.token.TokensResponse
import online.landanor.app.extension.nullIfEmpty
import online.landanor.app.extension.toJson
import org.koin.java.KoinJavaComponent
import java.math.BigDecimal
import java.util.Locale
import java.util.UUID

/**
 * Хранилище локальных настроек аккаунтов: тип аутентификации, пароль
 */
class SecurityRepository(preferences: SharedPreferences) : BaseRepository(preferences) {

    /**
     * Resolved lazily from Koin on first access, so the repository can be built before these
     * managers are used. updateAccounts, isUserInBlackList and setSelectedCurrency depend on them.
     */
    val userManager: UserManager by KoinJavaComponent.inject(UserManager::class.java)
    val chatManager: ChatManager by KoinJavaComponent.inject(ChatManager::class.java)
    val settingsManager: SettingsManager by KoinJavaComponent.inject(SettingsManager::class.java)

    var deviceStatus: CheckStatus
        get() {
            // The status is persisted as its int value and mapped back to the enum on every read.
            val value = getInt(CHECK_DEVICE_STATUS, CheckStatus.UNCHECKED.value)
            // A stored int that matches no CheckStatus value falls back to UNCHECKED, the same
            // result as when nothing is stored.
            return CheckStatus.values().associateBy { it.value }[value] ?: CheckStatus.UNCHECKED
        }
        set(checkStatus) {
            setInt(CHECK_DEVICE_STATUS, checkStatus.value)
        }

    /**
     * Holds no value until initFreeTrx or useFreeTrx(Boolean) assigns it. Both assign .value,
     * which LiveData requires on the main thread.
     */
    val useFreeTrx = MutableLiveData<Boolean>()

    // region SELECTED CRYPTO
    fun setLastSwapTokenFrom(username: String, value: String) {
        // The username is appended with no separator. For example, user "user1" gives the key
        // "key_last_swap_token_fromuser1".
        setString(KEY_LAST_SWAP_TOKEN_FROM + username, value)
    }

    fun getLastSwapTokenFrom(username: String): String {
        // Falls back to "RUBCASH" for a user who has not yet saved a source token.
        return getString(KEY_LAST_SWAP_TOKEN_FROM + username, "RUBCASH")
    }

    fun setLastSwapTokenTo(username: String, value: String) {
        setString(KEY_LAST_SWAP_TOKEN_TO + username, value)
    }

    fun getLastSwapTokenTo(username: String): String {
        return getString(KEY_LAST_SWAP_TOKEN_TO + username, "USDCASH")
    }

    fun setLastOppositeSwapToken(key: String, username: String, value: String) {
        // The key is the prefix, then the username, then the token key, so each user keeps one
        // opposite token per key.
        setString(KEY_OPPOSITE_SWAP_TOKEN_TO + username + key, value)
    }

    fun getLastOppositeSwapToken(key: String, username: String): String {
        val result = getString(KEY_OPPOSITE_SWAP_TOKEN_TO + username + key, "USDCASH")
        // When the stored or default value equals the given key, "RUBCASH" is returned instead.
        // For example, key "USDCASH" with nothing stored gives the default "USDCASH", which
        // matches, so the result is "RUBCASH". Key "RUBCASH" with "RUBCASH" stored still returns
        // "RUBCASH".
        return if (key == result) "RUBCASH" else result
    }
    // endregion

    fun setCardEmission(username: String, value: Int) {
        // Stores the raw int. Only 1 and 2 have a meaning for getCardEmission.
        setInt(KEY_CARD_EMISSION + username, value)
    }

    fun getCardEmission(username: String): Boolean? {
        // The stored int is a three-state flag: 1 means true, 2 means false, and anything else,
        // including the default 0, gives null for "not decided".
        return when (getInt(KEY_CARD_EMISSION + username, 0)) {
            1 -> true
            2 -> false
            else -> null
        }
    }

    // region BLACK LIST
    fun isUserInBlackList(username: String?): Boolean {
        // Compares case-insensitively against the list held by settingsManager. A null username
        // never matches, and an empty list gives false.
        return settingsManager.blackListUsers.any { it.equals(username, true) }
    }
    // endregion

    var deviceId: String?
        get() = getString(DEVICE_ID).ifEmpty { null }
        set(value) {
            setString(DEVICE_ID, value)
        }
    var deviceImei: String?
        get() = getString(DEVICE_IMEI).ifEmpty { null }
        set(value) {
            setString(DEVICE_IMEI, value)
        }
    var deviceIntegrityToken: String?
        get() = getString(DEVICE_INTEGRITY).ifEmpty { null }
        set(value) {
            setString(DEVICE_INTEGRITY, value)
        }
    var apiVersion: Int
        get() = getInt(API_VERSION)
        set(value) {
            setInt(API_VERSION, value)
        }
    var environment: String?
        get() = getString(KEY_ENVIRONMENT).ifEmpty { "PROD" }
        set(value) {
            setString(KEY_ENVIRONMENT, value)
        }

    /**
     * Defaults to true until setIsNewUser(false) is called.
     */
    fun isNewUser() = getBoolean(IS_NEW_USER, true)

    fun setIsNewUser(value: Boolean) {
        setBoolean(IS_NEW_USER, value)
    }

    var selectedServerName: String?
        get() = getString(KEY_SELECTED_SERVER_NAME).ifEmpty { null }
        set(value) {
            setString(KEY_SELECTED_SERVER_NAME, value)
        }

    var showInviteView: Boolean
        get() = getBoolean(KEY_SHOW_INVITE_VIEW, true)
        set(value) {
            setBoolean(KEY_SHOW_INVITE_VIEW, value)
        }
    var prefillSwapTokens: Boolean
        get() = getBoolean(KEY_PREFILL_SWAP_TOKENS, true)
        set(value) {
            setBoolean(KEY_PREFILL_SWAP_TOKENS, value)
        }
    var selectedServerUrl: String?
        get() = getString(KEY_SELECTED_SERVER_URL).ifEmpty { null }
        set(value) {
            setString(KEY_SELECTED_SERVER_URL, value)
        }

    /**
     * Kept only in memory. It starts at 1.0 on each process start and changes only when the
     * coroutine in setSelectedCurrency completes.
     */
    var selectedCurrencyRate = 1.0

    var currencySymbol: String
        get() = getString(KEY_CURRENCY_SYMBOL, "$")
        /**
         * Private, so only setSelectedCurrency writes the symbol, keeping it paired with the
         * stored currency. Reads default to "$".
         */
        private set(symbol) {
            setString(KEY_CURRENCY_SYMBOL, symbol)
        }

    /**
     * Returns the stored currency name, or "usd" when none was selected.
     */
    fun getSelectedCurrency() = getString(KEY_SELECTED_CURRENCY, "usd")

    fun setSelectedCurrency(currency: Currency) {
        // Name and symbol are written synchronously, before the rate is fetched.
        setString(KEY_SELECTED_CURRENCY, currency.name)
        currencySymbol = currency.symbol()
        // The rate is fetched on GlobalScope, so the method returns before it is known. Code
        // reading selectedCurrencyRate right after the call may still see the previous rate.
        GlobalScope.launch {
            val rates = settingsManager.getExchangeRates(false)
            // When no rates come back, the previous rate is kept unchanged.
            if (rates != null) {
                // The rates map is looked up by the lower-cased currency name. A currency missing
                // from the map resets the rate to 1.0.
                selectedCurrencyRate =
                    rates[currency.name.lowercase(Locale.ROOT)] ?: 1.0
            }
        }
    }

    fun saveLastExchangeRate(value: String) {
        setString(KEY_LAST_EXCHANGE_RATE, value)
    }

    fun getLastExchangeRate() : String {
        return getString(KEY_LAST_EXCHANGE_RATE)
    }

    fun getUserTokens(username: String): List<Token>? {
        // Any exception is caught and turned into null. That includes malformed JSON, and the
        // failure of .tokens when Gson returns null for empty input.
        return try {
            val value = getString(KEY_USER_TOKENS + username)
            Gson().fromJson<TokensResponse>(
                value,
                object : TypeToken<TokensResponse>() {}.type
            ).tokens
        } catch (e: Exception) {
            null
        }
    }

    fun saveUserTokens(username: String, items: List<Token>) {
        // The tokens are wrapped as {"tokens": [...]} so the stored JSON has the shape of
        // TokensResponse, which getUserTokens reads back.
        val root = JsonObject()
        val array = JsonArray()
        items.forEach {
            val obj = JsonObject()
            // Only precision, symbol, contract, amount and tokenPrice are kept. Any other Token
            // fields are absent after a read-back.
            obj.addProperty("precision", it.precision)
            obj.addProperty("symbol", it.symbol)
            // The contract is stored in the form returned by HostManager.getContractName, not as
            // the raw value from the token.
            obj.addProperty("contract", HostManager.getContractName(it.contract))
            obj.addProperty("amount", it.amount)
            obj.addProperty("tokenPrice", it.tokenPrice)
            array.add(obj)
        }
        root.add("tokens", array)
        setString(KEY_USER_TOKENS + username, root.toString())
    }

    fun isLightVersion() = getBoolean(KEY_APP_VERSION, false)

    fun setIsLightVersion(value: Boolean) {
        setBoolean(KEY_APP_VERSION, value)
    }

    fun getSavedNodes(): ArrayList<String> {
        val value = getString(KEY_NODES)
        // Gson returns null for an empty string, so the elvis turns "nothing saved" into an empty
        // list.
        return Gson().fromJson<ArrayList<String>>(
            value,
            object : TypeToken<ArrayList<String?>?>() {}.type
        ) ?: ArrayList()
    }

    fun saveNodes(nodes: List<String>?) {
        // A null list is passed straight to setString.
        setString(KEY_NODES, nodes?.toJson())
    }

    fun getSavedHyperions(): ArrayList<String> {
        val value = getString(KEY_HYPERIONS)
        return Gson().fromJson<ArrayList<String>>(
            value,
            object : TypeToken<ArrayList<String?>?>() {}.type
        ) ?: ArrayList()
    }

    fun saveHyperiones(hyperions: ArrayList<String>?) {
        setString(KEY_HYPERIONS, hyperions?.toJson())
    }

    fun getSavedSpbMethods(methodId: String): ArrayList<SpbBankMethod>? {
        val value = getString(KEY_PREFIX_CACHE_SPB_METHODS + methodId)
        // There is no fallback here: the result is null when nothing parses. Entries are cached
        // separately per methodId.
        return Gson().fromJson<ArrayList<SpbBankMethod>>(
            value,
            object : TypeToken<ArrayList<SpbBankMethod?>?>() {}.type
        )
    }

    fun saveSpbMethods(methodId: String, methods: ArrayList<SpbBankMethod>?) {
        setString(KEY_PREFIX_CACHE_SPB_METHODS + methodId, methods?.toJson())
    }

    fun getSavedBlackList(): List<String>? {
        val value = getString(KEY_BLACK_LIST)
        // Returns null when nothing is stored, because Gson yields null for empty input.
        return Gson().fromJson(value, object : TypeToken<List<String>>() {}.type)
    }

    fun saveBlackList(blackList: List<String>) {
        setString(KEY_BLACK_LIST, blackList.toJson())
    }

    fun getLastPrices(): HashMap<String, BigDecimal>? {
        val value = getString(LAST_PRICES)
        // Values are parsed as BigDecimal, so stored prices keep their full decimal precision.
        return Gson().fromJson<HashMap<String, BigDecimal>>(
            value,
            object : TypeToken<HashMap<String, BigDecimal>?>() {}.type
        )
    }

    fun saveLastPrices(prices: HashMap<String, BigDecimal>) {
        // runCatching drops any failure during serialization or writing, so a failed save leaves
        // the previous prices with no error reported.
        runCatching { setString(LAST_PRICES, prices.toJson()) }
    }

    fun saveOverallBalance(username: String, value: String) {
        // Balances are stored per user as raw strings and are neither parsed nor validated here.
        setString(OVERALL_BALANCE + username, value)
    }

    fun getOverallBalance(username: String): String {
        return getString(OVERALL_BALANCE + username)
    }

    fun saveInvestmentBalance(username: String, value: String) {
        setString(INVESTMENT_BALANCE + username, value)
    }

    fun getInvestmentBalance(username: String): String {
        return getString(INVESTMENT_BALANCE + username)
    }

    fun isTokenMainImageLoadFailed(symbol: String): Boolean =
        getBoolean(KEY_TOKEN_MAIN_ICON_FAILED + symbol, false)

    fun setTokenMainImageLoadFailed(symbol: String) {
        // This class only ever writes true, so once an image is flagged as failed it stays
        // flagged.
        setBoolean(KEY_TOKEN_MAIN_ICON_FAILED + symbol, true)
    }

    /**
     * Chooses between the two recipient constants by isProd, re-evaluated on every access so it
     * follows changes to environment.
     */
    val malinkaRecepient get() = if (isProd()) MALINKA_RECEPIENT else MALINKA_RECEPIENT_PREPROD

    /**
     * Never written to preferences by this class. Null means no pin is held in this session, and
     * shouldShowPinCodeScreen relies on that.
     */
    var currentPinCode: String? = null

    /**
     * Stops shouldShowPinCodeScreen from asking for the pin again while the pin screen is already
     * up.
     */
    var pinCodeScreenShowing: Boolean = false
        set

    /**
     * This and the next two flags are in-memory only and reset to false when the process restarts.
     */
    var isNeedRestart = false

    var isShowLightVersionTutorial = false

    var isTutorialShowing = false

    fun isProd() = environment == "PROD"

    fun initFreeTrx() {
        // Copies the persisted flag into the LiveData so observers get an initial value.
        useFreeTrx.value = isUseFreeTrx
    }

    fun shouldShowPinCodeScreen(): Boolean {
        // In the light version the dummy pin is put in memory first. This makes currentPinCode
        // non-null, so the check below is false and the screen is never shown.
        if (isLightVersion()) { // set unchangeable dummy pin-code
            currentPinCode = LIGHT_VERSION_PIN_CODE
        }
        // True only when all four hold: the auth type is pin, no pin is held in memory, the screen
        // is not already showing, and at least one account is stored. hasAccounts parses the whole
        // accounts JSON on each call.
        return authType is AuthType.PIN_CODE && currentPinCode == null && !pinCodeScreenShowing && hasAccounts()
    }

    fun shouldMigrateDialogs(username: String): Boolean {
        // Defaults to true per user. setShouldMigrateDialogs only ever writes false, so the answer
        // flips once per username.
        return getBoolean("$MIGRATE_DIALOGS_PREFIX$username", true)
    }

    fun setShouldMigrateDialogs(username: String) {
        setBoolean("$MIGRATE_DIALOGS_PREFIX$username", false)
    }

    val authType: AuthType
        get() {
            // PIN_CODE is used when no security type has been stored.
            val authValue = getString(SECURITY_TYPE, AuthValueType.PIN_CODE.value)
            // This getter has a side effect: in the light version every read overwrites
            // currentPinCode with the dummy pin.
            if (isLightVersion()) { // set unchangeable dummy pin-code
                currentPinCode = LIGHT_VERSION_PIN_CODE
            }
            return when (AuthValueType.getValueOf(authValue)) {
                // Carries the in-memory pin, which is null until one is set for this session.
                AuthValueType.PIN_CODE -> AuthType.PIN_CODE(currentPinCode)
                AuthValueType.PASSWORD -> AuthType.PASSWORD
            }
        }

    /**
     * True when a non-empty credential string is stored.
     */
    fun hasCredentialToLogin() = getString(CREDENTIAL).nullIfEmpty() != null

    fun isCredentialCorrect(key: String): Boolean {
        val credential = getString(CREDENTIAL).nullIfEmpty() ?: return false
        // The key counts as correct when AES.decrypt returns non-null under the SHA-256 of the
        // key. The decrypted phrase itself is never compared with anything.
        return AES.decrypt(credential, SHA.sha256(key)) != null
    }

    fun getPinCodeFromMemory() = currentPinCode

    fun setPinCodeToMemory(pinCode: String?) {
        currentPinCode = pinCode
    }

    fun updateLastForegroundTime() {
        // Stored as epoch milliseconds. getLastForegroundTime returns 0 until this has run.
        setLongCommit(KEY_LAST_FOREGROUND_TIME, System.currentTimeMillis())
    }

    fun getLastForegroundTime(): Long {
        return getLong(KEY_LAST_FOREGROUND_TIME, 0)
    }

    fun setCredentialToLogin(securityType: AuthValueType, key: String) {
        // Switching to any type other than pin drops the in-memory pin.
        if (securityType != AuthValueType.PIN_CODE) {
            setPinCodeToMemory(null)
        }

        // A fresh random UUID on each call means every call replaces the previous credential. The
        // key itself is never stored; only its SHA-256 is used as the AES key.
        val dummyPhrase = UUID.randomUUID().toString()
        setString(CREDENTIAL, AES.encrypt(dummyPhrase, SHA.sha256(key)))
        setString(SECURITY_TYPE, securityType.value)
    }

    fun removeCredentialToLogin() {
        // After this runs, hasCredentialToLogin is false and authType falls back to the PIN_CODE
        // default.
        setPinCodeToMemory(null)
        remove(CREDENTIAL)
        remove(SECURITY_TYPE)
    }

    fun changeHost(value: String) {
        setString(HOST, value)
    }

    fun clearCreateAccountInfo() {
        // Resets the device values collected during account creation, putting deviceStatus back to
        // UNCHECKED.
        deviceId = null
        deviceStatus = CheckStatus.UNCHECKED
        deviceImei = null
        deviceIntegrityToken = null
    }

    fun getActiveCard(username: String): ActiveCardInfo? {
        val activeCard = getString(KEY_ACTIVE_CARD_USER + username)
        // Returns null when no card was saved for this user.
        return Gson().fromJson<ActiveCardInfo>(
            activeCard,
            object : TypeToken<ActiveCardInfo?>() {}.type
        )
    }

    fun saveActiveCard(username: String, cardInfo: ActiveCardInfo?) {
        setString(KEY_ACTIVE_CARD_USER + username, cardInfo?.toJson())
    }

    fun saveCardTypes(cardTypes: List<CardType>?) {
        setString(KEY_CARD_TYPES, cardTypes?.toJson())
    }

    fun getCardTypes(): List<CardType>? {
        val types = getString(KEY_CARD_TYPES)
        // Unlike the other nullable readers, this one falls back to an empty list.
        return Gson().fromJson(types, object : TypeToken<List<CardType?>?>() {}.type) ?: emptyList()
    }

    // region ACCOUNTS
    fun setAccounts(accounts: ArrayList<EosAccount>) {
        // The whole list is rewritten on every save, so callers must read it with getAccounts,
        // change it, then save the full list.
        setString(ACCOUNTS, accounts.toJson())
    }

    fun getAccounts(): ArrayList<EosAccount> {
        val listType = object : TypeToken<ArrayList<EosAccount>?>() {}.type
        val accounts = getString(ACCOUNTS)
        // Gson yields null for empty input, so an empty list comes back when no accounts are
        // stored.
        return Gson().fromJson(accounts, listType) ?: ArrayList()
    }

    // Возвращает список курсов обмена
    fun getExchangePairs(): ArrayList<ExchangePair>? {
        val pairs = getString(KEY_EXCHANGE_PAIRS)
        return Gson().fromJson<ArrayList<ExchangePair>>(
            pairs,
            object : TypeToken<ArrayList<ExchangePair?>?>() {}.type
        )
    }

    // Сохраняет список курсов обмена
    fun saveExchangePairs(items: ArrayList<ExchangePair>) {
        // Writes to the same string key as the EXCHANGE_PAIRS constant.
        setString(KEY_EXCHANGE_PAIRS, items.toJson())
    }

    /**
     * Parses the full accounts JSON on every call.
     */
    fun hasAccounts(): Boolean = getAccounts().isNotEmpty()

    fun getNewBankCards(): ArrayList<NewBankCard> {
        val bankCards = getString(NEW_BANK_CARD)
        return Gson().fromJson(bankCards, object : TypeToken<ArrayList<NewBankCard?>?>() {}.type)
                ?: ArrayList<NewBankCard>()
    }

    // endregion

    // Однократно выставляет всем сохранённым аккаунтам тип ключа ACTIVE
    fun migrateAccountsIfNeeded() {
        // Guarded by IS_ACCOUNT_MIGRATED, so the migration runs only while that flag is false.
        val dataMigrated: Boolean = getBoolean(IS_ACCOUNT_MIGRATED, false)
        if (!dataMigrated) {
            val accounts = getAccounts()
            accounts.forEach {
                it.keyType = PermissionType.ACTIVE
            }
            // Accounts are saved before the flag. If the process stops between the two, the
            // migration runs again, which gives the same result because it only sets ACTIVE.
            setAccounts(accounts)
            // The flag is set even when no accounts exist.
            setBoolean(IS_ACCOUNT_MIGRATED, true)
        }
    }

    fun updateAccounts(newAccounts: List<AccountKeyInfo>, password: String) {
        val oldAccounts = getAccounts()
        oldAccounts.forEach { oldAccount ->
            val localAccount =
                newAccounts.firstOrNull { it.username == oldAccount.username && it.keyType.equals(oldAccount.keyType.keyName, true) }
            if (localAccount != null) {
                // The old private key must decrypt with this password, because the !! below throws
                // on null.
                val oldPrivKey = userManager.getDecryptedPrivateKey(password, oldAccount.privateKey)
                val oldPubKey = oldAccount.publicKey
                oldAccount.privateKey =
                    AES.encrypt(localAccount.privateKey, SHA.sha256(password))
                        ?: return
                oldAccount.publicKey = localAccount.publicKey
                // The chat database is migrated from the old key pair to the new one only after
                // the new keys are set on the in-memory account.
                chatManager.migrateDatabase(
                    localAccount.username,
                    oldPrivKey!!,
                    oldPubKey,
                    localAccount.privateKey,
                    localAccount.publicKey
                )
            }
        }
        setAccounts(oldAccounts)
    }

    fun setBankCards(bankCards: ArrayList<NewBankCard>) {
        setString(NEW_BANK_CARD, bankCards.toJson())
    }

    fun useFreeTrx(use: Boolean) {
        // Persists the flag and pushes it to the LiveData, so observers and later isUseFreeTrx
        // reads agree.
        setBoolean(USE_FREE_TRX, use)
        useFreeTrx.value = use
    }

    fun isMaintenance() = getBoolean(KEY_MAINTENANCE, false)

    fun setMaintenance(maintenance: Boolean) {
        setBoolean(KEY_MAINTENANCE, maintenance)
    }

    /**
     * Defaults to true when the flag has never been stored.
     */
    val isUseFreeTrx get() = getBoolean(USE_FREE_TRX, true)

    fun isTokenHidden(username: String, symbol: String) =
        getBoolean("$KEY_PREFIX_TOKEN_VISIBILITY$username$symbol", false)

    fun setTokenHidden(username: String, symbol: String, isHidden: Boolean) {
        setBoolean("$KEY_PREFIX_TOKEN_VISIBILITY$username$symbol", isHidden)
    }

    fun setFirstLaunchTime() {
        // Writes only while the stored value is 0, so the first launch time is recorded once and
        // later calls leave it unchanged.
        if (getLong(FIRST_LAUNCH_TIME, 0) == 0L) {
            setLong(FIRST_LAUNCH_TIME, System.currentTimeMillis())
        }
    }

    /**
     * Returns 0 until setFirstLaunchTime has run.
     */
    fun getFirstLaunchTime() = getLong(FIRST_LAUNCH_TIME, 0)

    var startScreenPosition: Int
        get() = getInt(START_SCREEN_POSITION)
        set(position) {
            setInt(START_SCREEN_POSITION, position)
        }

    fun getLastCryrtocahes(): ArrayList<CryptoCashToken> {
        val lastCryptocashes = getString(LAST_CRYPTOCASHES)
        // Gson yields null for empty input, which the elvis turns into an empty list.
        return Gson().fromJson(
            lastCryptocashes,
            object : TypeToken<ArrayList<CryptoCashToken?>?>() {}.type
        )
            ?: ArrayList<CryptoCashToken>()
    }

    fun setLastCryrtocahes(cryptocashes: List<CryptoCashToken>) {
        setString(LAST_CRYPTOCASHES, cryptocashes.toJson())
    }

    fun getLastIssueInfo(): ArrayList<IssueInfo> {
        val lastCryptocashes = getString(LAST_ISSUE_INFO)
        return Gson().fromJson(
            lastCryptocashes,
            object : TypeToken<ArrayList<IssueInfo?>?>() {}.type
        )
            ?: ArrayList<IssueInfo>()
    }

    fun setLastIssueInfo(issueInfos: List<IssueInfo>) {
        setString(LAST_ISSUE_INFO, issueInfos.toJson())
    }

    fun getLastP2pTokens(): ArrayList<CryptoCashToken> {
        val lastCryptocashes = getString(KEY_P2P_TOKENS)
        return Gson().fromJson(
            lastCryptocashes,
            object : TypeToken<ArrayList<CryptoCashToken?>?>() {}.type
        )
            ?: ArrayList<CryptoCashToken>()
    }

    fun setLastP2pTokens(cryptocashes: List<CryptoCashToken>) {
        setString(KEY_P2P_TOKENS, cryptocashes.toJson())
    }

    fun getLastAvailableTokens(): ArrayList<Token>? {
        // The Gson instance registers TokenSettingsDeserializer for the exact type
        // ArrayList<Token?>.
        return with(GsonBuilder()) {
            registerTypeAdapter(
                object : TypeToken<ArrayList<Token?>?>() {}.type,
                TokenSettingsDeserializer()
            )
            create()
        }.run {
            val lastTokens = getString(LAST_AVAILABLE_TOKENS)
            // fromJson is called with that same type token, so the registered deserializer handles
            // the list. Returns null when nothing is stored.
            fromJson<ArrayList<Token>>(
                lastTokens,
                object : TypeToken<ArrayList<Token?>?>() {}.type
            )
        }
    }

    fun setLastAvailableTokens(availableTokens: ArrayList<Token>) {
        // Written as a bare JSON array, unlike saveUserTokens, which wraps its list in an object.
        val array = JsonArray()
        availableTokens.forEach {
            val obj = JsonObject()
            // Only precision, symbol and the contract name from HostManager.getContractName are
            // stored.
            obj.addProperty("precision", it.precision)
            obj.addProperty("symbol", it.symbol)
            obj.addProperty("contract", HostManager.getContractName(it.contract))
            array.add(obj)
        }
        setString(LAST_AVAILABLE_TOKENS, array.toJson())
    }

    fun getLastP2PToken(username: String?): String =
        getString(LAST_P2P_TOKEN + username, "USDCASH")

    fun setLastP2PToken(symbol: String, username: String) {
        setString(LAST_P2P_TOKEN + username, symbol)
    }

    /**
     * True only when all four caches are non-empty. Checks stop at the first empty one, and each
     * check parses its stored JSON.
     */
    fun isRequiredDataLoaded() = !getLastAvailableTokens().isNullOrEmpty() &&
                getLastCryrtocahes().isNotEmpty() &&
                getLastP2pTokens().isNotEmpty() &&
                getLastIssueInfo().isNotEmpty()

    /**
     * Preference keys. Those ending in "_" get a username, symbol or id appended.
     * KEY_EXCHANGE_PAIRS and EXCHANGE_PAIRS hold the same string, so both address one entry.
     */
    companion object {
        const val BIOMETRY_PASSWORD = "biometry_password"
        const val BIOMETRY_IV = "biometry_iv"
        const val KEY_ACTIVE_CARD_USER = "key_active_card_user_"
        const val KEY_CARD_TYPES = "bank_card_types"
        const val KEY_SELECTED_CURRENCY = "key_selected_currency"
        const val KEY_CURRENCY_SYMBOL = "key_currency_symbol"
        const val USE_BIOMETRY = "use_biometry"
        const val KEY_PREFIX_CACHE_SPB_METHODS = "key_spb_methods_"
        const val KEY_NODES = "key_nodes"
        const val KEY_HYPERIONS = "key_hyperions"
        const val NEW_BANK_CARD = "new_bank_card"
        const val KEY_EXCHANGE_PAIRS = "key_exchange_pairs"
        const val USE_FREE_TRX = "use_free_trx"
        const val HOST = "host"

        const val CREDENTIAL = "credential"
        const val SECURITY_TYPE = "security_type"
        const val ACCOUNTS = "accounts"
        const val DEVICE_IMEI = "device.imei"
        const val DEVICE_ID = "device.id"
        const val CHECK_DEVICE_STATUS = "check_device_status"
        const val DEVICE_INTEGRITY = "device.integrity.token"
        const val API_VERSION = "device.api_version"
        const val KEY_ENVIRONMENT = "key_environment"
        const val KEY_APP_VERSION = "key_app_version"
        const val MALINKA_RECEPIENT = "exmpl.rcpt"
        const val MALINKA_RECEPIENT_PREPROD = "exmplrcptpre"
        const val IS_ACCOUNT_MIGRATED = "is_account_migrated"
        const val IS_NEW_USER = "is_new_user"
        const val NOTIFICATION = "notification"
        const val NOTIFICATION_ASKED = "notification_asked"
        const val KEY_BLACK_LIST = "key_black_list"
        const val LAST_PRICES = "key_last_prices"
        const val PIN_CODE_WRONG_ATTEMPTS = "pin_code_wrong_attempts"
        const val LIGHT_VERSION_PIN_CODE = "1111" // dummy pin code for light version
        const val KEY_USER_TOKENS = "key_user_tokens"
        const val OVERALL_BALANCE = "key_overall_balance_"
        const val INVESTMENT_BALANCE = "key_investment_balance_"
        const val EXCHANGE_PAIRS = "key_exchange_pairs"
        const val KEY_TOKEN_MAIN_ICON_FAILED = "key_token_image_failed_"
        const val KEY_PREFIX_TOKEN_VISIBILITY = "key_token_visible_"
        const val FIRST_LAUNCH_TIME = "key_first_launch_time"
        const val START_SCREEN_POSITION = "start_screen_position"
        const val KEY_MAINTENANCE = "key_maintenance"
        const val LAST_CRYPTOCASHES = "key_last_cryptocashes_2"
        const val LAST_ISSUE_INFO = "key_last_issue_info"
        const val KEY_P2P_TOKENS = "key_last_p2p_tokens"
        const val LAST_AVAILABLE_TOKENS = "key_last_available_tokens"
        const val LAST_P2P_TOKEN = "key_last_p2p_token_"
        const val MIGRATE_DIALOGS_PREFIX = "key_migrate_dialogs_"
        const val KEY_LAST_FOREGROUND_TIME = "key_last_foreground_time"
        const val KEY_SELECTED_SERVER_NAME = "key_selected_server_name"
        const val KEY_SELECTED_SERVER_URL = "key_selected_server_url"
        const val KEY_SHOW_INVITE_VIEW = "key_show_invite_view"
        const val KEY_PREFILL_SWAP_TOKENS = "key_prefil_swap_tokens"
        const val KEY_LAST_EXCHANGE_RATE = "key_last_exchange_rate"
        const val KEY_LAST_SWAP_TOKEN_FROM = "key_last_swap_token_from"
        const val KEY_LAST_SWAP_TOKEN_TO = "key_last_swap_token_to"
        const val KEY_OPPOSITE_SWAP_TOKEN_TO = "key_last_opposite_swap_token_to"
        const val SHOW_DEAL_HISTORY = "key_show_deal_history"

        const val KEY_CARD_EMISSION = "key_card_emission_"
    }
}
