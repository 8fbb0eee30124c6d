package analytics2

interface EventHandler {

    /**
     * Routes one event to the given channel.
     */
    fun dispatch(channel: EventChannel, event: AnalyticsEvent)

    /**
     * Attaches the sink that receives the channel's events, those queued before it included.
     */
    fun setSink(channel: EventChannel, sink: EventSink)
}
