package com.google.android.libraries.navigation.internal.logging3;

/** A CounterFactory is a {@link Registry}-derived factory for generating registered counters. */
public final class CounterFactory {

  public final Registry registry;

  public CounterFactory(Registry registry) {
    this.registry = registry;
  }

  /** Gets a registered counter associated with the passed metric name, creating it if needed. */
  public final AbstractCounter getOrCreateCounter(String name) {
    // The cast throws ClassCastException when the name is already held by a histogram or another
    // counter type.
    return (CounterImpl)
        registry.getOrCreate(name, () -> new CounterImpl(registry, name));
  }
}
