/*
 * Runnable that QueueDrainer submits when deadlines have passed. Running it asks the
 * DelayedExecutor's NetworkWatcher for a network.
 */
package com.google.android.libraries.navigation.internal.network;

/** A network refresh handler. */
public final class NetworkRefresh implements Runnable {
  /**
   * The DelayedExecutor whose NetworkWatcher is asked for a network when run.
   */
  public final DelayedExecutor executor;
  public final long deadline;

  public NetworkRefresh(DelayedExecutor executor, long deadline) {
    this.executor = executor;
    this.deadline = deadline;
  }

  @Override
  public void run() {
    NetworkWatcher watcher = this.executor.networkWatcher;

    // Ask for a mobile network
    watcher.requestNetwork();
  }
}
