/*
 * Routes each channel's events to a ChannelDispatcher for that channel. Whichever of dispatch or
 * setSink runs first creates the dispatcher, so events sent before a sink is attached are buffered
 * and handed over later.
 */
package analytics2

class EventRouter : EventHandler {

    private val lock: Any = Any()

    private val channels: MutableMap<EventChannel, ChannelDispatcher> =
        mutableMapOf()

    override fun dispatch(
        channel: EventChannel,
        event: AnalyticsEvent
    ) {
        val dispatcher =
            synchronized(lock) {
                channels.getOrPut(channel) {
                    ChannelDispatcher(channel)
                }
            }

        // Called outside the router lock, so a slow sink on one channel does not hold up lookups
        // for other channels.
        dispatcher.dispatch(event)
    }

    override fun setSink(
        channel: EventChannel,
        sink: EventSink
    ) {
        val dispatcher =
            synchronized(lock) {
                channels.getOrPut(channel) {
                    ChannelDispatcher(channel)
                }
            }

        dispatcher.setSink(sink)
    }
}
