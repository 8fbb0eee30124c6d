package io.rollout.analytics.queue;

import io.rollout.analytics.serialization.Serializer;
import io.rollout.logging.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Wraps a queue with synchronization, provides a way to add and remove queue events.
 */
public class SynchronizedQueue<T> {

    private final Queue queue;
    private final Object lock;
    private Logger logger;

    public SynchronizedQueue(Queue queue, Logger logger) {
        this.queue = queue;
        // The wrapper itself is the monitor, so any outside code that synchronizes on this object
        // also blocks add, remove and size.
        this.lock = this;
        this.logger = logger;
    }

    /**
     * Adds an event to the queue.
     *
     * @param analyticsEvent the event as a byte array
     * @throws IOException on error when adding to queue
     */
    public void add(byte[] analyticsEvent) throws IOException {
        synchronized (lock) {
            queue.add(analyticsEvent);
        }
    }

    /**
     * Removes up to maxEventsToRemove events from the queue.
     *
     * @param serializer          the serializer used to parse each event into an object
     * @param maxEventsToRemove   the maximum number of events to remove
     * @return A list of events removed from the queue
     * @throws IOException on error when removing event from queue
     */
    public List<T> remove(Serializer<T> serializer, int maxEventsToRemove)
            throws IOException {
        synchronized (lock) {
            List<T> list = new ArrayList<>();
            // avoid removing from queue more events than it contains.
            int todo = size() < maxEventsToRemove ? size() : maxEventsToRemove;
            List<byte[]> eventsJsons = queue.remove(todo);
            for (int i = 0; i < eventsJsons.size(); i++) {
                try {
                    T event = serializer.fromJson(eventsJsons.get(i));
                    list.add(event);
                } catch (JSONException e) {
                    logger.error("Failed to parse event from queue", e);
                }
            }
            return list;
        }
    }

    /**
     * Returns the number of events currently in the queue.
     *
     * @return The number of events
     */
    public int size() {
        synchronized (lock) {
            return queue.size();
        }
    }

}
