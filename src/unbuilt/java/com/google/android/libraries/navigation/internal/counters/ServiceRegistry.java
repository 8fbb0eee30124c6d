/*
 * Holds one shared CounterRegistryFactory for callers that need a counter registry.
 */
package com.google.android.libraries.navigation.internal.counters;

public final class ServiceRegistry {

  public static final CounterRegistryFactory factory = new CounterRegistryFactory();
}
