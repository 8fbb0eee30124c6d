/*
 * Tracks a time-limited system network request and answers availability through a RetryPolicy.
 * requestNetwork queues a MobileNetworkRequester and scheduleUnregister queues a
 * NetworkUnregistrar, both on one single-thread scheduler. As a result, the shared callback and
 * deadline fields are read and written by those tasks one at a time.
 */
package com.google.android.libraries.navigation.internal.network;

import android.net.ConnectivityManager;

import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A mobile network manager. */
final class NetworkCallbackManager implements NetworkWatcher {

  public final ConnectivityManager connectivityManager;
  public final Clock clock;

  private final ScheduledExecutorService scheduler;
  private final RetryPolicy retryPolicy;
  public ConnectivityManager.NetworkCallback callback = null;
  /**
   * Absolute clock time after which the registered callback may be unregistered;
   * MobileNetworkRequester moves it forward on each run.
   */
  public long deadline;

  public NetworkCallbackManager(
      ConnectivityManager connectivityManager, RetryPolicy retryPolicy, Clock clock) {
    this.connectivityManager = connectivityManager;
    this.scheduler = Executors.newSingleThreadScheduledExecutor();
    this.retryPolicy = retryPolicy;
    this.clock = clock;
  }

  public final void scheduleUnregister() {
    Clock clock = this.clock;
    long now = clock.now();
    // A deadline already in the past gives a zero or negative delay, which runs the unregistrar
    // without waiting.
    long timeInterval = this.deadline - now;
    NetworkUnregistrar unregistrar = new NetworkUnregistrar(this);
    this.scheduler.schedule(unregistrar, timeInterval, TimeUnit.MILLISECONDS);
  }

  @Override
  public boolean isAvailable() {
    return this.retryPolicy.isAvailable();
  }

  @Override
  public void requestNetwork() {
    MobileNetworkRequester requester = new MobileNetworkRequester(this);
    this.scheduler.execute(requester);
  }
}
