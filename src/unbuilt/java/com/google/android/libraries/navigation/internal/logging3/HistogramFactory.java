package com.google.android.libraries.navigation.internal.logging3;

/** A HistogramFactory is a {@link Registry}-derived factory for generating registered counters. */
public final class HistogramFactory {
  public final Registry registry;

  public HistogramFactory(Registry registry) {
    this.registry = registry;
  }

  /**
   * Gets a registered mapped counter associated with the passed metric name, creating it with the
   * given {@link LongMapper} if needed.
   */
  public final MappedCounter getOrCreateHistogram(String name, LongMapper mapper) {
    // Both factories share one name space, so a name already held by another counter type makes
    // this cast throw ClassCastException.
    return (MappedCounterImpl)
        registry.getOrCreate(name, () -> new MappedCounterImpl(registry, name, mapper));
  }
}
