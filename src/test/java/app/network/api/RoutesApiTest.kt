package app.network.api

import com.prilaria.bean.googleservice.RoutesApiRequest
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** computeRoutes, the call the buyer order screen makes for the courier's route. */
class RoutesApiTest {
    private val server = MockWebServer().apply { start() }
    private val api = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(RoutesApi::class.java)
    private val request = RoutesApiRequest(
        origin = RoutesApiRequest.LocationPoint(RoutesApiRequest.Location(RoutesApiRequest.LatLng(24.7, 46.6))),
        destination = RoutesApiRequest.LocationPoint(RoutesApiRequest.Location(RoutesApiRequest.LatLng(24.8, 46.7))),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun returnsPolylineAndDistance() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"routes":[{"polyline":{"encodedPolyline":"abc"},"distanceMeters":1200}]}"""))

        val response = api.computeRoutes("routes.polyline.encodedPolyline,routes.distanceMeters", request)

        val route = response.body()!!.routes!!.single()
        assertEquals("abc", route.polyline!!.encodedPolyline)
        assertEquals(1200, route.distanceMeters)
        val sent = server.takeRequest()
        assertEquals("/directions/v2:computeRoutes", sent.path)
        assertEquals("routes.polyline.encodedPolyline,routes.distanceMeters", sent.getHeader("X-Goog-FieldMask"))
    }

    @Test
    fun refusedRequestIsNotSuccessful() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(403)
            .setBody("""{"error":{"code":403,"message":"denied","status":"PERMISSION_DENIED"}}"""))

        val response = api.computeRoutes("routes.polyline.encodedPolyline", request)

        assertFalse(response.isSuccessful)
        assertNull(response.body())
    }
}
