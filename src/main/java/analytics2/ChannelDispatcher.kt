package analytics2

import java.util.concurrent.ArrayBlockingQueue

class ChannelDispatcher(
    private val channel: EventChannel
) {

    companion object

    private val lock: Any = Any()

    private var delegate: EventSink? = null

    private val queue: ArrayBlockingQueue<AnalyticsEvent> = ArrayBlockingQueue(512)

    fun dispatch(event: AnalyticsEvent) {
        val target: EventSink?

        synchronized(lock) {
            // Events are buffered while no sink is attached
            if (delegate == null) {
                // offer drops the event once 512 are queued; it never blocks.
                queue.offer(event)
            }
            // Read under the lock so the sink call can run outside it.
            target = delegate
        }

        // Called outside the lock, so a slow sink cannot stall other callers.
        target?.dispatch(channel, event)
    }

    /**
     * Attaches the sink; when it is the first one, the events queued so far are handed to it in
     * order.
     */
    fun setSink(sink: EventSink) {
        val previous: EventSink?

        synchronized(lock) {
            previous = delegate
            delegate = sink
        }

        if (previous == null) {
            val queued = mutableListOf<AnalyticsEvent>()
            queue.drainTo(queued)
            queued.forEach { sink.dispatch(channel, it) }
        }
    }
}
