package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NetworkConnectivityMonitorTest {

    @Test
    fun listenersHearOnlyRealChangesOnceTheNetworkSettles() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork
        fun setOnline(online: Boolean) {
            val caps = ShadowNetworkCapabilities.newInstance()
            if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(network, caps)
        }
        setOnline(true)

        val before = shadowOf(manager).networkCallbacks.toSet()
        val monitor = NetworkConnectivityMonitor(context)
        var changes = 0
        monitor.addListener(object : ConnectivityObserver.Listener {
            override fun onConnectivityChanged() { changes++ }
        })
        // The app registers callbacks of its own at its start; the monitor's is the one it adds.
        val callback = (shadowOf(manager).networkCallbacks - before).single()

        setOnline(false)
        callback.onLost(network!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        assertEquals(0, changes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(1, changes)

        callback.onLost(network)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        assertEquals(1, changes)
    }
}
