/*
 * Looks up the link data for a URL by sending the URL and the caller's key as query parameters.
 */
package online.landanor.app.data.remote.api

import online.landanor.app.data.remote.model.deeplink.DeepLinkParams
import retrofit2.http.GET
import retrofit2.http.Query

interface BranchApi {
    @GET("v1/url")
    suspend fun getUrlInfo(
        @Query("url") url: String,
        @Query("branch_key") key: String
    ): DeepLinkParams
}
