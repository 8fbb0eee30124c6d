/*
 * Decides on each startStop call whether the courier-only ActionCableClient should exist and which
 * event channels it carries. Both startStop and cleanUp launch on the given scope and run under
 * one Mutex, so starting, updating channels and closing happen one at a time. When the feature
 * flag is off, startStop does nothing. For a user who is not a courier it closes the socket.
 * Otherwise it makes sure a socket exists, subscribes every available channel, unsubscribes the
 * rest, and connects only if at least one channel is available.
 */
package dispatcher

import app.dispatcher.DispatcherChannel
import app.dispatcher.EventChannel
import com.google.gson.JsonObject
import com.prilaria.utils.ApiEndpoints
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.common.AppConstants
import app.common.SessionManager
import common.errorFromThrowable
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.places.SubmitBureauDataUseCase
import app.user.UserMode

class SocketManager(
    private val channels: Set<EventChannel>,
    private val urlManager: ApiEndpoints,
    private val scope: CoroutineScope
) {

    private val mutex = Mutex()

    private var socket: ActionCableClient? = null

    companion object {
        /**
         * Sets the dependencies on DispatcherChannel before returning it as the only channel, so
         * it has to run before the set is used.
         */
        fun createChannels(
            submitBureauDataUseCase: SubmitBureauDataUseCase?,
            sessionManager: SessionManager
        ): Set<DispatcherChannel> {
            DispatcherChannel.setDependencies(sessionManager, submitBureauDataUseCase)
            return setOf(DispatcherChannel)
        }

        fun getSocketManager() = PrilariaApp.getInstance().syncManager

        @JvmStatic
        fun isEnabled() = FeatureFlags.dispatcherV2Anycable.isEnabled()

        @JvmStatic
        fun isConnected(): Boolean = getSocketManager().socket?.isConnected() == true
    }

    fun cleanUp() {
        scope.launch {
            mutex.withLock { closeSocket() }
        }
    }

    fun startStop() {
        scope.launch(Dispatchers.IO) {
            mutex.withLock { internalStartStop() }
        }
    }

    fun send(channel: EventChannel, data: JsonObject) {
        // Does not take the mutex and drops the message when no socket exists.
        socket?.sendMessage(channel.channelName, data)
    }

    private fun closeSocket() {
        socket?.stop()
        socket = null
    }

    private fun startSocket() {
        // Keeps at most one client. An empty auth URL leaves the socket null, so the later
        // subscribe and connect calls do nothing.
        if (socket != null) return
        urlManager.authUrl.takeIf { it.isNotEmpty() }?.let { url ->
            ActionCableClient().also {
                // Assigned before start; if start throws, the field is reset to null so the next
                // startStop tries again.
                socket = it
                try {
                    it.start(url)
                } catch (e: Throwable) {
                    socket = null
                    e.errorFromThrowable()
                }
            }
        }
    }

    @Suppress("KotlinConstantConditions")
    private suspend fun internalStartStop() {
        if (!isEnabled()) return
        // The courier preference and the user detail's mode must both say courier. Missing user
        // details give a null mode, which also closes the socket.
        if (!AppPrefs.isCourier) { closeSocket(); return }
        if (AppConstants.getUserDetail()?.user?.mode != UserMode.COURIER) { closeSocket(); return }
        startSocket()
        channels.forEach { channel ->
            if (channel.isAvailable()) socket?.subscribe(channel) else socket?.unsubscribe(channel)
        }
        // For example, with two channels of which only one is available, that one is subscribed,
        // the other is unsubscribed, and the socket connects.
        if (channels.any { it.isAvailable() }) socket?.connect() else socket?.disconnect()
    }
}
