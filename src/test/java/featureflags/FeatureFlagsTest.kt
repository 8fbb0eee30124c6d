package featureflags

import app.common.AppConstants
import app.common.SessionManager
import com.prilaria.bean.UserDetail
import features.FeatureHubHelper
import java.util.Locale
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
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {
    private val server = MockWebServer()
    private val edgeUrl = FeatureHubHelper.FEATURE_HUB_URL
    private val deviceLocale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(deviceLocale)
        AppConstants.setUserDetail(null)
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
        FeatureHubHelper.FEATURE_HUB_URL = server.url("/").toString()
        // The app's start runs the same init in the background: if it read the address before the line above
        // and ends after this test's init, its client wins, so the init runs again until the answer is read.
        // The edge's answer is read on the flag client's own thread.
        val deadline = System.currentTimeMillis() + 60000
        while (!FeatureFlags.enableServiceTypes.isEnabled() && System.currentTimeMillis() < deadline) {
            FeatureHubHelper.init()
            Thread.sleep(500)
        }

        // A flag read elsewhere in the app may poll a just-made client before its snapshot sets the targeting header;
        // the init's own poll carries it.
        var request = server.takeRequest(10, TimeUnit.SECONDS)!!
        while (request.getHeader("x-featurehub") == null) request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("placeholder-getFeatureHubAPIProductionKey", request.requestUrl!!.queryParameter("apiKey"))
        assertTrue(request.getHeader("x-featurehub")!!.contains("platform=android"))
        assertTrue(FeatureFlags.enableServiceTypes.isEnabled())
    }

    @Test
    fun onAnArabicDeviceTheUsersCountryIsTargetedByItsOwnName() {
        Locale.setDefault(Locale("ar"))
        // Stored as well as cached: the Application's start work reads the user from the store on other threads.
        val detail = UserDetail().apply { user = UserDetail.User().apply { countryCode = "AE" } }
        SessionManager(RuntimeEnvironment.getApplication()).saveObject("user_model", detail)
        AppConstants.setUserDetail(detail)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("[]")
        }
        FeatureHubHelper.FEATURE_HUB_URL = server.url("/").toString()
        FeatureHubHelper.init()

        // Only a poll targeted at this user's code counts; the app's own start may poll with another snapshot.
        var request = server.takeRequest(10, TimeUnit.SECONDS)!!
        while (request.getHeader("x-featurehub")?.contains("platform.country_code=AE") != true) {
            request = server.takeRequest(10, TimeUnit.SECONDS)!!
        }
        val header = request.getHeader("x-featurehub")!!
        assertTrue(header, header.contains("country=united_arab_emirates"))
    }
}
