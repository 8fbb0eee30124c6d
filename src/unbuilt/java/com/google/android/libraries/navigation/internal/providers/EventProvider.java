/*
 * Provider that takes a MetricsHolder from its config source and returns that holder's metrics
 * event object.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.factory.Checks;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.metrics.MetricsHolder;

public final class EventProvider implements Provider2 {
  public EventProvider(ConfigSource configSource) {
     this.configSource = configSource;
  }
  public final Object get() {
    // configSource.get must yield a MetricsHolder, or the cast fails. Both get and getMetrics run
    // again on each call, and the result goes through Checks.checkNotNullProvided before it is
    // returned.
    Event2 obj = ((MetricsHolder) this.configSource.get()).getMetrics();
    Checks.checkNotNullProvided(obj);
    return obj;
  }
  private final ConfigSource configSource;
}
