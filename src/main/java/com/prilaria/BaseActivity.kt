package com.prilaria

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Base of the binding screens: the app's base activity, plus the local broadcasts a screen asks
 * for in [getBroadcastActions], delivered to [onBroadcastReceived] while the screen exists.
 */
open class BaseActivity : app.graphql.BaseActivity() {

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onBroadcastReceived(intent)
        }
    }

    private var receiverRegistered = false

    /** Local broadcast actions this screen listens to; none by default. */
    open fun getBroadcastActions(): Array<String> = emptyArray()

    /** Called with each local broadcast of one of [getBroadcastActions]. */
    open fun onBroadcastReceived(intent: Intent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actions = getBroadcastActions()
        if (actions.isNotEmpty()) {
            val filter = IntentFilter()
            actions.forEach { filter.addAction(it) }
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
            receiverRegistered = true
        }
    }

    override fun onDestroy() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
            receiverRegistered = false
        }
        super.onDestroy()
    }

}
