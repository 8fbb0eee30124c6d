package com.prilaria.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Broadcast receiver that listens for screen on/off events.
 */
class ScreenStateReceiver : BroadcastReceiver() {
    /**
     * Called when the screen is turned on or off; passes the new state on to the application.
     *
     * @param context Application context
     * @param intent Intent containing action (ACTION_SCREEN_ON or ACTION_SCREEN_OFF)
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored. Registering for screen on/off needs a receiver registered at
        // runtime rather than in the manifest.
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> {
                PrilariaApp.getInstance().isScreenOn = false
            }
            Intent.ACTION_SCREEN_ON -> {
                PrilariaApp.getInstance().isScreenOn = true
            }
        }
    }
}
