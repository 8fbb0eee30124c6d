package app.websocket

import java.net.Proxy
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SecureWebSocketClientTest {

    @Test
    fun serverMessagesReachTheListenerUntilItIsCleared() {
        val server = MockWebServer()
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("{\"type\":\"welcome\"}")
            }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }
        }))
        server.start()
        val messages = mutableListOf<String>()
        val got = CountDownLatch(1)
        val listener = object : SocketListener {
            override fun onOpen(handshake: ServerHandshake) {}
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception) {}
            override fun onMessage(message: String) {
                messages += message
                got.countDown()
            }
        }
        val client = SecureWebSocketClient(URI("ws://127.0.0.1:${server.port}/cable"), Proxy.NO_PROXY, listener)

        assertTrue(client.connectBlocking(5, TimeUnit.SECONDS))
        assertTrue(got.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("{\"type\":\"welcome\"}"), messages)

        client.clearListener()
        client.onMessage("late")
        assertEquals(1, messages.size)
        client.closeBlocking()
        server.shutdown()
    }
}
