package dispatcher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.dispatcher.DispatcherChannel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilaria.utils.PrilariaApp
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf

/**
 * The dispatcher's Action Cable server played by a MockWebServer WebSocket: it welcomes the consumer, confirms each
 * subscription and then pushes [event] on that channel; the frames the app sent are kept in [frames].
 */
class CableServer(event: String) {
    val server = MockWebServer()
    val frames = LinkedBlockingQueue<JsonObject>()
    val client = ActionCableClient()

    init {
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

    /** The app's dispatcher channel subscribed over the Action Cable client, as SocketManager subscribes it. */
    fun connect(app: PrilariaApp) {
        DispatcherChannel.setDependencies(app.sessionManager, null)
        client.start(server.url("/cable?user_id=42&token=t").toString().replaceFirst("http", "ws"))
        runBlocking { client.subscribe(DispatcherChannel) }
        client.connect()
    }

    /** What [screen] started once the event arrived (the main looper idling meanwhile), at most a minute on. */
    fun startedFrom(screen: Activity): Intent? {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(screen).nextStartedActivity?.let { return it }
        }
        return null
    }

    fun stop() {
        client.stop()
        server.shutdown()
    }
}
