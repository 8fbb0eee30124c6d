/*
 * Keeps one ActionCable consumer and a single subscription to the order dispatcher channel, and
 * passes connection states and received payloads on to a DispatcherListener. On its first run,
 * start creates the consumer, then creates the subscription and connects. While a subscription
 * exists, start only reconnects when no attempt is pending, the socket is down and the network is
 * up. The connecting flag is set before each connect, and it is cleared by the connected,
 * rejected, disconnected and failed callbacks and by stop. stop removes the subscription and
 * disconnects but keeps the consumer, while disconnect drops both, so the next start builds a new
 * consumer.
 */
package dispatcher

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hosopy.actioncable.ActionCable
import com.hosopy.actioncable.ActionCableException
import com.hosopy.actioncable.Channel
import com.hosopy.actioncable.Command
import com.hosopy.actioncable.Consumer
import com.hosopy.actioncable.Subscription
import app.common.Utils
import common.tlog1
import featureflags.FeatureFlags
import java.net.URI

class ActionCableManager(
    private val objUtils: Utils,
    private var dispatcherListener: DispatcherListener?
) : Dispatcher {
    private var consumer: Consumer? = null
    private var subscription: Subscription? = null
    /**
     * True from a connect call until a connected, rejected, disconnected or failed callback
     * arrives or stop runs; start reads it so it does not begin a second connect while one is
     * pending.
     */
    private var connecting = false

    @Suppress("UNUSED_PARAMETER")
    private fun logEvent(
        event: String,
        data: String? = null,
    ) {
    }

    private fun handleConnected() {
        "tlog1 ActionCable::onConnected".tlog1()
        connecting = false
        logEvent("onConnected")
        dispatcherListener?.onStateChanged(ConnectionState.CONNECTED)
    }

    private fun handleRejected() {
        "tlog1 ActionCable::onRejected".tlog1()
        connecting = false
        logEvent("onRejected")
        dispatcherListener?.onStateChanged(ConnectionState.ERROR)
    }

    private fun handleReceived(data: JsonElement) {
        "tlog1 ActionCable::onReceived: $data".tlog1()
        logEvent("onReceived", data.toString())
        dispatcherListener?.onData(data.toString())
    }

    private fun handleDisconnected() {
        // A disconnect that arrives while a connect is still pending ends that attempt, so a later
        // start call can connect again.
        connecting = false
        "tlog1 ActionCable::onDisconnected".tlog1()
        logEvent("onDisconnected")
        dispatcherListener?.onStateChanged(ConnectionState.DISCONNECTED)
    }

    private fun handleFailed(e: ActionCableException) {
        val connected = isConnected()
        "tlog1 ActionCable::onFailed: $e, isConnected:$connected".tlog1()
        connecting = false
        dispatcherListener?.onStateChanged(ConnectionState.ERROR)
    }

    override fun send(
        identifier: String,
        data: JsonObject,
    ): Boolean {
        val command = Command.message(identifier, data)
        // Returns false when there is no consumer, such as after disconnect; otherwise it returns
        // the consumer's own send result.
        return consumer?.send(command) ?: false
    }

    // Disconnects and drops the consumer together with its subscription.
    override fun disconnect() {
        consumer?.disconnect()
        consumer = null
        subscription = null
    }

    fun isConnected(): Boolean = consumer?.isConnected ?: false

    fun isConnecting(): Boolean = connecting

    /**
     * With no consumer the subscription stays null and no handlers are attached, because each step
     * of the chain is a safe call.
     */
    fun createSubscription() {
        val channel = Channel("OrderDispatcherChannel")
        subscription = consumer?.subscriptions?.create(channel)
        subscription
            ?.onConnected { handleConnected() }
            ?.onRejected { handleRejected() }
            ?.onReceived { data ->
                handleReceived(data)
            }
            ?.onDisconnected { handleDisconnected() }
            ?.onFailed { e -> handleFailed(e) }
    }

    override fun start() {
        // Locks on the manager, so two concurrent start calls cannot both create a consumer or
        // both create a subscription.
        synchronized(this) {
            if (consumer == null) {
                consumer =
                    if (FeatureFlags.enableAnycableExtendedProtocol.isEnabled()) {
                        val uri = URI(objUtils.urlBuilder.authUrl)
                        val options =
                            Consumer.Options().apply {
                                headers = mapOf("Sec-Websocket-Protocol" to "actioncable-v1-ext-json")
                                pingPong = true
                            }
                        ActionCable.createConsumer(uri, options)
                    } else {
                        ActionCable.createConsumer(URI(objUtils.urlBuilder.authUrl))
                    }
                "tlog1 ActionCableManager::start - creating consumer".tlog1()
            }
            if (subscription == null) {
                "tlog1 ActionCableManager::start - creating subscription".tlog1()
                // Set before connect, so a callback that arrives during connect clears the flag
                // instead of having it overwritten afterwards.
                connecting = true
                createSubscription()
                consumer?.connect()
                dispatcherListener?.onStateChanged(ConnectionState.CONNECTING)
            } else {
                // If none of these conditions hold, start does nothing, so calling it again while
                // a connect is pending reports no second CONNECTING.
                if (!connecting && !isConnected() && Utils.isNetworkAvailable(objUtils.context)) {
                    "tlog1 ActionCableManager::start - connecting".tlog1()
                    connecting = true
                    consumer?.connect()
                    dispatcherListener?.onStateChanged(ConnectionState.CONNECTING)
                }
            }
        }
    }

    override fun stop() {
        // Does nothing when there is no subscription. The consumer is kept, so the next start
        // reuses it and creates a new subscription.
        subscription?.let {
            "tlog1 ActionCableManager::stop".tlog1()
            connecting = false
            consumer?.subscriptions?.remove(subscription)
            consumer?.disconnect()
        }
        subscription = null
    }
}
