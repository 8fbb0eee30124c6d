/*
 * Routes each metric event to a counter object. resolveMetric picks the ReferenceHolder registered
 * for the metric's kind and lets the metric definition resolve its counter from it. Each record
 * method casts that result to the matching counter type and updates it. Lifecycle calls such as
 * flush, open, close and tick do nothing here.
 */
package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.MapFactory;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.metrics.BooleanMetric;
import com.google.android.libraries.navigation.internal.metrics.EventMetric;
import com.google.android.libraries.navigation.internal.metrics.IndexedMetric;
import com.google.android.libraries.navigation.internal.ki.MetricDefinition;
import com.google.android.libraries.navigation.internal.metrics.MetricKind;
import com.google.android.libraries.navigation.internal.metrics.TimedMetric;

import java.util.Map;

public final class CounterRegistry implements FullListener {

  /**
   * Enum map keyed by MetricKind; the constructor puts one holder per constant, so every kind has
   * an entry.
   */
  private final Map counters =
      MapFactory.newEnumMap(MetricKind.class);

  public CounterRegistry() {
    for (MetricKind dimensionUpdater : MetricKind.values()) {
      counters.put(dimensionUpdater, new ReferenceHolder());
    }
  }

  @Override
  public synchronized final Object resolveMetric(MetricDefinition metric) {
    ReferenceHolder abstractCounter =
        (ReferenceHolder) counters.get(metric.kind);
    Checks.checkNotNull(abstractCounter);
    return metric.resolve(abstractCounter);
  }

  @Override
  public final void recordCounter(BooleanMetric counter, boolean value) {
    // The cast assumes the metric resolves to a BooleanCounter; any other type throws
    // ClassCastException.
    BooleanCounter booleanCounter =
        (BooleanCounter)
            resolveMetric(counter);
    booleanCounter.setEnabled(value);
  }

  @Override
  public final EmptyConfig getStore() {
    // Returns a new empty store on each call.
    return new EmptyConfig();
  }

  @Override
  public final void onTimer(EventMetric event) {
    EventCounter eventCounter = (EventCounter) resolveMetric(event);
    // Each timer event counts as exactly one occurrence.
    eventCounter.increment(1L);
  }

  @Override
  public final void recordCount(
      IndexedMetric counter, int value) {
    IndexedCounter indexedCounter = (IndexedCounter) resolveMetric(counter);
    // The recorded value is the index and the amount added is 1, so recordCount(m, 3) adds one to
    // slot 3; recordDuration below does the same with the duration as the bucket value.
    indexedCounter.add(value, 1L);
  }

  @Override
  public final void recordDuration(TimedMetric bucketedMetric, long value) {
    TimedCounter timedCounter = (TimedCounter) resolveMetric(bucketedMetric);
    timedCounter.add(value, 1L);
  }

  @Override
  public final void flush() {}

  @Override
  public final void open() {}

  @Override
  public final void close() {}

  @Override
  public final void tick() {}

  @Override
  public final void clearState() {}

  @Override
  public final void dispose() {}
}
