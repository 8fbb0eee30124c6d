/*
 * Exposes a local broadcast action as a cold flow of Unit signals whose receiver lives only while
 * the flow is collected.
 */
package app.broadcast

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose

class LocalBroadcastReceiverFlowableFactory(private val context: Context) : LocationBroadcastReceiver {

    private val tag = "FlowableBroadcastReciev"

    override fun asFlow(broadcastAction: String): Flow<Unit> = callbackFlow {
        val broadcastReceiver = FlowBroadcastReceiver(this)
        LocalBroadcastManager.getInstance(context).registerReceiver(
            broadcastReceiver, IntentFilter(broadcastAction))

        // Suspends until the collector cancels, then unregisters; callbackFlow requires this, and
        // each collection registers its own receiver.
        awaitClose {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        }
    }
}
