/*
 * Defines a metric whose resolve step returns a new BooleanCounter, whatever holder is passed in.
 */
package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.counters.BooleanCounter;
import com.google.android.libraries.navigation.internal.counters.ReferenceHolder;

/** A metric definition that resolves to a new {@link BooleanCounter}. */
public final class ElapsedTimeMetric extends MetricDefinition {

  @Deprecated
  public ElapsedTimeMetric(String name, FeatureTag product, int i, int j) {
    super(name, product);
  }

  @Override
  public final Object resolve(ReferenceHolder holder) {
    // A fresh counter is made on each call, so two resolves of one definition never share a
    // counter.
    return new BooleanCounter();
  }
}
