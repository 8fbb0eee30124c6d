package app.analytics2

import android.os.Looper
import com.pusher.client.connection.ConnectionEventListener
import dispatcher.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order tracking's Pusher client, whose listener shows a toast on each connection state. */
@RunWith(RobolectricTestRunner::class)
class PusherManagerTest {

    @Test
    fun connectionStatesReachTheListenerOnTheMainThread() {
        val heard = mutableListOf<Pair<ConnectionState?, Boolean>>()
        val manager = PusherManager("mt1", "key", "private-tracking", object : PusherManager.PusherListener {
            override fun onStateChanged(state: ConnectionState?) {
                heard += state to (Looper.myLooper() == Looper.getMainLooper())
            }

            override fun onDataReceived(data: String) = Unit
        })
        val connectionListener = PusherManager::class.java.getDeclaredField("connectionListener")
            .apply { isAccessible = true }.get(manager) as ConnectionEventListener

        // Pusher calls its connection listener on its own event thread, which has no Looper (a
        // toast made there is refused).
        Thread { connectionListener.onError("refused", null, null) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ConnectionState.ERROR to true), heard)
    }
}
