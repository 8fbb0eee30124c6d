/*
 * Reacts to a connectivity change by dropping the XMPP session when offline, retrying the XMPP
 * connection a second later for logged-in users, and telling local receivers the current online
 * state. onConnectivityChanged is the only entry point and runs these steps in order.
 */
package connectivity

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.Utils
import com.prilaria.HomeActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.XmppConnectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectivityChangeAction(mContext: Context) {

    private var connectivityHelper: Utils = Utils(mContext)
    private val context: Context = mContext
    /**
     * Main dispatcher, so the delayed connect runs on the main thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    private fun attemptXmppConnection() {
        scope.launch{
            delay(1000)
            if (AppPrefs.isLoggedIn()) {
                XmppConnectionManager.connectXmpp(context)
            }
        }
        
    }

    private fun handleDisconnection() {
        if (!connectivityHelper.isNetworkConnected) {
            connectivityHelper.broadcast("broadcaset_connection_disconnection")
            XmppConnectionManager.disconnectXmpp()
        }
    }

    private fun broadcastConnectivityChange() {
        val intent = Intent("broadcast_internet_on_off")
        intent.putExtra("is_internet_on", connectivityHelper.isNetworkConnected)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Only the offline case writes HomeActivity.isConnected, which is never set back to true here.
     * The reconnect attempt is queued even when offline.
     */
    fun onConnectivityChanged() {
        if (!connectivityHelper.isNetworkConnected) HomeActivity.isConnected = false
        handleDisconnection()
        attemptXmppConnection()
        broadcastConnectivityChange()
    }
}
