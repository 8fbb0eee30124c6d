/*
 * Removes one deadline entry from a DelayedExecutor's queue when run on its sequential executor.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.util.Lookup;

/** Removes an entry from the {@code queue}. */
public final class QueueRemover implements Runnable {

  public final DelayedExecutor executor;
  public final Lookup lookup;

  public QueueRemover(DelayedExecutor executor, Lookup lookup) {
    this.executor = executor;
    this.lookup = lookup;
  }

  @Override
  public void run() {
    // PriorityQueue.remove matches by equals, which DeadlineEntry does not override, so only the
    // exact entry created in handle is removed. If a drain already polled it, nothing changes.
    this.executor.queue.remove(this.lookup.get());
  }
}
