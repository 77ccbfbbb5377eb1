/*
 * Builds JSON request bodies in three ways. buildQuery wraps a query string and its variables in a
 * data class and serializes it through the toJson extension. Queries holds fixed GraphQL query
 * texts. The table helpers assemble table-read requests by hand with Gson's JsonObject.
 */
package online.landanor.app.util

import com.google.gson.JsonObject
import online.landanor.app.extension.addDotToUsernameToScopeIfNeeded
import online.landanor.app.extension.toJson

/**
 * Query helper to parse query to json
 */
@Suppress("MemberVisibilityCanBePrivate")
object QueryHelper {

    data class QueryData(val query: String, val variables: HashMap<String, String>? = null)

    fun buildQuery(query: String, variables: HashMap<String, String>? = null): String {
        return QueryData(query, variables).toJson()
    }

    data class QueryData2(val query: String, val variables: String)

    /**
     * Here the variables are passed as an already-formed string rather than a map, and they are
     * kept as a single string value in QueryData2.
     */
    fun buildQuery(query: String, variables: String): String {
        return QueryData2(query, variables).toJson()
    }

    object Queries {
        val getEOSNodes: String =
            "query { getEOSNodes { nodes { url } } }"

        val getBlacklist: String =
            "query { getBlacklist { usernames } }"

        val lastUpdate: String = """query{ lastUpdate{ lastUpdate errors } }"""
    }

    fun tableQuery(table: String, code: String, scope: String? = null): String {
        val obj = JsonObject()
        obj.addProperty("json", true)
        obj.addProperty("code", code)
        // Scope falls back to code, so tableQuery("accounts", "token") gives scope "token".
        obj.addProperty("scope", scope ?: code)
        obj.addProperty("table", table)
        // The limit is added as the JSON string "1000", not as a number.
        obj.addProperty("limit", "1000")
        return obj.toString()
    }

    fun tableBoundQuery(table: String, code: String, bound: String): String {
        val obj = JsonObject()
        obj.addProperty("json", true)
        obj.addProperty("code", code)
        obj.addProperty("scope", code)
        obj.addProperty("table", table)
        obj.addProperty("limit", "1000")
        // Lower and upper bounds get the same transformed value, so the request covers a single
        // key; scope here is always code.
        obj.addProperty("lower_bound", bound.addDotToUsernameToScopeIfNeeded())
        obj.addProperty("upper_bound", bound.addDotToUsernameToScopeIfNeeded())
        return obj.toString()
    }
}
