package app.places

import app.common.Utils
import com.prilaria.R
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.ApiClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resource.Resource

/**
 * Opening a support conversation (support screens, order details) as a guest, the state a fresh install starts in
 * (guest support is on by default), through ApiClient's GraphQL client with its address set to a MockWebServer:
 * the conversation id comes back, or the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class CreateIntercomConversationUseCaseTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() {
        server.shutdown()
        ApiClient.graphQlUrl = "https://api.delivery-app.example/graphql"
        RxAndroidPlugins.reset()
    }

    private fun open(reply: String): List<Resource<String>> = runBlocking {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ApiClient.graphQlUrl = server.url("/graphql").toString()
        server.enqueue(MockResponse().setBody(reply))
        CreateIntercomConversationUseCase()("o-5", "late", Utils(RuntimeEnvironment.getApplication())).take(2).toList()
    }

    @Test
    fun theConversationIdComesBack() {
        val results = open("""{"data":{"support":{"createGuestConversation":{"conversationId":"c-1","errors":[]}}}}""")
        assertEquals(listOf(Resource.Idle<String>(true), Resource.Success("c-1")), results)
        assertEquals(true, server.takeRequest().body.readUtf8().contains("\"input\":{\"reasonId\":\"late\"}"))
    }

    @Test
    fun theServersMessageIsShown() {
        val results = open("""{"data":{"support":{"createGuestConversation":{"conversationId":null,"errors":[{"message":"Order is closed"}]}}}}""")
        assertEquals(Resource.Error<String>("Order is closed"), results[1])
    }

    @Test
    fun anEmptyReasonEndsTheFlowWithAnError() {
        val utils = Utils(RuntimeEnvironment.getApplication())
        val results = runBlocking { CreateIntercomConversationUseCase()("o-5", "", utils).toList() }
        assertEquals(listOf(Resource.Error<String>(utils.context.getString(R.string.msg_alert_something_went_wrong))), results)
    }
}
