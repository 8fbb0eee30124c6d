package analytics2

interface EventHandler {

    /**
     * Routes one event to the given channel.
     */
    fun dispatch(channel: EventChannel, event: AnalyticsEvent)
}
