/*
 * Keeps one time-ordered queue of deadlines for in-flight requests and asks the NetworkWatcher for
 * a network when one passes before its request finishes. handle adds an entry through
 * DelayedOffer, and a CompletionCallback removes it through QueueRemover when the request's handle
 * succeeds or fails. DelayedOffer, QueueRemover and QueueDrainer (started by DrainScheduler) reach
 * the queue only through the sequential executor. pendingFuture holds the single timed drain that
 * scheduleDrain replaces.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.collections.KeyComparator;
import com.google.android.libraries.navigation.internal.collections.Ordering;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledTask;
import com.google.android.libraries.navigation.internal.executors.ExecutorUtil;
import com.google.android.libraries.navigation.internal.futures.Callbacks;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.util.Absent;
import com.google.android.libraries.navigation.internal.util.Function;
import com.google.android.libraries.navigation.internal.util.Lookup;

import java.util.PriorityQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Tracks request deadlines in a queue ordered by time. When a deadline passes, the overdue
 * entries are dropped and the {@code NetworkWatcher} is asked for a network.
 */
class DelayedExecutor implements ResultHandler {

  private static final Logger logger =
      Logger.create("com.google.android.libraries.navigation.internal.hf.at");

  public final Executor2 scheduler;
  /**
   * Ordered by the deadline that DeadlineExtractor reads from each entry, so peek returns the
   * earliest absolute deadline.
   */
  public final PriorityQueue queue;
  public final Executor executor;
  private final RequestDeadlines deadlines;
  public final Clock clock;
  public final NetworkWatcher networkWatcher;

  /**
   * The one outstanding drain timer. It is null when none has been scheduled, and QueueDrainer
   * resets it to null when it finds the queue empty.
   */
  public ScheduledTask pendingFuture =
      (ScheduledTask) null;

  public DelayedExecutor(
      Executor2 scheduler,
      RequestDeadlines deadlines,
      Clock clock,
      NetworkWatcher networkWatcher) {
    Ordering ordering =
        Ordering.INSTANCE;

    Function function = new DeadlineExtractor();
    this.queue =
        new PriorityQueue(10, new KeyComparator(function, ordering));

    this.scheduler = scheduler;
    this.executor = ExecutorUtil.sequential(scheduler);
    this.deadlines = deadlines;
    this.clock = clock;
    this.networkWatcher = networkWatcher;
  }

  @Override
  public void handle(Object v, Handle handle, Object requestType) {
    // The deadline is a relative duration in milliseconds. For example, with the clock at 1000 and
    // a deadline of 5000, the entry is stamped 6000 and its drain is set 5000 ms out.
    long deadline = RequestDeadlines.getDeadline(requestType);
    Lookup lookup;

    // No entry is tracked when the request type has no positive deadline, when v is null, or when
    // the watcher reports the network unavailable. In those cases the handle gets no completion
    // callback.
    if (deadline > 0 && v != null) {
      if (this.networkWatcher.isAvailable()) {
        long timestamp = this.clock.now() + deadline;

        final DeadlineEntry entry = new DeadlineEntry(timestamp);

        this.executor.execute(new DelayedOffer(this, entry, deadline));

        lookup = Lookup.of(entry);
      } else {
        lookup = Absent.INSTANCE;
      }
    } else {
      lookup = Absent.INSTANCE;
    }

    if (lookup.isPresent()) {
      Callbacks.addCallback(handle, new CompletionCallback(this, lookup), this.scheduler);
    }
  }

  public final void remove(Lookup lookup) {
    if (!lookup.isPresent()) {
      return;
    }
    this.executor.execute(new QueueRemover(this, lookup));
  }

  /**
   * Cancelling first keeps at most one drain timer. A new earlier head therefore replaces the
   * timer set for a later entry.
   */
  public final void scheduleDrain(long delay) {
    Future future = this.pendingFuture;
    if (future != null) {
      future.cancel(true);
    }

    this.pendingFuture =
        this.scheduler.schedule(new DrainScheduler(this), delay, TimeUnit.MILLISECONDS);
  }
}
