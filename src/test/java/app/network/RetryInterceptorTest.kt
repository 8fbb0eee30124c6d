package app.network

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order and Butler clients' retry of server errors. */
class RetryInterceptorTest {
    private val server = MockWebServer().apply { start() }
    private val client = OkHttpClient.Builder()
        .addInterceptor(RetryInterceptor(maxRetries = 2, initialDelayMs = 1L)).build()

    @After
    fun tearDown() = server.shutdown()

    private fun get() = client.newCall(Request.Builder().url(server.url("/orders")).build()).execute()

    @Test
    fun serverErrorIsRetriedUntilItPasses() {
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setBody("ok"))

        get().use { assertEquals("ok", it.body!!.string()) }
        assertEquals(2, server.requestCount)
    }

    @Test
    fun lastServerErrorIsReturnedAfterMaxRetries() {
        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) }
        server.enqueue(MockResponse().setBody("late"))

        get().use { assertEquals(500, it.code) }
        assertEquals(3, server.requestCount)
    }
}
