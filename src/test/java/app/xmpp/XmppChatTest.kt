package app.xmpp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.app.Activity
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.AppConstants
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.coupon.Screens17
import com.prilaria.shownWord
import com.prilaria.tapTheShownWord
import com.prilaria.order.buyer.BuyerOrderDetailsActivity
import com.prilaria.order.buyer.OrderDetailAnswer
import com.prilaria.bean.XmppDetails
import com.prilaria.bean.XmppPayload
import com.prilaria.bean.chatMessages.Messages
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.XmppConnectionManager
import data.repo.ApiServer
import java.io.InputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The order chat over XMPP against a small chat server played by the test on localhost: it offers SASL SCRAM-SHA-1
 * (the mechanism Smack brings) without TLS, binds the resource, answers the roster and records every message stanza
 * the app sends.
 */
@RunWith(RobolectricTestRunner::class)
class XmppChatTest {

    /** Logs in [user], whose password is its id, as the app logs in. */
    class ChatServer(private val user: String = "42") : Thread("xmpp-test-server") {
        val socket = ServerSocket(0)
        val messages = LinkedBlockingQueue<String>()
        val logins = LinkedBlockingQueue<String>()
        @Volatile private var out: OutputStream? = null
        private var client: Socket? = null

        init { isDaemon = true; start() }

        fun send(xml: String) = synchronized(this) { out!!.write(xml.toByteArray()); out!!.flush() }

        private val element = Regex(
            "<\\?xml[^>]*\\?>|<stream:stream[^>]*>|<auth\\b[^>]*/>|<auth\\b.*?</auth>|<response\\b.*?</response>|<iq\\b[^>]*/>|<iq\\b.*?</iq>|" +
                "<message\\b[^>]*/>|<message\\b.*?</message>|<presence\\b[^>]*/>|<presence\\b.*?</presence>|" +
                "<(?:r|a|enable)\\b[^>]*/>",
            RegexOption.DOT_MATCHES_ALL
        )
        private val salt = "prilaria-salt".toByteArray()
        private var clientFirstBare = ""
        private var serverFirst = ""
        private fun text(xml: String) = xml.substringAfter(">").substringBefore("<")
        private fun base64(text: String) = Base64.getDecoder().decode(text.trim())
        private fun hmac(key: ByteArray, data: String) =
            Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }.doFinal(data.toByteArray())
        private fun id(xml: String) = Regex("\\bid=['\"]([^'\"]*)['\"]").find(xml)?.groupValues?.get(1) ?: ""

        override fun run() {
            while (!socket.isClosed) {
                val s = try { socket.accept() } catch (e: Exception) { return }
                client = s
                out = s.getOutputStream()
                serve(s.getInputStream())
            }
        }

