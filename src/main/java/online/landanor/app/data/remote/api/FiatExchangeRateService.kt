/*
 * Fetches a currency's rate table as untyped JSON from a path built from its name.
 */
package online.landanor.app.data.remote.api

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Path

interface FiatExchangeRateService {

    @GET("currencies/{currency}.json")
    suspend fun getExchangeRatesForCurrency(
        @Path("currency") currencyName: String
    ): JsonObject
}
