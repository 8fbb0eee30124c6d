package butler

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.common.Utils
import app.session.UuidHolder
import butler.repository.DefaultButlerAiSheetRepository
import butler.repository.DefaultButlerChatRepository
import com.google.gson.JsonObject
import com.prilaria.butler.data.api.model.ButlerChatRequestType
import com.prilaria.butler.data.api.model.ButlerPollStatus
import com.prilaria.butler.data.api.model.ButlerResult
import com.prilaria.butler.data.api.model.LocationDto
import com.prilaria.utils.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The Butler chat and AI-sheet calls the Butler screens make, through their repositories, against a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class ButlerApiTest {
    private val server = MockWebServer().apply { start() }
    private val utils = RuntimeEnvironment.getApplication().let { context ->
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        Utils(context)
    }
    private val api = Retrofit.Builder().baseUrl(server.url("/llm-orchestrator/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(ButlerApi::class.java)
    private val chat = DefaultButlerChatRepository(api, UuidHolder(), utils, AppPrefs, dispatcher = Dispatchers.Unconfined)
    private val here = LocationDto(24.7, 46.6, "Olaya St", null, true)

    @After
    fun tearDown() = server.shutdown()

    private fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    @Test
    fun initSessionReadsTheGreeting() = runBlocking {
        reply("""{"title":"Hi","description":"What do you need?","suggestion_bills":[]}""")
        val result = chat.initSession(here) as ButlerResult.Success
        assertEquals("Hi", result.data.title)
        assertEquals("/llm-orchestrator/api/v1/chat/init", server.takeRequest().path)
    }

    @Test
    fun sendMessagePollsUntilTheReplyIsComplete() = runBlocking {
        reply("""{"polling_key":"k1","api_call_frequency":3,"poll_interval_time":0}""")
        val poll = """{"polling_key":"k1","type":"server_chat_message","data":{},"chat_input_hint":"","status":"%s"}"""
        reply(poll.format("pending"))
        reply(poll.format("completed"))
        val results = async(Dispatchers.Unconfined) { chat.pollResponses().take(2).toList() }
        chat.sendMessage(ButlerChatRequestType.CLIENT_CHAT_MESSAGE, JsonObject(), here, true)
        val statuses = results.await().map { (it as ButlerResult.Success).data.status }
        assertEquals(listOf(ButlerPollStatus.PENDING, ButlerPollStatus.COMPLETE), statuses)
        server.takeRequest()
        assertEquals("/llm-orchestrator/api/v1/chat/poll?polling_key=k1", server.takeRequest().path)
    }

    @Test
    fun anExpiredSessionIsReportedAsSuch() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(440))
        val result = async(Dispatchers.Unconfined) { chat.pollResponses().take(1).toList() }
        chat.sendMessage(ButlerChatRequestType.CLIENT_CHAT_MESSAGE, JsonObject(), here, false)
        assertEquals(listOf(ButlerResult.SessionExpired), result.await())
    }

    @Test
    fun endSessionPostsTheSession() = runBlocking {
        reply("""{"message":"bye"}""")
        assertEquals(ButlerResult.Success(Unit), chat.endSession("s-1"))
        assertEquals("{\"session_id\":\"s-1\"}", server.takeRequest().body.readUtf8())
    }

    @Test
    fun aiSheetReadsTheSheet() = runBlocking {
        reply("""{"title":"Ask Butler","description":"","cta_label":"Start","sample_bills":[]}""")
        val result = DefaultButlerAiSheetRepository(api, utils, Dispatchers.Unconfined).getButlerAiSheetData("home")
        assertEquals("Start", (result as ButlerResult.Success).data.ctaLabel)
        assertEquals("/llm-orchestrator/api/v1/bottomsheet/content?type=home", server.takeRequest().path)
    }
}
