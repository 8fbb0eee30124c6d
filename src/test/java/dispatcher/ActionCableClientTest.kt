package dispatcher

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dispatcher.DispatcherChannel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilaria.courier.dispatcher.OrderAssignmentActivity
import com.prilaria.utils.PrilariaApp
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The dispatcher's Action Cable socket against an Action Cable server played by a MockWebServer WebSocket. */
@RunWith(RobolectricTestRunner::class)
class ActionCableClientTest {
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val server = MockWebServer()
    private val frames = LinkedBlockingQueue<JsonObject>()
    private val client = ActionCableClient()

    @After
    fun tearDown() {
        client.stop()
        server.shutdown()
    }

    /** Welcomes the consumer, confirms each subscription and then pushes [event] on that channel. */
    private fun cable(event: String) {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("{\"type\":\"welcome\"}")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val frame = JsonParser.parseString(text).asJsonObject
                frames += frame
                if (frame.get("command")?.asString == "subscribe") {
                    val identifier = frame.get("identifier").asString
                    webSocket.send(JsonObject().apply { addProperty("identifier", identifier); addProperty("type", "confirm_subscription") }.toString())
                    webSocket.send(JsonObject().apply { addProperty("identifier", identifier); add("message", JsonParser.parseString(event)) }.toString())
                }
            }
        }))
        server.start()
    }

    private fun connect() {
        DispatcherChannel.setDependencies(app.sessionManager, null)
        client.start(server.url("/cable?user_id=42&token=t").toString().replaceFirst("http", "ws"))
        runBlocking { client.subscribe(DispatcherChannel) }
        client.connect()
    }

    @Test
    fun anAssignmentOnTheDispatcherChannelOpensTheAssignmentScreen() {
        val courierScreen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        cable("""{"type":"order-assigned","order_id":"55","bundled_assignment_id":"b-3"}""")
        connect()

        val subscribe = frames.poll(10, TimeUnit.SECONDS)!!
        assertEquals("{\"channel\":\"OrderDispatcherChannel\"}", subscribe.get("identifier").asString)
        var opened: android.content.Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            opened = shadowOf(courierScreen).nextStartedActivity
        }
        assertEquals(OrderAssignmentActivity::class.java.name, opened!!.component!!.className)
        assertTrue(app.sessionManager.getString("assignment_data")!!.contains("b-3"))
        assertTrue(client.isConnected())
    }

    @Test
    fun otherEventsOpenNothing() {
        val courierScreen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        cable("""{"type":"order-cancelled","order_id":"55"}""")
        connect()
        frames.poll(10, TimeUnit.SECONDS)!!
        // the event comes right after the confirmation: a second for it to be handled
        assertNull(frames.poll(1, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(courierScreen).nextStartedActivity)
        assertNull(app.sessionManager.getString("assignment_data"))
    }
}
