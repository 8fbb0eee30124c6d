package dispatcher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.common.Utils
import app.dispatcher.DispatcherChannel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilaria.utils.PrilariaApp
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.security.KeyStore
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher as ServerDispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.robolectric.Shadows.shadowOf

/**
 * The dispatcher's Action Cable server played by a MockWebServer WebSocket: it welcomes the consumer, confirms each
 * subscription and then pushes [event] on that channel; the frames the app sent are kept in [frames]. The first [drops]
 * subscriptions it does not confirm: it closes the socket on them instead.
 */
class CableServer(event: String, drops: Int = 0) {
    val server = MockWebServer()
    val frames = LinkedBlockingQueue<JsonObject>()
    val client = ActionCableClient()
    private val dropping = AtomicInteger(drops)
    private var manager: ActionCableManager? = null

    private val socket = object : WebSocketListener() {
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
                if (dropping.getAndDecrement() > 0) {
                    webSocket.close(1000, null)
                    return
                }
                val identifier = frame.get("identifier").asString
                webSocket.send(JsonObject().apply { addProperty("identifier", identifier); addProperty("type", "confirm_subscription") }.toString())
                webSocket.send(JsonObject().apply { addProperty("identifier", identifier); add("message", JsonParser.parseString(event)) }.toString())
            }
        }
    }

    init {
        server.enqueue(MockResponse().withWebSocketUpgrade(socket))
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

    /**
     * The dispatcher's ActionCableManager, started, with the states it reports kept in [states]. It opens the app's
     * own socket URL (wss://ws.prilaria.co/cable...): this server is its HTTPS proxy, which tunnels each connection
     * to its own TLS socket, whose certificate (cable.p12, made by `keytool -genkeypair -alias cable -keyalg EC
     * -dname CN=ws.prilaria.co -ext SAN=dns:ws.prilaria.co -startdate 1970/01/01 -validity 54800 -storetype PKCS12
     * -storepass cable-test`) the manager's client is built to trust.
     */
    fun manager(app: PrilariaApp, states: MutableCollection<ConnectionState>): ActionCableManager {
        val store = File(javaClass.getResource("cable.p12")!!.toURI())
        val password = "cable-test".toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, password) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers
        server.useHttps(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }.socketFactory, true)
        val tunnel = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
        server.dispatcher = object : ServerDispatcher() {
            override fun peek() = tunnel // each connection opens with the proxy's CONNECT

            override fun dispatch(request: RecordedRequest) =
                if (request.method == "CONNECT") tunnel else MockResponse().withWebSocketUpgrade(socket)
        }
        val listener = object : DispatcherListener {
            override fun onData(data: String) {}

            override fun onStateChanged(state: ConnectionState) {
                states += state
            }
        }
        // the consumer's OkHttpClient takes the trust store and the proxy selector when it is built, in start()
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(server.hostName, server.port))
        val selector = ProxySelector.getDefault()
        val properties = mapOf("javax.net.ssl.trustStore" to store.path, "javax.net.ssl.trustStorePassword" to String(password))
        val previous = properties.mapValues { (name, value) -> System.setProperty(name, value) }
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(proxy)

            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
        try {
            return ActionCableManager(Utils(app), listener).also { manager = it; it.start() }
        } finally {
            ProxySelector.setDefault(selector)
            previous.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }

    fun stop() {
        manager?.stop()
        client.stop()
        server.shutdown()
    }
}
