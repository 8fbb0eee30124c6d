package app.broadcast

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class LocalBroadcastReceiverFlowableFactoryTest {

    @Test
    fun localBroadcastReachesTheFlowThroughFlowBroadcastReceiver() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val received = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            LocalBroadcastReceiverFlowableFactory(context).asFlow("refresh_order_tab_adapters").first()
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("refresh_order_tab_adapters"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Unit, received.await())
    }

    @Test
    fun retryWithPolicyRetriesOnlyIoErrors() = runBlocking {
        var attempts = 0
        val values = flow {
            attempts++
            if (attempts < 3) throw IOException("offline")
            emit(attempts)
        }.retryWithPolicy(delayMillis = 1).toList()
        assertEquals(listOf(3), values)

        var other = 0
        val failure = runCatching {
            flow<Int> { other++; throw IllegalStateException("bad") }.retryWithPolicy(delayMillis = 1).toList()
        }.exceptionOrNull()
        assertEquals(IllegalStateException::class, failure!!::class)
        assertEquals(1, other)
    }
}
