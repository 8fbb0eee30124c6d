package app.analytics2

import app.common.Logger
import app.common.tryOrDefault
import app.courier.CourierRatingsAdapter
import dispatcher.ConnectionState
import java.util.Calendar
import wx.f_2
import yx.d_2

/**
 * Holds at most one client; connect creates and subscribes it only on first use, later calls just
 * reconnect the same client.
 */
class PusherManager(
    private val cluster: String,
    private val key: String,
    private val channelName: String,
    val pusherListener: PusherListener?) {

    interface PusherListener {
        fun onStateChanged(state: ConnectionState?)
        fun onDataReceived(data: String)
    }

    private var pusher: vx.b_2? = null

    private val logTag = "tlog1"


    private val connectionListener: yx.b_2 = object : yx.b_2 {
        override fun a(message: String?, code: String?, e: Exception?) {
            Logger.debug(logTag + "There was a problem connecting!, message: " + message + ", code: " + code)
            e?.printStackTrace()
            pusherListener?.onStateChanged(ConnectionState.ERROR)
        }

        override fun b(change: d_2) {

            // Only connected and disconnected transitions are logged; every other state still
            // reaches the listener below.
            if (arrayOf(yx.c_2.CONNECTED, yx.c_2.DISCONNECTED).contains(change.a())) {
                Logger.debug(logTag + " Pusher State changed from " + change.b() + " to " + change.a())
            }
            // CONNECTED is skipped here because the subscription callback reports it once the
            // channel is ready; DISCONNECTING is treated as transient.
            if (change.a() != yx.c_2.CONNECTED && change.a() != yx.c_2.DISCONNECTING)
                pusherListener?.onStateChanged(change.a().mapPusherState())
        }
    }

    private fun connect() {
        if (pusher == null) {
            initPusher()
            subscribe()
            pusher?.a(connectionListener, yx.c_2.ALL)
        } else {
            Logger.debug("$logTag PusherManager::connectPusher - just reconnect")

            pusher?.a(connectionListener, yx.c_2.ALL)
        }
    }

    private fun yx.c_2.mapPusherState(): ConnectionState {
        return when (this) {
            yx.c_2.CONNECTING, yx.c_2.RECONNECTING -> ConnectionState.CONNECTING
            yx.c_2.CONNECTED -> ConnectionState.CONNECTED
            yx.c_2.ALL -> ConnectionState.CONNECTED
            yx.c_2.DISCONNECTING -> ConnectionState.DISCONNECTED
            yx.c_2.DISCONNECTED -> ConnectionState.DISCONNECTED
        }
    }

    private fun initPusher() {
        val options = vx.c_2()
        options.j(cluster)
        pusher = vx.b_2(key, options)
    }

    // True when otherTime lies before time
    private fun isBeforeTime(time: Long, otherTime: Long): Boolean {
        val nearby = Calendar.getInstance()
        nearby.timeInMillis = time

        val c = Calendar.getInstance()
        c.timeInMillis = otherTime

        return c.before(nearby)
    }

    /**
     * Returns early when the channel already exists on the client, so repeated calls never
     * register a second listener.
     */
    private fun subscribe() {
        if (pusher == null) {
            connect()
        }

        if (pusher?.c(channelName) != null) {
            // Already subscribed to channel
            return
        }
        pusher?.e(channelName, object: wx.b_2 {
            override fun a(channelName: String?) {
                Logger.debug("$logTag onSubscriptionSucceeded on $channelName ")
                pusherListener?.onStateChanged(ConnectionState.CONNECTED)
            }

            override fun c(event: f_2?) {
                Logger.debug("$logTag Received event on ${event?.a()}, in object: $this, event: $event")
                // Events arrive off the main thread; the listener is invoked on the main thread so
                // it can touch UI.
                CourierRatingsAdapter.runOnMainThread {
                    handleEvent(event)
                }
            }
        }, "send-push")
    }

    private fun handleEvent(event: f_2?) {
        val data = event?.b()

            if (data != null) {
                pusherListener?.onDataReceived(data)
            }
    }

    /**
     * True when time lies before mLastTimeStamp; any exception yields false.
     */
    fun isOlderThan(
        time: Long, mLastTimeStamp: Long,
    ) = tryOrDefault({
        isBeforeTime(mLastTimeStamp, time)
    }, false)


    fun connect2() {
        connect()

    }


    /**
     * Keeps the client instance, so a later connect2 reconnects rather than rebuilding it.
     */
    fun disconnect() {
        pusher?.b()
    }
}