        private fun serve(input: InputStream) {
            var authed = false
            val buffer = StringBuilder()
            val bytes = ByteArray(8192)
            while (true) {
                val n = try { input.read(bytes) } catch (e: Exception) { -1 }
                if (n < 0) return
                buffer.append(String(bytes, 0, n))
                while (true) {
                    val match = element.find(buffer) ?: break
                    val xml = match.value
                    buffer.delete(0, match.range.last + 1)
                    when {
                        xml.startsWith("<stream:stream") -> {
                            send("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' id='s${System.nanoTime()}' from='chat.test' version='1.0' xml:lang='en'>")
                            send(
                                if (authed) "<stream:features><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/></stream:features>"
                                else "<stream:features><mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>SCRAM-SHA-1</mechanism></mechanisms></stream:features>"
                            )
                        }
                        xml.startsWith("<auth") -> {
                            logins += xml
                            clientFirstBare = String(base64(text(xml))).substringAfter(",,")
                            val clientNonce = clientFirstBare.substringAfter("r=")
                            serverFirst = "r=${clientNonce}srv,s=${Base64.getEncoder().encodeToString(salt)},i=4096"
                            send("<challenge xmlns='urn:ietf:params:xml:ns:xmpp-sasl'>${Base64.getEncoder().encodeToString(serverFirst.toByteArray())}</challenge>")
                        }
                        xml.startsWith("<response") -> {
                            // SCRAM-SHA-1 (RFC 5802): the server's signature over the exchange, with the user id as password
                            val clientFinal = String(base64(text(xml))).substringBefore(",p=")
                            val salted = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                                .generateSecret(PBEKeySpec(user.toCharArray(), salt, 4096, 160)).encoded
                            val signature = hmac(hmac(salted, "Server Key"), "$clientFirstBare,$serverFirst,$clientFinal")
                            authed = true
                            send("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'>${Base64.getEncoder().encodeToString(("v=" + Base64.getEncoder().encodeToString(signature)).toByteArray())}</success>")
                        }
                        xml.startsWith("<iq") && xml.contains("urn:ietf:params:xml:ns:xmpp-bind") ->
                            send("<iq type='result' id='${id(xml)}'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>$user@chat.test/Android</jid></bind></iq>")
                        xml.startsWith("<iq") && xml.contains("jabber:iq:roster") ->
                            send("<iq type='result' id='${id(xml)}'><query xmlns='jabber:iq:roster'/></iq>")
                        xml.startsWith("<iq") && !xml.contains("type='result'") && !xml.contains("type=\"result\"") ->
                            send("<iq type='error' id='${id(xml)}'><error type='cancel'><service-unavailable xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>")
                        xml.startsWith("<message") -> messages += xml
                    }
                }
            }
        }

