package online.landanor.app.business.manager

import com.google.gson.JsonParser
import online.landanor.app.R
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString

class FiatManager {

    companion object

    suspend fun replenishCardWithFiatMethod(
        username: String, privateKey: String, fiatAmount: String, amount: String, cardId: String, fiatMethodId: String
    ): CardDepositResult {
        // Built outside the try, so a failure while building the header propagates to the caller
        // instead of becoming a network error.
        var authHeader = getAuthHeader(username, privateKey)

        try {
            val appLink = ContextKeeper.appContext.getString(R.string.app_link_short)
            // The payment currency is fixed to usdcash. The redirect goes to the app_link_short
            // resource.
            val queryJson = "{\"query\":\"mutation ReplenishCard(\$input: ReplenishCardInput!) { replenishCard(input: \$input) { __typename " +
                            "... on CardActionNode { id paymentLink paymentParams { currency receiver memo amount } } " +
                            "... on CardNotFoundError { errorMessage } ... on CardIsInactiveError { errorMessage } " +
                            "... on UnderMaintenanceError { errorMessage } }}\",\"variables\":{\"input\":{\"amount\":\"$amount\", " +
                            "\"fiatAmount\":\"$fiatAmount\", \"cardId\":\"$cardId\",\"paymentCurrency\":\"usdcash\", " +
                            "\"replenishmentMethodId\": \"$fiatMethodId\", \"redirectUrl\": \"$appLink\"}}}"
            var cardDepositResult = getExmitterApi().getCardDeposit(queryJson, authHeader)
            val replenishCardData = cardDepositResult.body()?.data?.replenishCard

            if (replenishCardData != null) {
                // A non-null paymentLink marks the CardActionNode branch. The error types of the
                // union carry only errorMessage, and when that is absent too the generic network
                // error is shown.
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

        // Reached when the body, data or replenishCard is null, such as on a non-2xx response.
        return CardDepositResult(errorMessage = getResourceString(R.string.error_network))
    }

    suspend fun cardDeposit(username: String, privateKey: String, amount: String, cardId: String): CardDepositResult {
        var authHeader = getAuthHeader(username, privateKey)

        try {
            val appLink = ContextKeeper.appContext.getString(R.string.app_link_short)
            val queryJson = "{\"query\":\"mutation ReplenishCard(\$input: ReplenishCardInput!) { replenishCard(input: \$input) { __typename " +
                            "... on CardActionNode { paymentParams { currency receiver memo amount } } " +
                            "... on CardNotFoundError { errorMessage } ... on CardIsInactiveError { errorMessage } " +
                            "... on UnderMaintenanceError { errorMessage } }}\",\"variables\":{\"input\":{\"amount\":\"$amount\", " +
                            "\"cardId\":\"$cardId\",\"paymentCurrency\":\"usdcash\", \"redirectUrl\": \"$appLink\"}}}"
            val cardDepositResult = getExmitterApi().getCardDeposit(queryJson, authHeader)
            val replenishCardData = cardDepositResult.body()?.data?.replenishCard

            if (replenishCardData != null) {
                // Success here is keyed on paymentParams, because this query asks the
                // CardActionNode for nothing else.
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
            // The values sit inside a GraphQL string literal that is itself inside a JSON string,
            // hence the triple-escaped quotes. On the wire this becomes \" within the JSON.
            val queryJson = "{\"query\":\"mutation { setPinCode(input : { pinCode : \\\"${pinCode}\\\", cardId : \\\"${cardId}\\\" }) { __typename " +
                            " } }\"}"
            val result = getExmitterApi().setPinCode(queryJson, authHeader)
            val resultObject = JsonParser.parseString(result.body()).asJsonObject
            val errors = resultObject.get("errors")

            // Success means the response has no top-level "errors" key. Otherwise only the first
            // error's message is returned.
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

        // Reached only after an exception has been logged.
        return Pair(false, getResourceString(R.string.error_network))
    }

    suspend fun closeCard(username: String, privateKey: String, cardId: String): Boolean {
        val authHeader = getAuthHeader(username, privateKey)

        try {
            val queryJson = "{\"query\":\"mutation DeactivateCard { deactivateCard(input: { cardId: \\\"${cardId}\\\" }) " +
                            "{ ... on CardActionNode { id type status createdAt eosAccount amountToReceive currencyToReceive txid } } }\"}"
            val response = getExmitterApi().query(queryJson, authHeader)

            // Success is judged only by the text "CREATED" appearing anywhere in the raw response
            // body. A null body counts as failure.
            return response.body()?.contains("CREATED") ?: false
        } catch (ex: Exception) {
            ErrorLogHelper.logException(ex)
            return false
        }
    }

}
