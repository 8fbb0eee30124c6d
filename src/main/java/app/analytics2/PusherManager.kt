/*
 * Wraps a Pusher client that connects to one cluster with one key and subscribes to a single
 * channel. It relays that channel's "send-push" event payloads and connection state to an optional
 * PusherListener. The client is created lazily on the first connect, which subscribes before
 * opening the connection; later connects only reconnect the same client. Every listener callback
 * is posted through Utils.runOnUiThread, and CONNECTED reaches the listener only once the channel
 * subscription succeeds.
 */
package app.analytics2

import app.common.Logger
import app.common.tryOrDefault
import app.common.Utils
import dispatcher.ConnectionState
import java.util.Calendar
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState as PusherConnectionState
import com.pusher.client.connection.ConnectionStateChange

class PusherManager(
    private val cluster: String,
    private val key: String,
    private val channelName: String,
    val pusherListener: PusherListener?) {

    /**
     * Receives mapped connection states and raw event data strings; both calls are posted through
     * Utils.runOnUiThread.
     */
    interface PusherListener {
        fun onStateChanged(state: ConnectionState?)
        fun onDataReceived(data: String)
    }

    /**
     * Null until the first connect; whether it is null decides if connect builds and subscribes or
     * only reconnects.
     */
    private var pusher: Pusher? = null

    private val logTag = "tlog1"


    private val connectionListener: ConnectionEventListener = object : ConnectionEventListener {
        override fun onError(message: String?, code: String?, e: Exception?) {
            Logger.debug(logTag + "There was a problem connecting!, message: " + message + ", code: " + code)
            e?.printStackTrace()
            // Any connection error reaches the listener as ERROR, whatever the Pusher state is at
            // that moment.
            Utils.runOnUiThread { pusherListener?.onStateChanged(ConnectionState.ERROR) }
        }

        override fun onConnectionStateChange(change: ConnectionStateChange) {

            if (arrayOf(PusherConnectionState.CONNECTED, PusherConnectionState.DISCONNECTED).contains(change.currentState)) {
                Logger.debug(logTag + " Pusher State changed from " + change.previousState + " to " + change.currentState)
            }
            // CONNECTED is held back here because onSubscriptionSucceeded reports it once the
            // channel is ready; DISCONNECTING is not forwarded, so only DISCONNECTED reaches the
            // listener.
            if (change.currentState != PusherConnectionState.CONNECTED && change.currentState != PusherConnectionState.DISCONNECTING)
                Utils.runOnUiThread { pusherListener?.onStateChanged(change.currentState.mapPusherState()) }
        }
    }

    private fun connect() {
        if (pusher == null) {
            initPusher()
            // Subscribing first registers the channel on the fresh client so it is joined when the
            // connection opens.
            subscribe()
            // Passing ALL makes connectionListener receive every state change, not just one state.
            pusher?.connect(connectionListener, PusherConnectionState.ALL)
        } else {
            Logger.debug("$logTag PusherManager::connectPusher - just reconnect")

            pusher?.connect(connectionListener, PusherConnectionState.ALL)
        }
    }

    private fun PusherConnectionState.mapPusherState(): ConnectionState {
        return when (this) {
            PusherConnectionState.CONNECTING, PusherConnectionState.RECONNECTING -> ConnectionState.CONNECTING
            PusherConnectionState.CONNECTED -> ConnectionState.CONNECTED
            // ALL is a filter value rather than a real state; it maps to CONNECTED so the when
            // stays exhaustive.
            PusherConnectionState.ALL -> ConnectionState.CONNECTED
            PusherConnectionState.DISCONNECTING -> ConnectionState.DISCONNECTED
            PusherConnectionState.DISCONNECTED -> ConnectionState.DISCONNECTED
        }
    }

    private fun initPusher() {
        val options = PusherOptions()
        options.setCluster(cluster)
        pusher = Pusher(key, options)
    }

    // True when otherTime lies before time
    private fun isBeforeTime(time: Long, otherTime: Long): Boolean {
        val nearby = Calendar.getInstance()
        nearby.timeInMillis = time

        val c = Calendar.getInstance()
        c.timeInMillis = otherTime

        return c.before(nearby)
    }

    private fun subscribe() {
        if (pusher == null) {
            connect()
        }

        // An existing channel means a subscription is already registered, so a repeat call does
        // not subscribe twice.
        if (pusher?.getChannel(channelName) != null) {
            // Already subscribed to channel
            return
        }
        // Only the "send-push" event is bound on the channel; each such event is handed to
        // handleEvent through Utils.runOnUiThread.
        pusher?.subscribe(channelName, object: ChannelEventListener {
            override fun onSubscriptionSucceeded(channelName: String?) {
                Logger.debug("$logTag onSubscriptionSucceeded on $channelName ")
                Utils.runOnUiThread { pusherListener?.onStateChanged(ConnectionState.CONNECTED) }
            }

            override fun onEvent(event: PusherEvent?) {
                Logger.debug("$logTag Received event on ${event?.channelName}, in object: $this, event: $event")
                Utils.runOnUiThread {
                    handleEvent(event)
                }
            }
        }, "send-push")
    }

    private fun handleEvent(event: PusherEvent?) {
        val data = event?.data

            // Events without data are dropped; the payload string is passed on unparsed.
            if (data != null) {
                pusherListener?.onDataReceived(data)
            }
    }

    /**
     * True when time lies before mLastTimeStamp, e.g. time 1000 and mLastTimeStamp 2000 give true,
     * and equal values give false; tryOrDefault is given false as the default.
     */
    fun isOlderThan(
        time: Long, mLastTimeStamp: Long,
    ) = tryOrDefault({
        isBeforeTime(mLastTimeStamp, time)
    }, false)


    /**
     * Public entry to connect; calling it again after disconnect reconnects the existing client.
     */
    fun connect2() {
        connect()

    }


    /**
     * Keeps the client instance, so a later connect2 takes the reconnect path instead of
     * rebuilding.
     */
    fun disconnect() {
        pusher?.disconnect()
    }
}
