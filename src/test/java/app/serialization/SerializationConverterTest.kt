package app.serialization

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class SerializationConverterTest {
    @Serializable
    data class Ping(val id: Int, val name: String)

    interface Api {
        @POST("ping")
        fun ping(@Body body: Ping): Call<Ping>
    }

    @Test
    fun requestIsEncodedAndResponseDecodedWithTheFormat() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"id":2,"name":"pong"}"""))
            val api = Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(Api::class.java)

            val reply = api.ping(Ping(1, "ping")).execute().body()

            val sent = server.takeRequest()
            assertEquals("""{"id":1,"name":"ping"}""", sent.body.readUtf8())
            assertEquals("application/json", sent.getHeader("Content-Type")?.substringBefore(';'))
            assertEquals(Ping(2, "pong"), reply)
        }
    }
}
