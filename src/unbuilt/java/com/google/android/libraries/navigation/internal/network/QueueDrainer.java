package com.google.android.libraries.navigation.internal.network;

/** Drains overdue entries from the queue and schedules the next drain. */
public final class QueueDrainer implements Runnable {
  public final DelayedExecutor executor;

  public QueueDrainer(DelayedExecutor executor) {
    this.executor = executor;
  }

  /**
   * Clears pendingFuture when the queue is empty so the next offer starts a fresh drain.
   */
  @Override
  public void run() {
    DelayedExecutor drainer = this.executor;
    if (drainer.queue.isEmpty()) {
      drainer.pendingFuture = null;
      return;
    }

    final DeadlineEntry entry = (DeadlineEntry) drainer.queue.peek();
    if (entry != null) {
      long nextTime = entry.deadline;
      final long now = drainer.clock.now();

      // Polls every entry whose deadline has passed; nextTime ends as the first future deadline,
      // or the last overdue one if the queue empties.
      if (entry.deadline <= now) {
        // Initiate refresh

        while (nextTime <= now) {
          // Skip overdue requests and gather the next deadline
          drainer.queue.poll();

          if (drainer.queue.isEmpty()) {
            break;
          }

          final DeadlineEntry next = (DeadlineEntry) drainer.queue.peek();

          if (next == null) {
            break;
          }

          nextTime = next.deadline;
        }

        // Execute the refresh on the scheduler
        drainer.scheduler.execute(new NetworkRefresh(drainer, entry.deadline));
      }

      if (!drainer.queue.isEmpty()) {
        // Schedule the next drain
        drainer.scheduleDrain(nextTime - now);
      }
    }
  }
}
