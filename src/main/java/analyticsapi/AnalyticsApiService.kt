package analyticsapi

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsApiService {
    @POST("events")
    suspend fun sendEvents(@Body request: EventsRequest): Response<ResponseBody>
}
