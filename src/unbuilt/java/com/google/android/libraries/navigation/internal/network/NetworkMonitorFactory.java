/*
 * Builds a NetworkCallbackManager from a context, a RetryPolicy and a clock, each read from its
 * own source on every get call. The ConnectivityManager is obtained from the context's
 * connectivity system service, so each call yields a new manager with its own scheduler thread.
 */
package com.google.android.libraries.navigation.internal.network;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.source.ConfigSource;
import com.google.android.libraries.navigation.internal.clock.Clock;

/**
 * A network availability monitor factory.
 */
public final class NetworkMonitorFactory implements Provider {
  private final ConfigSource contextSource;
  private final ConfigSource policySource;

  private final ConfigSource clockSource;

  public NetworkMonitorFactory(
      ConfigSource contextSource, ConfigSource policySource, ConfigSource clockSource) {
    this.contextSource = contextSource;
    this.policySource = policySource;
    this.clockSource = clockSource;
  }

  @Override
  public Object get() {
    Context context = (Context) this.contextSource.get();
    RetryPolicy retryPolicy = (RetryPolicy) this.policySource.get();
    Clock clock = (Clock) this.clockSource.get();

    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    return new NetworkCallbackManager(connectivityManager, retryPolicy, clock);
  }
}
