/*
 * Switches the bandwidth throttler as the network appears or disappears, and does nothing while
 * the parent has no listener.
 */
package app.norlavo

import android.net.ConnectivityManager
import android.net.Network

class UnmeteredNetworkCallback(private val parent: NetworkOwner) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        parent.networkListener?.let {
            it.norlaVo.logger?.let {
                it.debug("UnmeteredNetworkListener, onNetworkAvailable, disabling bandwidth throttler.")
            }
            it.norlaVo.bandwidthThrottler.enabled = false
            // Flushing right after disabling the throttler lets buffered data go out at once over
            // the new network.
            it.norlaVo.flush()
        }
    }

    override fun onLost(network: Network) {
        parent.networkListener?.let {
            it.norlaVo.logger?.let {
                it.debug("UnmeteredNetworkListener, onNetworkUnavailable, enabling bandwidth throttler.")
            }
            // Losing the network only re-enables throttling; nothing is flushed.
            it.norlaVo.bandwidthThrottler.enabled = true
        }
    }
}
