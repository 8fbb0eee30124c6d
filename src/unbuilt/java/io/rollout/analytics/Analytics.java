/*
 * Accepts analytics events from callers and hands each one to an executor, which serializes it to
 * bytes and appends it to a shared synchronized queue that a separate dispatcher drains. Instances
 * come only from the nested Builder, because the constructor is private, and the Builder refuses
 * to build until the queue, logger, executor, dispatcher and serializer are all set. Closing stops
 * the dispatcher first and then the submit executor.
 */
package io.rollout.analytics;

import io.rollout.analytics.queue.SynchronizedQueue;
import io.rollout.analytics.serialization.AnalyticsEventJsonSerializer;
import io.rollout.com.google.common.base.Preconditions;
import io.rollout.logging.Logger;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;

/**
 * Responsible for queuing analytics events for dispatch
 */
public class Analytics implements Closeable {
    private final SynchronizedQueue<AnalyticsEvent> queue;
    private final ExecutorService executor;
    private final EventsDispatcher dispatcher;
    private final AnalyticsEventJsonSerializer serializer;

    private final Logger logger;

    @Override
    public void close() {
        dispatcher.shutdown();
        // shutdown lets serialization tasks that were already submitted finish, but the executor
        // accepts no new ones.
        executor.shutdown();
    }

    /**
     * Returns at once; serialization and enqueueing run on the executor thread. Any exception
     * there, including a serializer failure, is logged rather than passed to the caller, so that
     * event is dropped.
     */
    public void report(final AnalyticsEvent b) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] eventBytes = serializer.toBytes(b);
                    queue.add(eventBytes);
                } catch (Exception e) {
                    logger.error("Failed to save event to queue", e);
                }
            }
        });
    }

  private Analytics(SynchronizedQueue<AnalyticsEvent> queue, ExecutorService executor, EventsDispatcher dispatcher, AnalyticsEventJsonSerializer serializer, Logger logger) {
        this.queue = queue;
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.serializer = serializer;
        this.logger = logger;
    }

  public static class Builder {
    private EventsDispatcher dispatcher;
    private SynchronizedQueue<AnalyticsEvent> queue = null;
    private ExecutorService executor = null;
    private Logger logger = null;
    private AnalyticsEventJsonSerializer serializer;

    public Builder withEventSerializer(AnalyticsEventJsonSerializer serializer) {
      this.serializer = serializer;
      return this;
    }

    public Builder withEventSubmitExecutor(ExecutorService executor) {
      this.executor = executor;
      return this;
    }

    public Builder withEventsDispatcher(EventsDispatcher dispatcher) {
      this.dispatcher = dispatcher;
      return this;
    }

    public Builder withLogger(Logger logger) {
      this.logger = logger;
      return this;
    }

    public Builder withQueue(SynchronizedQueue<AnalyticsEvent> queue) {
      this.queue = queue;
      return this;
    }

    /**
     * Checks queue, logger, executor, dispatcher and serializer in that order. The first null
     * field raises an exception carrying its message, and no instance is built.
     */
    public Analytics build(){
      Preconditions.checkNotNull(queue, "Queue can't be null");
      Preconditions.checkNotNull(logger, "Logger can't be null");
      Preconditions.checkNotNull(executor, "Executor can't be null");
      Preconditions.checkNotNull(dispatcher, "Events dispatcher can't be null");
      Preconditions.checkNotNull(serializer, "Serializer can't be null");
      return new Analytics(queue, executor, dispatcher, serializer, logger);
    }
  }
}
