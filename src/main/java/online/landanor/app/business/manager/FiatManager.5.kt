package online.landanor.app.business.manager

import com.google.gson.JsonParser
import online.landanor.app.data.remote.model.fiat.CardDepositModel
import online.landanor.app.data.remote.model.fiat.CardType
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.QueryHelper

/**
 * Card operations against the remote card API. Every call signs in with the given username and
 * private key. Request and parsing errors become a logged fallback value instead of a thrown
 * exception, except where noted.
 */
class FiatManager {

    suspend fun freezeCard(
        username: String,
        privateKey: String,
        cardId: String
    ): Boolean {
        // Auth failures are not caught here and reach the caller
        val auth = getAuthHeader(username, privateKey)
        try {
            // cardId is inserted verbatim into a GraphQL string that itself sits inside a JSON
            // string, so it must contain no quote or backslash characters.
            val query = """{"query":"mutation LockCard { lockCard(input_: { cardId: \"$cardId\" }) { ... on CardLockSuccess { success } } }"}"""
            val res = getExmitterApi().query(query, auth).body()

            // If the server answers with anything other than CardLockSuccess, the fragment yields
            // no "success" field. The resulting null access throws, is caught below, and the
            // method returns false.
            return JsonParser.parseString(res)
                .asJsonObject
                .get("data")
                .asJsonObject
                .get("lockCard")
                .asJsonObject
                .get("success")
                .asBoolean
        } catch (e: Exception) {
            // A false return therefore covers both an explicit "success": false and any transport
            // or parse failure.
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

            // An empty body or any mention of an error counts as failure
            return res != null && !res.contains("error", ignoreCase = true)
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return false
    }

    suspend fun loadCardTypes(username: String, privateKey: String): List<CardType> {
        var emissions: List<CardType> = ArrayList()
        try {
            // Unlike the other methods, authentication happens inside the try, so an auth failure
            // here also yields an empty list.
            val authHeader = getAuthHeader(username, privateKey)
            // GraphQL ignores the mixed spaces and newlines; only brace nesting counts. The final
            // three braces close the inner cardTypes, the outer cardTypes and the root selection.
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
            // A null body throws here and is caught, giving an empty list.
            val res = getExmitterApi().getCardTypes(query, authHeader).body()!!
            // allCardTypes is updated before saving. If saving throws, the shared list already
            // holds the new data while this method still returns an empty list.
            allCardTypes = res.data.cardTypes.cardTypes
            getSecurityRepository().saveCardTypes(allCardTypes)
            emissions = allCardTypes
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return emissions
    }

    /**
     * Returns null, not an empty list, when the request fails or any level of the response is
     * missing.
     */
    suspend fun queryCardDepositMethods(username: String, privateKey: String): ArrayList<CardDepositModel>? {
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
}
