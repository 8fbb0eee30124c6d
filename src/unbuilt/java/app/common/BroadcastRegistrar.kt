package app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Delivers the app's local broadcasts (Utils.broadcast) with the given actions to the listener
 * between register() and unregister().
 */
class BroadcastRegistrar(
    context: Context,
    private val actions: Array<String>,
    private val listener: Listener,
) {
    fun interface Listener {
        fun onReceive(intent: Intent)
    }

    private val broadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            listener.onReceive(intent)
        }
    }

    fun register() {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        broadcastManager.registerReceiver(receiver, filter)
    }

    fun unregister() {
        broadcastManager.unregisterReceiver(receiver)
    }
}
