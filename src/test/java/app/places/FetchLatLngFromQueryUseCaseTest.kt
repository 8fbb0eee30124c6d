package app.places

import app.network.api.PrilariaApi
import app.search.ApiMessageException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.ApiClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A shared map link typed into the location search (SelectLocationPresenter) resolved by the server, through
 * ApiClient's MainApi with its base URL set to a MockWebServer.
 */
@RunWith(RobolectricTestRunner::class)
class FetchLatLngFromQueryUseCaseTest {
    private val server = MockWebServer().apply { start() }
    private val useCase = FetchLatLngFromQueryUseCase(ApiClient.run { restBaseUrl = server.url("/v6/").toString(); getService() })

    @After
    fun tearDown() {
        server.shutdown()
        ApiClient.restBaseUrl = PrilariaApi.apiV6Url
    }

    private fun resolve(reply: String) = runBlocking {
        server.enqueue(MockResponse().setBody(reply))
        useCase.getLatLngFromQuery("https://maps.app.goo.gl/x")
    }

    @Test
    fun theLinkBecomesItsPoint() {
        val point = resolve("""{"code":200,"latitude":24.7,"longitude":46.6}""").getOrThrow()
        assertEquals(24.7 to 46.6, point.latitude to point.longitude)
        assertEquals("/v6/parse_short_mapurl?url=https%3A%2F%2Fmaps.app.goo.gl%2Fx", server.takeRequest().path)
    }

    @Test
    fun aRefusedLinkCarriesTheServersMessage() {
        val failure = resolve("""{"code":400,"message":"Not a map link"}""").exceptionOrNull()
        assertEquals(ApiMessageException::class.java to "Not a map link", failure!!.javaClass to failure.message)
    }

    @Test
    fun aReplyWithoutItsCodeFailsRatherThanWaiting() {
        server.enqueue(MockResponse().setBody("""{"latitude":24.7,"longitude":46.6}"""))
        val result = runBlocking { withTimeout(10_000) { useCase.getLatLngFromQuery("https://maps.app.goo.gl/x") } }
        assertTrue(result.toString(), result.isFailure)
    }
}
