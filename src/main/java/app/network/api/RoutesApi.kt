/*
 * Retrofit client for the Google Routes computeRoutes call.
 */
package app.network.api

import com.prilaria.bean.googleservice.RoutesApiRequest
import com.prilaria.bean.googleservice.RoutesApiResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface RoutesApi {
    /**
     * The field mask header picks which response fields the service returns.
     */
    @POST("directions/v2:computeRoutes")
    suspend fun computeRoutes(
        @Header("X-Goog-FieldMask") fieldMask: String,
        @Body request: RoutesApiRequest,
    ): Response<RoutesApiResponse>
}
