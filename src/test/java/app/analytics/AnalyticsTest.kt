package app.analytics

import data.repo.takeRequestIdling
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{\"code\":200}")
        }
        // The Amplitude client the app's start builds and hands to Analytics; its server is a setting.
        val amplitude = (RuntimeEnvironment.getApplication() as PrilariaApp).getAmplitude()
        amplitude.configuration.serverUrl = server.url("/2/httpapi").toString()
        runBlocking { amplitude.isBuilt.await() }

        Analytics.getInstance().trackEvent("payment.success", mapOf("screen_name" to "checkout", "amount" to 12.5))
        amplitude.flush()

        var body = ""
        while (!body.contains("payment.success")) {
            val request = server.takeRequestIdling()
            assertNotNull("the event did not reach the server", request)
            body = request!!.body.readUtf8()
        }
        assertTrue(body, body.contains("\"event_type\":\"payment.success\"") && body.contains("\"screen_name\":\"checkout\""))
    }
}
