/*
 * Holds one cash deal as the backend sends it. Status, type, data type, table name and rate stay
 * as raw strings and are turned into enums or BigDecimal only when read. Currency, bank, country,
 * city, payment system and network names are looked up on every read by injecting
 * PayCashInfoDatabase through Koin and querying its DAOs. Most of these lookups catch exceptions
 * and fall back to an empty string, null or fiat precision. Whether a deal counts as active
 * depends on its status and on the withdrawal flag of the side that matches its type.
 */
package online.landanor.app.data.remote.model.paycash

import java.math.BigDecimal
import online.landanor.app.data.db.PayCashInfoDatabase
import online.landanor.app.data.remote.model.wallet.Precision
import org.koin.java.KoinJavaComponent.inject

data class PayCashDeal(
    val id: String,
    val dealId: Int,
    val orderId: Int,
    val statusString: String,
    val seller: PayCashRecipient,
    val buyer: PayCashRecipient,
    val amount: Double,
    val insurance: Double,
    val symbol: String,
    val contract: String,
    val creationDate: String,
    val completedDate: String?,
    var dataTypeString: String = PayCashDataType.CASH.backendType,
    var tableNameString: String = "BUY_ORD",
    var hasPayment: Boolean = false,
    val isCashRate: Boolean,
    val rate: String,
    val currencyId: Int,
    val memo: String?,
    val bankId: Int?,
    val cityId: Int?,
    val countryId: Int?,
    val cardName: String?,
    val cardDate: String?,
    val cvv: String?,
    val paymentSystemId: Int?,
    val blockchainId: Int?,
    val cardNumber: String?,
    val paymentUrl: String?,
    val emoneyAccount: String?,
    val walletAddress: String?,
    val cardEmail: String?,
    val cardPassword: String?,
    val cardEmailLink: String?,
    val cardBankLink: String?,
    val cardPin: String?,
    val privateComment: String?,
    var typeString: String = PayCashDealType.BUY.name
) {

    /**
     * True when any of these four fields holds non-blank text; cardName, cardDate, cvv and cardPin
     * are not checked here.
     */
    fun hasExtraCardInfo(): Boolean {
        return !cardEmail.isNullOrBlank() || !cardPassword.isNullOrBlank() || !cardEmailLink.isNullOrBlank() || !cardBankLink.isNullOrBlank()
    }

    /**
     * Going through toString keeps the double's short decimal form, so 0.1 becomes BigDecimal 0.1
     * and not the long binary expansion that BigDecimal(0.1) would give.
     */
    fun amount(): BigDecimal = BigDecimal(amount.toString())

    fun insurance(): BigDecimal = BigDecimal(insurance.toString())

    /**
     * The rate text is parsed directly, so a malformed string throws NumberFormatException and
     * there is no fallback.
     */
    fun rate(): BigDecimal = BigDecimal(rate)

    val status: PayCashDealStatus
        get() = PayCashDealStatus.getValueOf(statusString)

    /**
     * valueOf needs an exact constant name and throws IllegalArgumentException otherwise;
     * tableName below works the same way.
     */
    val type: PayCashDealType
        get() = PayCashDealType.valueOf(typeString)

    val dataType: PayCashDataType
        get() = PayCashDataType.getValueOf(dataTypeString)

    val tableName: PayCashTableName
        get() = PayCashTableName.valueOf(tableNameString)

    /**
     * An ended deal stays active while its own side still has to withdraw, e.g. a FINISHED BUY
     * deal with buyer.didWithdraw false is active.
     */
    fun isActive(): Boolean {
        return !isEnded() || shouldWithdraw()
    }

    /**
     * Only the party that matches the deal type is checked: the buyer for BUY and the seller for
     * SELL.
     */
    fun shouldWithdraw(): Boolean {
        return when (type) {
            PayCashDealType.BUY -> !buyer.didWithdraw
            PayCashDealType.SELL -> !seller.didWithdraw
        }
    }

    fun isEnded(): Boolean {
        return status == PayCashDealStatus.CANCELLED || status == PayCashDealStatus.FINISHED
    }

    /**
     * A new DAO query runs on every read, and any failure, such as an unknown currencyId, yields
     * an empty string.
     */
    val currency: String
        get() {
            return try {
                inject<PayCashInfoDatabase>(PayCashInfoDatabase::class.java).value.currencyDao()
                    .getCurrencyById(currencyId).name
            } catch (e: Exception) {
                ""
            }
        }

    val precision: Int
        get() {
            return try {
                inject<PayCashInfoDatabase>(PayCashInfoDatabase::class.java).value.currencyDao()
                    .getCurrencyById(currencyId).precision
            } catch (e: Exception) {
                // If the currency lookup fails, fiat precision is used.
                Precision.FIAT.value
            }
        }

    /**
     * This lookup has no try/catch, so DAO exceptions reach the caller; an id with no matching
     * bank gives null through the safe call.
     */
    val bankName: String?
        get() {
            val database: PayCashInfoDatabase by inject(PayCashInfoDatabase::class.java)
            return if (bankId != null) database.bankDao().getBankById(bankId)?.name else null
        }

    val country: String?
        get() {
            return try {
                val database: PayCashInfoDatabase by inject(PayCashInfoDatabase::class.java)
                if (countryId != null) database.countryDao().getCountryById(countryId).name else null
            } catch (e: Exception) {
                null
            }
        }

    val city: String?
        get() {
            return try {
                val database: PayCashInfoDatabase by inject(PayCashInfoDatabase::class.java)
                if (cityId != null) database.cityDao().getCityById(cityId).name else null
            } catch (e: Exception) {
                null
            }
        }

    val paymentSystem: String?
        get() {
            return try {
                val database: PayCashInfoDatabase by inject(PayCashInfoDatabase::class.java)
                if (paymentSystemId != null) database.paymentSystemDao().getPaymentSystemById(paymentSystemId).name else null
            } catch (e: Exception) {
                null
            }
        }

    // Name of the deal's blockchain, looked up among the crypto currencies
    val network: String?
        get() {
            val database: PayCashInfoDatabase by inject(PayCashInfoDatabase::class.java)
            // Gives null when the currency is not in the crypto list or no blockchain id matches,
            // which includes a null blockchainId.
            return database.currencyDao().getAll(PayCashSearchType.CRYPTO.backendName).firstOrNull {
                it.id == currencyId
            }?.blockchains?.firstOrNull {
                it.id == blockchainId
            }?.name
        }
}
