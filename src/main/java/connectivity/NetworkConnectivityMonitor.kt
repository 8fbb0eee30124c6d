/*
 * Feeds system default-network callbacks into the base monitor's delayed change check.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

class NetworkConnectivityMonitor(private val context : Context) : BaseConnectivityMonitor(context) {

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * One reused instance, so unregistering matches the earlier registration; the base class
     * alternates start and stop.
     */
    private val callback = NetworkStateCallback()

    override fun onStartMonitoring() {
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onStopMonitoring() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    private inner class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        /**
         * Gain and loss only schedule a check; the base class decides whether the state changed.
         */
        override fun onAvailable(network: Network) {
            scheduleNotify()
        }

        override fun onLost(network: Network) {
            scheduleNotify()
        }
    }
}
