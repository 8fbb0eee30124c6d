package dispatcher

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dispatcher.DispatcherChannel
import com.prilaria.courier.dispatcher.OrderAssignmentActivity
import com.prilaria.stores.Screens
import com.prilaria.utils.PrilariaApp
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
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
    private lateinit var cable: CableServer

    @After
    fun tearDown() = cable.stop()

    private fun cable(event: String) {
        cable = CableServer(event)
    }

    private fun connect() = cable.connect(app)

    @Test
    fun anAssignmentOnTheDispatcherChannelOpensTheAssignmentScreen() {
        val courierScreen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        cable("""{"type":"order-assigned","order_id":"55","bundled_assignment_id":"b-3"}""")
        connect()

        val subscribe = cable.frames.poll(10, TimeUnit.SECONDS)!!
        assertEquals("{\"channel\":\"OrderDispatcherChannel\"}", subscribe.get("identifier").asString)
        val opened = cable.startedFrom(courierScreen)
        assertEquals(OrderAssignmentActivity::class.java.name, opened!!.component!!.className)
        assertTrue(app.sessionManager.getString("assignment_data")!!.contains("b-3"))
        assertTrue(cable.client.isConnected())
    }

    // Robolectric's clock starts near the epoch (System.currentTimeMillis() reads 100 ms), so the past expiry is 1 ms.
    @Test
    fun anExpiredAssignmentOpensNothing() = opensNothing("""{"type":"order-assigned","order_id":"55","bundled_assignment_id":"b-3","order_expiry_time":1}""")

    @Test
    fun otherEventsOpenNothing() = opensNothing("""{"type":"order-cancelled","order_id":"55"}""")

    private fun opensNothing(event: String) {
        val courierScreen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        cable(event)
        connect()
        cable.frames.poll(10, TimeUnit.SECONDS)!!
        // the event comes right after the confirmation: a second for it to be handled (no acknowledgement is sent)
        assertNull(cable.frames.poll(1, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(courierScreen).nextStartedActivity)
        assertNull(app.sessionManager.getString("assignment_data"))
    }

    @Test
    fun aDroppedSocketIsReportedToTheChannelListener() {
        cable("""{"type":"order-cancelled","order_id":"55"}""")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val states = mutableListOf<ConnectionState>()
        DispatcherChannel.setListener(object : AssigningModeManager.AssigningStateListener {
            override fun onStateChanged(state: ConnectionState) {
                states += state
            }
        }, screen.lifecycle)
        // what the client reports to the channel when its socket drops (the socket itself is not connected)
        DispatcherChannel.eventListener.onStateChanged(ConnectionState.DISCONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        DispatcherChannel.setListener(null, screen.lifecycle)
        assertEquals(ConnectionState.DISCONNECTED, states.lastOrNull())
    }

    @Test
    fun aSocketClosedBeforeTheSubscriptionIsConfirmedIsReportedAndTheNextStartConnectsAgain() {
        // a signed-in courier (the socket URL carries the user and token) on a connected device
        Screens.prefs().forEach { it.saveString("user_id", "42"); it.saveString("user_auth_token", "t42") }
        Screens.online()
        cable = CableServer("""{"type":"order-cancelled","order_id":"55"}""", drops = 1)
        val states = LinkedBlockingQueue<ConnectionState>()
        val manager = cable.manager(app, states)
        assertEquals(ConnectionState.CONNECTING, states.poll(10, TimeUnit.SECONDS))
        assertEquals(ConnectionState.DISCONNECTED, states.poll(10, TimeUnit.SECONDS))

        manager.start()
        assertEquals(ConnectionState.CONNECTING, states.poll(10, TimeUnit.SECONDS))
        assertEquals(ConnectionState.CONNECTED, states.poll(10, TimeUnit.SECONDS))
    }
}
