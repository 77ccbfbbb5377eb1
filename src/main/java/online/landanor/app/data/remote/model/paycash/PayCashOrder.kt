package online.landanor.app.data.remote.model.paycash

import java.math.BigDecimal
import online.landanor.app.data.db.PayCashInfoDatabase
import online.landanor.app.data.remote.model.wallet.Precision
import online.landanor.app.extension.toQuantity
import org.koin.java.KoinJavaComponent.inject

data class PayCashOrder(
    val orderId: Int,
    val uuid: String,
    val owner: String,
    val volume: String,
    val amount: Double,        // Store as Double instead of BigDecimal
    val insurance: Double,      // Store as Double
    val symbol: String,
    val min: Double,           // Store as Double
    val max: Double,           // Store as Double
    val statusString: String,
    val dataTypeString: String,
    val isCashRate: Boolean,
    val rate: String,
    val currencyId: Int,
    val createdAt: String,
    val orderTypeString: String,
    val requests: Int,
    val rating: Double,        // Store as Double
    val memo: String?,
    val bankIds: List<Int>,
    val cityId: Int?,
    val countryId: Int?,
    val cardName: String?,
    val cardExpiry: String?,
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
) {
    /**
     * Digits after the first dot of the quantity string, e.g. "12.345" gives 3. With no dot, or if
     * parsing throws, Precision.CASH is used instead.
     */
    fun getPrecision(): Int = try {
        val quantityStr = volume.toQuantity()
        if (quantityStr.contains(".")) {
            quantityStr.split(".")[1].length
        } else {
            Precision.CASH.value
        }
    } catch (e: Exception) {
        Precision.CASH.value
    }

    // Helper functions to convert to BigDecimal when needed
    fun amount(): BigDecimal = BigDecimal(amount.toString())
    /**
     * Like amount(), these go through Double.toString(), so 0.1 becomes BigDecimal 0.1 rather than
     * the exact binary value 0.1000000000000000055…. NaN or Infinity would throw
     * NumberFormatException.
     */
    fun insurance(): BigDecimal = BigDecimal(insurance.toString())
    fun min(): BigDecimal = BigDecimal(min.toString())
    fun max(): BigDecimal = BigDecimal(max.toString())
    fun rating(): BigDecimal = BigDecimal(rating.toString())

    fun getStatus(): PayCashOrderStatus = PayCashOrderStatus.getValueOf(statusString)
    fun getDataType(): PayCashDataType = PayCashDataType.getValueOf(dataTypeString)
    fun getType(): PayCashDealType = PayCashDealType.getValueOf(orderTypeString)

    // Get currency from local database
    fun getCurrency(): PayCashCurrency? {
        return try {
            // The lazy delegate resolves on first use inside the try, so a missing Koin definition
            // also returns null.
            val payCashInfoDatabase by inject<PayCashInfoDatabase>(PayCashInfoDatabase::class.java)
            payCashInfoDatabase.currencyDao().getCurrencyById(currencyId)
        } catch (e: Exception) {
            null
        }
    }

    // Get all bank names from local database
    fun getBankNames(): List<PayCashBank> {
        // There is no try here, so lookup errors reach the caller. There is one DAO call per id,
        // keeping order and duplicates; unknown ids are skipped. Empty bankIds gives an empty list.
        val payCashInfoDatabase by inject<PayCashInfoDatabase>(PayCashInfoDatabase::class.java)
        val allBanks = bankIds.mapNotNull { payCashInfoDatabase.bankDao().getBankById(it) }
        return allBanks
    }

    // Get country from local database
    fun getCountry(): PayCashCountry? {
        return try {
            val payCashInfoDatabase by inject<PayCashInfoDatabase>(PayCashInfoDatabase::class.java)
            // A null id returns null without querying.
            countryId?.let {
                payCashInfoDatabase.countryDao().getCountryById(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    // Get city from local database
    fun getCity(): PayCashCity? {
        return try {
            val payCashInfoDatabase by inject<PayCashInfoDatabase>(PayCashInfoDatabase::class.java)
            cityId?.let {
                payCashInfoDatabase.cityDao().getCityById(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    // Get payment system from local database
    fun getPaymentSystem(): PayCashPaymentSystem? {
        return try {
            val payCashInfoDatabase by inject<PayCashInfoDatabase>(PayCashInfoDatabase::class.java)
            paymentSystemId?.let {
                payCashInfoDatabase.paymentSystemDao().getPaymentSystemById(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    // Get network/blockchain from local database
    fun getNetwork(): PayCashBlockchain? {
        // There is no try here, so errors propagate. Only currencies listed under the CRYPTO
        // search type are searched.
        val payCashInfoDatabase by inject<PayCashInfoDatabase>(PayCashInfoDatabase::class.java)
        val currency = payCashInfoDatabase.currencyDao()
            .getAll(PayCashSearchType.CRYPTO.backendName)
            .firstOrNull { currency -> currency.id == currencyId }

        // Null when no currency matches currencyId or none of its blockchains has blockchainId.
        return currency?.blockchains?.firstOrNull { it.id == blockchainId }
    }
}
