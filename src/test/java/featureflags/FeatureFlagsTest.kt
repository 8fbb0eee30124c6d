package featureflags

import features.FeatureHubHelper
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {
    private val server = MockWebServer()
    private val edgeUrl = FeatureHubHelper.FEATURE_HUB_URL

    @After
    fun tearDown() {
        FeatureHubHelper.FEATURE_HUB_URL = edgeUrl
        server.shutdown()
    }

    @Test
    fun flagReadGivesTheEdgeServersValue() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                "[{\"features\":[{\"key\":\"mobile.enable_service_types\",\"type\":\"BOOLEAN\",\"value\":true}]}]",
            )
        }
        // The app's start runs its own init in the background: let it finish before pointing the helper here.
        val started = System.currentTimeMillis() + 10000
        while (!FeatureHubHelper.isReady() && System.currentTimeMillis() < started) Thread.sleep(20)
        FeatureHubHelper.FEATURE_HUB_URL = server.url("/").toString()
        FeatureHubHelper.init()

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("placeholder-getFeatureHubAPIProductionKey", request.requestUrl!!.queryParameter("apiKey"))
        assertTrue(request.getHeader("x-featurehub")!!.contains("platform=android"))
        // The edge's answer is read on the flag client's own thread.
        val deadline = System.currentTimeMillis() + 5000
        while (!FeatureFlags.enableServiceTypes.isEnabled() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(FeatureFlags.enableServiceTypes.isEnabled())
    }
}
