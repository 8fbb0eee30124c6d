package dispatcher

import com.google.gson.JsonObject

/**
 * A connection to the order dispatcher (ActionCable or Pusher): started and stopped with the
 * courier's assigning mode, it delivers events to its DispatcherListener.
 */
interface Dispatcher {

    /** Sends data on the channel; false when nothing was sent. */
    fun send(identifier: String, data: JsonObject): Boolean

    fun start()

    fun stop()

    /** Drops the underlying client; the next start builds a new one. */
    fun disconnect()
}
