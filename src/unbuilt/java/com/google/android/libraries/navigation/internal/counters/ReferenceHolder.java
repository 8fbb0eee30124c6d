/*
 * Per-metric-kind holder that CounterRegistry passes to MetricDefinition.resolve.
 */
package com.google.android.libraries.navigation.internal.counters;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {

  public ReferenceHolder() {
    new AtomicReference<>();
  }
}
