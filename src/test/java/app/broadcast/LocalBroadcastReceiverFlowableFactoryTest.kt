package app.broadcast

import android.os.Looper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalBroadcastReceiverFlowableFactoryTest {

    @Test
    fun eachBroadcastOfTheActionBecomesOneSignal() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val signals = LocalBroadcastReceiverFlowableFactory(context).asFlow("refresh_myorder")
        val sender = BroadcastSender(context)

        val collected = launch { assertEquals(listOf(Unit, Unit), signals.take(2).toList()) }
        withTimeout(5_000) {
            while (collected.isActive) {
                sender.sendBroadcast("refresh_myorder")
                sender.sendBroadcast("refresh_pending_order")
                shadowOf(Looper.getMainLooper()).idle()
                yield()
            }
        }
    }
}
