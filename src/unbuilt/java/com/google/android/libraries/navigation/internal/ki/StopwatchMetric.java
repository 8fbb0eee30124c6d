package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.counters.ReferenceHolder;
import com.google.android.libraries.navigation.internal.counters.TimedCounter;
import com.google.android.libraries.navigation.internal.logging3.LongMapper;

/** Allows creating a {@code Stopwatch}. */
public final class StopwatchMetric extends MetricDefinition {
  /** Time source of this metric. */
  private final LongMapper timeSource;

  /**
   * This is created lazily by getStopwatch() and then shared by every resolve() of this
   * definition.
   */
  Stopwatch stopwatch = null;

  /**
   * Create a Stopwatch definition with the given name, using {@link TimeSources#DEFAULT}.
   *
   * @param name a name for a stopwatch.
   * @param product is a product for this metric.
   */
  @Deprecated
  public StopwatchMetric(String name, FeatureTag product) {
    this(name, product, 4, 2025, TimeSources.DEFAULT);
  }

  /**
   * Returns the {@link Stopwatch} corresponding this metric.
   */
  @Override
  public final Object resolve(ReferenceHolder holder) {
    // Unlike the counter metrics, repeated resolves return the same Stopwatch, so intervals from
    // different callers add up together.
    return getStopwatch();
  }

  /**
   * Returns existing or creates a new {@link Stopwatch}.
   */
  public final synchronized Stopwatch getStopwatch() {
    // Because the method is synchronized, the null check and creation happen together, so
    // concurrent first callers receive one instance.
    if (stopwatch == null) {
      // The new Stopwatch gets a fresh TimedCounter and MetricsHub.recorder as its Clock.
      stopwatch = new Stopwatch(new TimedCounter(), MetricsHub.recorder);
    }
    return stopwatch;
  }

  @Deprecated
  public StopwatchMetric(String name, FeatureTag product, int i, int j, LongMapper timeSource) {
    super(name, product);
    this.timeSource = timeSource;
  }
}
