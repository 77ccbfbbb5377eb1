/*
 * Uploads a file as multipart to a fixed host-root path and streams downloads from any full URL.
 */
package online.landanor.app.data.remote.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FilesApi {

    /**
     * A null retention part is left out of the request by Retrofit.
     */
    @POST("/api/v1/files/upload")
    @Multipart
    suspend fun uploadFile(
        @Header("authorization") token: String,
        @Part photo: MultipartBody.Part,
        @Part("retention") retention: RequestBody?,
    ): Response<String>

    /**
     * Streaming leaves the body unbuffered, so the caller must read and close it.
     */
    @GET
    @Streaming
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>
}
