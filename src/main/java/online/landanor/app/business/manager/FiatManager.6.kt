package online.landanor.app.business.manager

import online.landanor.app.data.remote.model.fiat.ActiveCardInfo
import online.landanor.app.data.remote.model.fiat.ActiveCardResponse
import online.landanor.app.data.remote.model.fiat.CardHistory
import online.landanor.app.data.remote.model.fiat.CardTransactionsHistoryResponse
import online.landanor.app.data.remote.model.fiat.CardType
import online.landanor.app.data.remote.model.fiat.MaintenanceInfo
import online.landanor.app.data.remote.model.fiat.QRPaymentHistoryResponse
import online.landanor.app.data.remote.model.fiat.QrPaymentItem
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.QueryHelper

class FiatManager {

    /**
     * EMPTY means no usable card was found or the check did not finish.
     */
    enum class VirtualCardStatus {
        ISSUED,
        ERROR,
        IN_PROGRESS,
        EMPTY
    }

    /**
     * Shared across all users of this instance; each card query overwrites it.
     */
    private var activeCardStatus: VirtualCardStatus = VirtualCardStatus.EMPTY
    private var activeCardInfo: ActiveCardInfo? = null

    suspend fun getQrPaymentServiceMaintenanceInformation(username: String, privateKey: String) : MaintenanceInfo? {
        val userToken = getAuthHeader(username = username, privateKey = privateKey)

        return try {
            val query = QueryHelper.buildQuery(
                    query = "{ qrPaymentsSystemStatus { accessMode maintenance { isActive description } } }"
            )
            // Yields null when any level of the response is missing; request failures are logged
            // and also yield null.
            return getExmitterApi().checkQrPaymentServiceStatus(query, userToken).body()?.data?.qrPaymentsSystemStatus?.maintenance
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            null
        }
    }

    // QR payments
    private val userQrPayments =
        hashMapOf<String, List<QrPaymentItem>?>()

    suspend fun queryQRPaymentsHistory(username: String, privateKey: String): List<QrPaymentItem>? {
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
            // Cached per username even when the response holds no items, storing null.
            userQrPayments[username] = items
            items
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            null
        }
    }

    // Virtual Cards
    private var allCardTypes: List<CardType>? = null

    private val userCards =
        HashMap<String, CardInfo>()

    // username -> card transactions
    private val userCardTransactions =
        HashMap<String, List<CardHistory>?>()

    suspend fun queryActiveCardInfo(username: String, privateKey: String): VirtualCardStatus {
        // Reset first, so an early return or a request failure before any status is set reports
        // EMPTY, not the previous result.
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
            val currentUser = getUserManager().getCurrentUser()
            // A response that arrives after the account has switched is dropped without caching,
            // returning EMPTY from the reset above.
            if (username != currentUser?.username) return activeCardStatus

            // check for "Card emission is failed" or "Card is processing"
            if (cardInfoR?.errors?.isNotEmpty() == true) {
                val errorMsg = cardInfoR.errors?.firstOrNull()?.message
                // Messages are matched exactly; any other error text falls through and is handled
                // by the data branch below.
                if (errorMsg == "Card is processing") {
                    activeCardStatus = VirtualCardStatus.IN_PROGRESS
                    activeCardInfo = null
                    // Saving null clears stored card details while the card is processing or has
                    // failed.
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
            if (activeCardInfo != null) {
                activeCardStatus = VirtualCardStatus.ISSUED
            }
            // Card types are fetched only while none are cached.
            if (allCardTypes == null) {
                loadCardTypes(username = username, privateKey = privateKey)
            }

            // save the card info
            getSecurityRepository().saveActiveCard(
                username = username,
                cardInfo = activeCardInfo
            )
            // Only reached past the error branches, so IN_PROGRESS and ERROR results never update
            // this per-user cache.
            userCards[username] = CardInfo(
                activeCardInfo = activeCardInfo,
                status = activeCardStatus
            )
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return activeCardStatus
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
            val query = "{\"query\":\"{ myCardHistory(cardId: \\\"$safeCardId\\\", "+
                    "filters: { "+"status: [SUCCESSFUL, FAILED, IN_PROCESS, POSTED, NOT_POSTED, " +
                    "PAYMENT_FAILED, REFUNDED, CANCELLED] }) { transactions { " +
                    "id currency amount fee type subtype detail status createdAt completedAt } } }\"}"

            val cardResponseR = getExmitterApi().getCardTransactionHistory(query, userToken)
            val cardTransaction : CardTransactionsHistoryResponse? = cardResponseR.body()
            // Cached per username, not per card, so querying another card replaces this entry.
            userCardTransactions[username] = cardTransaction?.data?.myCardHistory?.transactions
            userCardTransactions[username]
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            null
        }
    }

}
