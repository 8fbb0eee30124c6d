/*
 * Holds the base addresses and Retrofit calls for search, order state updates and uploads. Methods
 * marked @Url take a full address that replaces the client's base URL, so the caller chooses the
 * endpoint.
 */
package app.network.api

import com.prilaria.BuildConfig
import com.prilaria.bean.ServiceManualDefaultBean
import com.prilaria.data.repo.models.ApiBasedSearchResponseBody
import com.prilaria.data.repo.models.searchv3.SearchRequestBody

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface PrilariaApi {
    companion object Urls {
        private const val stagingBaseUrl = "https://api.staging.app.example/v6/"
        private const val productionV6Url = "https://api.app.example/v6/"
        val rootUrl: String = "https://api.app.example/"
        /**
         * Debug builds use staging and release builds use production; BuildConfig fixes the choice
         * at compile time.
         */
        val apiV6Url: String = if (BuildConfig.DEBUG) stagingBaseUrl else productionV6Url
        private val algoliaUrl: String = "${rootUrl}arch/api/v1/algolia"
    }

    @POST
    suspend fun <T> searchV3(
        @Url tempOrchestratorApi: String,
        @Body requestBody: SearchRequestBody
    ): Response<ApiBasedSearchResponseBody<T>>

    @POST("orders/{order_id}/update_order_state")
    suspend fun updateOrderState(
        @Path("order_id") orderId: String,
        @Body body: Any
    ): Response<ServiceManualDefaultBean>

    /**
     * Sends a PUT with the raw body and per-call headers; the Unit body means only the status
     * matters.
     */
    @PUT
    suspend fun postToUrl(
        @Url url: String,
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<Unit>
}
