/*
 * Defines a metric whose resolve ignores its argument and returns a new CounterHolder on every
 * call, so no two callers receive the same counter.
 */
package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.counters.CounterHolder;
import com.google.android.libraries.navigation.internal.counters.ReferenceHolder;
import com.google.android.libraries.navigation.internal.kv.LongMapper;

/**
 * A metric that resolves to a new {@link CounterHolder}.
 */
public final class PlainMetric extends MetricDefinition {

  /** Create a PlainMetric. */
  @Deprecated
  public PlainMetric(String name, BonusAdapter feature, int numBins, int binWidth) {
    super(name, feature);
  }

  @Override
  public final Object resolve(ReferenceHolder txnChain) {
    LongMapper sink = Defaults.DEFAULT_SINK;
    // Callers needing one shared counter must keep the first result, since each call allocates
    // afresh.
    return new CounterHolder();
  }
}
