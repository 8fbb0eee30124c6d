/*
 * Runs one long-lived worker on a single-thread pool. The worker polls the shared event queue and
 * calls the injected task whenever the queue holds at least batchSize events or intervalMillis
 * have passed since the last run. The constructor starts this loop, so the dispatcher is active as
 * soon as it exists, and shutdown interrupts the worker to end it.
 */
package io.rollout.analytics;

import io.rollout.analytics.queue.SynchronizedQueue;
import io.rollout.logging.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class EventsDispatcher {

    /**
     * One thread with an unbounded work queue: a later dispatch call waits behind the running loop
     * and starts only if that loop exits.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory("RO-analytics-dispatcher")
    );
    private final ThrowsFunction<Boolean> task;
    private final int batchSize;
    private final long intervalMillis;
    private final AtomicLong lastDispatchTime;

    private final Logger logger;

    private final SynchronizedQueue<AnalyticsEvent> queue;

    public EventsDispatcher(ThrowsFunction<Boolean> task, SynchronizedQueue<AnalyticsEvent> queue, int batchSize, long intervalMillis, Logger logger) {
        this.task = task;
        this.queue = queue;
        this.batchSize = batchSize;
        this.intervalMillis = intervalMillis;
        this.logger = logger;
        // Starting the clock at construction means the first time-based flush comes intervalMillis
        // after creation, not immediately.
        lastDispatchTime = new AtomicLong(System.currentTimeMillis());

        dispatch();
    }

    public void dispatch() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                String orgThreadName = Thread.currentThread().getName();
                Thread.currentThread().setName("RO-analytics-dispatcher-" + orgThreadName);
                try {
                    while (!Thread.currentThread().isInterrupted()) {
                        try {
                            if (queue.size() <= 0) {
                                Thread.sleep(50);
                            } else {
                                // Example: with batchSize 100, intervalMillis 5000, 3 queued
                                // events and 6000 ms since the last run, the size check fails but
                                // the time check passes, so the task runs. With 3 events after
                                // only 1000 ms, nothing runs and the loop repeats without
                                // sleeping.
                                if (queue.size() >= batchSize || System.currentTimeMillis() - lastDispatchTime.get() >= intervalMillis) {
                                    task.apply();
                                    // The time is reset only after the task returns. If the task
                                    // throws, the catch below logs the error and the next pass
                                    // tries again at once.
                                    lastDispatchTime.set(System.currentTimeMillis());
                                }
                            }
                        } catch (InterruptedException e) {
                            // Rethrowing keeps an interrupt from being swallowed by the generic
                            // catch, so it ends the loop.
                            throw e;
                        } catch (Exception e) {
                            logger.error("Failed to dispatch analytics events", e);
                        }
                    }
                } catch (InterruptedException e) {
                    logger.debug("analytics thread interrupted", e);
                }
            }
        });
    }

    public void shutdown() {
        executor.shutdownNow();
    }
}
