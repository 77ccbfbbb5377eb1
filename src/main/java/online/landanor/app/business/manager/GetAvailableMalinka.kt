/*
 * Asks the swap API, through a GraphQL query, for one account's MLNK balance.
 */
package online.landanor.app.business.manager

import online.landanor.app.data.remote.api.PayCashSwapAPI
import online.landanor.app.data.remote.model.swap.AvailableMalinkaResponse
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.QueryHelper
import org.koin.java.KoinJavaComponent.inject

/**
 * The MLNK balance the account can collect. Null when the request fails.
 */
suspend fun getAvailableMalinka2(username: String): AvailableMalinkaResponse? {
    // The delegate resolves on first use inside the try, so a failed lookup is logged and gives
    // null too.
    val swapApi: PayCashSwapAPI by inject(PayCashSwapAPI::class.java)
    return try {
        val query = QueryHelper.buildQuery("query { eosAccount(name:\"$username\") { mlnkBalance } }")
        // body() is null on a non-success reply.
        swapApi.getAvailableMalinka(query).body()
    } catch (e: Exception) {
        ErrorLogHelper.logException(e)
        null
    }
}
