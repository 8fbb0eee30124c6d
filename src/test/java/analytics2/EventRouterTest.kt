package analytics2

import org.junit.Assert.assertEquals
import org.junit.Test

class EventRouterTest {

    @Test
    fun sinkReceivesQueuedAndLaterEvents() {
        val seen = mutableListOf<AnalyticsEvent>()
        val router = Analytics.getInstance("router-test").eventHandler
        val queued = AnalyticsEvent("opened", null, null, null, null)
        val later = AnalyticsEvent("closed", null, null, null, null)

        router.dispatch(EventChannel.EVENT, queued)
        router.setSink(EventChannel.EVENT, object : EventSink {
            override fun dispatch(channel: EventChannel, event: AnalyticsEvent) {
                seen += event
            }
        })
        router.dispatch(EventChannel.EVENT, later)

        assertEquals(listOf(queued, later), seen)
    }
}
