/*
 * Holds fixed app-wide values: BigDecimal amounts, token and fiat symbols, contract names, server
 * and link addresses, %s templates for links and database names, and durations in milliseconds.
 * The %s templates need their arguments filled in before use. ONE_MINUTE through THREE_DAYS are
 * derived step by step from ONE_SECOND, so changing ONE_SECOND shifts all of them.
 */
package online.landanor.app.data

import java.math.BigDecimal
import java.math.MathContext

object Constants {

    /**
     * Built from the double 0.1, which is not exact in binary. MathContext(1) rounds it to one
     * significant digit, giving exactly 0.1.
     */
    val INSURANCE_DEPOSIT = BigDecimal(0.1, MathContext(1))

    /**
     * The double 0.01 rounded to two significant digits becomes 0.010, with scale 3. compareTo
     * treats it as equal to 0.01, but equals does not match BigDecimal("0.01").
     */
    val MIN_AROUND = BigDecimal(0.01, MathContext(2))

    /**
     * The same rounding yields 0.0010, with scale 4.
     */
    val MIN_ORDER_AMOUNT = BigDecimal(0.001, MathContext(2))

    /**
     * Zero, so adding or subtracting it leaves an amount unchanged.
     */
    val TRANSACTION_COMMISSION = BigDecimal.ZERO
    const val RATE_DIVIDE_PRECISION = 10

    const val RUSSIA_COUNTRY_ID = 186
    const val QR_SPB_NSPK_RUSSIAN = "qr.nspk.ru"

    // token symbols
    const val TOKEN_RUBLES = "RUBLES"
    const val TOKEN_EURCASH = "EURCASH"
    const val TOKEN_KALINKA = "KLNK"
    const val TOKEN_USDCASH = "USDCASH"
    const val TOKEN_MALINKA = "MLNK"
    const val TOKEN_EOS = "EOS"
    const val TOKEN_URALS = "URALS"
    const val TOKEN_USDT = "USDT"
    const val TOKEN_RMBC = "RMBC"
    const val TOKEN_UAHCASH = "UAHCASH"
    const val TOKEN_LIRUMOW = "LIRUMOW"
    const val TOKEN_LIRULED = "LIRULED"
    const val TOKEN_LIRUCEK = "LIRUCEK"
    const val TOKEN_LIUAIEV = "LIUAIEV"
    const val TOKEN_USDBX = "USDBX"

    /**
     * Holds 11 of the symbols above and leaves out EURCASH, USDCASH, EOS and UAHCASH. Because it
     * is an ArrayList on a shared object, any change made at runtime is seen everywhere.
     */
    val TOKEN_CHECK_TO_SHITCOIN = arrayListOf(
        TOKEN_MALINKA,
        TOKEN_KALINKA,
        TOKEN_LIRUMOW,
        TOKEN_LIRULED,
        TOKEN_LIRUCEK,
        TOKEN_LIUAIEV,
        TOKEN_USDT,
        TOKEN_RUBLES,
        TOKEN_USDBX,
        TOKEN_RMBC,
        TOKEN_URALS
    )

    const val DISABLED_CASH_CONTACT = "kmp3wkgqfyqx"
    const val DISABLED_SWAP_CONTRACT = "tmr3gcgcyoll"

    const val SERVER_NODE_RUSSIAN = "https://node-ru.example"
    const val SERVER_NODE_NETHERLANDS = "https://node-nl.example"

    const val GREYMASS_URL = "https://eos.greymass.com"

    const val ACQUIRING_LINK = "https://swap.example/exchange/"
    /**
     * Takes one %s value; ACCOUNT_LINK_POOL takes two, filled in order.
     */
    const val ACCOUNT_LINK_MLNK = "https://swap.example/account/%s"
    const val ACCOUNT_LINK_POOL = "https://swap.example/account/%s/pools/%s"

    // API Config
    const val SWAP_EXCHANGE_MEMO = "swap.pcash: swap token"
    const val SWAP_WITHDRAW_MEMO = "swap.pcash: withdraw"
    const val ESR_PREFIX = "esr:"
    const val QUOTA_WARNING_LIMIT = 5
    const val QUOTA_BASE_PACKAGE = 25

    // EOSIO
    const val EOS_CHAIN_ID = "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906"
    const val RETRY_COUNT = 2
    const val MAX_GLOBAL_SEQUENCE: Long = 9007199254740991

    // DATABASE
    const val PAY_CASH_INFO_DB_NAME = "pay_cash_info_database"
    /**
     * Each database name template takes one %s, except MESSAGES_DB_NAME, which takes two. The
     * interactions and favorites names are fixed.
     */
    const val ACTIONS_HYPERION_DB_NAME = "%s_hyperion_actions"
    const val DEALS_DB_NAME = "%s_deals"
    const val INTERACTIONS_DB_NAME = "interactions"
    const val MESSAGES_DB_NAME = "%s_%s_messages"
    const val DIALOGS_DB_NAME = "%s_dialogs"
    const val LIMIT_ORDERS_DB_NAME = "%s_limit_orders"
    const val FAVORITES_DB_NAME = "accounts_favorites"

    // Filters
    const val FILTER_DATE_START = 1231752825000 // 2009.01.12 09:33:45 UTC

    // UI
    const val BUTTON_SHRINK_VALUE = 0.85f

    // MISC
    const val DEFAULT_DELIMITER = "->"
    const val DEFAULT_DASH = "-"
    const val PRIVATE_COMMENT = "private_comment"
    const val BLOCKS_TOKEN_IMAGE_TEMPLATE = "https://bloks.io/cdn-cgi/image/width=100,height=100/https://raw.githubusercontent.com/eoscafe/eos-airdrops/master/logos/%s.png"
    const val PIN_CODE_MAX_ATTEMPTS = 5
    const val PRIVATE_KEY_LENGTH = 51

    // Fiats
    const val FIAT_AED = "AED"
    const val FIAT_EUR = "EUR"
    const val FIAT_USD = "USD"
    const val FIAT_RUB = "RUB"

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    const val MAX_FILE_SIZE = 10 * 1024 * 1024

    // Cards
    const val CARD_PASSWORD = "card_password"
    const val CARD_PIN = "card_pin"
    const val CARD_EMAIL = "card_email"
    const val CARD_EMAIL_LINK = "card_email_link"
    const val CARD_BANK_LINK = "card_bank_link"

    // time/date
    const val ONE_SECOND: Long = 1000
    const val THREE_SECONDS: Long = 3000
    /**
     * ONE_MINUTE = 60,000, ONE_HOUR = 3,600,000, ONE_DAY = 86,400,000 and THREE_DAYS = 259,200,000
     * ms. All are Long, so the products cannot overflow Int.
     */
    const val ONE_MINUTE: Long = 60 * ONE_SECOND
    const val ONE_HOUR: Long = 60 * ONE_MINUTE
    const val ONE_DAY: Long = 24 * ONE_HOUR
    const val THREE_DAYS: Long = 3 * ONE_DAY
    /**
     * Fixed at 4,000 ms here and 8,000 ms on the next line, not derived from ONE_SECOND.
     */
    const val BLOCKCHAIN_DELAY: Long = 4 * 1000
    const val BLOCKCHAIN_LONG_DELAY: Long = 8 * 1000
    /**
     * 30,000 ms, also independent of ONE_SECOND.
     */
    const val SESSION_TIME: Long = 30 * 1000
}
