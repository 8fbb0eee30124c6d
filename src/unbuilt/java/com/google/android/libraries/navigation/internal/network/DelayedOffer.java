package com.google.android.libraries.navigation.internal.network;

import java.util.PriorityQueue;

/** Offers a {@code DeadlineEntry} into the {@code queue}. */
public final class DelayedOffer implements Runnable {

  public final DelayedExecutor executor;
  public final DeadlineEntry entry;
  public final long delay;

  public DelayedOffer(DelayedExecutor executor, DeadlineEntry entry, long delay) {
    this.executor = executor;
    this.entry = entry;
    this.delay = delay;
  }

  /**
   * Runs on the sequential executor, so queue access does not overlap with drains or removals.
   */
  @Override
  public void run() {
    PriorityQueue queue = this.executor.queue;
    queue.offer(this.entry);
    this.executor.clock.now();

    // Check to see whether the newly added entry is the first one in the queue
    if (this.executor.queue.peek() == this.entry) {
      // This entry is now the earliest one, so reschedule the drain.
      this.executor.scheduleDrain(this.delay);
    }
  }
}
