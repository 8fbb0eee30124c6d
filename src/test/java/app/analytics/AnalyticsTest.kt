package app.analytics

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun trackedEventReachesTheAmplitudeServerWithItsProperties() {
        server.enqueue(MockResponse().setBody("{\"code\":200}"))
        val amplitude = Amplitude(
            Configuration(
                apiKey = "test-key",
                context = RuntimeEnvironment.getApplication(),
                serverUrl = server.url("/2/httpapi").toString(),
                flushQueueSize = 1,
                flushIntervalMillis = 100,
            ),
        )
        Analytics.getInstance().attach(amplitude)

        Analytics.getInstance().trackEvent("payment.success", mapOf("screen_name" to "checkout", "amount" to 12.5))
        amplitude.flush()

        val request = server.takeRequest(20, TimeUnit.SECONDS)
        assertNotNull("nothing reached the server", request)
        val body = request!!.body.readUtf8()
        assertTrue(body, body.contains("\"event_type\":\"payment.success\"") && body.contains("\"screen_name\":\"checkout\""))
    }
}
