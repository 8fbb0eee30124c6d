package butler.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.common.Utils
import butler.ButlerApi
import com.prilaria.butler.data.api.model.ButlerFeedbackSubmitResponse
import com.prilaria.butler.data.api.model.ButlerResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Butler feedback sent to the orchestrator (MockWebServer stands in for it). */
@RunWith(RobolectricTestRunner::class)
class DefaultButlerFeedbackRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private lateinit var repository: DefaultButlerFeedbackRepository

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)

        val api = Retrofit.Builder().baseUrl(server.url("/llm-orchestrator/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(ButlerApi::class.java)
        repository = DefaultButlerFeedbackRepository(api, Utils(context), Dispatchers.Unconfined)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun feedbackIsPostedAndTheReplyComesBack() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"message":"thanks"}"""))

        val result = repository.submitFeedback("s-1", 4, listOf("fast"), "good")

        assertEquals(ButlerResult.Success(ButlerFeedbackSubmitResponse("thanks", null)), result)
        val request = server.takeRequest()
        assertEquals("/llm-orchestrator/api/v1/feedback/submit", request.path)
        assertEquals(true, request.body.readUtf8().contains("\"rating\":4"))
    }

    @Test
    fun expiredSessionIsToldApartFromOtherFailures() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals(ButlerResult.UserUnauthenticated, repository.getFeedbackSuggestions(2))
        assertEquals(true, repository.getFeedbackSuggestions(2) is ButlerResult.Error)
    }
}
