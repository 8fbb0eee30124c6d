/*
 * Acts as the dispatcher's task. When the shared queue is non-empty, it takes a batch of events
 * out through queue.remove, using the serializer, and sends that list to the client in a single
 * call.
 */
package io.rollout.analytics;

import io.rollout.analytics.queue.SynchronizedQueue;
import io.rollout.analytics.serialization.AnalyticsEventJsonSerializer;
import io.rollout.logging.Logger;

import java.util.List;

public class EventsProcessor implements ThrowsFunction<Boolean> {

    private final AnalyticsClient client;
    private final SynchronizedQueue<AnalyticsEvent> queue;
    private final Logger logger;
    private final AnalyticsEventJsonSerializer serializer;

    public EventsProcessor(AnalyticsClient client, SynchronizedQueue<AnalyticsEvent> queue, AnalyticsEventJsonSerializer serializer, Logger logger) {
        this.client = client;
        this.queue = queue;
        this.logger = logger;
        this.serializer = serializer;
    }

    @Override
    public Boolean apply() throws Exception{
        if (queue.size() > 0) {
            // Events are removed before sending, so if send throws, this method does not put them
            // back.
            List<AnalyticsEvent> sentList = queue.remove(serializer, 1000);
            client.send(sentList);
        }
        // Always returns true; failures show up only as exceptions from remove or send.
        return true;
    }
}
