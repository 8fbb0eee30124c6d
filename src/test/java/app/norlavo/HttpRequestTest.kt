package app.norlavo

import com.amplitude.android.sessionreplay.a_2
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpRequestTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun postsTheBodyWithHeadersAndQueryAndReadsTheReply() {
        server.enqueue(MockResponse().setResponseCode(200).setBody("ok"))
        server.start()

        val response = HttpRequest(
            "POST", server.url("/upload").toString(), "{\"a\":1}", mapOf("X-Key" to "k"),
            listOf(KeyValuePair("device", "d1"), KeyValuePair("session", "7")), a_2.NorlaVoLogger(null)
        ).execute()

        val request = server.takeRequest()
        assertEquals("/upload?device=d1&session=7", request.path)
        assertEquals("k", request.getHeader("X-Key"))
        assertEquals("{\"a\":1}", request.body.readUtf8())
        assertEquals(200, response.code)
        assertEquals("ok", response.body)
    }

    @Test
    fun aQueryValueWithAnAmpersandAndEqualsSignReachesTheServerWhole() {
        server.enqueue(MockResponse().setResponseCode(200).setBody("ok"))
        server.start()

        HttpRequest(
            "POST", server.url("/upload").toString(), "{}", emptyMap(),
            listOf(KeyValuePair("device", "fish&chips=1"), KeyValuePair("session", "7")), a_2.NorlaVoLogger(null)
        ).execute()

        assertEquals("/upload?device=fish%26chips%3D1&session=7", server.takeRequest().path)
    }

    @Test
    fun aRejectedUploadKeepsTheErrorBodyAndAnUnreachableServerGivesNoCode() {
        server.enqueue(MockResponse().setResponseCode(413).setBody("too large"))
        server.start()
        val rejected = HttpRequest("POST", server.url("/u").toString(), "x", emptyMap(), emptyList(), a_2.NorlaVoLogger(null)).execute()
        assertEquals(413, rejected.code)
        assertEquals("too large", rejected.body)

        val url = server.url("/u").toString()
        server.shutdown()
        val failed = HttpRequest("GET", url, null, emptyMap(), emptyList(), a_2.NorlaVoLogger(null)).execute()
        assertEquals(-1, failed.code)
        assertEquals(null, failed.body)
    }
}
