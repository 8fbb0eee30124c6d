/*
 * Receives the events a ChannelDispatcher delivers, tagged with their channel.
 */
package analytics2

interface EventSink {

    fun dispatch(channel: EventChannel, event: AnalyticsEvent)
}
