package online.landanor.app.business.manager

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import online.landanor.app.R
import online.landanor.app.data.remote.model.fiat.CardAction
import online.landanor.app.data.remote.model.fiat.ExchangeInfo
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.QueryHelper
import online.landanor.app.util.getResourceString
import online.landanor.app.util.snakeToLowerCamelCase

/**
 * Calls to the fiat exchange service. Every public method catches its own exceptions, so callers
 * get an error result or an empty list instead of a throw.
 */
class FiatManager {
    /** indicates if user has active orders in fiat service, updated via getUserOrders method  */
    private val hasActiveOrders = MutableLiveData<Boolean>()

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
        receiver: String,
        useReceiveAmount: Boolean,
        privateKey: String,
        pairInfo: HashMap<String, String>?
    ): RequestResult<ExchangeInfo> {
        var contractId: String? = null
        val authHeader: String = getAuthHeader(username, privateKey)
        try {
            val rootObject = JsonObject()
            val inputObject = JsonObject()
            inputObject.addProperty("exchangePair", exchangePairId)
            // Only one side of the exchange is sent: the amount to spend, or the amount to receive
            // when useReceiveAmount is set.
            if (!useReceiveAmount) {
                inputObject.addProperty("amount", amount)
            } else {
                inputObject.addProperty("outputAmount", receiveAmount)
            }
            inputObject.addProperty("receiver", receiver)
            inputObject.addProperty("redirectUrl", redirectUrl)


            // Each key passes through snakeToLowerCamelCase before sending. Values are sent
            // unchanged. A null map omits requisiteExtraFields entirely.
            if (pairInfo != null) {
                val requisiteList = JsonObject()
                for (key in pairInfo.keys) {
                    requisiteList.addProperty(snakeToLowerCamelCase(key), pairInfo[key])
                }
                inputObject.add("requisiteExtraFields", requisiteList)
            }

            rootObject.add("input", inputObject)

            // Each typed error branch selects errorMessage, which is read below when no exchangeId
            // comes back.
            val query = QueryHelper.buildQuery(
                "mutation MakeExchange(\$input: MakeExchangeInput!) { makeExchange(input: \$input){ __typename ... on MakeExchangeSuccess { exchangeId orderId } ... on CurrencyNotFoundError { errorMessage } ... on UnderMaintenanceError { errorMessage } ... on FiatMethodNotFoundError { errorMessage } ... on ExchangePairNotPresentError { errorMessage } ... on ExchangeAmountTooLowError { errorMessage } ... on ExchangeAmountTooHighError { errorMessage } ... on InvalidTransferParamsError { errorMessage } ... on ExchangePairNotFoundError { errorMessage } } }",
                rootObject.toString()
            )

            val response = exmitterApi.createExchange(query, authHeader)
            val responseBody = response.body()
            if (responseBody?.data?.makeExchange?.exchangeId != null) {
                contractId = responseBody.data.makeExchange.exchangeId
            }
            // Success needs both an exchangeId and a follow-up fetch of that exchange. If the
            // fetch fails, a network error is returned even though the exchange was created.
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
            // Top-level GraphQL errors take precedence over the typed errorMessage. The generic
            // network string is used only when neither is present.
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
            val response = queryExchanges(authHeader, 0)
            val exchanges = response?.body()?.data?.exchanges
            if (exchanges != null) {
                //sort orders by updated date
                if (exchanges.size > 1) {
                    exchanges.sortWith(compareByDescending { it.updatedAt })
                }
                // postValue allows updating from a background coroutine. On failure or null data
                // the flag keeps its previous value.
                hasActiveOrders.postValue(exchanges.any { it.isActive() })

                orders.addAll(exchanges)
            }
        } catch (ex: Exception) {
            ErrorLogHelper.logException(ex)
        }
        // An empty list means either no orders or a failed request; callers cannot tell which.
        return orders
    }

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
            // Returns null when there is no body, no data or no cardAction, as well as on
            // exceptions.
            return responseBody?.data?.cardAction
        } catch (ex: Exception) {
            ErrorLogHelper.logException(ex)
            return null
        }
    }

}
