package app.network.api

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** updateOrderState, the call the order repository makes when the courier moves an order on. */
class PrilariaApiTest {
    private val server = MockWebServer().apply { start() }
    private val api = Retrofit.Builder().baseUrl(server.url("/v6/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(PrilariaApi::class.java)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun updateOrderStateSendsParamsAndReadsTheBodyCode() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":422,"message":"Pickup photo missing"}"""))

        val response = api.updateOrderState("o-9", mapOf("state" to "picked_up", "signed_blob_ids" to listOf("b1")))

        assertEquals(422, response.body()!!.code)
        assertEquals("Pickup photo missing", response.body()!!.message)
        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertEquals("/v6/orders/o-9/update_order_state", sent.path)
        val body = sent.body.readUtf8()
        assertTrue(body, body.contains("\"state\":\"picked_up\"") && body.contains("\"signed_blob_ids\":[\"b1\"]"))
    }
}
