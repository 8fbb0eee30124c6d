package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.counters.EventCounter;
import com.google.android.libraries.navigation.internal.counters.ReferenceHolder;

/** An interruptible metric logging whether an operation was interrupted or not. */
public final class InterruptibleMetric extends MetricDefinition {

  /**
   * Create a new interruptible metric with the given full name.
   *
   * @param name A name of this <code>InterruptibleMetric</code>.
   * @param product a product this <code>InterruptibleMetric</code> is used in.
   */
  public InterruptibleMetric(String name, FeatureTag product) {
    super(name, product);
  }

  /**
   * Returns a new instance of {@link EventCounter} associated with this metric definition.
   */
  @Override
  public final Object resolve(ReferenceHolder holder) {
    // Nothing is cached here, so every resolve yields an independent counter with its own counts.
    return new EventCounter();
  }

  /**
   * This behaves the same as the two-argument constructor; i and j do not affect the metric.
   */
  @Deprecated
  public InterruptibleMetric(String name, FeatureTag product, int i, int j) {
    super(name, product);
  }
}
