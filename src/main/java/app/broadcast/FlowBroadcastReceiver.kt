/*
 * Bridges a broadcast receiver into a coroutine producer, turning each received intent into a Unit
 * signal.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

class FlowBroadcastReceiver(private val producer: ProducerScope<Unit>) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) { producer.trySend(Unit) }
}
