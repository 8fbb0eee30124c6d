/*
 * Implements Dispatcher on top of Pusher. It fetches app settings to get a cluster and key, builds
 * a client whose authorizer carries the user id and token, subscribes to the user's private
 * channel, and then connects. Event payloads go to dispatcherListener.onData, while subscription,
 * authentication and connection outcomes become ConnectionState updates. The fetchingConfig flag
 * keeps repeated calls from starting a second settings fetch while one is still running, and
 * client stays null until configure runs. send is not supported and always returns false.
 */
package dispatcher

import app.common.Utils
import app.common.Logger
import com.google.gson.JsonObject
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppSettingsFetcher
import com.prilaria.utils.AppSettingsFetcher.AppSettingListener
import com.prilaria.utils.AppSettingsFetcher.AppSettingsErrorReason
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState as PusherConnectionState
import com.pusher.client.connection.ConnectionStateChange
import pusher.auth.PusherAuthorizer

class PusherManager(
    private val objUtils: Utils,
    var dispatcherListener: DispatcherListener?
) : Dispatcher {

    private val stateListener = ConnectionStateListener()
    private var client: Pusher? = null
    /**
     * Set when a settings fetch starts and cleared on every exit path of both onError and
     * onSuccess.
     */
    var fetchingConfig = false

    override fun send(identifier: String, data: JsonObject): Boolean {
        return false
    }

    /**
     * Because the client is also discarded here, the next start fetches settings again, whereas
     * stop keeps the client so a later connectPusher only reconnects it.
     */
    override fun disconnect() {
        client?.disconnect()
        client = null
    }

    fun subscribeChannel() {
        // With no client, connectPusher only starts the asynchronous fetch, and the safe calls
        // below then do nothing, but onSuccess calls this method again once configure has created
        // the client.
        if (client == null) {
            connectPusher()
        }

        val name = buildChannelName()
        // An existing private channel with this name means the subscription is already in place.
        if (client?.getPrivateChannel(name) != null) return



        // The same listener is bound to both the "order-assigned" and "dispatcher-commands" events
        // on the channel.
        client?.subscribePrivate(name, object : PrivateChannelEventListener {
            override fun onSubscriptionSucceeded(channelName: String?) {
                Logger.debug("tlog1" + " onSubscriptionSucceeded on " + channelName + " ")
                dispatcherListener?.onStateChanged(ConnectionState.CONNECTED)
            }

            override fun onAuthenticationFailure(message: String?, e: Exception?) {
                Logger.debug("tlog1" + " onAuthenticationFailure, message: " + message)
                dispatcherListener?.onStateChanged(ConnectionState.ERROR)
            }

            override fun onEvent(event: PusherEvent?) {
                Logger.debug("tlog1" + " Received event on " + event?.channelName + ", in object: " + this + ", event: " + event)
                // An event with null data is dropped instead of being forwarded.
                dispatcherListener?.onData(event?.data ?: return)
            }
        }, "order-assigned", "dispatcher-commands")
    }

    override fun start() {
        connectPusher()
    }

    override fun stop() {
        client?.disconnect()
    }

    private fun connectPusher() {

        if (client == null) {
            // A fetch is already running, and its onSuccess will finish the setup.
            if (fetchingConfig) return
            fetchingConfig = true
            Logger.debug("tlog1 PusherManager::connectPusher - fetch config and create")

            AppSettingsFetcher(objUtils).fetchAppSettings(object : AppSettingListener {

                override fun onError(reason: AppSettingsErrorReason) {
                    // A missing location is not reported as an error, but the flag is still
                    // cleared so a later call can fetch again.
                    if (reason != AppSettingsErrorReason.LOCATION_NOT_AVAILABLE) {
                        dispatcherListener?.onStateChanged(ConnectionState.ERROR)
                    }
                    fetchingConfig = false
                }

                override fun onSuccess(appSettingsBean: AppSettingsBean?) {
                    val pusherConfig = appSettingsBean?.services?.orderDispatcher?.pusher
                    val cluster = pusherConfig?.cluster
                    val key = pusherConfig?.key

                    // Without both a cluster and a key no client can be built, so the failure is
                    // reported and the flag reset.
                    if (cluster.isNullOrEmpty() || key.isNullOrEmpty()) {
                        dispatcherListener?.onStateChanged(ConnectionState.ERROR)
                        fetchingConfig = false
                        return
                    }

                    // The order matters: configure creates the client, subscribeChannel registers
                    // the channel on it, and only then is the client connected with the state
                    // listener for every state.
                    configure(cluster, key)
                    subscribeChannel()
                    client?.connect(stateListener, PusherConnectionState.ALL)
                    fetchingConfig = false
                }
            })
        } else {
            client?.connect(stateListener, PusherConnectionState.ALL)
        }
    }

    /**
     * Collapses Pusher's states into three values, for example RECONNECTING becomes CONNECTING and
     * DISCONNECTING becomes DISCONNECTED.
     */
    private fun mapState(change: PusherConnectionState): ConnectionState = when (change) {
        PusherConnectionState.CONNECTING, PusherConnectionState.RECONNECTING -> ConnectionState.CONNECTING
        PusherConnectionState.CONNECTED, PusherConnectionState.ALL -> ConnectionState.CONNECTED
        PusherConnectionState.DISCONNECTING, PusherConnectionState.DISCONNECTED -> ConnectionState.DISCONNECTED
    }

    private fun configure(cluster: String, key: String) {
        val builder = objUtils.urlBuilder.urlPusherAuth
        // The user id and auth token travel as query parameters, so user id 42 with token t gives
        // base?user_id=42&Authorization=t.
        val endPoint = builder + "?user_id=" + AppPrefs.userId + "&Authorization=" + AppPrefs.authToken
        Logger.debug("tlog1" + " Pusher Auth endpoint: " + builder)
        val authorizer = PusherOptions().setChannelAuthorizer(PusherAuthorizer(endPoint)).setCluster(cluster)
        client = Pusher(key, authorizer)
    }

    /**
     * User id 42 gives "private-courier-42".
     */
    private fun buildChannelName(): String =
        "private-courier-" + AppPrefs.userId

    private inner class ConnectionStateListener : ConnectionEventListener {
        override fun onError(message: String?, code: String?, error: Exception?) {
            Logger.debug("tlog1" + "There was a problem connecting!, message: " + message + ", code: " + code)
            error?.printStackTrace()
            dispatcherListener?.onStateChanged(ConnectionState.ERROR)
        }

        override fun onConnectionStateChange(change: ConnectionStateChange) {
            // Only transitions into CONNECTED or DISCONNECTED are logged.
            if (change.currentState in arrayOf(PusherConnectionState.CONNECTED, PusherConnectionState.DISCONNECTED)) {
                Logger.debug("tlog1" + " Pusher State changed from " + change.previousState + " to " + change.currentState)
            }

            // A plain CONNECTED transition is not forwarded here, because onSubscriptionSucceeded
            // reports CONNECTED instead, and DISCONNECTING is skipped too, so DISCONNECTED is
            // reported only once.
            if (change.currentState != PusherConnectionState.CONNECTED && change.currentState != PusherConnectionState.DISCONNECTING) {
                // Use the mapping function to update the listener
                dispatcherListener?.onStateChanged(mapState(change.currentState))
            }
        }
    }
}
