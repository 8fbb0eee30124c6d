package app.broadcast

import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowBroadcastReceiverTest {

    @Test
    fun eachLocalBroadcastBecomesOneSignal() = runBlocking {
        val manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
        val signals = callbackFlow {
            val receiver = FlowBroadcastReceiver(this)
            manager.registerReceiver(receiver, IntentFilter("refresh_myorder"))
            awaitClose { manager.unregisterReceiver(receiver) }
        }
        val collected = launch { assertEquals(listOf(Unit, Unit), signals.take(2).toList()) }
        withTimeout(5_000) {
            while (collected.isActive) {
                manager.sendBroadcastSync(Intent("refresh_myorder"))
                manager.sendBroadcastSync(Intent("some_other_action"))
                yield()
            }
        }
    }
}