        fun close() { client?.close(); socket.close() }
    }

    @get:Rule
    val api = ApiServer()

    private val server = ChatServer()
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        app.messageManager.disconnect()
        HomeActivity.isVisible = null
        AppConstants.isOrderDetailsOpen = false
        AppConstants.OPENED_ORDERID = ""
        Screens17.forget()
        server.close()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun signedInWithHomeOpen() {
        app.sessionManager.saveBoolean("isLogin", true)
        app.sessionManager.saveString("user_auth_token", "t42")
        app.sessionManager.saveString("user_id", "42")
        // the account was registered on an earlier run (MessageRepository remembers it)
        app.sessionManager.getPrefs().edit().putBoolean("xmpp_registered", true).commit()
        XmppConfigProvider.updateConfig(XmppDetails("127.0.0.1", "chat.test", server.socket.localPort.toString(), false))
        HomeActivity.isVisible = true
    }

    @Test
    fun chatConnectsReceivesAndSendsAnOrderMessage() {
        // An app of an earlier test that went to the background disconnects the chat 10 s later (AppLifecycleHandler),
        // and XmppConnectionManager acts on the app of the moment, this one: that time passes before the chat starts.
        Thread.sleep(10_000)
        signedInWithHomeOpen()
        XmppConnectionManager.connectXmpp(app)
        waitFor("login") { app.messageManager.isAuthenticated() }
        assertNotNull(server.logins.poll(5, TimeUnit.SECONDS))

        // a courier writes in the order the buyer is watching
        val received = mutableListOf<XmppPayload>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                received += intent.getParcelableExtra<XmppPayload>(AppConstants.chatKey)!!
            }
        }, IntentFilter("Message_got"))
        // as the order's screen marks the order it shows
        AppConstants.isOrderDetailsOpen = true
        AppConstants.OPENED_ORDERID = "900"
        server.send(
            "<message type='chat' from='7@chat.test/phone' to='42@chat.test/Android' id='m-1'>" +
                "<body>{\"iToOrderID\":\"900\",\"iFromUserId\":\"7\",\"txContent\":\"At the door\",\"vType\":\"text\"}</body></message>"
        )
        waitFor("the message") { received.isNotEmpty() }
        assertEquals("At the door", received.single().txContent)
        val ack = server.messages.poll(10, TimeUnit.SECONDS)!!
        assertTrue(ack, ack.contains("<body>m-1</body>") && ack.contains("<thread>900</thread>"))

        // the buyer answers
        app.messageManager.sendMessage(Messages().apply {
            toUserId = "7"; fromUserId = "42"; iToOrderID = "900"; type = "text"; msgContent = "Coming"
        })
        val sent = server.messages.poll(10, TimeUnit.SECONDS)!!
        assertTrue(sent, sent.contains("to='7@chat.test'") && sent.contains("type='chat'") && sent.contains("900"))
    }

    /**
     * The buyer's order screen as a push's tap opens it from home: over the chat connection home made, the courier's
     * message for this order shows in the order's chat, and one for another order does not.
     */
    @Test
    fun theOpenOrdersChatShowsTheMessagesOfItsOrderOnly() {
        Thread.sleep(10_000) // as in the test above
        Screens17.signedInOnline("42")
        signedInWithHomeOpen()
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json())
        val tap = Intent(app, HomeActivity::class.java).putExtra(AppConstants.orderIdKey, "4711")
            .putExtra("call_from", app.getString(R.string.lbl_push_notification))
        val home = Robolectric.buildActivity(HomeActivity::class.java, tap).also { opened += it }.setup()
        waitFor("login") { app.messageManager.isAuthenticated() }
        theChatShowsTheMessagesOfItsOrderOnly(Robolectric.buildActivity(BuyerOrderDetailsActivity::class.java,
            shadowOf(home.get()).nextStartedActivity).also { opened += it }.setup().get())
    }

    /**
     * The order screen as the orders tab opens it, paused and resumed (the buyer left the app a moment): its chat still
     * shows the courier's message for its order, and not one for another order.
     */
    @Test
    fun afterAPauseTheOpenOrdersChatStillShowsTheMessagesOfItsOrderOnly() {
        Thread.sleep(10_000) // as in the first test
        Screens17.signedInOnline("42")
        signedInWithHomeOpen()
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(), "/my_orders" to
            """{"code":200,"active":[{"iOrderId":"4711","vShopName":"Burger Hub","vStatus":"in_progress","order_type":"non_m4b"}]}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra(HomeActivity.NAV_TO_KEY, 111))
            .also { opened += it }.setup().get()
        waitFor("login and the order's row") { app.messageManager.isAuthenticated() && shownWord(home.window.decorView, "Burger Hub") != null }
        Screens17.allowTap()
        tapTheShownWord(home.window.decorView, "Burger Hub")
        val order = Robolectric.buildActivity(BuyerOrderDetailsActivity::class.java, shadowOf(home).nextStartedActivity).also { opened += it }.setup()
        waitFor("the order") { order.get().getBinding().viewToolbarBinding.tvTitle.text.toString() == "Burger Hub" }
        theChatShowsTheMessagesOfItsOrderOnly(order.pause().resume().get())
    }

    private fun theChatShowsTheMessagesOfItsOrderOnly(order: BuyerOrderDetailsActivity) {
        val chat = order.getBinding().orderChatBinding.messageList
        fun shown(): List<String> {
            chat.measure(0, 0); chat.layout(0, 0, 1080, 2000)
            return Screens17.texts(chat)
        }
        waitFor("the order's chat") { "On my way with your burgers" in shown() }

        fun courierWrites(orderId: String, id: String, seconds: Int, text: String) = server.send(
            "<message type='chat' from='c9@chat.test/phone' to='42@chat.test/Android' id='$id'><body>{\"id\":\"$id\"," +
                "\"vMessageId\":\"$seconds\",\"iToOrderID\":\"$orderId\",\"iFromUserId\":\"c9\",\"txContent\":\"$text\",\"vType\":\"text\"}</body></message>"
        )
        courierWrites("4712", "m-2", 1700000100, "Your other order left")
        courierWrites("4711", "m-3", 1700000200, "At the door")
        waitFor("the order's message") { "At the door" in shown() }
        Screens17.settle()
        assertFalse(shown().toString(), "Your other order left" in shown())
    }

    @Test
    fun noChatWhileHomeIsNotShowing() {
        signedInWithHomeOpen()
        HomeActivity.isVisible = false
        XmppConnectionManager.connectXmpp(app)
        assertNull(server.logins.poll(1, TimeUnit.SECONDS))
        assertEquals(false, app.messageManager.isConnected())
    }
}
