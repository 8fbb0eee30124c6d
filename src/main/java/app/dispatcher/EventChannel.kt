package app.dispatcher

import dispatcher.DispatcherListener

/**
 * A named source of dispatcher events that can be switched on or off.
 */
interface EventChannel {
    /** Name of this channel. */
    val channelName: String

    /** Checks if this channel should be active. */
    fun isAvailable(): Boolean

    /** The listener that handles channel events. */
    val eventListener: DispatcherListener
}
