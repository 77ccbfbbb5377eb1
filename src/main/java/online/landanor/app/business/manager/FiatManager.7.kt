package online.landanor.app.business.manager

import java.math.BigDecimal
import online.landanor.app.data.remote.model.fiat.CardHistory
import online.landanor.app.data.remote.model.fiat.CardTransaction
import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.data.remote.model.fiat.SpbBankMethod
import online.landanor.app.data.remote.model.wallet.history.TransactionsFilterModel
import online.landanor.app.extension.toDecimal
import online.landanor.app.util.DatePattern
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.QueryHelper

class FiatManager {
    private var exchangePairs: ArrayList<ExchangePair>? = null
    private val userCardTransactions = HashMap<String, List<CardHistory>>()

    fun isExchangePairExists(exchangePairId: String?): Boolean {
        return exchangePairs?.firstOrNull { it.id == exchangePairId } != null
    }

    suspend fun loadExchangePairs(username: String?, privateKey: String?) {
        val token = getAuthHeader(username, privateKey)
        try {
            // The cached list is loaded first, so it stays in use when the request fails, throws
            // or returns an unsuccessful response.
            exchangePairs = getSecurityRepository().exchangePairs
            val response = getExmitterApi().getExchangePairs(
                "{\"query\":\"query ExchangePairs(\$filters: ExchangePairFilterInput) { exchangePairs(filters: \$filters) { id type fiatMethodType displayName inputCurrencyName fiatIcon fiatTitle fiatDescription inputMethodId requisiteExtraFieldsIn requisiteExtraFieldsOut outputCurrencyName outputMethodId inputFeeFix exchangeRate outputFeeFix inputFeePercentage outputFeePercentage minimalAmount maximalAmount inputPrecision outputPrecision isEnabled isAvailable inputMethod { ... on FiatMethodNode { __typename id name direction location currencyName feePercentage feeFix minimalAmount maximalAmount } ... on CurrencyNode { __typename id name precision minTransferAmount feeFix feePercentage withdrawFeeFix withdrawFeePercentage } } outputMethod { ... on FiatMethodNode { __typename id name direction location currencyName feePercentage feeFix minimalAmount maximalAmount } ... on CurrencyNode { __typename id name precision minTransferAmount feeFix feePercentage withdrawFeeFix withdrawFeePercentage } } } }\",\"variables\":{\"filters\":{}}}",
                token
            )
            if (response.isSuccessful) {
                exchangePairs = response.body()?.data?.exchangePairs
                getSecurityRepository().saveExchangePairs(exchangePairs!!)
            }
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
    }

    suspend fun loadSpbMethods(username: String?, privateKey: String?, methodId: String?): ArrayList<SpbBankMethod>? {
        val token = getAuthHeader(username, privateKey)
        try {
            val query = QueryHelper.buildQuery(
                "query FiatMethodBanks {\n    fiatMethodBanks(methodId: \"$methodId\") {\n        id\n        memberId\n        name\n        bic\n        imageUrl\n    }\n}"
            )
            val list = getExmitterApi().getSpbMethods(query, token).body()?.data?.fiatMethodBanks
            getSecurityRepository().saveSpbMethods(methodId, list)
            return list
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        // Null means the load failed and the error was logged.
        return null
    }

    fun getCardTransactionsWithFilter(username: String, filterParams: TransactionsFilterModel): List<CardTransaction> {
        // An unknown username yields an empty result. The copy keeps the filters from touching the
        // cached list.
        var filtered = ArrayList(userCardTransactions[username].orEmpty())

        // Only these three statuses are ever returned, whatever the other filters are.
        filtered = ArrayList(filtered.filter { it.status == "SUCCESSFUL" || it.status == "POSTED" || it.status == "REFUNDED" })

        if (!filterParams.query.isNullOrBlank()) {
            filtered = ArrayList(filtered.filter { it.detail?.contains(filterParams.query!!, ignoreCase = true) == true })
        }

        // Amounts are compared by absolute value, so an entry of -50 passes a minimum of 40. The
        // bound goes through its string form, so a bound of 0.1 compares as exactly 0.1.
        filterParams.amountMin?.let { min ->
            filtered = ArrayList(filtered.filter { it.amount.toDecimal().abs() >= BigDecimal(min.toString()) })
        }
        filterParams.amountMax?.let { max ->
            filtered = ArrayList(filtered.filter { it.amount.toDecimal().abs() <= BigDecimal(max.toString()) })
        }

        // Type codes filter as follows: 1 keeps entries that are not TransferIn and not
        // CASH_WITHDRAWAL, 2 keeps TransferIn entries except REFUND, 3 keeps only CASH_WITHDRAWAL,
        // and 4 keeps only REFUND. Any other code applies no type filter.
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
                // Both date bounds are inclusive.
                createdAt >= filterParams.dateMin && createdAt <= filterParams.dateMax
            }
        )

        // Sort 1 only reverses the stored order. Sorts 2 and 3 use absolute amounts and are
        // stable, so equal amounts keep their stored order. Any other value keeps the stored
        // order.
        val sorted = ArrayList<CardHistory>().apply { addAll(filtered) }
        when (filterParams.transactionSort) {
            1 -> sorted.reverse()
            2 -> sorted.sortBy { it.amount.toDecimal().abs() }
            3 -> sorted.sortByDescending { it.amount.toDecimal().abs() }
        }

        return sorted.map { it.toTransactionInfo() }
    }

    /**
     * An unknown username gives false.
     */
    fun hasCardRefundTransactions(username: String): Boolean {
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
}
