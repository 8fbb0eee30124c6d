/*
 * Timer task that, when a drain comes due, hands a QueueDrainer to the DelayedExecutor's
 * sequential executor. Draining then runs in the same order as offers and removals.
 */
package com.google.android.libraries.navigation.internal.network;

public final class DrainScheduler implements Runnable {
  public final DelayedExecutor executor;

  public DrainScheduler(DelayedExecutor executor) {
    this.executor = executor;
  }

  @Override
  public void run() {
    DelayedExecutor executor = this.executor;
    QueueDrainer drainer = new QueueDrainer(executor);
    executor.executor.execute(drainer);
  }
}
