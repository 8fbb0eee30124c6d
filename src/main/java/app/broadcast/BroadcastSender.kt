/*
 * Posts an intent holding only the given action through the in-process local broadcast manager.
 */
package app.broadcast

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class BroadcastSender(private val context: Context) : Broadcaster {

    override fun sendBroadcast(broadcastAction: String) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(broadcastAction))
    }
}
