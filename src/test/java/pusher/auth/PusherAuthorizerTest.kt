package pusher.auth

import com.pusher.client.AuthorizationFailureException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class PusherAuthorizerTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun postsChannelAndSocketAsFormAndReturnsTheBody() {
        server.enqueue(MockResponse().setBody("{\"auth\":\"key:sig\"}"))

        val auth = PusherAuthorizer(server.url("/pusher/auth").toString()).authorize("private-order 7", "12.34")

        assertEquals("{\"auth\":\"key:sig\"}", auth)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("channel_name=private-order+7&socket_id=12.34", request.body.readUtf8())
        assertEquals("application/x-www-form-urlencoded", request.getHeader("Content-Type"))
    }

    @Test(expected = AuthorizationFailureException::class)
    fun refusedAuthorizationThrows() {
        server.enqueue(MockResponse().setResponseCode(403).setBody("forbidden"))
        PusherAuthorizer(server.url("/pusher/auth").toString()).authorize("private-order", "1.2")
    }
}
