/*
 * Keeps one ActionCable consumer in an atomic reference and passes each subscribed channel's
 * callbacks to that channel's eventListener, either as ConnectionState changes or as raw JSON
 * text. start must run first, because connect, send, subscribe, unsubscribe and stop all do
 * nothing while no consumer exists. A coroutine Mutex runs subscribe and unsubscribe one at a
 * time, so a subscription check and its create or remove cannot interleave with another call.
 */
package dispatcher

import app.common.Logger
import app.dispatcher.EventChannel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hosopy.actioncable.ActionCable
import com.hosopy.actioncable.ActionCableException
import com.hosopy.actioncable.Channel
import com.hosopy.actioncable.Command
import com.hosopy.actioncable.Consumer
import featureflags.FeatureFlags
import java.net.URI
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ActionCableClient {
    /**
     * Stays null until start stores a consumer, and start never clears it again, so stop and
     * disconnect leave the same consumer in place.
     */
    private val consumerRef = AtomicReference<Consumer?>(null)
    private val mutex = Mutex()

    private fun handleConnected(channel: EventChannel) {
        channel.eventListener.onStateChanged(ConnectionState.CONNECTED)
    }

    private fun handleDisconnected(channel: EventChannel) {
        channel.eventListener.onStateChanged(ConnectionState.DISCONNECTED)
    }

    private fun handleReceived(channel: EventChannel, data: JsonElement) {
        channel.eventListener.onData(data.toString())
    }

    private fun handleRejected(channel: EventChannel) {
        channel.eventListener.onStateChanged(ConnectionState.ERROR)
    }

    private fun handleFailed(channel: EventChannel, e: ActionCableException) {
        channel.eventListener.onStateChanged(ConnectionState.ERROR)
    }

    /**
     * Calls consumer.connect only when the consumer is neither connected nor connecting, and
     * returns quietly before start has run.
     */
    fun connect() {
        val consumer = consumerRef.get() ?: return
        if (!consumer.isConnected && !consumer.isConnecting) {
            consumer.connect()
        }
    }

    fun disconnect() {
        consumerRef.get()?.disconnect()
    }

    fun isConnected(): Boolean = consumerRef.get()?.isConnected == true

    fun sendMessage(channelName: String, data: JsonObject) {
        // The identifier is the channel name wrapped in a JSON object and serialized, so "Orders"
        // becomes {"channel":"Orders"}.
        val identifier = JsonObject()
        identifier.addProperty("channel", channelName)
        val command = Command.message(Gson().toJson(identifier), data)
        consumerRef.get()?.send(command)
    }

    fun start(url: String) {
        // Only the first call creates a consumer, and later calls return here.
        if (consumerRef.get() != null) return

        // Use the consumer with extended protocol extension if the feature flag is enabled
        val consumer = if (FeatureFlags.enableAnycableExtendedProtocol.isEnabled()) {
            val options = Consumer.Options().apply {
                headers = mapOf("Sec-Websocket-Protocol" to "actioncable-v1-ext-json")
                pingPong = true
                reconnection = true
            }
            ActionCable.createConsumer(URI(url), options)
        } else {
            ActionCable.createConsumer(URI(url))
        }

        consumer.setStaleThresholdInSecond(9)
        // compareAndSet stores this consumer only if the reference is still null, so if a
        // concurrent start got there first, this consumer is dropped without being connected.
        consumerRef.compareAndSet(null, consumer)

        Logger.debug("tlog1 ActionCableManager::start - creating consumer")
    }

    suspend fun subscribe(channel: EventChannel) {
        mutex.withLock {
            val consumer = consumerRef.get() ?: return
            // Skips a channel name that already has a subscription, so repeated calls never attach
            // a second set of callbacks.
            if (consumer.hasSubscription(channel.channelName)) return

            consumer.subscriptions.create(Channel(channel.channelName))
                .onConnected { handleConnected(channel) }
                .onDisconnected { handleDisconnected(channel) }
                .onReceived { data -> handleReceived(channel, data) }
                .onRejected { handleRejected(channel) }
                .onFailed { e -> handleFailed(channel, e) }
        }
    }

    /**
     * Yields null when no consumer exists.
     */
    suspend fun unsubscribe(channel: EventChannel): Unit? =
        mutex.withLock {
            consumerRef.get()?.subscriptions?.remove(channel.channelName)
        }

    fun stop() {
        // Unlike disconnect, this also drops the subscriptions.
        consumerRef.get()?.unsubscribeAndDisconnect()
    }
}
