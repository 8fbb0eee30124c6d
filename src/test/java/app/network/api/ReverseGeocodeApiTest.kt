package app.network.api

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** getReverseGeocode, the address lookup behind the location screens. */
class ReverseGeocodeApiTest {
    private val server = MockWebServer().apply { start() }
    private val api = Retrofit.Builder().baseUrl(server.url("/v1/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(ReverseGeocodeApi::class.java)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun readsAddressAndSendsCoordinatesAsGiven() {
        server.enqueue(MockResponse().setBody(
            """{"code":200,"address":"King Fahd Rd","short_address":"KFR","city":"Riyadh","country_code":"SA"}"""))

        val bean = api.getReverseGeocode(linkedMapOf("lat" to "24.7", "lng" to "46.6%2C1")).execute().body()!!

        assertEquals(200, bean.code)
        assertEquals("King Fahd Rd", bean.address)
        assertEquals("KFR", bean.shortAddress)
        assertEquals("Riyadh", bean.city)
        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertEquals("/v1/reverse_geocode?lat=24.7&lng=46.6%2C1", sent.path)
    }
}
